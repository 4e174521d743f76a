package dorberix.copiosus.video

/**
 * Camera discovery and commands over TCP; results arrive through completion callbacks.
 */
interface ICameraService {
    // Scans for responding cameras over TCP
    fun scanCamerasTcp(ipRange: String, completion: (List<CameraState>) -> Unit): Array<CameraState>

    // Sends a TCP message with supplied string
    fun sendCommandTcp(dstIp: String, command: String, completion: (String?) -> Unit)
}
