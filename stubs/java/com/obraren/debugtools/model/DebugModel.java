/*
 * Stand-in for the maker's debug-tools library (no registry serves it): one page of a debug panel,
 * a title and its items.
 */
package com.obraren.debugtools.model;

import android.content.Context;

import com.obraren.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModel {

    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
