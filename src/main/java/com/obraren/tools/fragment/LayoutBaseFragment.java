package com.obraren.tools.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * A lazily loading fragment whose view is its layout ({@link #getLayoutId()}), kept as
 * {@link #rootView} (also {@link #layoutRootView}); {@link #lazyFetchData()} runs once, when it
 * is first shown.
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    public View rootView;
    public View layoutRootView;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        layoutRootView = rootView;
        return rootView;
    }

    /** The activity the page is in (null once it has left it). */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The page has no activity or view any more: its work must stop. */
    public boolean isFragmentInvalid() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing() || rootView == null;
    }

    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        rootView = null;
        super.onDestroyView();
    }
}
