/*
 * On each broadcast it posts a "Conception Date" reminder notification whose tap opens
 * DatesDisplayActivity, with that activity's parent activities placed beneath it on the back
 * stack.
 */
package com.belvotix.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.belvotix.DatesDisplayActivity;
import com.belvotix.R;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * A fixed id, so each new alarm replaces the earlier notification instead of adding another.
     */
    int notifyId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {


        NotificationCompat.Builder mNotify = new NotificationCompat.Builder(context);
        mNotify.setSmallIcon(R.mipmap.ic_launcher_round);
        mNotify.setContentTitle("Conception Date");
        mNotify.setContentText("Reminder");

        Intent resultIntent = new Intent(context, DatesDisplayActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the manifest-declared parents first, so Back from the opened activity returns to
        // its parent rather than leaving the app.
        stackBuilder.addParentStack(DatesDisplayActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms and
        // updates its extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
        mNotify.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyId, mNotify.build());

    }
}
