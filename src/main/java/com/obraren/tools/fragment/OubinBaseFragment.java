package com.obraren.tools.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A layout page that builds itself once its view exists: {@link #initialize()} runs with
 * {@link #root} set to the inflated layout.
 */
public abstract class OubinBaseFragment extends LayoutBaseFragment {

    public View root;

    public abstract void initialize();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        initialize();
    }
}
