/*
 * Stand-in for the JPush Android SDK (no registry serves it, nor its push server): only the members this
 * app calls. A local notification is posted here and broadcast to the app as the SDK does with a push.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Calendar;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static int notificationId;

    /**
     * Empty in this stub, whereas the JPush SDK's init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Notifications shown from start to end (end excluded) come silent; the period may pass midnight. */
    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        settings(context).edit().putInt("silenceStart", startHour * 60 + startMinute)
                .putInt("silenceEnd", endHour * 60 + endMinute).apply();
    }

    /**
     * Posts at once and immediately broadcasts NOTIFICATION_RECEIVED, whereas the SDK schedules a
     * local notification for its broadcast time.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_NOTIFICATION_TITLE, notification.getTitle());
        extras.putString(EXTRA_ALERT, notification.getContent());
        extras.putString(EXTRA_EXTRA, notification.getExtras());

        boolean silent = inSilenceTime(context);
        NotificationChannel channel = silent
                ? new NotificationChannel("silent", "Silent", NotificationManager.IMPORTANCE_LOW)
                : new NotificationChannel("push", "Push", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(!silent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);

        int id = ++notificationId;
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName()).putExtras(extras);
        manager.notify(id, new Notification.Builder(context, channel.getId())
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened, PendingIntent.FLAG_IMMUTABLE))
                .build());
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName()).putExtras(extras));
    }

    private static boolean inSilenceTime(Context context) {
        SharedPreferences settings = settings(context);
        if (!settings.contains("silenceStart")) {
            return false;
        }
        int start = settings.getInt("silenceStart", 0);
        int end = settings.getInt("silenceEnd", 0);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return start <= end ? start <= minute && minute < end : minute >= start || minute < end;
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
