/*
 * Collects debug pages on a builder; show copies them into a static list and starts PanelActivity.
 * In onCreate the activity reads that list and builds a scrolling column of each page's title
 * followed by the views its items create. The static list is the only hand-off between builder and
 * screen, so show must run before the screen is created, and each later show replaces what the
 * earlier one stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug panel: a screen ({@link PanelActivity}) that lists the pages added to it, each page's
 * title and then its items.
 */
public final class DebugPanel {

    /**
     * Written by show and read by PanelActivity.onCreate, with the list itself as the lock for
     * both.
     */
    private static final List<DebugModel> SHOWN = new ArrayList<>();

    private final Context context;
    /**
     * Pages are kept in the order they were added, and that is the order in which they appear on
     * the screen.
     */
    private final List<DebugModel> models = new ArrayList<>();

    private DebugPanel(Context context) {
        this.context = context;
    }

    public static DebugPanel with(Context context) {
        return new DebugPanel(context);
    }

    public DebugPanel addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        synchronized (SHOWN) {
            SHOWN.clear();
            SHOWN.addAll(models);
        }
        // FLAG_ACTIVITY_NEW_TASK lets any context, including the application, start the screen.
        context.startActivity(new Intent(context, PanelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The panel's screen. */
    public static class PanelActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout list = new LinearLayout(this);
            list.setOrientation(LinearLayout.VERTICAL);
            synchronized (SHOWN) {
                for (DebugModel model : SHOWN) {
                    TextView title = new TextView(this);
                    title.setText(model.getTitle());
                    list.addView(title);
                    // Each page adds a title row, then one view per item, in item order.
                    for (DebugModelItem item : model.getItems()) {
                        list.addView(item.createView(this));
                    }
                }
            }
            ScrollView scroll = new ScrollView(this);
            scroll.addView(list);
            setContentView(scroll);
        }
    }
}
