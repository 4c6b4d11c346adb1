package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The card of a type the page does not know: it shows nothing.
 */
public class CommonEmptyHolder extends RecyclerView.ViewHolder {

    public CommonEmptyHolder(@NonNull View itemView) {
        super(itemView);
    }
}
