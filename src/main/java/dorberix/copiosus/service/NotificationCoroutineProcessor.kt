/*
 * Turns a change signal into background reloads and system notifications. process starts a
 * coroutine on the IO dispatcher and, depending on the type string, reloads users then groups,
 * reloads messages, or shows a confirmation prompt. Each callback-based backend logic is wrapped
 * in suspendCoroutine, so its onFinished result becomes a return value and the steps run one after
 * another inside that coroutine. Change counts decide whether sendNotification posts anything, and
 * local broadcasts tell an active UI to reload its data. If loading messages fails for a
 * push-triggered run, a generic notification is still shown.
 */
package dorberix.copiosus.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dorberix.copiosus.CopiosusApplication
import dorberix.copiosus.R
import dorberix.copiosus.backend.IRemote
import dorberix.copiosus.backend.database.IDatabaseManager
import dorberix.copiosus.backend.task.logic.GetGroupDataLogic
import dorberix.copiosus.backend.task.logic.GetMessagesDataLogic
import dorberix.copiosus.backend.task.logic.GetUserDataLogic
import dorberix.copiosus.common.logger.ILogger
import dorberix.copiosus.common.logger.LogManager
import dorberix.copiosus.common.manager.IMessageManager
import dorberix.copiosus.common.utility.Constant
import dorberix.copiosus.common.utility.MessageUtility
import dorberix.copiosus.frontend.activity.LoginRegisterActivity

/**
 * Holds the backend, database and message manager that are handed to every logic object this class
 * creates. Apart from the logger, it keeps no state between calls.
 */
class NotificationCoroutineProcessor(
    val remote: IRemote,
    val databaseManager: IDatabaseManager,
    val messageManager: IMessageManager): INotificationProcessor {

    private val logger: ILogger = LogManager.getLogger()

    /**
     * Process message.
     * @param type Message type.
     * @param isViaPush Was this message received via push
     */
    override fun process(type: String, isViaPush: Boolean) {
        /**
         * Process messages/contacts in coroutines.
         */
        CoroutineScope(Dispatchers.IO).launch {
            // The three checks are separate ifs on exact strings. An unknown type launches a
            // coroutine that does nothing, and each known type runs only its own branch.
            if (type == "contacts_change") {
                val userData = getUsers()
                // Groups are loaded only after users load with STATUS_OK. The user change count is
                // passed on, so one notification covers both kinds of change.
                if (userData.first == Constant.STATUS_OK) {
                    getGroups(userData.second)
                }
            }
            if (type == "messages_change") {
                getMessages(isViaPush)
            }
            // The confirmation prompt needs no backend call. Only its title and body are looked
            // up, and it is posted under the TYPE_PUSH_SCA id.
            if (type == "sca") {
                val challengeMsg = getScaText()
                sendNotification(
                    Constant.TYPE_PUSH_SCA, challengeMsg[0], challengeMsg[1])
            }
        }
    }

    /**
     * Load users from backend.
     * @return Pair of status and number of added/removed users.
     */
    private suspend fun getUsers(): Pair<Int, Int> {
        // The coroutine stays suspended until onFinished resumes the continuation. Every exit path
        // below resumes exactly once, because resuming twice throws IllegalStateException.
        return suspendCoroutine { continuation ->
            object : GetUserDataLogic(remote, databaseManager) {
                override fun onFinished(status: Int, usersAdded: MutableList<String>?,
                                        usersRemoved: MutableList<String>?, ex: Exception?) {
                    // On an exception the status reported by the logic is passed through with zero
                    // changes. process then compares that status with STATUS_OK to decide whether
                    // groups are loaded.
                    if (ex != null) {
                        logger.error("[onFinished] Could not load user data.")
                        continuation.resume(Pair(status, 0))
                        return
                    }
                    if (status != Constant.STATUS_OK) {
                        logger.error("[onFinished] Could not load user data: $status")
                        continuation.resume(Pair(status, 0))
                        return
                    }
                    // Null lists count as 0. For example, 2 added and 1 removed give
                    // Pair(STATUS_OK, 3).
                    continuation.resume(Pair(
                        status,
                        (usersAdded?.count() ?: 0) + (usersRemoved?.count() ?: 0)))
                }
            }.execute()
        }
    }

    /**
     * Load groups from backend.
     * @param userChanges Added or removed users.
     * @return Status
     */
    private suspend fun getGroups(userChanges: Int): Int {
        // Besides loading groups, this method posts the combined contacts notification and sends
        // the UI broadcast, but only on the success path.
        return suspendCoroutine { continuation ->
            object : GetGroupDataLogic(remote, databaseManager) {
                override fun onFinished(status: Int, groupsAdded: MutableList<String>?,
                                        groupsRemoved: MutableList<String>?, ex: Exception?) {
                    if (ex != null) {
                        logger.error("[onFinished] Could not load group data.")
                        continuation.resume(status)
                        return
                    }
                    if (status != Constant.STATUS_OK) {
                        logger.error("[onFinished] Could not load group data: $status")
                        continuation.resume(status)
                        return
                    }

                    // Example: userChanges 3 with one group added and none removed gives 4, and 4
                    // is the number shown in the notification text.
                    val allChanges = userChanges + (groupsAdded?.count() ?: 0) +
                        (groupsRemoved?.count() ?: 0)

                    /**
                     * Users or groups changed.
                     */
                    if (allChanges > 0) {
                        val msgList = getContactsChangeText(allChanges)
                        sendNotification(
                            Constant.TYPE_PUSH_CONTACTS_CHANGED, msgList[0], msgList[1])
                    }

                    /**
                     * Notify UI.
                     */
                    val context = CopiosusApplication.getAppContext()
                    // Without an app context the broadcast is skipped, but the continuation is
                    // still resumed so the coroutine can finish.
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent("contacts_change"))
                    }
                    continuation.resume(status)
                }
            }.execute()
        }
    }

    /**
     * Use received push/firebase as source for a new message.
     * This way we use at least something to notify user.
     * @param isViaPush Was this message received via push
     */
    private fun handlePushFallback(isViaPush: Boolean) {
        // Only push-triggered runs get the fallback notification. Other callers just get the error
        // status and a log entry.
        if (!isViaPush) {
            return
        }
        logger.warn(
            "[handlePushFallback] Use fallback since we received a push but can't load data from server.")
        // Passing 0 makes getMessageChangeText return its fixed text without a count, because it
        // treats zero like a missing context.
        val messageList = getMessageChangeText(0)
        sendNotification(
            Constant.TYPE_PUSH_MESSAGE_RECEIVED, messageList[0], messageList[1])
    }

    /**
     * Load messages from backend.
     * @param isViaPush Was this message received via push
     * @return Status.
     */
    private suspend fun getMessages(isViaPush: Boolean): Int {
        // Returns the status from the logic, or STATUS_NOK when no app context is available.
        return suspendCoroutine { continuation ->
            val context = CopiosusApplication.getAppContext()
            // The message logic needs a context, so without one the continuation is resumed right
            // away. return@suspendCoroutine only leaves this lambda and does not skip the resume.
            if (context == null) {
                handlePushFallback(isViaPush)
                // Status for a missing context
                continuation.resume(Constant.STATUS_NOK)
                return@suspendCoroutine
            }
            /**
             * Get messages since last scan to show user how many messages she has.
             */
            val sinceDate = MessageUtility.getTimestampFrom(context)
            // The stored timestamp is passed to execute, so only messages newer than it are
            // counted.
            object : GetMessagesDataLogic(remote, databaseManager, context, messageManager) {
                override fun onFinished(status: Int, userIdMessageCountMap: MutableMap<UUID, Int>?,
                                        ex: Exception?) {
                    if (ex != null) {
                        logger.error("[onFinished] Could not load message data.")
                        handlePushFallback(isViaPush)
                        continuation.resume(status)
                        return
                    }
                    if (status != Constant.STATUS_OK) {
                        logger.error("[onFinished] Could not load message data: $status")
                        handlePushFallback(isViaPush)
                        continuation.resume(status)
                        return
                    }
                    // A null map with an OK status resumes quietly, with no notification and no UI
                    // broadcast.
                    if (userIdMessageCountMap == null) {
                        continuation.resume(status)
                        return
                    }
                    // Adds up the counts from every entry, treating a null count as 0. Example:
                    // {A: 2, B: 3} gives 5.
                    var messageSum = 0
                    for (userId in userIdMessageCountMap.keys) {
                        if (!userIdMessageCountMap.containsKey(userId)) {
                            continue
                        }
                        val messageCount = userIdMessageCountMap[userId] ?: 0
                        messageSum += messageCount
                    }
                    /**
                     * Inform user about new messages.
                     */
                    if (messageSum > 0) {
                        // The count goes into the localized template. A sum of 0 posts nothing
                        // here, but the UI broadcast below is still sent.
                        val msgList = getMessageChangeText(messageSum)
                        sendNotification(
                            Constant.TYPE_PUSH_MESSAGE_RECEIVED, msgList[0], msgList[1])
                    }
                    /**
                     * If the UI is active, send it a message so it can update its dataset.
                     */
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("messages_change"))
                    // The broadcast goes out on every successful run that has a non-null map, even
                    // when no new messages arrived.
                    continuation.resume(status)
                }
            }.execute(sinceDate)
        }
    }

    /**
     * Create notification and send it.
     */    
    private fun sendNotification(notificationId: Int, title: String, body: String) {
        // Any exception while building or posting is logged and swallowed, so callers never see a
        // failure from this method.
        try {
            /**
             * Open app when clicking on notification.
             */
            val intent = Intent(CopiosusApplication.getAppContext(), LoginRegisterActivity::class.java
            ).apply {
                // With CLEAR_TOP, if the login activity is already in the task, the activities
                // above it are closed instead of stacking a new copy on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE stops other
            // apps from filling in or changing the intent.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(
                    CopiosusApplication.getAppContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            /**
             * Sound for Android < 8
             */
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The channel id here must match the one created below. On Android 8 and later, a
            // notification whose channel does not exist is not shown.
            val notificationBuilder = NotificationCompat.Builder(
                CopiosusApplication.getAppContext(),
                "copiosus"
            )
                .setSmallIcon(R.drawable.ic_message_black_24dp)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)
            val notificationManager =
                CopiosusApplication.getAppContext().getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
            /**
             * Create channel since we use Android >= 8.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not reset the user's settings for
                // it, so doing this before every notify is harmless.
                val channel =
                    NotificationChannel(
                        "copiosus",
                        "Copiosus message channel",
                        NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
            // The id is the type constant, so a new notification of the same type replaces the one
            // already shown instead of adding another.
            notificationManager.notify(notificationId, notificationBuilder.build())
        } catch (ex: Exception) {
            logger.error(ex, "[sendNotification] Could not sendControl notification")
        }
    }

    /**
     * Get notification title/message.
     * @return Title and message.
     */
    private fun getContactsChangeText(contactCount: Int): Array<String> {
        val context = CopiosusApplication.getAppContext()
        if (context == null) {
            logger.error("[getContactsChangeText] Context is not set.")
            // Without a context the text is fixed English and the change count is left out.
            return arrayOf("Users changed", "Some users have been added or removed from your contact list.")
        }
        return arrayOf(
            context.getString(R.string.notification_contacts_title),
            context.getString(R.string.notification_contacts_template, contactCount))
    }

    /**
     * Get notification title/message.
     * @return Title and message.
     */
    private fun getMessageChangeText(messageCount: Int): Array<String> {
        val context = CopiosusApplication.getAppContext()
        // A zero count is treated like a missing context, so the text has no number in it.
        // handlePushFallback relies on this.
        if (context == null || messageCount == 0) {
            logger.error("[getMessageChangeText] Context is not set or we use fallback.")
            return arrayOf("Messages received", "New messages have been added to your message list.")
        }
        return arrayOf(
            context.getString(R.string.notification_messages_title),
            context.getString(R.string.notification_messages_template, messageCount))
    }

    /**
     * Get notification title/message.
     * @return Title and message.
     */
    private fun getScaText(): Array<String> {
        // Without a context this falls back to fixed English text, just like the other text
        // helpers.
        val context = CopiosusApplication.getAppContext()
        if (context == null) {
            logger.error("[getScaText] Context is not set or we use fallback.")
            return arrayOf("Confirm action", "Please confirm the requested action.")
        }
        return arrayOf(
            context.getString(R.string.notification_sca_title),
            context.getString(R.string.notification_sca_desc))
    }

}
