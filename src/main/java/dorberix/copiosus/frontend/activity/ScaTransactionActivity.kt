/*
 * Shows a strong-authentication prompt built from the launching intent's token, code and action
 * extras, then sends the user's answer to the backend. The shared isProcessing flag is raised in
 * onCreate and cleared either in onStop or when a confirm or cancel task reports back. Confirm and
 * cancel each start a task with an UpdateScaData wrapping the token, and the callback closes the
 * screen.
 */
package dorberix.copiosus.frontend.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.UUID
import dorberix.copiosus.CopiosusApplication
import dorberix.copiosus.R
import dorberix.copiosus.backend.IRemote
import dorberix.copiosus.backend.Remote
import dorberix.copiosus.backend.model.StatusResult
import dorberix.copiosus.backend.model.UpdateScaData
import dorberix.copiosus.backend.task.BaseAsyncCallback
import dorberix.copiosus.backend.task.CancelScaTask
import dorberix.copiosus.backend.task.ConfirmScaTask
import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager

class ScaTransactionActivity : AppCompatActivity() {

    private val logger: ILogger = LogManager.getLogger()
    private val remote: IRemote = Remote.getInstance(CopiosusApplication.getAppContext())

    /**
     * Parsed once in onCreate and sent unchanged with both confirm and cancel requests.
     */
    var token: UUID? = null

    companion object {
        const val KEY_TOKEN = "KEY_TOKEN"
        const val KEY_CODE = "KEY_CODE"
        const val KEY_ACTION = "KEY_ACTION"

        // True while a transaction prompt is being shown
        @JvmField
        var isProcessing = false
    }

    lateinit var tvDesc: TextView
    lateinit var tvCode: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before any view setup, so the flag is up for the whole time the prompt exists.
        isProcessing = true

        setContentView(R.layout.activity_sca_transaction)

        token = UUID.fromString(intent.extras?.getString(KEY_TOKEN))
        val code = intent.extras?.getString(KEY_CODE)
        val action = intent.extras?.getString(KEY_ACTION)

        tvDesc = findViewById(R.id.tvDesc)
        tvCode = findViewById(R.id.tvCode)
        // Any action other than "login", including a missing extra, falls back to the generic
        // unknown-action text.
        when (action) {
            "login" -> {
                tvDesc.setText(R.string.sca_action_login)
            }
            else -> {
                tvDesc.setText(R.string.sca_action_unknown)
            }
        }
        tvCode.setText(code)

        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            confirm()
        }

        val btnCancel = findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            cancel()
        }
    }

    override fun onStop() {
        super.onStop()
        logger.info("[onStop]")
        // Leaving the screen without answering also clears the flag, even though the activity is
        // not finished here.
        isProcessing = false
    }

    private fun confirm() {
        logger.info("[confirm]")

        val confirmScaTask = ConfirmScaTask(remote)
        // The callback ignores the exception and may log a null status, then closes the screen
        // whether or not the request succeeded.
        confirmScaTask.start(arrayOf(UpdateScaData(token)), object: BaseAsyncCallback<StatusResult>() {
            override fun onResult(result: StatusResult?, exception: Exception?) {
                logger.info("[confirm] Result: " + result?.status)

                isProcessing = false

                finish()
            }})
    }

    private fun cancel() {
        logger.info("[cancel]")

        val cancelScaTask = CancelScaTask(remote)
        // Follows the same path as confirm, only through CancelScaTask.
        cancelScaTask.start(arrayOf(UpdateScaData(token)), object: BaseAsyncCallback<StatusResult>() {
            override fun onResult(result: StatusResult?, exception: Exception?) {
                logger.info("[cancel] Result: " + result?.status)

                isProcessing = false

                finish()
            }})
    }
}
