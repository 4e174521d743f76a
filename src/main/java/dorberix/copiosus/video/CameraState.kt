package dorberix.copiosus.video

import dorberix.copiosus.common.utility.splitIgnoreEmpty

/**
 * Represents the actual state of the remotely connected Copiosus devices.
 * Received from the Copiosus server.
 */
class CameraState(
  val ip: String,
  val hostname: String,
  val deviceId: String,
  /** Starts with CONNECTED when this device is connected to other devices; the connections follow, separated by ';'. */
  var state: String,
  val width: Int,
  val height: Int,
  val hasVideo: Boolean,
  val hasAudio: Boolean) {

  /** Return all IPs from remote connections. */
  val connectedIps: List<String>
    get() {
      val ips = mutableListOf<String>()

      if (state.startsWith("CONNECTED")) {
        val parts = state.splitIgnoreEmpty(";").drop(1)
        for (p in parts) {
          // Only the text before the first ':' is kept.
          val ip = p.splitIgnoreEmpty(":")[0]
          if (ip.isEmpty()) {
            continue
          }
          ips.add(ip)
        }
        return ips
      }

      return emptyList()
    }
}
