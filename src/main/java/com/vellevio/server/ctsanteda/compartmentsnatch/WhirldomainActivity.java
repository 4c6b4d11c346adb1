package com.vellevio.server.ctsanteda.compartmentsnatch;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

import com.alpha.io.util.HookUtils;

import jp.proxy.recycle.ProxyProvider;

import unnamed.StringDecoder;

// Forwards every lifecycle callback to a proxied IActivityLifecycle, if one was obtained.
public class WhirldomainActivity extends FragmentActivity {

    private final IActivityLifecycle lifecycleDelegate = ProxyProvider.getProxy(StringDecoder.decode(""));

    public WhirldomainActivity() {
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.finish();
    }

    @Override
    public Resources getResources() {
        if (lifecycleDelegate == null) return super.getResources();
        return lifecycleDelegate.getResources(super.getResources());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        if (lifecycleDelegate == null) return;
        if (lifecycleDelegate.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HookUtils.hookOrientation(this);
        super.onCreate(savedInstanceState);
        if (lifecycleDelegate == null) {
            finish();
        } else {
            lifecycleDelegate.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (lifecycleDelegate == null) return;
        lifecycleDelegate.onWindowFocusChanged(hasFocus);
    }
}
