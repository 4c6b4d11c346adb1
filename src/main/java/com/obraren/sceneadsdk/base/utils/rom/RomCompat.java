package com.obraren.sceneadsdk.base.utils.rom;

import android.content.Context;
import android.content.Intent;

/**
 * How a phone maker's system wants an activity started (XiaoMiCompat): whether this phone is
 * that maker's, and the start.
 */
public interface RomCompat {

    boolean matchRom();

    void startActivity(Context context, Intent intent);
}
