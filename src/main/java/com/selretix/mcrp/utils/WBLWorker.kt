/*
 * A WorkManager worker that posts an ongoing, minimum-priority notification with the current day's
 * weekly Bible reading. It picks an element of the R.array.wbl string array by week of year,
 * splits it on "$" and takes a verse and a topic by day of week. Tapping the notification opens
 * WblDetailsActivity with the week number as a string extra. On Sunday it cancels all of the app's
 * WorkManager work instead of posting. It reports success even when an exception is caught.
 */
package com.selretix.mcrp.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selretix.church.R
import com.selretix.mcrp.activities.WblDetailsActivity
import java.util.Calendar

class WBLWorker(ctx: Context, workerParameters: WorkerParameters) :
    Worker(
        ctx, workerParameters
    ) {
    override fun doWork(): Result {
        val context = applicationContext
        try {
            val calendar = Calendar.getInstance()
            // WEEK_OF_YEAR starts at 1 and is used directly as the array index, so R.array.wbl
            // needs an element for every week number that occurs. A missing element throws and is
            // caught below.
            val wblID = calendar[Calendar.WEEK_OF_YEAR]
            var day = calendar[Calendar.DAY_OF_WEEK]
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so after this step day runs from 0
            // to 6.
            day -= 1
            val wbl = context.resources.getStringArray(R.array.wbl)[wblID]
            var verse = ""
            // For days 1 to 6 the verse is field 16 + 3·(day − 1) and the topic is the field after
            // it. For example, Wednesday gives DAY_OF_WEEK 4, day 3, verse field 22 and topic 23.
            // Sunday (day 0) falls to else and leaves both empty.
            val topic = when (day) {
                1 -> {
                    verse = wbl.split("$")[16]
                    wbl.split("$")[17]
                }
                2 -> {
                    verse = wbl.split("$")[19]
                    wbl.split("$")[20]
                }
                3 -> {
                    verse = wbl.split("$")[22]
                    wbl.split("$")[23]
                }
                4 -> {
                    verse = wbl.split("$")[25]
                    wbl.split("$")[26]
                }
                5 -> {
                    verse = wbl.split("$")[28]
                    wbl.split("$")[29]
                }
                6 -> {
                    verse = wbl.split("$")[31]
                    wbl.split("$")[32]
                }
                7 -> {
                    verse = wbl.split("$")[1]
                    wbl.split("$")[2]
                }
                else -> ""
            }
            val intent = Intent(context, WblDetailsActivity::class.java)
            // The week number travels as a String, not an Int.
            intent.putExtra("wblID", wblID.toString())
            // Update-current puts this week's extra into a pending intent left by an earlier reading.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId =
                    "wbl_readings"
                // Re-creating a channel with an existing id keeps any settings the user has
                // changed, so the channel can be created on every run.
                @SuppressLint("WrongConstant") val channel =
                    NotificationChannel(
                        channelId,
                        "Weekly Bible Reading",
                        NotificationManager.IMPORTANCE_MIN
                    )
                channel.lightColor = ContextCompat.getColor(context, R.color.methodist_blue)
                channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
                notificationManager.createNotificationChannel(channel)
            }
            val notificationBuilder =
                NotificationCompat.Builder(context, "wbl_readings")
            notificationBuilder.setContentIntent(pendingIntent)
            notificationBuilder.setSmallIcon(R.drawable.methodist_ghana_logo)
            // The notification is ongoing and not auto-cancelled, so it stays until it is
            // replaced. Each post uses id 1, so it replaces the previous day's notification.
            notificationBuilder.setAutoCancel(false)
            notificationBuilder.setContentTitle(topic)
            notificationBuilder.setContentText(verse)
            notificationBuilder.setShowWhen(false)
            notificationBuilder.setOngoing(true)
            notificationBuilder.priority = Notification.PRIORITY_MIN
            val notification = notificationBuilder.build()
            // This reads the raw DAY_OF_WEEK, where 1 is Sunday, not the shifted day.
            if (calendar[Calendar.DAY_OF_WEEK] == 1) {
                WorkManager.getInstance(context).cancelAllWork()
            } else {
                // An empty verse field posts nothing.
                if (verse.isNotEmpty()) {
                    val notificationManager1 = NotificationManagerCompat.from(context)
                    // Without the POST_NOTIFICATIONS grant nothing is posted, and the worker still
                    // returns success.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) ==
                        PackageManager.PERMISSION_GRANTED
                    ) notificationManager1.notify(1, notification)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned on every path, including caught exceptions, so WorkManager never
        // retries this run.
        return Result.success()
    }
}
