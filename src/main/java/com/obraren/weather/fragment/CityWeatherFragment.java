/*
 * Shows the weather for one city as a page inside a parent WeatherFragment, and keeps that parent
 * told about its scroll position, loading state and current weather. onCreate reads the city from
 * the arguments and registers with EventBus. onActivityCreated binds the views, starts the first
 * load behind a location check, wires the touch and scroll listeners, subscribes to the view
 * models and starts a once-a-minute refresh timer. A load goes from loadWeather, which throttles
 * and checks the network, to fetchWeather, which resolves the location for page 0 and calls
 * appViewModel.fetchPage. The result comes back through the getPageData LiveData into
 * onPageDataLoaded, which redraws the background, fills the adapter and reports to the parent.
 * onDestroyView and onDestroy undo the receiver, timer and EventBus registrations.
 */
package com.obraren.weather.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.utils.PxUtils;
import com.obraren.location.bean.LocationModel;
import com.obraren.location.dialog.NetworkFailedDialog;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.arouter.IModuleWidgetService;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.R;
import com.obraren.weather.fragment.adapter.CityWeatherAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.MurphyNewsHolder2;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;
import com.obraren.weather.viewmodel.AppCityWeatherViewModel;
import com.obraren.weather.viewmodel.CityWeatherViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionLogger;
import unnamed.ActivityUtils;
import unnamed.AdLoader2;
import unnamed.AdReporter;
import unnamed.AnimationUtils;
import unnamed.AppState;
import unnamed.ChannelConfig;
import unnamed.CityLocationHelper;
import unnamed.DateUtils;
import unnamed.DelayUtils;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.InsertScreenCloseEvent;
import unnamed.LiveEventHub;
import unnamed.LocationPermissionChecker;
import unnamed.LocationSettings;
import unnamed.LocationStore;
import unnamed.LocationUpdateEvent;
import unnamed.PrefsHelper;
import unnamed.RefreshHost;
import unnamed.ReloadEvent;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.UnitResult;
import unnamed.WeatherIconHelper;

/**
 * Registered with ARouter under this path, so other modules can create the page by path lookup
 * instead of referencing the class.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {
    /**
     * Tapping this text starts the voice broadcast in onVoiceButtonClick; the play listener set
     * there switches the views below between idle and playing.
     */
    public TextView voiceText;
    /**
     * Shown next to the playing animation only when the music stream volume was 0 or at most 3 at
     * the moment of the tap.
     */
    public TextView voiceDownText;
    /**
     * Idle animation, started in initVoiceAnimation and restarted whenever playback stops or
     * fails.
     */
    public LottieAnimationView voiceDefaultAnimation;
    /**
     * Visible only while the voice broadcast is playing; hidden and cancelled again on stop or
     * error.
     */
    public LottieAnimationView voicePlayingAnimation;
    /**
     * 动态背景
     */
    public ImageView bgImage;
    /**
     * 天气动效
     */
    public LottieAnimationView weatherLottieView;
    /**
     * 自定义刷新
     */
    public SmartRefreshLayout refreshLayout;

    public RecyclerView contentRecyclerView;
    /**
     * Its last completely visible position is compared with the last item index to tell whether
     * the list has reached its bottom.
     */
    public NewsLinearLayoutManager layoutManager;
    public CityWeatherAdapter adapter;

    /**
     * Registered in initView only while attached, and unregistered and set to null in
     * onDestroyView.
     */
    public RefreshReceiver refreshReceiver;

    /**
     * Source of the page data: fetchWeather calls fetchPage, and observeViewModels forwards each
     * value of getPageData to onPageDataLoaded.
     */
    public final AppCityWeatherViewModel appViewModel = new AppCityWeatherViewModel();
    /**
     * Runs loads only after its location check passes (runAfterLocationCheck) and stores the
     * sunrise and sunset times of each result.
     */
    public final CityWeatherViewModel viewModel = new CityWeatherViewModel(Utils.getApp());

    /**
     * Looked up in onCreate; it can be null, so onPageDataLoaded checks it before calling
     * initModule.
     */
    public IModuleWidgetService widgetService;

    /**
     * Taken from the arguments, but for page 0 fetchWeather rebuilds it from the stored location
     * on every fetch.
     */
    public String locationName = "";
    /**
     * Falls back to a fixed default in onCreate when the arguments give none; for page 0 it is
     * replaced by the stored location's code.
     */
    public String adCode = "";
    /**
     * 当前页的index
     */
    public int pageIndex = 0;

    /**
     * 滑动偏移量
     */
    public int scrollOffset;
    public boolean interceptingTouch;
    /**
     * Built in onPageDataLoaded as the temperature plus a suffix, and passed to the parent
     * together with skyconType and skycon.
     */
    public String temperatureText = "";
    /**
     * Stays empty until the first page data arrives; reportWeatherToParent sends nothing to the
     * parent while it is empty.
     */
    public String skyconType;
    public String skycon;
    /**
     * 列表是否已经停止过滚动
     */
    public boolean scrolledToTop = false;

    // 是否显示到前台，需要上报事件
    public boolean pendingVisibleRefresh = false;
    /**
     * Set in onCreate; setUserVisibleHint ignores any call that arrives before then, because the
     * adapter and arguments are not ready yet.
     */
    public boolean fragmentCreated = false;

    //是否可见
    public boolean visibleToUser = false;

    //缓存跳转位置
    public int pendingScrollPosition = 0;

    /**
     * Most recent page data, null until the first load. It decides whether the adapter is filled
     * at once or after a delay, and lets updateBackgroundAnimation skip a redraw when the weather
     * type has not changed.
     */
    public WeatherPageDataBean pageData;

    /**
     * The city status from AppState.cityStatusMap that the full-screen wallpaper was last drawn
     * for; the redraw is skipped while it and the weather type stay the same.
     */
    public Boolean cachedStatus = null;

    //重新请求最小间隔
    public long lastRequestTime = 0L;

    /**
     * Subscription of the once-a-minute timer; disposed in onDestroyView so it stops ticking once
     * the views are gone.
     */
    public Disposable refreshDisposable;

    public static final String cacheKeyPrimary = StringDecoder.decode("");

    /**
     * Preference key under which startPeriodicRefresh stores the time it was started.
     */
    public static final String lastRefreshKey = StringDecoder.decode("");

    /**
     * Set on each tap from the current music volume and read by showPlayingState to decide whether
     * to show the low-volume hint.
     */
    public boolean lowVolume = false;

    /**
     * Counts the InsertScreenCloseEvent posts received while this fragment is registered with
     * EventBus.
     */
    public int insertScreenCloseCount = 0;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment and
     * ARouter needs to build it from its route.
     */
    public CityWeatherFragment() {
        new WeatherRainReminderBean();
    }

    /**
     * Pull-to-refresh action: loads with the network check and posts a ReloadEvent so other
     * subscribers reload too. The null return only signals completion to runAfterLocationCheck.
     */
    private UnitResult requestRefresh() {
        loadWeather(true);
        EventBus.getDefault().post(new ReloadEvent());
        return null;
    }

    /**
     * The instrumentation annotation expects trackViewOnClick to be called, so every exit path
     * below calls it, even those that play nothing.
     */
    @SensorsDataInstrumented
    private void onVoiceButtonClick(View view) {
        // When AnimationUtils reports the voice player unavailable, only a toast is shown.
        if (AnimationUtils.getInstance().isAvailable()) {
            // A detached fragment has no activity for requireActivity, so the click is recorded
            // and nothing else happens.
            if (!isAdded()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            AudioManager audioManager = null;
            // Any exception during the lookup leaves audioManager null, which is then handled as
            // the no-audio case.
            try {
                audioManager = (AudioManager) requireActivity().getSystemService(StringDecoder.decode(""));
            } catch (Exception ignored) {
            }
            if (audioManager == null) {
                ToastUtils.showShort(StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Volume 0 and volume 1 to 3 give different toasts, but both set lowVolume. For
            // example, volume 2 shows the second toast and sets lowVolume to true, while volume 5
            // shows no toast and clears it.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                ToastUtils.showShort(StringDecoder.decode(""));
                lowVolume = true;
            } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
                ToastUtils.showShort(StringDecoder.decode(""));
                lowVolume = true;
            } else {
                lowVolume = false;
            }

            // The listener is keyed by locationName. Each callback posts its view change to the
            // main thread before touching the Lottie and text views.
            AnimationUtils.getInstance().setPlayListener(locationName, new AnimationUtils.PlayListener() {

                @Override
                public void onError() {
                    DelayUtils.runOnMain(() -> {
                        showErrorState();
                    });
                }

                @Override
                public void onStart() {
                    DelayUtils.runOnMain(() -> {
                        showPlayingState();
                    });
                }

                @Override
                public void onStop() {
                    DelayUtils.runOnMain(() -> {
                        showStoppedState();
                    });
                }

                // Stops the idle animation and swaps it for the playing animation, showing the
                // low-volume hint only when this tap found the volume low.
                private void showPlayingState() {
                    if (voiceDefaultAnimation.isAnimating()) {
                        voiceDefaultAnimation.cancelAnimation();
                    }
                    if (lowVolume) {
                        voiceDownText.setVisibility(View.VISIBLE);
                    }
                    voiceDefaultAnimation.setVisibility(View.GONE);
                    voicePlayingAnimation.setVisibility(View.VISIBLE);
                    voicePlayingAnimation.setAnimation(StringDecoder.decode(""));
                    voicePlayingAnimation.playAnimation();
                }


                // Puts the views back to idle: it hides the playing animation and hint and
                // restarts the idle animation.
                private void showErrorState() {
                    voicePlayingAnimation.setVisibility(View.GONE);
                    voicePlayingAnimation.cancelAnimation();
                    voiceDownText.setVisibility(View.GONE);
                    voiceDefaultAnimation.playAnimation();
                    voiceDefaultAnimation.setVisibility(View.VISIBLE);
                }

                // Same restore as showErrorState, so a normal stop and a failure end in the same
                // idle state.
                private void showStoppedState() {
                    voicePlayingAnimation.setVisibility(View.GONE);
                    voicePlayingAnimation.cancelAnimation();
                    voiceDownText.setVisibility(View.GONE);
                    voiceDefaultAnimation.playAnimation();
                    voiceDefaultAnimation.setVisibility(View.VISIBLE);
                }
            });
            // Asks for the broadcast text for the current adCode. On success that text is spoken;
            // on failure a fixed phrase with the app name appended is spoken, so a tap always
            // produces speech.
            AdLoader2.getInstance().requestVoiceText(adCode, null, null, new IResponse<String>() {
                @Override
                public void onSuccess(String module) {
                    handleSuccess(module);
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    AnimationUtils.getInstance().speak(locationName, StringDecoder.decode("") + getResources().getString(R.string.app_name));
                }

                public void handleSuccess(String module) {
                    AnimationUtils.getInstance().speak(locationName, module);
                }
            });

            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        } else {
            ToastUtils.showShort(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


    }

    /**
     * Layout resource for this fragment; initView looks up its views in rootView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.weather_city_fragment;
    }

    /**
     * Must run before any other setup, because every later step uses the views and the adapter
     * bound here.
     */
    public void initView() {
        voiceText = rootView.findViewById(R.id.tv_voice_text);
        voiceDefaultAnimation = rootView.findViewById(R.id.lottie_voice_default);
        voicePlayingAnimation = rootView.findViewById(R.id.lottie_voice_playing);
        voiceDownText = rootView.findViewById(R.id.tv_voice_down);
        bgImage = rootView.findViewById(R.id.iv_weather_image_bg);
        weatherLottieView = rootView.findViewById(R.id.weather_lottie_view);
        FrameLayout wallpaperLayout = rootView.findViewById(R.id.fl_wallpaper_layout);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only the pull-down refresh is used; load-more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);

        contentRecyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        contentRecyclerView.setLayoutManager(layoutManager);

        adapter = new CityWeatherAdapter(StringDecoder.decode(""), getContext());
        contentRecyclerView.setAdapter(adapter);
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction(StringDecoder.decode(""));
        refreshReceiver = new RefreshReceiver();
        // Registering needs the activity, so it is skipped while detached; onDestroyView performs
        // the matching unregister.
        if (isAdded()) {
            requireActivity().registerReceiver(refreshReceiver, refreshFilter);
        }
    }

    /**
     * First load, run only after the view model's location check passes; unlike pull-to-refresh it
     * posts no ReloadEvent.
     */
    public final void initData() {
        viewModel.runAfterLocationCheck(pageIndex, this::requestRefreshSilently);
    }

    /**
     * Same as requestRefresh but without posting a ReloadEvent, so the first load does not make
     * other subscribers reload.
     */
    private UnitResult requestRefreshSilently() {
        loadWeather(true);
        return null;
    }

    /**
     * Records the start time, then ticks every 60 seconds on the main thread. A tick reloads only
     * when location is usable and the last refresh is at least 15 minutes old.
     */
    public final void startPeriodicRefresh() {

        PrefsHelper.putLong(lastRefreshKey, System.currentTimeMillis());
        // 每分钟检查一次，距上次刷新超过15分钟时自动刷新
        refreshDisposable = Observable.interval(60L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsedSeconds -> {

                    // Ticks that arrive after the fragment became invalid are dropped.
                    if (isFragmentInvalid()) {
                        return;
                    }

                    // Requires the permission to be granted, location to be switched on and no
                    // location update to be in progress; otherwise the tick does nothing.
                    if (PermissionUtils.isGranted(StringDecoder.decode(""))
                            && LocationPermissionChecker.INSTANCE.isLocationEnabled(getActivity())
                            && !LocationSettings.getInstance().isLocating()) {

                        // The threshold is 15 × 60 × 1000 = 900000 ms. For example, a refresh 16
                        // minutes ago gives 960000 ms, so the page reloads; one 10 minutes ago
                        // gives 600000 ms and waits.
                        if (System.currentTimeMillis() - PrefsHelper.getLong(StringDecoder.decode("")) >= 15 * 60 * 1000L) {

                            // The activity can be finishing, or the views not bound yet, between
                            // ticks; reloading then would touch dead views.
                            if (getActivity() == null ||
                                    getActivity().isDestroyed() ||
                                    getActivity().isFinishing() ||
                                    refreshLayout == null) {
                                return;
                            }

                            StringDecoder.decode("");
                            StringDecoder.decode("");

                            // Passing false skips the network check, so a background tick never
                            // opens the network-failure dialog.
                            loadWeather(false);
                            EventBus.getDefault().post(new ReloadEvent());

                            // Storing the time now starts a new 15-minute window from this
                            // refresh.
                            PrefsHelper.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                        } else {
                            StringDecoder.decode("");
                            String formatted = StringDecoder.decode("") + (15 * 60 * 1000L
                                    - (System.currentTimeMillis() - PrefsHelper.getLong(StringDecoder.decode(""))));
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }

                });
    }

    /**
     * Starts the idle voice animation and routes taps on the voice text to onVoiceButtonClick.
     */
    public final void initVoiceAnimation() {
        AnimationUtils.getInstance();
        voiceDefaultAnimation.setAnimation(StringDecoder.decode(""));
        voiceDefaultAnimation.playAnimation();
        voiceText.setOnClickListener(view -> {
            onVoiceButtonClick(view);
        });
    }

    /**
     * Sends the current weather to the parent only when data has arrived and this page is visible.
     * The first argument is true while the list has scrolled less than 300 dp.
     */
    public final void reportWeatherToParent() {
        if (TextUtils.isEmpty(skyconType)) {
            return;
        }
        if (!isFragmentVisible()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).updateWeatherInfo(scrollOffset < DensityUtils.dp2px(300.0F),
                    locationName, adCode, temperatureText, skyconType, skycon, pageIndex);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initRecyclerListeners() {
        // A pull-down goes through onPullToRefresh and the view model's location check before
        // anything loads.
        refreshLayout.setOnRefreshListener(this::onPullToRefresh);

        // Tells the parent when a gesture ends or moves; while moving away from the top it reports
        // the -1 state. Returning false leaves the RecyclerView to handle the event as usual.
        contentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (getParentFragment() instanceof WeatherFragment) {
                        ((WeatherFragment) getParentFragment()).onContentTouchEnd();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    ((WeatherFragment) getParentFragment()).onContentMove();
                    if (scrollOffset > 0 || contentRecyclerView.canScrollVertically(-1)) {
                        notifyParentPageChanged(-1);
                    }
                }
                return false;
            }
        });

        // Returns false, so it never intercepts the touch itself. It only decides whether the
        // parents may steal the gesture when the last item is a news holder.
        contentRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                interceptingTouch = true;
                // The last adapter position is the item count minus one; with 8 items that is
                // position 7. findViewByPosition returns null while that item is not laid out, and
                // the checks below are then skipped.
                int childCount = contentRecyclerView.getLayoutManager().getItemCount();
                // 获取最后一个子View
                View lastVisibleItemView = contentRecyclerView.getLayoutManager().findViewByPosition(childCount - 1);
                if (lastVisibleItemView != null) {
                    // 最后一项是资讯Holder时，判断触摸是否落在其中
                    if (rv.getChildViewHolder(lastVisibleItemView) instanceof MurphyNewsHolder) {
                        MurphyNewsHolder vh = (MurphyNewsHolder) rv.getChildViewHolder(lastVisibleItemView);
                        // Runs only after the list has come to rest at least once, so touches
                        // during the first scroll are left alone.
                        if (scrolledToTop) {
                            boolean isLastItemViewVisible = layoutManager.findLastCompletelyVisibleItemPosition() == (childCount - 1);
                            // When the news item is fully on screen, a touch inside it stops the
                            // parents from intercepting. The position is kept so onPause can
                            // scroll back to it, and a touch outside clears it.
                            if (isLastItemViewVisible) {
                                boolean isTouched = vh.isTouchInside(e.getRawX(), e.getRawY());
                                rv.requestDisallowInterceptTouchEvent(isTouched);
                                if (isTouched) {
                                    pendingScrollPosition = childCount - 1;
                                } else {
                                    pendingScrollPosition = 0;
                                }
                            }
                            // At the bottom, pull-to-refresh is turned off and the parent's back
                            // layout is shown; otherwise both are reversed.
                            setRefreshingState(isLastItemViewVisible);
                        }
                    }
                    // Same handling as above for the second news holder type.
                    if (rv.getChildViewHolder(lastVisibleItemView) instanceof MurphyNewsHolder2) {
                        MurphyNewsHolder2 vh = (MurphyNewsHolder2) rv.getChildViewHolder(lastVisibleItemView);
                        if (scrolledToTop) {
                            boolean isLastItemViewVisible = layoutManager.findLastCompletelyVisibleItemPosition() == (childCount - 1);
                            if (isLastItemViewVisible) {
                                boolean isTouched = vh.isTouchInside(e.getRawX(), e.getRawY());
                                rv.requestDisallowInterceptTouchEvent(isTouched);
                                if (isTouched) {
                                    pendingScrollPosition = childCount - 1;
                                } else {
                                    pendingScrollPosition = 0;
                                }
                            }
                            setRefreshingState(isLastItemViewVisible);
                        }
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the top, the offset is reset to 0 so rounding drift in the summed dy values
                // cannot build up; the parent is then resynced.
                if (!contentRecyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                    syncParentPosition();
                    notifyParentScrollOffset();
                }
                // Any move away from idle reports the -1 state to the parent; settling reports 0
                // and marks the list as having come to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolledToTop = true;
                    notifyParentPageChanged(0);
                } else {
                    notifyParentPageChanged(-1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At the top, the offset restarts at 0 before the new dy is added.
                if (!contentRecyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                    notifyParentPageChanged(0);
                }
                // The offset is the sum of all vertical deltas; for example, 100 plus a downward
                // scroll of 40 gives 140, which is then sent to the parent.
                scrollOffset += dy;
                syncParentPosition();
                notifyParentScrollOffset();
                int childCount = contentRecyclerView.getLayoutManager().getItemCount();
                // Recomputed on every scroll so pull-to-refresh is on only while the bottom item
                // is not fully visible.
                boolean isLast = layoutManager.findLastCompletelyVisibleItemPosition() == (childCount - 1);
                setRefreshingState(isLast);
            }
        });
    }

    /**
     * Does nothing unless the parent is a WeatherFragment. At the bottom it turns pull-to-refresh
     * off and asks the parent for the back layout; elsewhere it turns refresh back on and hides
     * the back layout.
     */
    public final void setRefreshingState(boolean isLast) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            if (isLast) {
                ((WeatherFragment) parentFragment).showBackLayoutIfNeeded();
                refreshLayout.setEnableRefresh(false);
            } else {
                ((WeatherFragment) parentFragment).hideBackLayout();
                refreshLayout.setEnableRefresh(true);
            }
        }
    }

    /**
     * State 1 starts the refresh animation, and autoRefresh then calls the refresh listener, which
     * leads to onPullToRefresh.
     */
    private void onLoadingStateChanged(Integer loadingState) {
        if (loadingState == 1) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * A pull-down reloads only after the view model's location check passes.
     */
    private void onPullToRefresh(RefreshHost refreshHost) {
        viewModel.runAfterLocationCheck(pageIndex, this::requestRefresh);
    }

    /**
     * Reload used when the page becomes visible. It posts a LocationUpdateEvent and loads without
     * the network check, so no dialog appears on a page switch.
     */
    private UnitResult stopRefresh() {
        EventBus.getDefault().post(new LocationUpdateEvent(false, false));
        loadWeather(false);
        return null;
    }

    /**
     * Calls closer than 1000 ms apart are dropped. For example, a second call 400 ms after the
     * first only runs finishLoading so the spinner stops. With isloadCache true the network is
     * checked first and an offline device gets a retry dialog; with false the fetch starts at
     * once.
     */
    public void loadWeather(Boolean isloadCache) {

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRequestTime < 1000) {
            finishLoading();
            return;
        }

        // Stamped before fetching, so any call within the next second is dropped even if this
        // fetch is still running.
        lastRequestTime = System.currentTimeMillis();


        if (isloadCache) {
            if (NetworkUtils.isConnected()) {
                fetchWeather();
            } else {

                // For page 0 the offline event is tracked only once while the view model's
                // fallback flag stays set.
                if (!appViewModel.getUsingFallback() && pageIndex == 0) {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""), AppState.channel,
                            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(LocationPermissionChecker.INSTANCE.isLocationEnabled(Utils.getApp()) ? "" : ""),
                            StringDecoder.decode(""), StringDecoder.decode(""));
                    appViewModel.setUsingFallback(true);
                }

                // Stops the loading dialog and the refresh animation before the dialog opens.
                finishLoading();

                EventBus.getDefault().post(new LocationUpdateEvent(false, false));
                NetworkFailedDialog dialog = new NetworkFailedDialog(getActivity());
                dialog.setListener(new NetworkFailedDialog.Listener() {
                    @Override
                    public void onRetry() {
                        // Retry goes through the full check again, so it can throttle or open a
                        // new dialog if the device is still offline.
                        loadWeather(true);
                    }

                    @Override
                    public void onClose() {
                        // Closing the dialog only stops the refresh animation; nothing is loaded.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                    }
                });
                dialog.show();
            }
        } else {
            fetchWeather();
        }
    }

    /**
     * Posts a LocationUpdateEvent to mark the start of a fetch. For page 0 it takes the code and
     * name from the stored location, then asks appViewModel for the page; the result arrives in
     * onPageDataLoaded.
     */
    public final void fetchWeather() {
        if (isFragmentInvalid()) {
            return;
        }
        if (AppState.logEnabled) {
            int showCount = AppState.showAdCount;
            int closeCount = AppState.closeAdCount;
        }
        EventBus.getDefault().post(new LocationUpdateEvent(true, false));

        if (pageIndex == 0) {
            LocationModel locationModel = LocationStore.INSTANCE.getLocation();
            String locationJson = StringDecoder.decode("") + JSON.toJSONString(locationModel);
            // Without a stored location, page 0 keeps its previous adCode and locationName.
            if (locationModel != null) {
                adCode = locationModel.getAdCode();
                // The name is the district, a space, then the POI name, or the street when there
                // is no POI. For example, district D, no POI and street S gives "D S"; with
                // neither, it is D followed by a space.
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    locationName = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    locationName = locationModel.getStreet();
                } else {
                    locationName = "";
                }
                locationName = locationModel.getDistrict() + " " + locationName;
                // The built name and code are saved through CityLocationHelper.
                CityLocationHelper.INSTANCE.saveLocation(locationName, adCode);
                String locationDetail = StringDecoder.decode("") + locationModel.getProvince() + StringDecoder.decode("") +
                        locationModel.getCity() + StringDecoder.decode("") + locationModel.getDistrict() + StringDecoder.decode("") + locationModel.getStreet() +
                        StringDecoder.decode("") + locationModel.getPoiName();

            } else {
                StringDecoder.decode("");
            }
        }

        appViewModel.fetchPage(adCode, false, null);

    }

    /**
     * Drops results that arrive after the fragment became invalid. It stops the refresh, posts a
     * LocationUpdateEvent marking the end of the fetch, and handles a null result with a toast.
     */
    private void onPageDataLoaded(WeatherPageDataBean pageDataBean) {

        if (isFragmentInvalid()) {
            return;
        }

        refreshLayout.finishRefresh();

        EventBus.getDefault().post(new LocationUpdateEvent(false, true));

        if (pageDataBean == null) {
            finishLoading();
            com.xm.ark.base.utils.toast.ToastUtils.showSingleToast(ActivityUtils.getInstance().getContext(), StringDecoder.decode(""));
            return;
        }
        viewModel.saveSunTime(adCode, pageDataBean.realTimeWeather.sunriseTime,
                pageDataBean.realTimeWeather.sunsetTime);


        // Must run before pageData is replaced below, because updateBackgroundAnimation compares
        // the new weather type with the previous page's.
        updateBackgroundAnimation(pageDataBean.realTimeWeather.skyconType);

        // The first result fills the adapter at once; later ones are applied 300 ms later.
        if (pageData == null) {

            adapter.updateData(getChildFragmentManager(), pageDataBean, locationName, adCode, pageIndex);
        } else {
            // The lambda keeps this result, so the delayed update shows this data even if pageData
            // is replaced in the meantime.
            DelayUtils.runOnMainDelayed(() -> {
                updateAdapter(pageDataBean);
            }, 300L);
        }
        pageData = pageDataBean;

        // 通知城市切换页面，修改近期天气预览
        temperatureText = pageDataBean.realTimeWeather.temperature + StringDecoder.decode("");
        skyconType = pageDataBean.realTimeWeather.skyconType;
        skycon = pageDataBean.realTimeWeather.skycon;

        reportWeatherToParent();

        // Only page 0 updates the parent's time text and starts the widget module.
        if (pageIndex == 0) {

            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof WeatherFragment) {
                ((WeatherFragment) parentFragment).updateTimeText(DateUtils.getDateVerified());
            }
            if (getActivity() != null) {
                if (widgetService != null) {
                    widgetService.initModule(getActivity());
                }
            }
        }


        finishLoading();
    }

    /**
     * 更新Adapter
     */
    private void updateAdapter(WeatherPageDataBean pageDataBean) {
        adapter.updateData(getChildFragmentManager(), pageDataBean, locationName, adCode, pageIndex);

    }

    /**
     * Hides the parent's loading dialog and stops the refresh animation; with no parent it does
     * nothing.
     */
    public final void finishLoading() {
        if (null != getParentFragment()) {
            ((WeatherFragment) getParentFragment()).hideLoadingDialog();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Sends the current scroll offset to the parent WeatherFragment, if there is one.
     */
    public final void syncParentPosition() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).syncScrollOffset(scrollOffset);
        }
    }

    /**
     * The parameter hides the pageIndex field. Callers pass 0 when the list has settled or is at
     * the top and -1 while it moves; it is not a page number.
     */
    public final void notifyParentPageChanged(int pageIndex) {
        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).updateFloatAds(pageIndex, scrollOffset);
        }

    }

    /**
     * Sends the current offset to the parent's vertical-scroll handler.
     */
    public final void notifyParentScrollOffset() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).onVerticalScroll(scrollOffset);
        }
    }

    /**
     * Clears any stored scroll-back position and turns pull-to-refresh back on, because
     * setRefreshingState may have turned it off at the bottom.
     */
    public void scrollToTopAndRefresh() {
        pendingScrollPosition = 0;
        contentRecyclerView.smoothScrollToPosition(0);
        refreshLayout.setEnableRefresh(true);

    }

    /**
     * Called on the main thread for each InsertScreenCloseEvent while the fragment is registered
     * with EventBus (from onCreate to onDestroy).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(InsertScreenCloseEvent event) {
        insertScreenCloseCount++;
        int closeCount = AppState.closeAdCount;
    }

    /**
     * Observers use the view lifecycle, so they are removed when the view is destroyed and added
     * again with a new view.
     */
    public final void observeViewModels() {
        appViewModel.setFailureCount(pageIndex);
        // LiveData hands the latest value to a new observer, so a result from the first load still
        // reaches onPageDataLoaded even though initData ran before this call.
        appViewModel.getPageData().observe(getViewLifecycleOwner(), this::onPageDataLoaded);
        AdReporter.observeString(StringDecoder.decode(""), this, new Observer<String>() {

            @Override
            public void onChanged(String pageChangeEvent) {
                handleChange(pageChangeEvent);
            }

            public void handleChange(String pageChangeEvent) {

                if (!isAdded()) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Insert ads refresh only when the event has the expected value and this page is
                // the visible one; any other value pauses them.
                if (StringDecoder.decode("").equals(pageChangeEvent) && visibleToUser) {
                    adapter.refreshInsertAds();
                } else {
                    adapter.pauseInsertAds();
                }
            }
        });
        LiveEventHub.getInstance()
                .getChannel(StringDecoder.decode(""))
                .observe(getViewLifecycleOwner(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object pageChangeEvent) {
                        // Any event on this channel hides the parent's back layout if it is
                        // showing.
                        if (!isAdded()) {
                            return;
                        }

                        Fragment parentFragment = getParentFragment();
                        if (parentFragment != null && parentFragment instanceof WeatherFragment) {
                            WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
                            if (weatherFragment.isBackLayoutShown()) {
                                weatherFragment.hideBackLayout();
                            }
                        }
                    }
                });

        // Only page 0 listens for the loading state that can start an automatic refresh.
        if (pageIndex == 0) {
            AdReporter.observeInt(StringDecoder.decode(""), this, integer -> onLoadingStateChanged(integer));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: views come first, because every later step uses them.
        // pendingVisibleRefresh is set so the first onVisible pushes state to the parent.
        initView();
        initData();
        initRecyclerListeners();
        observeViewModels();

        pendingVisibleRefresh = true;
        initVoiceAnimation();
        startPeriodicRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Calls before onCreate, or before the adapter exists, are ignored.
        if (!fragmentCreated || adapter == null) {
            return;
        }
        StringDecoder.decode("");
        String visibleLog = StringDecoder.decode("") + locationName
                + StringDecoder.decode("") + isVisibleToUser;

        visibleToUser = isVisibleToUser && WeatherFragment.currentPosition == pageIndex;

        if (visibleToUser) {
            adapter.refreshInsertAds();
        } else {
            adapter.pauseInsertAds();
        }

        if (isVisibleToUser) {
            EventBus.getDefault().post(new LocationUpdateEvent(false, false));
            viewModel.runAfterLocationCheck(pageIndex, this::stopRefresh);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentCreated = true;
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            locationName = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            pageIndex = getArguments().getInt(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }

        widgetService = ServiceLocator.getInstance().getWidgetService();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除广播注册并置空
        if (null != refreshReceiver && null != getActivity()) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (pendingVisibleRefresh) {
            syncParentPosition();
            reportWeatherToParent();
            notifyParentPageChanged(0);
            pendingVisibleRefresh = false;
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onPause() {
        if (pendingScrollPosition > 0) {
            contentRecyclerView.smoothScrollToPosition(pendingScrollPosition);
            pendingScrollPosition = 0;
        }
        super.onPause();
        StringDecoder.decode("");
        String pauseLog = StringDecoder.decode("") + locationName;

        if (adapter != null) {
            adapter.pauseInsertAds();
        }
        visibleToUser = false;
    }

    /**
     * Chooses a background and animation by the channel's wallpaper type, then crossfades the
     * background over 500 ms. The full-screen branch sets no background image. The branch with no
     * animation hides the Lottie view.
     */
    public final void updateBackgroundAnimation(String skyconType) {
        if (isFragmentInvalid()) {
            return;
        }
        String dynamicWallpaperType = ChannelConfig.getInstance().getDynamicWallpaperType();
        int resId = 0;
        String lottieAn = null;
        if (dynamicWallpaperType.equals(StringDecoder.decode(""))) {
            resId = WeatherIconHelper.getDynamicBackgroundRes(skyconType, adCode);
            lottieAn = WeatherIconHelper.getDynamicAnimation(skyconType, adCode);
        } else if (dynamicWallpaperType.equals(StringDecoder.decode(""))) {
            // Full-screen branch: skipped when the city status and weather type match the last
            // draw; otherwise the Lottie view is made 750 dp tall, taking its image folder from
            // res[0] and its animation from res[1].
            Boolean currentScheduled = AppState.cityStatusMap.get(adCode);
            if (currentScheduled != null && currentScheduled == cachedStatus && pageData != null && pageData.realTimeWeather.skyconType.equals(skyconType)) {
                return;
            }
            cachedStatus = currentScheduled;
            ViewGroup.LayoutParams params = weatherLottieView.getLayoutParams();
            params.height = PxUtils.dip2px(750.0F);
            weatherLottieView.setLayoutParams(params);
            String[] res = WeatherIconHelper.getFullScreenAnimation(skyconType, adCode);
            lottieAn = res[1];
            weatherLottieView.setImageAssetsFolder(res[0]);
            weatherLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (dynamicWallpaperType.equals(StringDecoder.decode(""))) {
            resId = WeatherIconHelper.getBackgroundRes(skyconType, adCode);
        } else {
            // Default branch: skipped when the weather type matches the current page, so repeated
            // loads of the same weather do not restart the animation.
            if (pageData != null && pageData.realTimeWeather.skyconType.equals(skyconType)) {
                return;
            }
            resId = WeatherIconHelper.getBackgroundRes(skyconType, adCode);
            lottieAn = WeatherIconHelper.getAnimation(skyconType, adCode);
        }
        // Any running animation is cancelled first, so a branch without an animation leaves the
        // view hidden and idle.
        weatherLottieView.cancelAnimation();
        if (lottieAn != null) {
            weatherLottieView.setVisibility(View.VISIBLE);
            weatherLottieView.setAnimation(lottieAn);
            weatherLottieView.playAnimation();
        } else {
            weatherLottieView.setVisibility(View.INVISIBLE);
        }
        if (resId > 0) {
            // Layer 0 is the current background and layer 1 the new one, so the transition fades
            // from the old image to the new.
            Drawable[] drawableArray = new Drawable[2];
            drawableArray[0] = bgImage.getBackground();
            Drawable latestBackgroundDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
            drawableArray[1] = latestBackgroundDrawable;
            TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArray);
            transitionDrawable.startTransition(500);
            bgImage.setBackground(transitionDrawable);
        }
    }

    /**
     * Stops the loading UI. After the first visible push has happened, it also resends the weather
     * to the parent and reloads without the network check.
     */
    public void onScrollSettled(int position) {
        finishLoading();
        if (!pendingVisibleRefresh) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof WeatherFragment) {
                ((WeatherFragment) parentFragment).updateWeatherInfo(scrollOffset < DensityUtils.dp2px(300.0F),
                        locationName, adCode, temperatureText, skyconType, skycon, pageIndex);
            }
            loadWeather(false);
        }
    }

    /**
     * Does nothing without page data or when it has no warnings. It copies the warnings into an
     * ArrayList for the Bundle, builds the dialog by ARouter path and shows it in the child
     * fragment manager.
     */
    public void showEarlyWarningDialog() {
        if (getChildFragmentManager() == null) {
            return;
        }
        if (pageData == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(pageData.earlyWarningWeathers)) {
            ArrayList warningBeans = new ArrayList<>();
            warningBeans.addAll(pageData.earlyWarningWeathers);
            Bundle args = new Bundle();
            args.putParcelableArrayList(StringDecoder.decode(""), warningBeans);
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build(StringDecoder.decode(""))
                    .withBundle(StringDecoder.decode(""), args)
                    .withInt(StringDecoder.decode(""), 0).navigation();
            dialogFragment.show(getChildFragmentManager(), "");
            ActionLogger.log(StringDecoder.decode(""));
        }
    }

    /**
     * Registered in initView; each matching broadcast scrolls the list back to the top and turns
     * pull-to-refresh back on.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            scrollToTopAndRefresh();
        }
    }
}
