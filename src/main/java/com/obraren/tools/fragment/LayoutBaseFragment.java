package com.obraren.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.content.fragment.LazyLoadFragment;

/**
 * A lazily loading fragment whose view is its layout ({@link #getLayoutId()}), kept as
 * {@link #rootView}; {@link #lazyFetchData()} runs once, when it is first shown.
 */
public abstract class LayoutBaseFragment extends LazyLoadFragment {

    public View rootView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void lazyFetchData() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    /** Whether the fragment handled the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
