/*
 * Hands its item view and fragment manager straight to MurphyNewsHolder and overrides nothing, so
 * this card binds exactly like its parent.
 */
package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The second style of the news card.
 */
public class MurphyNewsHolder2 extends MurphyNewsHolder {

    public MurphyNewsHolder2(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView, fragmentManager);
    }
}
