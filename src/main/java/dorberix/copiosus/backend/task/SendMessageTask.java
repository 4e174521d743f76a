/*
 * Sends one message through the remote for a single SendMessageData: doAsync passes it to
 * sendMessage and wraps the returned SendMessageResult in a Result for the BaseAsyncTask caller.
 */
package dorberix.copiosus.backend.task;

import dorberix.copiosus.backend.IRemote;
import dorberix.copiosus.backend.model.SendMessageData;
import dorberix.copiosus.backend.model.SendMessageResult;
import dorberix.copiosus.common.exception.ApplicationException;

public class SendMessageTask extends BaseAsyncTask<SendMessageData, SendMessageResult> {

    private IRemote remote;

    public SendMessageTask(IRemote remote) {
        this.remote = remote;
    }

    @Override
    protected dorberix.copiosus.backend.Result<SendMessageResult> doAsync(SendMessageData[] sendMessageData) throws Exception {

        // Each run sends exactly one message; any other array length throws before the remote is
        // contacted, so nothing is sent.
        if (sendMessageData.length != 1) {
            throw new ApplicationException("[doAsync] Please provide exactly 1 sendControl message data.");
        }

        SendMessageResult sendMessageResult = remote.sendMessage(sendMessageData[0]);
        return new dorberix.copiosus.backend.Result<>(sendMessageResult);
    }
}
