/*
 * Shows the soft keyboard for a view after giving the view focus, and hides the keyboard using the
 * view's window token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void show(Activity activity, View view) {
        // Focus is requested first, because the input method shows the keyboard for the view that
        // has focus.
        view.requestFocus();
        InputMethodManager manager = activity.getSystemService(InputMethodManager.class);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hide(Context context, View view) {
        InputMethodManager manager = context.getSystemService(InputMethodManager.class);
        // The window token comes from the view, so the view must be attached to a window. A
        // detached view has no token to hide from.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
