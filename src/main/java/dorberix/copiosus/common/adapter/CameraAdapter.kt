/*
 * Binds a list of CameraState values to RecyclerView rows that show each camera's IP, hostname and
 * state, and passes button taps to an ICameraClickListener. The start of the state text decides
 * which buttons show. IDLE rows offer start. CONNECTED rows offer stop and list the clients parsed
 * from the rest of the state string. Each client row has a reset button that sends a TCP RESET
 * command through ICameraService and then notifies the listener.
 */
package dorberix.copiosus.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorberix.copiosus.R
import dorberix.copiosus.common.utility.splitIgnoreEmpty
import dorberix.copiosus.video.CameraState
import dorberix.copiosus.video.ICameraService

/**
 * The cameras list is replaced only by clear. ip is compared with each client IP in CONNECTED
 * rows.
 */
class CameraAdapter(
    private var cameras: List<CameraState>,
    private val clickListener: ICameraClickListener,
    private val ip: String,
    private val cameraService: ICameraService
) : RecyclerView.Adapter<CameraAdapter.VHCamera>() {

    /**
     * These are the row button callbacks. onResetClick also receives the client IP whose reset
     * button was tapped.
     */
    interface ICameraClickListener {
        fun onInfoClick(camera: CameraState)
        fun onConnectClick(camera: CameraState)
        fun onStopClick(camera: CameraState)
        fun onStartClick(camera: CameraState)
        fun onResetClick(camera: CameraState, resetIp: String)
    }

    class VHCamera(view: View) : RecyclerView.ViewHolder(view) {
        val tvIp: TextView = view.findViewById(R.id.tvIp)
        val tvHostname: TextView = view.findViewById(R.id.tvHostname)
        val tvState: TextView = view.findViewById(R.id.tvState)
        val btnConnect: ImageButton = view.findViewById(R.id.btnConnect)
        val btnStop: ImageButton = view.findViewById(R.id.btnStop)
        val btnStart: ImageButton = view.findViewById(R.id.btnStart)
        val btnInfo: ImageButton = view.findViewById(R.id.btnInfo)
        val llClients: LinearLayout = view.findViewById(R.id.llClients)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHCamera {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_camera, parent, false)
        return VHCamera(view)
    }

    /**
     * Swaps in an empty list and then reports every former position as removed. When the list was
     * already empty, the size is 0 and the reported range is empty.
     */
    fun clear() {
        val size = cameras.size
        cameras = emptyList()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Runs a linear search and returns the first camera with a matching deviceId, or null when
     * there is none.
     */
    fun getByDeviceId(deviceId: String): CameraState? {
        return cameras.find { it.deviceId == deviceId }
    }

    override fun onBindViewHolder(holder: VHCamera, position: Int) {
        val camera = cameras[position]
        holder.tvIp.text = camera.ip
        holder.tvHostname.text = camera.hostname
        holder.tvState.text = camera.state

        // Each lambda captures this position's camera, so rebinding a recycled holder replaces the
        // previous listeners.
        holder.btnConnect.setOnClickListener { clickListener.onConnectClick(camera) }
        holder.btnStop.setOnClickListener { clickListener.onStopClick(camera) }
        holder.btnStart.setOnClickListener { clickListener.onStartClick(camera) }
        holder.btnInfo.setOnClickListener { clickListener.onInfoClick(camera) }

        if (camera.state.startsWith("IDLE")) {
            holder.btnStop.visibility = View.INVISIBLE
            holder.btnStart.visibility = View.VISIBLE
            holder.btnConnect.visibility = View.INVISIBLE
            holder.llClients.removeAllViews()
        }
        if (camera.state.startsWith("CONNECTED")) {
            holder.btnStop.visibility = View.VISIBLE
            holder.btnStart.visibility = View.INVISIBLE
            holder.btnConnect.visibility = View.VISIBLE

            // State is "CONNECTED;client1;client2;..." where each client entry starts with its IP
            val stateArray = camera.state.splitIgnoreEmpty(";")
            // The label shows only the leading token. For the state CONNECTED;a:1;b:2 it reads
            // CONNECTED, and a:1 and b:2 become the client entries.
            holder.tvState.text = stateArray[0]

            val clientEntries = stateArray.drop(1)

            // Client views from this holder's previous bind are cleared first, so they don't pile
            // up on a recycled row.
            holder.llClients.removeAllViews()

            var isConnectedContain = false
            val items: MutableList<String> = mutableListOf()
            for (clientId in clientEntries) {
                val clientIdArray = clientId.splitIgnoreEmpty(":")
                // The text before the first colon is taken as the client IP, and entries that
                // yield an empty IP are skipped.
                val clientIP = clientIdArray[0]
                if (clientIP.isEmpty()) continue

                // An exact string match with the adapter's ip sets the flag that controls the
                // connect button below.
                if (clientIP == ip) {
                    isConnectedContain = true
                }

                items.add(clientIP)
            }

            for (clientIp in items.sortedBy { clientIp -> clientIp }) {
                val vClient =
                    LayoutInflater.from(holder.llClients.context)
                        .inflate(R.layout.list_item_camera_client, holder.llClients, false)
                vClient.findViewById<TextView>(R.id.tvIp).text = clientIp
                // The reset command ignores its callback result, and the listener is called right
                // after the send is issued.
                vClient.findViewById<Button>(R.id.btnReset).setOnClickListener {
                    cameraService.sendCommandTcp(camera.ip, "RESET $clientIp") { }
                    clickListener.onResetClick(camera, clientIp)
                }
                holder.llClients.addView(vClient)
            }

            // Hide the connect button when this device is already among the clients
            if (isConnectedContain) {
                holder.btnConnect.visibility = View.INVISIBLE
            } else {
                holder.btnConnect.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return cameras.size
    }
}
