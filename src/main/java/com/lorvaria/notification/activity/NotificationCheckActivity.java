/*
 * Shows a text passed in by the caller, with two buttons: one opens the system notification
 * settings for this app and closes the page, and the other only closes it. The text travels as an
 * intent extra that startActivity writes and onCreate reads.
 */
package com.lorvaria.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.notification.R;

/**
 * Shows a weather message and asks the user to let the app post notifications: "turn on" opens
 * the app's notification settings, "close" ends the page.
 */
public class NotificationCheckActivity extends AppCompatActivity {

    /**
     * Key shared by startActivity and onCreate; both must use it for the text to arrive.
     */
    private static final String EXTRA_CONTENT = "content";

    public static void startActivity(Context context, String content) {
        // NEW_TASK lets this be called from a context that is not an activity, such as a service.
        context.startActivity(new Intent(context, NotificationCheckActivity.class)
                .putExtra(EXTRA_CONTENT, content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_check);
        ((TextView) findViewById(R.id.tv_check_content)).setText(getIntent().getStringExtra(EXTRA_CONTENT));
        findViewById(R.id.tv_check_open).setOnClickListener(v -> {
            // Names this app by package so the settings page opens on its own notification switch.
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
            // Closing here means that returning from settings does not show this page again.
            finish();
        });
        findViewById(R.id.tv_check_close).setOnClickListener(v -> finish());
    }
}
