/*
 * Stand-in for the maker's debug-tools library (no registry serves it): one item of a debug page,
 * which makes its own view.
 */
package com.obraren.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

public abstract class DebugModelItem {

    public abstract View createView(Context context);
}
