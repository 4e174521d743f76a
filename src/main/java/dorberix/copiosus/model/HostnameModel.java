package dorberix.copiosus.model;

import java.util.UUID;

import lombok.Getter;

/** Class to snapshot hostname and instance ID. */
@Getter
public class HostnameModel {

  /** Instance id. */
  private final UUID instanceId;

  /** Hostname. */
  private final String hostname;

  /**
   * Ctor.
   *
   * @param instanceId Instance id.
   * @param hostname Hostname.
   */
  public HostnameModel(final UUID instanceId, final String hostname) {
    // Fixed snapshot pairing an instance id with its hostname. Neither value is checked for null.
    this.instanceId = instanceId;
    this.hostname = hostname;
  }
}
