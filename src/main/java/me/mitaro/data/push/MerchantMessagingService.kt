/*
 * Receives Firebase Cloud Messaging callbacks: it turns incoming pushes into system notifications
 * and re-syncs the push token when it changes. A received message is first classified as data-only
 * or notification-only. A data message with a "chat" entry is decoded into a chat and shown with a
 * tap intent that opens MainActivity carrying that chat; the chat is also posted on EventBus. A
 * notification message is shown with its own title and body. Both paths end in showNotification,
 * which on Android O and later creates the channel and group before posting.
 */
package me.mitaro.data.push

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.mitaro.App
import me.mitaro.Constants
import me.mitaro.R
import me.mitaro.presentation.main.MainActivity
import me.mitaro.util.extensions.toChat

import org.greenrobot.eventbus.EventBus

class MerchantMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The new token is not passed along, because the repository call takes no arguments. The
        // call runs on an IO coroutine, so the callback returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            App.appComponent.merchantRepository().syncPushToken()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleNotification(remoteMessage)
    }

    private fun handleNotification(remoteMessage: RemoteMessage) {
        with (remoteMessage) {
            // A message carrying both a notification and data, or neither, matches no branch, and
            // nothing is shown.
            when {
                isDataMessage(notification, data) -> handleDataMessage(data)
                // The !! cannot throw here, because isNotificationMessage returns true only when
                // notification is non-null.
                isNotificationMessage(notification, data) -> handleNotificationMessage(notification!!)
            }
        }
    }

    private fun isDataMessage(notification: RemoteMessage.Notification?, data: Map<String, String>) = notification == null && data.isNotEmpty()

    private fun isNotificationMessage(notification: RemoteMessage.Notification?, data: Map<String, String>) = notification != null && data.isEmpty()

    private fun handleDataMessage(data: Map<String, String>) {
        // If the "chat" key is absent or toChat yields null, nothing is shown or posted. The chat@
        // label lets the extra below refer to the chat rather than to the Intent being built.
        data["chat"]?.toByteArray()?.toChat()?.apply chat@{
            val title = this.title
            // Example: sender nickname "Ann" and text "hi" give "Ann: hi". With no sender it is
            // just "hi", and with no last message it is an empty string.
            val message = this.lastMessage?.let { lastMessage ->
                lastMessage.sender?.let { "${it.nickname}: " }.orEmpty() + lastMessage.text
            }.orEmpty()
            val intent = Intent(this@MerchantMessagingService, MainActivity::class.java).apply {
                putExtra(PushNavigator.CHAT, this@chat)
                // If MainActivity is already in the task, the activities above it are cleared, so
                // it receives the chat instead of stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            showNotification(title, message, intent)
            // Subscribers get the chat object itself as data, with id 0, after the notification
            // has been posted.
            EventBus.getDefault().post(PushNotificationEvent(id = 0, data = this))
        }
    }

    private fun handleNotificationMessage(notification: RemoteMessage.Notification) {
        val title = notification.title
        val message = notification.body
        val intent = Intent(this, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }

        showNotification(title, message, intent)
    }

    private fun showNotification(messageTitle: String?, messageBody: String?, intent: Intent) {
        // Every notification uses the same request code, and FLAG_UPDATE_CURRENT is set. A newer
        // pending intent therefore overwrites the extras of the earlier one, and tapping an older
        // notification opens the latest chat.
        val requestCode = Constants.REQUEST_PUSH
        val flags = PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        notificationManager?.run {
            // Channels and groups need API 26 or later. Creating a channel with an id that already
            // exists leaves that channel in place, so running this on every notification is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(
                    NotificationChannel(
                        getString(R.string.notification_channel_id),
                        getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )

                createNotificationChannelGroup(
                    NotificationChannelGroup(
                        getString(R.string.notification_group_system_id),
                        getString(R.string.notification_group_system_name)
                    )
                )
            }

            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The id is always 0, so each new notification replaces the one shown before rather
            // than adding another.
            val notificationId = 0 // rand number

            notify(
                notificationId,
                NotificationCompat.Builder(this@MerchantMessagingService, getString(R.string.notification_channel_id))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(this@MerchantMessagingService, R.color.colorBlue300))
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent)
                    .build()
            )
        }
    }
}
