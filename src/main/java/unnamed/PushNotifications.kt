package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.belnonia.megadrum.R

/** The app's push messages: the notification channel they are posted on and the topic every device follows. */
object PushNotifications {
    const val CHANNEL_ID = "megadrum_news"

    /** The broadcast topic that every device is subscribed to at start. */
    const val TOPIC = "all"

    /** Creates the notification channel (Android 8+). */
    @JvmStatic
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
