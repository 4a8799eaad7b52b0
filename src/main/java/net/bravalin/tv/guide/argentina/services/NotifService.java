/*
 * Shows a short toast and posts a notification built from the intent's "title", "description" and
 * "bigdescription" extras, and tapping the notification opens SplashActivity. Each intent is
 * handled in turn on the IntentService worker thread.
 */
package net.bravalin.tv.guide.argentina.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import net.bravalin.tv.guide.argentina.R;
import net.bravalin.tv.guide.argentina.SplashActivity;

public class NotifService extends IntentService {

    public NotifService() {
        // The name passed to IntentService is used for its worker thread.
        super("Notification Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Toast.makeText(getApplicationContext(), intent.getStringExtra("title"), Toast.LENGTH_SHORT).show();

        //Initiate notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Masking the clock with 0xfffffff keeps the request code within 0 to 268435455 before the
        // int cast. FLAG_UPDATE_CURRENT refreshes the extras of any matching PendingIntent that
        // already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) (System.currentTimeMillis() & 0xfffffffL), new Intent(this, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // On Android 8 and later this channel id must be registered first or nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("programme_notification", "Programmes", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The channel id here must match the one registered above; older platform versions ignore
        // it.
        Notification notification = new NotificationCompat.Builder(this, "programme_notification")
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("description"))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(intent.getStringExtra("bigdescription")))
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.ic_onair_gt).build();

        // The fixed id 999 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(999, notification);
    }

}
