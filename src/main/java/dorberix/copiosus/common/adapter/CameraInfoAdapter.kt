/*
 * Shows CameraInfoState entries as RecyclerView rows labelled with a file name and size, each with
 * a delete button. The delete button hands the entry to an ICameraInfoClickListener. The list is
 * fixed at construction and can only be emptied through clear.
 */
package dorberix.copiosus.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorberix.copiosus.R
import dorberix.copiosus.video.CameraInfoState

class CameraInfoAdapter(
    private var cameraInfos: List<CameraInfoState>,
    private val clickListener: ICameraInfoClickListener
) : RecyclerView.Adapter<CameraInfoAdapter.VHCamera>() {

    interface ICameraInfoClickListener {
        fun onDeleteClick(camera: CameraInfoState)

    }

    class VHCamera(view: View) : RecyclerView.ViewHolder(view) {
        val tvFileName: TextView = view.findViewById(R.id.tvFileName)
        val btnDelete: ImageButton = view.findViewById(R.id.btnDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHCamera {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_camera_info, parent, false)
        return VHCamera(view)
    }

    /**
     * Swaps in an empty list and then reports all former rows as removed.
     */
    fun clear() {
        val size = cameraInfos.size
        cameraInfos = emptyList()
        notifyItemRangeRemoved(0, size)
    }

    override fun onBindViewHolder(holder: VHCamera, position: Int) {
        val camera = cameraInfos[position]
        // For fileName a.mp4 and fileSizeInKb 12, the label reads a.mp4 (12Kb).
        holder.tvFileName.text =  "${camera.fileName} (${camera.fileSizeInKb}Kb)"

        // The lambda captures this row's entry, so a recycled holder deletes the entry it
        // currently shows.
        holder.btnDelete.setOnClickListener { clickListener.onDeleteClick(camera) }

    }

    override fun getItemCount(): Int {
        return cameraInfos.size
    }
}
