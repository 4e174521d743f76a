package dorberix.copiosus.service;

public interface INotificationProcessor {

  /**
   * Receives the payload as a JSON string, together with a flag that requests blocking
   * synchronization.
   */
  void process(String json, boolean synchronizeBlocking);
}
