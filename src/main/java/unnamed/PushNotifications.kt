/*
 * Creates the news channel and turns incoming Firebase messages into notifications that open
 * MainActivity when tapped. init creates the channel that processMessage later posts on.
 * processMessage copies the payload into an intent, asks DeepLinkParser for a path, adds the push
 * type and id taken from that path, and derives one number that serves both as the PendingIntent
 * request code and as the notification id.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.R
import com.google.firebase.messaging.RemoteMessage

/** The app's push messages: the notification channel they are posted on and the topic every device follows. */
object PushNotifications {
    const val CHANNEL_ID = "megadrum_news"

    /** The broadcast topic that every device is subscribed to at start. */
    const val TOPIC = "all"

    /** Creates the notification channel (Android 8+). */
    @JvmStatic
    fun init(context: Context) {
        // Notification channels exist only from API 26, so older devices post without creating
        // one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // If the service can't be obtained, no channel is created and the method returns quietly.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * Posts a push message on the channel. The tap opens MainActivity with the message's data as
     * extras, plus md_push_type/md_push_id for the kit, lesson or loop it names, which
     * DeepLinkParser reads first.
     */
    @JvmStatic
    fun processMessage(context: Context, message: RemoteMessage) {
        val data = message.data
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every payload value is a String, so each key arrives in MainActivity as a String extra
        // under the same key.
        for ((key, value) in data) intent.putExtra(key, value)
        // "preaccess_<type>/<id>" as the parser reads the payload's own keys.
        val path = DeepLinkParser.parseIntentSafe(intent)
        if (path != null) {
            // Example: the path "preaccess_kit/rock%20set" gives type "kit" and id "rock set"; a
            // path without the prefix, such as "lesson/12", gives "lesson" and "12".
            intent.putExtra("md_push_type", path.substringBefore('/').removePrefix("preaccess_"))
            intent.putExtra("md_push_id", Uri.decode(path.substringAfter('/')))
        }
        // The same path always gives the same code, so a second push for the same item replaces
        // the earlier notification, and FLAG_UPDATE_CURRENT refreshes its extras. Without a path,
        // the payload map's string decides.
        val requestCode = (path ?: data.toString()).hashCode()
        val tap = PendingIntent.getActivity(context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = message.notification
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_music_note_24)
            .setContentTitle(notification?.title ?: data["title"] ?: context.getString(R.string.app_name))
            .setContentText(notification?.body ?: data["body"])
            .setAutoCancel(true)
            .setContentIntent(tap)
        // Uses the request code as the notification id, so the replacement rule above applies to
        // the posted notification too.
        NotificationManagerCompat.from(context).notify(requestCode, builder.build())
    }
}
