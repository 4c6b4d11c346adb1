package com.obraren.tools.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list cards: a view holder that can be handed its data and the page's type.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(@Nullable Object data, String type) {
    }
}
