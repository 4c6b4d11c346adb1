package com.obraren.tools.debug

import android.app.Activity
import android.os.Bundle
import com.obraren.sceneadsdk.debug.ADLogPageDebug

/**
 * The debug page that the settings open after ten taps: it opens the ad log switches' panel.
 */
class TestDebugActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ADLogPageDebug(this).show()
        finish()
    }
}
