package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ad card between a page's cards: it knows the city of its page, and lets its ad go when the
 * card leaves the screen.
 */
public abstract class BaseInsertADHolder extends RecyclerView.ViewHolder {

    protected String cityId;

    public BaseInsertADHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public abstract void release();
}
