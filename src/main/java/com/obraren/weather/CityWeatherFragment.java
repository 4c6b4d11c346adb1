/*
 * Shows one city's weather page inside a parent WeatherFragment, which it keeps updated with the
 * current conditions and the list's scroll position. The creation arguments give the city, area
 * code, coordinates and page index. lazyFetchData then builds the views and listeners and shows
 * cached page data before a network load. loadWeatherData is the one load path, used by first
 * display, pull-to-refresh, visibility changes and event subscribers. It skips the request when
 * the last successful load is under three minutes old. Otherwise it asks for the rain reminder and
 * the page config at once and hands the converted bean to the adapter and the parent.
 * scrollOffset, lastUpdateTime, pageVisible and the guide flags are shared by the listeners,
 * callbacks and dialogs.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.CityWeatherAdapter;
import com.obraren.weather.dialogfragment.SlideUpGuideDialog;
import com.obraren.weather.dialogfragment.WeatherGuideDialog;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.HandlerUtils;
import unnamed.ListScrollEvent;
import unnamed.CacheUtils;
import unnamed.WeatherLoadingEvent;
import unnamed.StatisticsTracker;
import unnamed.VoicePlayer;
import unnamed.PullRefreshEvent;
import unnamed.StringDecoder;
import unnamed.DensityUtils;
import unnamed.UserShowEvent;
import unnamed.RefreshableLayout;
import unnamed.NetworkErrorDialog;
import unnamed.CalendarDataSource;
import unnamed.StringEventBus;
import unnamed.NetworkState;
import unnamed.InsertAdCloseEventBus;
import unnamed.DebugLog;
import unnamed.WeatherSpUtils;
import unnamed.ObjectEventBus;
import unnamed.AdConfig;
import unnamed.WeatherApi;
import unnamed.EventStatistics;
import unnamed.RainReminderRepository;
import unnamed.WarningReporter;

@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    private static final String TAG = StringDecoder.decode("");
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes; loadWeatherData compares it with the time since
     * lastUpdateTime, so a reload 120000 ms after a success only re-shows the held data.
     */
    private static final int REFRESH_INTERVAL_MS = 3 * 60 * 1000;

    private TextView cityNameView;
    private TextView voiceTextView;
    private LottieAnimationView voiceDefaultView;
    private LottieAnimationView voicePlayingView;
    private TextView voiceDownView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CityWeatherAdapter adapter;
    private NewsLinearLayoutManager layoutManager;
    /**
     * Set only by a successful page-config response, never from the cache, so it holds the last
     * network result that the in-interval branch and the warning dialog reuse.
     */
    private GeneralWeatherBean weatherBean;
    /**
     * Filled by the rain reminder callback and attached to the next page-config bean that arrives
     * after it.
     */
    private WeatherRainReminderBean rainReminderBean;

    /**
     * Registered with the activity in initView and unregistered in onDestroy.
     */
    private TopRefreshReceiver receiver;

    private String cityName = "";
    private String adCode = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Compared with WeatherFragment.selectedIndex and UserShowEvent page indexes; page 0 takes its
     * place from the saved location on each load.
     */
    private int pageType = 0;
    private String temperature = "";
    private String skyconType;
    /**
     * Only the network response sets skycon; the cache path sets temperature and skyconType alone.
     */
    private String skycon;
    /**
     * Running sum of onScrolled dy values, reset to 0 whenever the list cannot scroll further up,
     * and forwarded to the parent after each change.
     */
    private int scrollOffset;

    /**
     * Stays false until the first idle scroll state and then stays true; it gates the
     * bottom-of-list touch handling.
     */
    private boolean allowTouchIntercept = false;
    /**
     * Set and cleared together with the refresh layout call in setRefreshDisabled, and also
     * cleared by resetToTop.
     */
    private boolean refreshDisabled = false;
    /**
     * Keeps onVisible from touching views before lazyFetchData has built them.
     */
    private boolean lazyFetched = false;
    /**
     * Set by any touch the list intercepts, which blocks both slide-up guide entry points for this
     * instance.
     */
    private boolean slideGuideShown = false;
    private boolean pageVisible = false;
    /**
     * Starts at 0, so the first load's difference is the whole epoch time, far above 180000 ms,
     * and a request is always made.
     */
    private long lastUpdateTime;
    private int pendingIndex = -1;
    /**
     * Lets scheduleGuides(false) post the delayed guide only once per fragment instance.
     */
    private boolean firstGuideShow = true;
    /**
     * Chosen from the media volume on each voice click and read when playback starts, to decide
     * whether voiceDownView is shown.
     */
    private boolean volumeLow = false;
    /**
     * Counts insert-ad close events for the whole life of the fragment.
     */
    private int insertAdCloseCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.weather_city_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here, before any view exists, lets the subscriber methods receive events as
        // soon as the fragment is created.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            cityName = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            latitude = getArguments().getString(StringDecoder.decode(""));
            longitude = getArguments().getString(StringDecoder.decode(""));
            pageType = getArguments().getInt(StringDecoder.decode(""));
        }
        // A missing or empty area-code argument falls back to a decoded default, so the requests
        // keyed by adCode have a value to send.
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(InsertAdCloseEventBus event) {
        // Only the close whose count equals AdConfig.insertCloseFrequency exactly schedules the
        // slide guide; with a frequency of 2 the second close does, and the third and later ones
        // do not.
        insertAdCloseCount++;
        if (insertAdCloseCount == AdConfig.insertCloseFrequency) {
            scheduleGuides(true);
        }
    }

    /**
     * Both branches wait 3000 ms. needSlide true posts the slide guide on every call, while false
     * posts showWeatherGuideDelayed only on the first call because firstGuideShow is cleared at
     * once.
     */
    public void scheduleGuides(boolean needSlide) {
        if (needSlide) {
            HandlerUtils.postDelayed(this::showSlideUpGuide, 3000L);
        } else if (firstGuideShow) {
            firstGuideShow = false;
            HandlerUtils.postDelayed(this::showWeatherGuideDelayed, 3000L);
        }
    }

    /**
     * Runs last in lazyFetchData because it needs the voice views that initView finds.
     */
    private void setupVoiceAnimation() {
        // Makes sure the voice player is created before it is used
        VoicePlayer.getInstance();
        voiceDefaultView.setAnimation(StringDecoder.decode(""));
        voiceDefaultView.playAnimation();
        voiceTextView.setOnClickListener(this::onVoiceClicked);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter exists only after lazyFetchData, so hints that arrive before that are passed
        // to the superclass and otherwise ignored.
        if (adapter == null) {
            return;
        }
        Log.e(StringDecoder.decode(""),
                StringDecoder.decode("") + cityName
                + StringDecoder.decode("") + isVisibleToUser);
        // The page counts as visible only when the hint is true and the parent's selected index is
        // this page's index.
        pageVisible = isVisibleToUser && WeatherFragment.selectedIndex == pageType;
        if (pageVisible) {
            adapter.onPageShow();
        } else {
            adapter.onPageHide();
        }
    }

    private void registerObservers() {
        // All three observers are bound to this fragment as lifecycle owner, so they stop with its
        // lifecycle.
        StringEventBus.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String newLabel) {
                if (adapter == null) {
                    return;
                }
                // Only the matching label while the page is visible shows the adapter's page; any
                // other label hides it.
                if (StringDecoder.decode("").equals(newLabel) && pageVisible) {
                    adapter.onPageShow();
                } else {
                    adapter.onPageHide();
                }
            }
        });
        ObjectEventBus.getInstance().channel(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only the page whose index is the parent's selected one reloads, so the other
                // pages ignore this signal.
                if (pageType == WeatherFragment.selectedIndex) {
                    loadWeatherData();
                }
            }
        });
        ObjectEventBus.getInstance().channel(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof WeatherFragment) {
                    WeatherFragment frag = (WeatherFragment) parentFragment;
                    if (frag.isBackButtonVisible()) {
                        frag.showTitleLayout();
                    }
                }
            }
        });
    }

    /**
     * Must run before anything that touches views or the adapter; lazyFetchData calls it first.
     */
    public void initView() {
        cityNameView = rootView.findViewById(R.id.tv_city_name);
        cityNameView.setText(cityName);
        voiceTextView = rootView.findViewById(R.id.tv_voice_text);
        voiceDefaultView = rootView.findViewById(R.id.lottie_voice_default);
        voicePlayingView = rootView.findViewById(R.id.lottie_voice_playing);
        voiceDownView = rootView.findViewById(R.id.tv_voice_down);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.oOoOOo0(false);
        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityWeatherAdapter(StringDecoder.decode(""), getContext());
        recyclerView.setAdapter(adapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        receiver = new TopRefreshReceiver();
        // Registered with the activity rather than the fragment, so the broadcast reaches this
        // page until onDestroy unregisters it.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void lazyFetchData() {
        // The order matters: listeners need refreshLayout and recyclerView, and the observers and
        // initData use the adapter that initView creates.
        initView();
        setupScrollListeners();
        registerObservers();
        initData();
        lazyFetched = true;
        setupVoiceAnimation();
    }

    private void initData() {
        // Cached data is shown first so the page has content while the network load runs.
        loadCachedData();
        loadWeatherData();
    }

    @SensorsDataInstrumented
    private void onVoiceClicked(View v) {
        // When the player is not ready, a toast is shown and the click is tracked before
        // returning, so no listener or request is set up.
        if (!VoicePlayer.getInstance().isReady()) {
            ToastUtils.showShort(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(StringDecoder.decode(""));
        // A volume of 0 and a volume of 1 to 3 show different toasts, but both set volumeLow. For
        // example, 2 falls in the second branch and 4 clears the flag.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""));
            volumeLow = true;
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 3) {
            ToastUtils.showShort(StringDecoder.decode(""));
            volumeLow = true;
        } else {
            volumeLow = false;
        }

        // The listener is keyed by cityName, the same key passed to speak below. Each callback
        // only posts its view change through HandlerUtils.post.
        VoicePlayer.getInstance().setPlayListener(cityName, new VoicePlayer.PlayListener() {
            private void startVoicePlaying() {
                // Stops the idle animation before swapping to the playing animation, so only one
                // of the two runs.
                if (voiceDefaultView.isAnimating()) {
                    voiceDefaultView.cancelAnimation();
                }
                if (volumeLow) {
                    voiceDownView.setVisibility(View.VISIBLE);
                }
                voiceDefaultView.setVisibility(View.GONE);
                voicePlayingView.setVisibility(View.VISIBLE);
                voicePlayingView.setAnimation(StringDecoder.decode(""));
                voicePlayingView.playAnimation();
            }

            // Hides the playing animation and the low-volume hint and restarts the idle animation;
            // the error path below does the same steps.
            private void resetVoiceState() {
                voicePlayingView.setVisibility(View.GONE);
                voicePlayingView.cancelAnimation();
                voiceDownView.setVisibility(View.GONE);
                voiceDefaultView.playAnimation();
                voiceDefaultView.setVisibility(View.VISIBLE);
            }

            private void resetVoiceStateOnError() {
                voicePlayingView.setVisibility(View.GONE);
                voicePlayingView.cancelAnimation();
                voiceDownView.setVisibility(View.GONE);
                voiceDefaultView.playAnimation();
                voiceDefaultView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                HandlerUtils.post(() -> startVoicePlaying());
            }

            @Override
            public void onStop() {
                HandlerUtils.post(() -> resetVoiceState());
            }

            @Override
            public void onError() {
                HandlerUtils.post(() -> resetVoiceStateOnError());
            }
        });

        // On failure the fallback speech is a decoded prefix plus the app name, so a click that
        // passes the readiness check speaks either way.
        WeatherApi.getInstance().requestVoiceText(adCode, null, null, new IResponse<String>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                VoicePlayer.getInstance().speak(cityName, StringDecoder.decode("") + getResources().getString(R.string.app_name));
            }

            @Override
            public void onSuccess(String response) {
                VoicePlayer.getInstance().speak(cityName, response);
            }
        });

        StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadCachedData() {
        // A missing or unparsable cache gives a null pageData, and the method returns before
        // touching the adapter.
        String json = CacheUtils.getString(StringDecoder.decode(""));
        PageConfigBean pageData = JSON.parseObject(json, PageConfigBean.class);
        if (pageData == null) {
            return;
        }
        GeneralWeatherBean bean = pageData.toWeatherBean();
        // The cache path sets neither weatherBean nor lastUpdateTime, so the network load in
        // initData still makes its request.
        adapter.setData(getChildFragmentManager(), bean, cityName, adCode);
        if (bean != null) {
            temperature = bean.realTimeWeather.temperature + StringDecoder.decode("");
            skyconType = bean.realTimeWeather.skyconType;
            updateParentWeather();
            checkEarlyWarning(bean);
        }
    }

    private void updateParentWeather() {
        // Nothing is sent until a weather type is known and the page is user-visible.
        if (TextUtils.isEmpty(skyconType)) {
            return;
        }
        if (!isUserVisible()) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).updateWeather(scrollOffset < DensityUtils.dp2px(300.0f), cityName, adCode, temperature, skyconType, skycon);
        }
    }

    /**
     * A null bean or a null or empty warning list reports nothing; otherwise only the first
     * warning's code is reported.
     */
    private void checkEarlyWarning(GeneralWeatherBean weather) {
        if (weather == null) {
            return;
        }
        List<EarlyWarningBean> warnings = weather.earlyWarningWeathers;
        if (warnings == null || warnings.size() == 0) {
            return;
        }
        boolean hasParent = getParentFragment() instanceof WeatherFragment;
        WarningReporter.report(warnings.get(0).code);
    }

    public void loadWeatherData() {
        // When offline, the loading-finished event is posted and a dialog is shown. Its retry
        // calls this method again, so each retry while still offline shows a new dialog.
        if (!NetworkState.isAvailable()) {
            EventBus.getDefault().post(new WeatherLoadingEvent(false, false));
            NetworkErrorDialog dialog = new NetworkErrorDialog(getActivity());
            dialog.setListener(new NetworkErrorDialog.Listener() {
                @Override
                public void onClose() {
                    CityWeatherFragment.this.refreshLayout.Oo00oOo();
                }

                @Override
                public void onRetry() {
                    CityWeatherFragment.this.loadWeatherData();
                }
            });
            dialog.show();
            return;
        }
        // Guides are scheduled when insert ads are off, or when the shared close count has already
        // reached the configured frequency.
        if (!AdConfig.insertAdEnabled) {
            scheduleGuides(false);
        } else if (AdConfig.insertCloseCount == AdConfig.insertCloseFrequency) {
            scheduleGuides(false);
        }
        // The true first flag starts the loading event; each exit below posts a false one.
        EventBus.getDefault().post(new WeatherLoadingEvent(true, false));
        // Page 0 replaces its coordinates, area code and name from the saved location on every
        // load. The name prefers the POI, then the street, then the district; with no saved
        // location the previous values stay.
        if (pageType == 0) {
            LocationModel locationModel = WeatherSpUtils.getLocation(requireContext());
            DebugLog.log(TAG, StringDecoder.decode("") + JSON.toJSONString(locationModel));
            if (locationModel != null) {
                latitude = locationModel.getLatitude();
                longitude = locationModel.getLongitude();
                adCode = locationModel.getAdCode();
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    cityName = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    cityName = locationModel.getStreet();
                } else {
                    cityName = locationModel.getDistrict();
                }
                DebugLog.log(TAG, StringDecoder.decode("") + locationModel.getProvince() + StringDecoder.decode("")
                        + locationModel.getCity() + StringDecoder.decode("") + locationModel.getDistrict() + StringDecoder.decode("")
                        + locationModel.getStreet() + StringDecoder.decode("") + locationModel.getPoiName());
            } else {
                DebugLog.log(TAG, StringDecoder.decode(""));
            }
        }

        // Data fetched within the refresh interval is shown again without a new request
        if (System.currentTimeMillis() - lastUpdateTime < REFRESH_INTERVAL_MS) {
            DebugLog.log(TAG, StringDecoder.decode(""));
            refreshLayout.Oo00oOo();
            // The held bean is passed again with the possibly updated name and area code, without
            // a new request.
            adapter.setData(getChildFragmentManager(), weatherBean, cityName, adCode);
            EventBus.getDefault().post(new WeatherLoadingEvent(false, false));
            return;
        }

        // This request and the page-config request run without waiting for each other. A reminder
        // that arrives after the page config is attached only on the next successful load.
        RainReminderRepository.getInstance().requestRainReminder(adCode, new IResponse<WeatherRainReminderBean>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(
                        CalendarDataSource.getInstance().getContext(), StringDecoder.decode(""));
            }

            @Override
            public void onSuccess(WeatherRainReminderBean data) {
                rainReminderBean = data;
            }
        });

        DebugLog.log(TAG, StringDecoder.decode("") + adCode + StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude);
        WeatherApi.getInstance().requestPageConfig(adCode, latitude, longitude, 83, new IResponse<PageConfigBean>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure touches the UI only while the activity is alive and the views exist.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    if (refreshLayout != null) {
                        refreshLayout.Oo00oOo();
                        com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(
                                CalendarDataSource.getInstance().getContext(), StringDecoder.decode(""));
                        EventBus.getDefault().post(new WeatherLoadingEvent(false, false));
                    }
                }
            }

            @Override
            public void onSuccess(PageConfigBean data) {
                // The success event is posted before the checks below, so subscribers hear it even
                // when the fragment has been detached.
                EventBus.getDefault().post(new WeatherLoadingEvent(false, true));
                if (!isAdded()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.Oo00oOo();
                // Set only here, after every check passes, so failed or discarded responses never
                // start the three-minute interval.
                lastUpdateTime = System.currentTimeMillis();
                GeneralWeatherBean bean = data.toWeatherBean();

                weatherBean = bean;
                // The reminder is attached only to a non-null bean; a null bean is still passed to
                // the adapter.
                if (bean != null) {
                    weatherBean.weatherRainReminderBean = rainReminderBean;
                }

                adapter.setData(getChildFragmentManager(), weatherBean, cityName, adCode);
                if (bean != null) {
                    temperature = bean.realTimeWeather.temperature + StringDecoder.decode("");
                    skyconType = bean.realTimeWeather.skyconType;
                    skycon = bean.realTimeWeather.skycon;
                    updateParentWeather();
                    checkEarlyWarning(bean);
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollListeners() {
        refreshLayout.oooOoo00(layout -> onRefresh(layout));

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This amounts to a move event while the list is away from the top. It posts
                // ListScrollEvent and reports position -1 to the parent, and returning false
                // leaves the touch to the list.
                if (event.getActionMasked() != MotionEvent.ACTION_UP
                        && event.getActionMasked() == MotionEvent.ACTION_MOVE
                        && (scrollOffset > 0 || recyclerView.canScrollVertically(-1))) {
                    EventBus.getDefault().post(new ListScrollEvent());
                    notifyParentPosition(-1);
                }
                return false;
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Any touch the list intercepts counts, so touching the list before the 3000 ms
                // delay ends stops the slide guide from showing.
                slideGuideShown = true;
                int total = recyclerView.getLayoutManager().getItemCount();
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                View lastView = lm.findViewByPosition(total - 1);
                // Acts only when the last adapter item is laid out as a MurphyNewsHolder and the
                // list has been idle at least once.
                if (lastView != null && rv.getChildViewHolder(lastView) instanceof MurphyNewsHolder) {
                    MurphyNewsHolder holder = (MurphyNewsHolder) rv.getChildViewHolder(lastView);
                    if (allowTouchIntercept) {
                        boolean reachBottom = layoutManager.findLastCompletelyVisibleItemPosition() == total - 1;
                        if (reachBottom) {
                            // With the last item fully visible, the parents are told not to
                            // intercept touches that land inside the news area, so that area keeps
                            // its own gestures.
                            rv.requestDisallowInterceptTouchEvent(holder.isTouchInNews(e.getRawX(), e.getRawY()));
                        }
                        // Reaching the bottom switches the parent to its back layout and disables
                        // refresh; leaving it restores the title and refresh.
                        setRefreshDisabled(reachBottom);
                    }
                }
                // Returning false means the list never takes the touch stream for itself here.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the top the offset is reset to 0 and pushed to the parent, whatever the new
                // state.
                if (!CityWeatherFragment.this.recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                    notifyParentScrollOffset();
                    notifyParentScrollChanged();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once idle, allowTouchIntercept stays true for the rest of the fragment's
                    // life.
                    allowTouchIntercept = true;
                    notifyParentPosition(0);
                } else {
                    notifyParentPosition(-1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!CityWeatherFragment.this.recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                    notifyParentPosition(0);
                }
                // Offsets add up from the top; for example, dy values of 20, 30 and -10 give 40.
                scrollOffset += dy;
                notifyParentScrollOffset();
                notifyParentScrollChanged();
                Jzvd current = Jzvd.o0O0O000;
                if (current == null) {
                    return;
                }
                // Stop the playing video once its item has scrolled out of view
                if (current.O00Oo00O > -1 && !isPositionVisible(current.O00Oo00O)) {
                    Jzvd.oOoOOo0();
                }
            }
        });
    }

    private boolean isPositionVisible(int position) {
        // Both ends are inclusive and count partly visible items, so a video stops only when its
        // item is fully off screen.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return position >= first && position <= last;
    }

    /**
     * Within three minutes of the last success the reload only re-shows held data, but
     * PullRefreshEvent is still posted.
     */
    private void onRefresh(RefreshableLayout refreshLayout) {
        loadWeatherData();
        EventBus.getDefault().post(new PullRefreshEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName);
        if (adapter != null) {
            adapter.onPageHide();
        }
        // Cleared on pause so the label observer hides the page until visibility is set again.
        pageVisible = false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Before lazyFetchData nothing here runs; afterwards each visibility pushes offset,
        // weather and position to the parent and reloads, which the interval may short-circuit.
        if (lazyFetched) {
            notifyParentScrollOffset();
            updateParentWeather();
            notifyParentPosition(0);
            loadWeatherData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus registration made in onCreate, so the subscribers stop with the view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only while an activity is attached, and it is cleared
        // afterwards so this happens once.
        if (receiver != null) {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    public void scrollToPosition(int pos) {
        // The bounds come from the first and last attached children, which are the laid-out items.
        int firstVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (pos >= firstVisible && pos <= lastVisible) {
            // For a target on screen, the scroll is by its child's top edge. With children for
            // positions 3 to 7 and pos 5, child index 2 is used, and a top of 400 px scrolls 400
            // px.
            int offset = recyclerView.getChildAt(pos - firstVisible).getTop();
            recyclerView.smoothScrollBy(0, offset);
        } else {
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeatherFragmentUserShow(UserShowEvent event) {
        // Only the page whose index matches the event reloads.
        if (event.getPageIndex() == pageType) {
            loadWeatherData();
        }
    }

    public class TopRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is tracked before the page scrolls to the top and refreshes.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            scrollToTopAndRefresh();
        }
    }

    public void scrollToTopAndRefresh() {
        recyclerView.smoothScrollToPosition(0);
        // Passes true to o0oo00OO, the same call that setRefreshDisabled(false) makes.
        refreshLayout.o0oo00OO(true);
    }

    public void resetToTop() {
        recyclerView.smoothScrollToPosition(0);
        // Clears the flag without the refresh layout call that setRefreshDisabled makes.
        refreshDisabled = false;
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            WeatherFragment frag = (WeatherFragment) parent;
            if (frag.isBackButtonVisible()) {
                frag.showTitleLayout();
            }
        }
    }

    public void showEarlyWarningDialog() {
        // Only a bean from the network with a non-empty warning list opens the dialog; otherwise
        // nothing is shown or logged.
        if (getChildFragmentManager() == null) {
            return;
        }
        if (weatherBean == null) {
            return;
        }
        if (CollectionUtils.isNotEmpty(weatherBean.earlyWarningWeathers)) {
            // The warnings are copied into an ArrayList because the bundle stores a parcelable
            // array list.
            ArrayList list = new ArrayList();
            list.addAll(weatherBean.earlyWarningWeathers);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(StringDecoder.decode(""), list);
            DialogFragment fragment = (DialogFragment) ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withBundle(StringDecoder.decode(""), bundle)
                    .withInt(StringDecoder.decode(""), 0).navigation();
            fragment.show(getChildFragmentManager(), "");
            EventStatistics.onEvent(StringDecoder.decode(""));
        }
    }

    public boolean isRefreshDisabled() {
        return refreshDisabled;
    }

    /**
     * Nothing changes, not even the flag, unless the parent is a WeatherFragment.
     */
    private void setRefreshDisabled(boolean disable) {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            if (disable) {
                ((WeatherFragment) parent).showBackLayout();
                refreshLayout.o0oo00OO(false);
                refreshDisabled = true;
            } else {
                ((WeatherFragment) parent).showTitleLayout();
                refreshLayout.o0oo00OO(true);
                refreshDisabled = false;
            }
        }
    }

    private void showSlideUpGuide() {
        // Shows only while the activity is alive, the list has not been touched, and the stored
        // setting says the slide guide has not yet been shown. Finishing it leads to the weather
        // guide.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && !slideGuideShown && !WeatherSpUtils.isSlideGuideShown(getActivity())) {
            SlideUpGuideDialog dialog = new SlideUpGuideDialog();
            dialog.setOnGuideFinishListener(() -> showWeatherGuide());
            dialog.showDialog(getChildFragmentManager(), StringDecoder.decode(""));
        }
    }

    private void showWeatherGuide() {
        if (adapter == null) {
            return;
        }
        // Scrolls to the adapter's guide position even when the weather guide dialog was shown
        // before.
        scrollToPosition(adapter.getGuidePosition());
        if (!WeatherSpUtils.isWeatherGuideShown(getActivity())) {
            WeatherGuideDialog dialog = new WeatherGuideDialog();
            dialog.showDialog(getChildFragmentManager(), StringDecoder.decode(""));
        }
    }

    private void showWeatherGuideDelayed() {
        // Despite its name, this first shows the slide-up guide under the same checks as
        // showSlideUpGuide, and the weather guide follows when that guide finishes.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing() && !slideGuideShown && !WeatherSpUtils.isSlideGuideShown(getActivity())) {
            SlideUpGuideDialog dialog = new SlideUpGuideDialog();
            dialog.setOnGuideFinishListener(() -> showWeatherGuideAfterSlide());
            dialog.showDialog(getChildFragmentManager(), StringDecoder.decode(""));
        }
    }

    private void showWeatherGuideAfterSlide() {
        if (adapter == null) {
            return;
        }
        // Scrolls to the adapter's guide position and opens the weather guide dialog only if the
        // stored setting says it was not shown.
        scrollToPosition(adapter.getGuidePosition());
        if (!WeatherSpUtils.isWeatherGuideShown(getActivity())) {
            WeatherGuideDialog dialog = new WeatherGuideDialog();
            dialog.showDialog(getChildFragmentManager(), StringDecoder.decode(""));
        }
    }

    /**
     * This and the next two helpers forward scrollOffset to the parent and do nothing when the
     * parent is not a WeatherFragment.
     */
    private void notifyParentScrollOffset() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).onScrollOffset(scrollOffset);
        }
    }

    private void notifyParentPosition(int topPosition) {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).updateFloatAds(topPosition, scrollOffset);
        }
    }

    private void notifyParentScrollChanged() {
        Fragment parent = getParentFragment();
        if (parent instanceof WeatherFragment) {
            ((WeatherFragment) parent).showLocateLoading(scrollOffset);
        }
    }
}
