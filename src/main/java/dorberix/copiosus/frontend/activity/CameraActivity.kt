/*
 * Finds cameras over TCP, lists them, and plays the video that each connected camera sends over
 * UDP. A scan fills a CameraAdapter through handleScan. Connecting opens a UDP socket and a
 * display, then tells the camera which port to stream to. A receive thread per camera XORs each
 * datagram with the saved password, extracts payloads from 188-byte transport stream packets,
 * batches them and pushes them to that camera's H264Decoder, found in deviceIdDecoderMap. A TCP
 * server thread takes STATE pushes and updates the list. isRunning is set in onStart and cleared
 * in onStop, and it keeps both kinds of thread looping.
 */
package dorberix.copiosus.frontend.activity

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap

import kotlin.experimental.xor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import dorberix.copiosus.R
import dorberix.copiosus.common.adapter.CameraAdapter
import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager
import dorberix.copiosus.common.utility.splitIgnoreEmpty
import dorberix.copiosus.video.CameraState
import dorberix.copiosus.video.H264Decoder
import dorberix.copiosus.video.ICameraService
import dorberix.copiosus.video.PESPacket
import dorberix.copiosus.video.TSPacket

/**
 * 1316 bytes is seven 188-byte transport stream packets, the same size the UDP receive loop reads
 * per datagram.
 */
const val TCP_BUFFER_SIZE = 1316

class CameraActivity : BaseCameraActivity() {

    internal val logger: ILogger = LogManager.getLogger()

    /**
     * Null until the first scan result arrives; the TCP thread and the clear button use it
     * null-safely.
     */
    internal var adapter: CameraAdapter? = null

    /**
     * Loop condition for the TCP server thread and every UDP receive thread; true from onStart
     * until onStop or until accepting on the server socket fails.
     */
    private var isRunning = false

    lateinit var rvCameras: RecyclerView
    lateinit var etScan: EditText
    lateinit var tvDesc: TextView
    lateinit var btnScan: ImageButton
    lateinit var btnClear: ImageButton
    lateinit var llCameraDisplayContainer: LinearLayout

    /**
     * Maps a camera deviceId to its live decoder, views and socket. It is written on the main
     * thread when a surface becomes available and read from receive threads, hence the concurrent
     * map. An entry exists only once the surface is ready.
     */
    internal val deviceIdDecoderMap: MutableMap<String, CameraDisplay> = ConcurrentHashMap()

    private var tcpSocket: ServerSocket? = null

    private var pwd: String? = null
    /**
     * Holds the PES packet being assembled, separately for each receiving thread, so streams from
     * different cameras never append to one another's packet.
     */
    private val currentPES = ThreadLocal<PESPacket?>()

    /**
     * Resolved lazily from Koin on first use.
     */
    private val cameraService: ICameraService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        rvCameras = findViewById(R.id.rvCameras)
        etScan = findViewById(R.id.etScan)
        tvDesc = findViewById(R.id.tvDesc)
        llCameraDisplayContainer = findViewById(R.id.llCameraDisplayContainer)

        // The list stays hidden and the description shown until a scan starts.
        rvCameras.visibility = View.GONE
        tvDesc.visibility = View.VISIBLE

        val localIp = localIP()?.hostAddress
        logger.info("[onCreate] Local ip: $localIp")

        if (localIp != null) {
            val ipParts = localIp.split(".")
            if (ipParts.size == 4) {
                etScan.setText("${ipParts[0]}.${ipParts[1]}.${ipParts[2]}.1-254")
            } else {
                etScan.setText(localIp)
            }
        }

        btnScan = findViewById(R.id.btnScan)
        // Scanning shows the list and the progress overlay, which also disables both buttons;
        // handleScan hides it when the service reports results.
        btnScan.setOnClickListener {
            showProgress()
            rvCameras.visibility = View.VISIBLE
            tvDesc.visibility = View.GONE
            cameraService.scanCamerasTcp(etScan.text.toString(), ::handleScan)
        }

        btnClear = findViewById(R.id.btnClear)
        // Clearing empties the list and tears down every running player.
        btnClear.setOnClickListener {
            rvCameras.visibility = View.GONE
            adapter?.clear()
            removeAllPlayers()
        }

        val tvIpAddress = findViewById<TextView>(R.id.ipAddressTextView)
        tvIpAddress.text = localIp
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The password is read again on every resume, so a change saved in CameraInfoActivity
        // applies to packets received after returning here.
        pwd = getActivityPreferences().getString("PREF_CAMERA_PASSWORD", null)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    /**
     * Groups everything that one playing camera owns, so teardown can close the socket, stop the
     * decoder and detach the view together.
     */
    class CameraDisplay(
        var h264Decoder: H264Decoder,
        var textureView: TextureView,
        var drawingView: DrawingView,
        var udpSocket: DatagramSocket
    )

    override fun onStart() {
        super.onStart()
        /**
         * The server socket is opened on every start and closed on every stop; isRunning must be
         * true before the thread starts or its loop exits at once.
         */
        isRunning = true
        initTcpSocket()
    }

    override fun onStop() {
        super.onStop()
        // Closing the server socket makes the blocked accept throw, which ends the TCP thread;
        // closing the UDP sockets in removeAllPlayers does the same for the receive threads.
        tcpSocket?.close()
        removeAllPlayers()
        isRunning = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Closing each socket makes the matching receive thread's blocked receive throw, which ends
     * its loop. removeAllViews clears every child of the TextureView's parent, not only the
     * TextureView.
     */
    private fun removeAllPlayers() {
        deviceIdDecoderMap.keys.forEach {
            deviceIdDecoderMap[it]?.let { display ->
                display.udpSocket.close()
                display.h264Decoder.stopDecoder()
                val parent = display.textureView.parent as ViewGroup?
                if (parent != null) {
                    parent.removeAllViews()
                }
            }
        }
        deviceIdDecoderMap.clear()
    }

    private fun initTcpSocket() {
        // Listens on TCP port 6085 for status pushes. Each connection carries one message and is
        // read until the peer closes it.
        tcpSocket = ServerSocket(6085)
        Thread {
            while (isRunning) {
                val socket = try {
                    // A null socket just retries the loop.
                    tcpSocket?.accept() ?: continue
                } catch (ex: Exception) {
                    // Any accept failure, including the close done in onStop, ends the loop, and
                    // with it every UDP receive thread after its next datagram.
                    logger.error("[initTcpSocket] Socket closed. Stop thread.")
                    isRunning = false
                    continue
                }
                val input = BufferedReader(
                    InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)
                )
                // Lines are joined without a separator, so a message spread over several lines
                // becomes one string before it is split on spaces.
                val result = StringBuilder()
                var line = input.readLine()
                while (line != null) {
                    result.append(line)
                    line = input.readLine()
                }
                socket.close()
                logger.debug("[initTcpSocket] Incoming: $result.")

                val parts = result.splitIgnoreEmpty(" ")
                if (parts.isEmpty()) {
                    logger.warn("[initTcpSocket] Empty message. Ignore.")
                } else {
                    // Only messages of the form STATE <deviceId> <state> are acted on; any other
                    // first word is ignored without a log entry.
                    when (parts[0]) {
                        "STATE" -> {
                            if (parts.size < 3) {
                                logger.warn("[initTcpSocket] Incomplete STATE message. Ignore.")
                            } else {
                                val deviceId = parts[1]
                                val state = parts[2]
                                // The adapter item is changed on this background thread, but
                                // RecyclerView must be notified on the main thread, hence the
                                // coroutine.
                                adapter?.getByDeviceId(deviceId)?.state = state
                                CoroutineScope(Dispatchers.Main).launch {
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Binds a UDP socket to the given port with no receive timeout, so receive blocks until data
     * arrives or the socket is closed. Returns null when binding fails, for example when the port
     * is already in use.
     */
    private fun initUdpSocket(listenUdpPort: Int): DatagramSocket? {
        var udpSocket: DatagramSocket? = null
        try {
            logger.info("[onCreate] Create UDP socket at port: $listenUdpPort")
            udpSocket = DatagramSocket(listenUdpPort)
            udpSocket.reuseAddress = true
            udpSocket.soTimeout = 0
        } catch (ex: Exception) {
            logger.error("[onCreate] Could not create UDP socket: ${ex.localizedMessage}")
            return null
        }
        return udpSocket
    }

    /**
     * Adds a display item for the camera and starts a once-per-second FPS report on the main
     * looper. The decoder is created and registered only when the TextureView's surface becomes
     * available; until then, data pushed for this deviceId is dropped because no map entry exists.
     */
    private fun initSyncDecoder(deviceId: String, udpSocket: DatagramSocket, w: Int, h: Int) {
        val inflater = LayoutInflater.from(llCameraDisplayContainer.context)
        val view = inflater.inflate(
            R.layout.list_item_camera_display,
            llCameraDisplayContainer,
            false
        )
        llCameraDisplayContainer.addView(view)
        val textureView: TextureView = view.findViewById(R.id.syncTextureView)
        val drawingView: DrawingView = view.findViewById(R.id.drawingView)
        // Counts surface updates in the current second; the runnable publishes the count and
        // resets it.
        var fps = 0
        val fpsHandler = Handler(Looper.getMainLooper())
        val fpsRunnable = object : Runnable {
            override fun run() {
                logger.debug("FPS: $fps")
                // Copies the decoder type and frame count into the overlay and redraws it; before
                // the map entry exists, nothing is updated.
                deviceIdDecoderMap[deviceId]?.drawingView?.isHardwareDecoder = deviceIdDecoderMap[deviceId]?.h264Decoder?.isHardwareDecoder
                deviceIdDecoderMap[deviceId]?.drawingView?.fps = fps
                deviceIdDecoderMap[deviceId]?.drawingView?.invalidate()
                fps = 0
                fpsHandler.postDelayed(this, 1000)
            }
        }
        fpsHandler.post(fpsRunnable)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                // Keeps a second decoder from being created if the surface becomes available again
                // for a camera that is already registered.
                if (!deviceIdDecoderMap.containsKey(deviceId)) {
                    val h264Decoder = H264Decoder(textureView, w, h)
                    h264Decoder.start()
                    deviceIdDecoderMap[deviceId] = CameraDisplay(
                        h264Decoder,
                        textureView,
                        drawingView,
                        udpSocket
                    )
                }
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            }

            // Stops the FPS reporting; returning true lets the TextureView release the
            // SurfaceTexture.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                fpsHandler.removeCallbacks(fpsRunnable)
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                fps += 1
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
     * there is none; IPv6 addresses are skipped.
     */
    private fun localIP(): InetAddress? {
        val en = NetworkInterface.getNetworkInterfaces()
        while (en.hasMoreElements()) {
            val intf: NetworkInterface = en.nextElement()
            val enumIpAddr = intf.inetAddresses
            while (enumIpAddr.hasMoreElements()) {
                val inetAddress = enumIpAddr.nextElement()
                if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                    return inetAddress
                }
            }
        }
        return null
    }

    /**
     * Callback for scanCamerasTcp. Without a local IPv4 address the overlay is hidden but no
     * adapter is built, because connecting and the adapter both need that address.
     */
    private fun handleScan(stateArray: List<CameraState>) {
        logger.info("[handleScan] Number of active cameras found: ${stateArray.size}")

        hideProgress()

        val localIp = localIP()
        if (localIp == null) {
            logger.warn("[onConnectClick] Local IP is not set. Do nothing.")
            return
        }

        val listener = object : CameraAdapter.ICameraClickListener {
            override fun onConnectClick(camera: CameraState) {
                logger.info("[onConnectClick]")
                // The camera reports the IPs that already stream from it, and a second connect
                // from this device is refused.
                if (camera.connectedIps.contains(localIp.hostAddress)) {
                    showNotification(getString(R.string.camera_connect_already_connected_error))
                    return
                }
                // Port offsets cycle through 1 to 51: at 51 the counter resets to 0 and is then
                // incremented to 1. The first connect uses 6201 for video and 6301 for audio; a
                // camera without video or audio gets -1 for that port.
                if (portIncrementer > 50) {
                    portIncrementer = 0
                }
                portIncrementer += 1
                val listenPortCam = if (camera.hasVideo) 6200 + portIncrementer else -1
                val listenPortMic = if (camera.hasAudio) 6300 + portIncrementer else -1

                // The display and receiver are set up before CONNECT is sent, so the socket is
                // already bound when the camera starts sending. Only the video port is opened
                // here; the audio port is just passed on to the camera.
                playerInitialize(
                    camera.deviceId,
                    localIp.hostAddress,
                    listenPortCam,
                    listenPortMic,
                    camera.width,
                    camera.height
                )

                cameraService.sendCommandTcp(
                    camera.ip,
                    "CONNECT UDP ${localIp.hostAddress} $listenPortCam $listenPortMic",
                    ::handleConnect
                )
            }

            override fun onStopClick(camera: CameraState) {
                logger.info("[onStopClick]")
                cameraService.sendCommandTcp(camera.ip, "STOP", ::handleStop)
            }

            override fun onStartClick(camera: CameraState) {
                logger.info("[onStartClick]")
                cameraService.sendCommandTcp(camera.ip, "START", ::handleStart)
            }

            override fun onInfoClick(camera: CameraState) {
                logger.info("[onInfoClick]")
                // The chosen camera's IP reaches CameraInfoActivity through shared preferences,
                // where getCameraIp reads it.
                getActivityPreferences().edit().putString("PREF_CAMERA_IP", camera.ip).apply()
                val intent = Intent(applicationContext, CameraInfoActivity::class.java)
                startActivity(intent)
            }

            override fun onResetClick(camera: CameraState, resetIp: String) {
                logger.info("[onResetClick] $resetIp.")
                // Only a reset aimed at this device's IP tears down the local player for that
                // camera; resets for other IPs change nothing here.
                if(localIp.hostAddress == resetIp) {
                    deviceIdDecoderMap[camera.deviceId]?.let {
                        it.udpSocket.close()
                        it.h264Decoder.stopDecoder()
                        val parent = it.textureView.parent as ViewGroup?
                        if (parent != null) {
                            parent.removeAllViews()
                        }
                        deviceIdDecoderMap.remove(camera.deviceId)
                    }
                }
            }
        }

        // Each scan replaces the previous adapter with a new one.
        adapter = CameraAdapter(
            stateArray,
            listener,
            localIp.hostAddress,
            cameraService
        )
        rvCameras.adapter = adapter
        // The divider is added only once, because item decorations add up across scans.
        if (rvCameras.itemDecorationCount == 0) {
            rvCameras.addItemDecoration(DividerItemDecoration(rvCameras.context, DividerItemDecoration.VERTICAL))
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvCameras.layoutManager = linearLayoutManager
    }

    /**
     * These three callbacks only log the call; the result string is not inspected.
     */
    internal fun handleConnect(result: String?) {
        logger.info("[handleConnect]")
    }

    internal fun handleStop(result: String?) {
        logger.info("[handleStop]")
    }

    internal fun handleStart(result: String?) {
        logger.info("[handleStart]")
    }

    /**
     * @listenPort If value is -1 listening on this port will be skipped.
     */
    private fun playerInitialize(
        deviceId: String,
        listenIp: String,
        listenPortCam: Int,
        listenPortMic: Int,
        width: Int,
        height: Int
    ) {

        // Only a positive camera port starts a receiver, so -1 skips video entirely.
        if (listenPortCam > 0) {
            val udpSocket = initUdpSocket(listenPortCam)
            if (udpSocket == null) {
                logger.error("[playerInitialize] Could not start UDP socket. Do nothing.")
                return
            }

            initSyncDecoder(deviceId, udpSocket, width, height)

            // One receive thread per connected camera. It checks isRunning only after each
            // datagram, but a closed socket ends it at once.
            Thread {
                val bufferSize = 188 * 7
                // Payload collects until at least 1316 bytes are buffered; the buffer is twice
                // that size so one more parsed datagram can go past the threshold.
                val buffer = ByteArray(bufferSize * 2)

                var payloadSize = 0

                while (isRunning) {

                    val packetSize = 188 * 7
                    // Each datagram goes into a new 1316-byte array; a shorter datagram leaves the
                    // rest zero, and that tail is XORed and parsed too.
                    val rec = ByteArray(packetSize)
                    val recv = DatagramPacket(rec, rec.size)
                    try {
                        udpSocket.receive(recv)
                    } catch (ex: Exception) {
                        logger.warn("[playerInitialize] Closed socket.")
                        break
                    }
                    // pwd is copied once per packet so the key cannot change partway through. Byte
                    // i is XORed with the low eight bits of password character i modulo the
                    // length: with a 3-character password, byte 5 uses character 2. Without a
                    // password the bytes are used as received.
                    val password = pwd
                    if (password != null) {
                        for (i in rec.indices) {
                            rec[i] = rec[i] xor password[i % password.length].code.toByte()
                        }
                    }

                    var payload: ByteArray?
                    try {
                        // A parse failure is logged as a likely wrong password and the datagram is
                        // skipped; a null payload means it held no usable packets.
                        payload = parse(rec)
                    } catch (ex: Exception) {
                        logger.error("[onCreate] Could not parse packet. Maybe password is wrong.")
                        continue
                    }
                    if (payload == null) {
                        continue
                    }

                    if (payload.size + payloadSize > buffer.size) {
                        logger.warn("[onCreate] This should never happen: Buffer overrun. Discard payload.")
                    } else {
                        System.arraycopy(payload, 0, buffer, payloadSize, payload.size)
                    }
                    payloadSize += payload.size

                    // Example: parsed payloads of 900 bytes stop at 900, below 1316; the next
                    // brings the total to 1800, which is pushed as one block before the count
                    // resets.
                    if (payloadSize < bufferSize) {
                        continue
                    }
                    // A trimmed copy is pushed, so the decoder gets only the filled bytes and the
                    // buffer can be refilled at once.
                    val realPayload = buffer.copyOf(payloadSize)

                    deviceIdDecoderMap[deviceId]?.h264Decoder?.pushData(realPayload)
                    payloadSize = 0
                }
            }.start()
        }
    }

    /**
     * Shared by every connect in this activity; onConnectClick keeps it between 1 and 51.
     */
    private var portIncrementer = 0

    /**
     * Walks the array in 188-byte steps: a 1316-byte datagram gives offsets 0, 188, up to 1128,
     * seven packets. A trailing piece shorter than 188 bytes is ignored. Packets not starting with
     * the 0x47 sync byte, or whose pid is not 0x100, are skipped. Returns the payloads joined
     * together, or null for null input or when nothing was collected.
     */
    fun parse(data: ByteArray?): ByteArray? {
        var result: ByteArray? = null
        if (data == null) {
            return null
        }
        val buf = ByteBuffer.wrap(data)
        val outputStream = ByteArrayOutputStream()
        var p: ByteArray

        // One TS packet (188 bytes) per step
        for (i in 0..data.size - 188 step 188) {
            val limit = i + 188

            buf.position(i)
            buf.limit(limit)
            if (buf[buf.position()] == 0x47.toByte()) {
                // The duplicate shares the bytes but keeps its own position and limit, so TSPacket
                // gets exactly this 188-byte window while buf moves on.
                val slice = buf.duplicate()
                val ts = TSPacket(slice)
                if (ts.pid == 0x100) {
                    //Here could check discontinuity.
                    p = processTS(ts) ?: continue
                    outputStream.write(p, 0, p.size)
                }
            }
        }
        if (outputStream.size() > 0) {
            result = outputStream.toByteArray()
        }
        return result
    }

    /**
     * When ts.pus is set, a new PESPacket starts for this thread and the packet's own payload is
     * returned. Otherwise the packet goes to the current PESPacket's Add and its result is
     * returned. A continuation packet before any start on this thread gives null, which parse
     * skips.
     */
    fun processTS(ts: TSPacket): ByteArray? {
        return if (ts.pus) {
            currentPES.set(PESPacket(ts))
            ts.payload
        } else {
            currentPES.get()?.Add(ts) ?: return null
        }
    }

    /**
     * Buttons are disabled while a scan runs, so no second scan or clear can start until
     * handleScan calls hideProgress.
     */
    override fun showProgress() {
        btnScan.isEnabled = false
        btnClear.isEnabled = false
        super.showProgress()
    }

    override fun hideProgress() {
        btnScan.isEnabled = true
        btnClear.isEnabled = true
        super.hideProgress()
    }

}
