/*
 * Keeps a readiness flag and a visibility flag for one fragment and calls lazyFetchData only once,
 * the first time the fragment is both prepared and visible.
 */
package com.obraren.content.fragment;

import androidx.fragment.app.Fragment;

/**
 * Fragment懒加载逻辑的代理
 *
 */
public abstract class LazyLoadProxyFragment {

    public Boolean isPrepared = false;

    private Boolean isVisible = false;
    public Boolean isFirst = true;

    private Fragment fragment;

    public LazyLoadProxyFragment (Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    public abstract void lazyFetchData();

    public abstract void onVisible();

    public abstract void onInvisible();

    private void tryLazyFetchData() {
        // Only the visible-hint path checks this; onActivityCreated sets isPrepared without
        // fetching, so a fragment already visible waits for the next hint, such as the one
        // onResume re-sends.
        if (isPrepared && isVisible && isFirst) {
            lazyFetchData();
            isFirst = false;
        }
    }

    public void onActivityCreated() {
        isPrepared = true;
    }

    public void onResume() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    public void setUserVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            isVisible = true;
            if (isPrepared) {
                // onVisible waits for readiness, while onInvisible below fires even before
                // preparation.
                onVisible();
            }
            tryLazyFetchData();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

}
