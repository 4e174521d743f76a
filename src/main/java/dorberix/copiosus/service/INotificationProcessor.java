package dorberix.copiosus.service;

public interface INotificationProcessor {

  /**
   * Receives a push or synchronization type such as contacts_change, messages_change or sca,
   * together with a flag that tells whether it came from a push.
   */
  void process(String type, boolean isViaPush);
}
