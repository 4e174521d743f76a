/*
 * Base activity for the camera screens: it supplies the preferences store, shows or hides the
 * progress overlay, and shows notifications inside the layout's container view.
 */
package dorberix.copiosus.frontend.activity

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.preference.PreferenceManager
import dorberix.copiosus.CopiosusApplication
import dorberix.copiosus.R
import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager
import dorberix.copiosus.frontend.component.Notification

open class BaseCameraActivity : AppCompatActivity() {

    private val logger: ILogger = LogManager.getLogger()

    /**
     * Defaults to the app-wide default preferences, so subclasses read the same keys, such as the
     * camera password, unless they override this.
     */
    protected open fun getActivityPreferences(): SharedPreferences
    {
        return PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * Works with layouts that lack colProgress: the lookup returns null and nothing changes.
     */
    protected open fun showProgress() {
        val col = findViewById<CoordinatorLayout?>(R.id.colProgress)
        col?.visibility = View.VISIBLE
    }

    protected open fun hideProgress() {
        val col = findViewById<CoordinatorLayout?>(R.id.colProgress)
        col?.visibility = View.GONE
    }

    /**
     * A message without a type is shown as an error.
     */
    protected fun showNotification(message: String) {
        showNotification(message, Notification.Type.ERROR)
    }

    protected fun showNotification(message: String, type: Notification.Type) {
        // Prefers the application-wide context and falls back to this activity's application
        // context; without the clContainer view nothing is shown and only a warning is logged.
        val context = CopiosusApplication.getAppContext() ?: applicationContext

        if (context == null) {
            logger.warn("[showNotification] Context not set.")
            return
        }

        val container = findViewById<ConstraintLayout?>(R.id.clContainer)

        if (container == null) {
            logger.warn("[showNotification] Container not set.")
            return
        }

        Notification.show(message, type, context, container)
    }
}
