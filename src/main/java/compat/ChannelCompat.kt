/*
 * Creates low-importance notification channels and their builders. The silencing helpers only
 * change a channel object, and nothing here registers it, so the caller still has to pass it to
 * NotificationManager.
 */
package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

/**
 * Notification channel and builder helpers of the wallpaper service's foreground notification.
 */
object ChannelCompat {
    /** Channels need no set-up beyond creating them, so there is nothing to prepare. */
    fun prepare() {}

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)

    @RequiresApi(Build.VERSION_CODES.O)
    fun disableSound(channel: NotificationChannel) {
        // Null for both sound and attributes makes the channel silent. This only counts if done
        // before the channel is created with NotificationManager.
        channel.setSound(null, null)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun disableVibration(channel: NotificationChannel) {
        channel.enableVibration(false)
    }

    fun builder(context: Context, channelId: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
}
