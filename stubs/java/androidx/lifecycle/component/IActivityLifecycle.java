package androidx.lifecycle.component;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stands in for the plug-in proxy framework's activity delegate (no registry serves the framework):
 * the activity that a proxy activity (com.vellevio...PatentelectricianActivity) hosts gets each of its
 * lifecycle calls.
 */
public interface IActivityLifecycle {

    void setActivity(Activity activity);

    void finish();

    Resources getResources(Resources resources);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttachedToWindow();

    boolean onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onDetachedFromWindow();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);
}
