/*
 * Lists the recorded files of the camera whose IP CameraActivity saved, and lets the user delete
 * them or save the stream password. onCreate sends LIST_FILES through the camera service.
 * handleListFiles parses the reply into a sorted list with a delete action on each item. Each
 * DELETE reply triggers refresh, which requests the listing again. The password goes into the
 * default preferences, where CameraActivity reads it on resume.
 */
package dorberix.copiosus.frontend.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import dorberix.copiosus.R
import dorberix.copiosus.common.adapter.CameraInfoAdapter
import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager
import dorberix.copiosus.common.utility.splitIgnoreEmpty
import dorberix.copiosus.frontend.component.Notification
import dorberix.copiosus.video.CameraInfoState
import dorberix.copiosus.video.ICameraService

class CameraInfoActivity : BaseCameraActivity() {

    private val logger: ILogger = LogManager.getLogger()

    private val cameraService : ICameraService by inject()

    private var adapter : CameraInfoAdapter? = null

    lateinit var rvFiles: RecyclerView
    lateinit var etPassword: EditText
    lateinit var btnSave: ImageButton
    lateinit var tvDesc: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_info)

        rvFiles = findViewById(R.id.rvFiles)
        etPassword = findViewById(R.id.etPassword)
        btnSave = findViewById(R.id.btnSave)
        tvDesc = findViewById(R.id.tvDesc)

        rvFiles.visibility = View.GONE
        tvDesc.visibility = View.VISIBLE

        val sharedPrefs = getActivityPreferences()
        etPassword.setText(sharedPrefs.getString("PREF_CAMERA_PASSWORD", null))

        btnSave.setOnClickListener {
            val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

            // An empty field removes the password, so CameraActivity then uses received bytes
            // without XOR; otherwise the text is stored as typed.
            if(etPassword.text.isEmpty()){
                prefs.edit().remove("PREF_CAMERA_PASSWORD").apply()
                showNotification(getString(R.string.camera_info_password_removed), Notification.Type.SUCCESS)
            } else {
                prefs.edit().putString("PREF_CAMERA_PASSWORD", etPassword.text.toString()).apply()
                showNotification(getString(R.string.camera_info_password_set), Notification.Type.SUCCESS)
            }
        }

        refresh()
    }

    private fun refresh() {
        cameraService.sendCommandTcp(getCameraIp(), "LIST_FILES", this::handleListFiles)
    }

    internal fun handleListFiles(result: String?) {
        logger.info("[handleListFiles]")

        // A null result keeps the list hidden and the description shown.
        if (result == null) {
            rvFiles.visibility = View.GONE
            tvDesc.visibility = View.VISIBLE
            return
        }

        tvDesc.visibility = View.GONE
        rvFiles.visibility = View.VISIBLE

        // The reply is expected as LIST_FILES followed by space-separated name;size entries. A
        // reply starting with another word leaves the list visible without replacing its adapter.
        val files = result.splitIgnoreEmpty(" ")

        if (files.firstOrNull() == "LIST_FILES") {
            val clickListener : CameraInfoAdapter.ICameraInfoClickListener = object : CameraInfoAdapter.ICameraInfoClickListener {
                override fun onDeleteClick(camera: CameraInfoState) {
                    logger.info("[onDeleteClick] File name: ${camera.fileName}")
                    // The delete reply is not inspected; handleDelete just requests the listing
                    // again.
                    cameraService.sendCommandTcp(getCameraIp(), "DELETE ${camera.fileName}", this@CameraInfoActivity::handleDelete)
                }
            }

            val dataSetList = mutableListOf<CameraInfoState>()

            for (i in 1 until files.size) {
                val entry = files[i]
                val record = entry.splitIgnoreEmpty(";")

                // Entries whose second field is missing or not an integer are skipped: "a.ts;120"
                // becomes a.ts with 120 KB, while "b.ts" and "c.ts;x" are dropped.
                val fileSizeInKb = record.getOrNull(1)?.toIntOrNull() ?: continue
                dataSetList.add(CameraInfoState(record[0], fileSizeInKb))
            }

            val dataSet = dataSetList.sortedBy{ it.fileName }.toMutableList()

            adapter = CameraInfoAdapter(dataSet, clickListener)
            rvFiles.adapter = adapter

            // The divider and layout manager are set up only on the first listing, because
            // decorations would otherwise add up.
            if (rvFiles.itemDecorationCount == 0) {
                rvFiles.addItemDecoration(DividerItemDecoration(rvFiles.context, DividerItemDecoration.VERTICAL))
                val layoutManager = LinearLayoutManager(this)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                rvFiles.layoutManager = layoutManager
            }
        }
    }

    internal fun handleDelete(result: String?) {
        logger.info("[handleDelete]")
        refresh()
    }

    private fun getCameraIp(): String {
        val sharedPrefs = getActivityPreferences()
        return sharedPrefs.getString("PREF_CAMERA_IP", null) ?: "127.0.0.1"
    }
}
