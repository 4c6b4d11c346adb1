/*
 * Shows an ad in the fragment's container when the fragment becomes visible, and removes the
 * fragment once the ad closes, fails, finishes or is clicked. lazyFetchData locates the container,
 * and onVisible starts a load only if that container exists and ads are not blocked. loadAd
 * creates an AdWorker that shows the ad as soon as it loads. Every terminal callback goes through
 * dismiss, which removes the fragment and notifies the listener at most once; onDestroy releases
 * the worker.
 */
package com.obraren.weather.adfragment;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;

import unnamed.AdCallback;
import unnamed.FeatureToggle;
import unnamed.StringDecoder;

public class OpenMainAdFragment extends LayoutBaseFragment {

    /**
     * True once the listener has been notified.
     */
    public boolean dismissed;
    public FrameLayout adContainer;
    /**
     * Optional; when null, dismiss still removes the fragment.
     */
    public DismissListener dismissListener;
    private AdWorker adWorker;

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_container;
    }

    public final void initView() {
        adContainer = rootView.findViewById(R.id.fragment_container);
    }

//-------------------------------------------------广告request----------------------------------------------------------

    public final void loadAd(ViewGroup adContainer, String adId) {
        // The container passed in becomes the banner container the ad renders into.
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        SceneAdRequest request = new SceneAdRequest(adId);
        // Kept in a field so the load callback can show it and onDestroy can destroy it.
        adWorker = new AdWorker(getActivity(), request, params, new AdCallback() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                // Shows through the field, which is assigned when the constructor returns and
                // before load is started.
                if (adWorker != null) {
                    adWorker.show(getActivity());
                }
            }

            @Override
            public void onAdFailed(String code) {
                String failMessage = StringDecoder.decode("") + code;
                dismiss();
            }

            @Override
            public void onAdShowed() {
                StringDecoder.decode("");
            }

            @Override
            public void onVideoFinish() {
                StringDecoder.decode("");
                dismiss();
            }

            @Override
            public void onAdShowFailed() {
                StringDecoder.decode("");
                dismiss();
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode("");
                dismiss();
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("");
                dismiss();
            }
        });
        adWorker.load();
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        initView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * super.onDestroy runs first, then the worker is released if an ad was ever requested.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // adContainer stays null until lazyFetchData has run initView, so a visibility change
        // before that skips the load.
        if (!Boolean.valueOf(FeatureToggle.isAdBlocked()) && adContainer != null) {
            String adId = StringDecoder.decode("");
            loadAd(adContainer, adId);
        }
    }

    private void dismiss() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where a plain commit would throw.
            fm.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(this)
                    .commitAllowingStateLoss();
        }

        // Several callbacks can each call dismiss, so the flag keeps the listener from firing more
        // than once.
        if (!dismissed && dismissListener != null) {
            dismissListener.onDismiss();
            dismissed = true;
        }
    }
}
