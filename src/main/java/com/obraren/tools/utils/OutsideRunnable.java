/*
 * Cancels the notification with id 10103 and a tag from StringDecoder, using a system service also
 * named through StringDecoder; it does nothing when given a null context.
 */
package com.obraren.tools.utils;

import android.app.NotificationManager;
import android.content.Context;

import unnamed.StringDecoder;

public final class OutsideRunnable implements Runnable {
    public final Context context;

    public OutsideRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            manager.cancel(StringDecoder.decode(""), 10103);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
