package dorberix.copiosus.video

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager

class CameraService : ICameraService {

  private val logger: ILogger = LogManager.getLogger()

  // Configuration.
  val portListenCommandTcp = 6090

  // Store all cameras found in the network.
  lateinit var stateArray: MutableList<CameraState>

  /**
   * The returned array is empty on every path, so callers get the scan result only through
   * completion. On a malformed range completion runs at once on the calling thread; otherwise it
   * runs later on the main dispatcher.
   */
  override fun scanCamerasTcp(
    ipRange: String,
    completion: (List<CameraState>) -> Unit
  ): Array<CameraState> {
    val results = mutableListOf<CameraState>()
    // stateArray shares this list, so it fills while the scan is still running and is replaced by
    // each new scan.
    stateArray = results

    // Convert IP-range from user to numeric format.
    val components = ipRange.split(".")
    if (components.size != 4) {
      completion(listOf())
      return arrayOf()
    }
    val ipRangePrefix = components[0] + "." + components[1] + "." + components[2] + "."
    val ipRangeStart = components[3].split("-")[0].toIntOrNull()
    val ipRangeEnd = components[3].split("-").getOrNull(1)?.toIntOrNull()
    if (ipRangeStart == null || ipRangeEnd == null) {
      completion(listOf())
      return arrayOf()
    }

    // Start a job to scan the network.
    // Every sub-job checks for an response on that IP-address.
    // If it receives any, the app returns all to the caller.
    CoroutineScope(Dispatchers.IO).launch {
      val jobs = (ipRangeStart..ipRangeEnd).map { i ->
        CoroutineScope(Dispatchers.IO).launch {
          val ip = ipRangePrefix + i.toString()
          val response = sendToServer(
            ip,
            port = portListenCommandTcp,
            "SCAN",
            timeoutInMs = 1000
          )
          if (response != null) {
            // Replies are split on spaces: field 1 is the hostname, 2 the device id, 3 the state
            // and 4 to 7 integers. A reply with fewer fields or a non-numeric one is dropped, and
            // only the value 1 counts as having video or audio.
            val parts = response.split(" ")
            val width = parts.getOrNull(4)?.toIntOrNull()
            val height = parts.getOrNull(5)?.toIntOrNull()
            val video = parts.getOrNull(6)?.toIntOrNull()
            val audio = parts.getOrNull(7)?.toIntOrNull()
            if (width != null && height != null && video != null && audio != null) {
              val cameraState = CameraState(
                ip = ip,
                hostname = parts[1],
                deviceId = parts[2],
                state = parts[3],
                width = width,
                height = height,
                hasVideo = video == 1,
                hasAudio = audio == 1
              )
              // Sub-jobs run in parallel, so guard the shared list.
              synchronized(results) {
                results.add(cameraState)
              }
            } else {
              logger.debug("[scanCamerasTcp] Ignoring malformed response from $ip.")
            }
          }
        }
      }

      // Wait until all jobs are finished.
      jobs.joinAll()

      // Return result of scan to caller.
      CoroutineScope(Dispatchers.Main).launch {
        completion(synchronized(results) { results.sortedBy { it.ip } })
      }
    }
    return arrayOf()
  }

  /**
   * completion gets null when connecting, sending or reading fails or times out.
   */
  override fun sendCommandTcp(
    dstIp: String,
    command: String,
    completion: (String?) -> Unit
  ) {
    logger.debug("[sendCommandTcp] Send " + command + " to " + dstIp + " and port " + portListenCommandTcp + ".")

    CoroutineScope(Dispatchers.IO).launch {
      val response = sendToServer(
        dstIp,
        port = portListenCommandTcp,
        command,
        timeoutInMs = 1000
      )

      CoroutineScope(Dispatchers.Main).launch {
        completion(response)
      }
    }
  }

  /**
   * Send an arbitrary command to the Copiosus server.
   * @param ip Recipient ip-address.
   * @param port Recipient port.
   * @param data Command to send.
   */
  private fun sendToServer(
    ip: String,
    port: Int,
    data: String,
    timeoutInMs: Int
  ): String? {

    var socket: Socket? = null
    var result: String? = null

    try {
      socket = Socket()
      // Give up connecting after timeoutInMs.
      socket.connect(InetSocketAddress(ip, port), timeoutInMs)

      logger.info("[sendToServer] Successfully sent data to: $ip.")

      socket.soTimeout = timeoutInMs
      val bufferedWriter = BufferedWriter(OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8))
      bufferedWriter.write(data, 0, data.length)
      bufferedWriter.flush()

      // Wait until response is received.
      val bufferedReader = BufferedReader(InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))
      val stringBuilder = StringBuilder()
      // Reading ends only when the server closes its side, and line breaks are dropped. If the
      // read timeout strikes first, the exception makes the whole call return null and any partial
      // input is lost.
      var line = bufferedReader.readLine()
      while (line != null) {
        stringBuilder.append(line)
        line = bufferedReader.readLine()
      }

      logger.debug("[sendToServer] Incoming: $stringBuilder.")

      // Return response.
      result = stringBuilder.toString()
    } catch (e: Exception) {
      // The finally block still closes the socket before this null is returned.
      return null
    } finally {
      if (socket != null) {
        try {
          socket.close()
        } catch (e: IOException) {
          logger.error(e, "[sendToServer] Could not close socket.")
        }
      }
    }

    return result
  }
}
