/*
 * Shows a centered, non-cancelable dialog with the current weather for the located city, an
 * optional ad slot and two buttons. onCreate runs the steps in order: initViews binds the views
 * and builds the ad path, setClickListeners wires the buttons, loadAdIfEnabled may request an ad
 * into the container, and loadWeather fetches weather that updateWeather writes into the bound
 * views. Both buttons notify the DialogListener, store the current time through PrefsStore,
 * dismiss the dialog and log events. They differ only in which listener method they call.
 */
package com.obraren.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.adcore.ad.reward_download.view.CustomDialog;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.viewmodel.AppCityWeatherViewModel;

import unnamed.WeatherIconHelper;
import unnamed.CityLocationHelper;
import unnamed.AdRenderView;
import unnamed.EventTracker;
import unnamed.UnitResult;
import unnamed.AppConfig;
import unnamed.AdCallback;
import unnamed.StringDecoder;
import unnamed.AppState;
import unnamed.ActivityReporter;
import unnamed.PrefsStore;
import unnamed.ActivityUtils;
import unnamed.ActionLogger;

public class PhoneMoneyDialog extends CustomDialog {

    /**********************************天气信息start***********************************/
    public ImageView weatherIcon;
    public TextView temperatureText;
    public TextView weatherDescription;
    /**********************************天气信息end***********************************/

    public TextView exitButton;
    public TextView continueButton;
    public FrameLayout adContainer;

    /**
     * Built in initViews and shared by the entrance report and every ad request, so initViews must
     * run before loadAd.
     */
    public SceneAdPath adPath;
    public DialogListener listener;
    public AdWorker adWorker;

    /**
     * Kept from the constructor. loadAd does nothing when it is null, and a loaded ad is passed
     * this activity.
     */
    public Activity activity;

    // on 操作
    public final void initViews() {
        exitButton = findViewById(R.id.tv_exit);
        continueButton = findViewById(R.id.tv_continue);
        adContainer = findViewById(R.id.fl_ad_container);

        weatherIcon = findViewById(R.id.iv_weather_icon);
        temperatureText = findViewById(R.id.tv_weather);
        weatherDescription = findViewById(R.id.tv_weather_description);

        // The entrance report on the next line reads its entrance and source from this path, so
        // the path must exist before that call.
        adPath = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        ActivityReporter.getInstance(getContext()).recordEntrance(adPath.getActivityEntrance(), adPath.getActivitySource());
    }

    public final void setClickListeners() {
        exitButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.dismiss();
            }
            // The same timestamp is stored whichever button closes the dialog. The listener is
            // notified first, so its callback runs while the dialog is still showing.
            PrefsStore.saveMainLong(ActivityUtils.getInstance().getContext(), System.currentTimeMillis());
            dismiss();
            ActionLogger.log(StringDecoder.decode(""));
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
        });

        continueButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContinue();
            }
            PrefsStore.saveMainLong(ActivityUtils.getInstance().getContext(), System.currentTimeMillis());
            dismiss();
            ActionLogger.log(StringDecoder.decode(""));
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
        });
    }

    // ad 操作
    public final void loadAdIfEnabled() {
        // When ads are disabled, no AdWorker is created and adWorker stays null, so nothing else
        // may assume it exists.
        if (AppConfig.INSTANCE.isAdEnabled()) {
            loadAd(adContainer, StringDecoder.decode(""));
        }
    }

    public final void loadAd(ViewGroup adContainer, String placementId) {
        if (activity == null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        // Supplies a custom AdRenderView only for template id 51. Any other template id gets null
        // from this factory.
        adWorkerParams.setCusStyleRenderFactory((templateId, viewContext, parent, nativeAd) -> {
            if (templateId == 51) {
                return new AdRenderView(viewContext, parent);
            }
            return null;
        });

        // Each call creates a new AdWorker and replaces the field. It is bound to the given
        // placement id and to the shared adPath.
        adWorker = new AdWorker(getContext(), new SceneAdRequest(placementId, adPath), adWorkerParams);
        // The callback is passed to oOoo00oO before ooOO00oO is called at the end of this method,
        // so the callback is attached before that step runs.
        adWorker.oOoo00oO(new AdCallback() {
            @Override
            public void onAdLoaded() {
                // The container is made visible only after a successful load, then oOOO0OoO is
                // called with the host activity.
                adContainer.setVisibility(View.VISIBLE);
                adWorker.oOOO0OoO(activity);
            }

            @Override
            public void onAdFailed(String msg) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        adWorker.ooOO00oO();
    }

    /*-----------------------weather start---------------------------*/

    public final void loadWeather() {
        String cityCode = CityLocationHelper.INSTANCE.getCityCode();
        // Uses a fresh AppCityWeatherViewModel on each call. The lambda captures cityCode, so
        // updateWeather looks up day or night for the same city that was fetched.
        new AppCityWeatherViewModel().fetchPage(cityCode, false, weatherBean -> updateWeather(cityCode, weatherBean));
    }

    private UnitResult updateWeather(String cityCode, WeatherPageDataBean weatherPageData) {
        // A missing bean or missing real-time block leaves the views as laid out.
        if (weatherPageData == null || weatherPageData.realTimeWeather == null) {
            return null;
        }
        // A city with no entry, or a null entry, counts as night, because
        // Boolean.TRUE.equals(null) is false.
        boolean isDay = Boolean.TRUE.equals(AppState.cityIsDay.get(cityCode));

        weatherIcon.setImageResource(WeatherIconHelper.getWeatherIcon(weatherPageData.realTimeWeather.skyconType, isDay));
        // Concatenates the display name, the raw temperature and a decoded suffix. For example, a
        // temperature of 23 becomes the name, then "23", then the suffix.
        temperatureText.setText(CityLocationHelper.INSTANCE.getDisplayCityName() + weatherPageData.realTimeWeather.temperature
                + StringDecoder.decode(""));
        weatherDescription.setText(weatherPageData.realTimeWeather.skycon);
        return null;
    }

    /*-----------------------weather end---------------------------*/


    public PhoneMoneyDialog(Activity activity, DialogListener listener) {
        // The layout is handed to CustomDialog, which inflates it; the findViewById calls in
        // initViews depend on those ids.
        super(activity, R.layout.phone_money_dialog2);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        // With both flags off, the back key and outside taps cannot close the dialog, leaving the
        // two buttons as the way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // on 操作
        initViews();
        setClickListeners();
        // ad 操作
        loadAdIfEnabled();
        // weather 操作
        loadWeather();

        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * onContinue is called from the continue button and dismiss from the exit button. Each is
     * called before the dialog dismisses itself.
     */
    public interface DialogListener {

        /**
         * 继续-并关闭弹窗
         */
        void onContinue();

        /**
         * 仅关闭弹窗
         */
        void dismiss();

    }
}
