package com.obraren.tools.fragment;

import com.obraren.content.fragment.LazyLoadFragment;

/**
 * Base of the app's fragments that are pages of a pager or a tab: knows whether the page is shown
 * to the user ({@link #onVisible()}, {@link #onInvisible()}, which subclasses extend), and lets
 * the parent show or hide it.
 */
public class BaseFragment extends LazyLoadFragment {

    private boolean visible;
    private boolean dataFetched;

    /** The first showing's load (subclasses extend it). */
    @Override
    public void lazyFetchData() {
        dataFetched = true;
    }

    /** Whether a refresh on being shown may be skipped: the first load has not run yet and will. */
    public boolean shouldSkipVisibleRefresh() {
        return !dataFetched;
    }

    @Override
    public void onVisible() {
        visible = true;
    }

    @Override
    public void onInvisible() {
        visible = false;
    }

    /** The parent shows this page (a pager moved to it). */
    public void notifyShow() {
        dispatchVisible();
    }

    /** The parent hides this page. */
    public void notifyHide() {
        dispatchInvisible();
    }

    public void onPageShow() {
        dispatchVisible();
    }

    public void onPageHide() {
        dispatchInvisible();
    }

    public void dispatchVisible() {
        if (!visible) {
            onVisible();
        }
    }

    public void dispatchInvisible() {
        if (visible) {
            onInvisible();
        }
    }

    public boolean isFragmentVisible() {
        return visible;
    }

    public boolean isUserVisible() {
        return visible;
    }

    public boolean isPageVisible() {
        return visible;
    }

    /** Whether the fragment handled the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
