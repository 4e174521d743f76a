/*
 * Callback interface through which a send reports an integer result code.
 */
package dorberix.copiosus.turn;

public interface ITurnSendMessageHandler {
    void handleSendMessage(int code);
}
