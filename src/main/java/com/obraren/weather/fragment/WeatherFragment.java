/*
 * Hosts the home weather screen: a horizontal pager with one CityWeatherFragment per saved city, a
 * dot indicator, a location bar, a title bar and floating ads. initialize() finds the views, binds
 * clicks and live-event observers, then asks the activity-scoped WeatherViewModel for the city
 * list. weatherCallback stores that list in the static cityList, builds one page per city and
 * posts updatePagerRunnable, which installs a fresh adapter and rebuilds the dots. EventBus
 * location events drive the location bar through a spinner, a success animation or a not-located
 * layout. Vertical scroll reported by the pages fades the title background, locks paging and
 * slides the city bar by posting message 101 to the handler.
 */
package com.obraren.weather.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.jakewharton.rxbinding2.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.tools.fragment.BaseFragment;
import com.obraren.tools.fragment.OubinBaseFragment;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.view.FloatAdView;
import com.obraren.weather.view.FloatAdView2;
import com.obraren.weather.view.viewpager.CustomNoScrollViewPager;
import com.obraren.weather.viewmodel.WeatherViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CityListCallback;
import unnamed.CityLocationHelper;
import unnamed.CityRepository;
import unnamed.EventTracker;
import unnamed.InsertScreenCloseEvent;
import unnamed.CityDeleteEvent;
import unnamed.AdReporter;
import unnamed.LaunchEvent;
import unnamed.LiveEventHub;
import unnamed.AppConfig;
import unnamed.HomeGuideEvent;
import unnamed.AdLoader2;
import unnamed.LocationUpdateEvent;
import unnamed.LocationPermissionChecker;
import unnamed.LocationStore;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.RetryAction;
import unnamed.AnimationUtils;
import unnamed.AppState;
import unnamed.CityUpdateEvent;
import unnamed.StatsManager;
import unnamed.DelayUtils;
import unnamed.CitySelectEvent;
import unnamed.FeatureToggle;
import unnamed.DeviceIdHelper;
import unnamed.ClickTracker;
import unnamed.PrefsStore;
import unnamed.ActivityUtils;
import unnamed.ActionLogger;
import unnamed.WeatherIconHelper;

/**
 * Registered as an ARouter route, so it can be built from this path string instead of being
 * constructed directly.
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {
    /**
     * Pages in the same order as cityList. updatePagerRunnable hands the adapter a copy of this
     * list, so later rebuilds replace it rather than change it in place.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Static and shared by every instance. weatherCallback replaces it as a whole, and page i
     * always shows cityList.get(i), which onPageSelected and indexOfCity rely on.
     */
    public static List<CityInfoBean> cityList = new ArrayList<>();
    /**
     * Static index of the selected page. Page 0 is the location page, which checkLocationState and
     * finishLocatingDisplay treat specially. It is written by onPageSelected, by weatherCallback
     * when locationResolved is set, and by resetToCurrentLocation.
     */
    public static int currentPosition = 0;
    public MainSectionsPagerAdapter pagerAdapter;
    /**
     * Maps the string index ("0", "1", ...) to its page, in insertion order. initPagerListener
     * starts it empty so that onPageSelected's null check passes before buildFragments has run.
     */
    public LinkedHashMap<String, Fragment> fragmentMap;
    public CustomNoScrollViewPager viewPager;
    public FrameLayout cityLocationLayout;
    public LinearLayout indicatorLayout;
    public View settingIconView;
    public TextView locationView;
    /**
     * Optional action that runs on each throttled tap of the city location bar.
     */
    public RetryAction retryAction;
    /**
     * Stays null until startLoadingAnimation has run. updateLocationDisplay reads it to choose
     * between playing the success animation and showing the address directly.
     */
    public RotateAnimation rotateAnimation;
    public View locationIconView;
    public LinearLayout cityNameLayout;
    public ImageView loadingView;
    public TextView cityNameView;
    public TextView updateTimeView;
    public TextView androidIdView;
    public LottieAnimationView positioningLottieView;
    public ImageView weatherIconView;
    public TextView weatherLocationView;
    public TextView weatherTempView;
    public ImageView weatherIconNewsView;
    public TextView weatherNewsView;
    public TextView weatherTempNewsView;
    public View titleBgView;
    public LinearLayout backButtonLayout;
    public RelativeLayout backLayout;
    public RelativeLayout titleLayout;
    public RelativeLayout notLocationLayout;
    public FloatAdView firstFloatAd;
    public FloatAdView secondFloatAd;
    public FloatAdView2 thirdFloatAd;
    public RelativeLayout calendarLayout;
    public FrameLayout wallpaperLayout;
    /**
     * 0 means the city bar is expanded (topMargin 0) and the next slide collapses it. 1 means it
     * is collapsed (topMargin -maxScrollOffset) and the next slide expands it. slideTitleBar flips
     * the value when a slide ends.
     */
    public int pullState;
    /**
     * Height of the city location bar in pixels, read after layout. Until that read it is 0, so
     * slide steps move the bar by 0.
     */
    public int maxScrollOffset;
    public WeatherViewModel viewModel;
    /**
     * Set before a reload caused by a new location code. The next weatherCallback moves
     * currentPosition to the last city and clears the flag.
     */
    public Boolean locationResolved = false;
    /**
     * Page that last got notifyShow. onPageSelected compares against it so hide/show runs only
     * when the page actually changes.
     */
    public int selectedIndex = 0;
    public boolean isFirstPageSelect = true;
    /**
     * Set by one live-event observer. The next non-empty weatherCallback then resets
     * AnimationUtils and posts a follow-up live event.
     */
    public boolean isPagerInitialized = false;
    /**
     * Weather type last applied to the icons and title colour. updateWeatherInfo uses it to skip
     * repainting when the type has not changed.
     */
    public String weatherType;
    public RelativeLayout welfareLayout;
    /**
     * Name and code of the city that updateWeatherInfo last displayed. The code is read there
     * before being overwritten, to check the previous city's update flag.
     */
    public String currentCityName = "";
    public String currentCityCode = "";
    /**
     * Street plus street number of the resolved location, with no separator. While it is empty,
     * updateTimeText hides the update-time label.
     */
    public String streetAddress = "";
    public int insertScreenCount = 0;

    /**
     * Bound to the main looper. Its only message, 101, schedules one slideTitleBar step. Each step
     * posts the next one after 10 ms until the slide ends.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // After detach, pending slide steps are dropped so they never touch the layout params.
            if (isDetached()) {
                return;
            }

            if (msg.what == 101) {
                slideTitleBar();
            }
        }
    };

    /**
     * Polls every 50 ms until both the city list and the page list exist, then rebuilds the pager
     * from scratch.
     */
    public final Runnable updatePagerRunnable = new Runnable() {
        @Override
        public void run() {
            // 数据未就绪时稍后重试
            if (cityList == null || cityList.size() == 0) {
                postPagerUpdate(50L);
                return;
            }
            if (fragments == null) {
                postPagerUpdate(50L);
                return;
            }
            // A new adapter is built each time with a copy of the current pages. setAdapter then
            // replaces whatever the pager showed before.
            pagerAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
            pagerAdapter.setFragments(new ArrayList<>(fragments));
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            // Jumps without a smooth scroll to the remembered page. For example, after a reload
            // with locationResolved and three cities, currentPosition is 2, so the last page
            // opens.
            viewPager.setCurrentItem(currentPosition, false);
            // The dots are rebuilt from the page count, not updated in place, because the number
            // of cities may have changed.
            rebuildIndicator(fragments.size(), currentPosition);
        }
    };

    /**
     * Receives the city list from the database each time the view model's loadCityList finishes.
     */
    public final CityListCallback weatherCallback = new CityListCallback() {

        @Override
        public void onCityListLoaded(@NonNull List<CityInfoBean> dbCityList) {
            // Ignores results that arrive after the fragment is no longer added, because the steps
            // below touch views, the view model and the child fragment manager.
            if (!isAdded()) {
                return;
            }
            if (dbCityList.size() > 0) {

                //更新天气
                LocationModel locationModel = new LocationModel();
                // The weather request uses only the first city. Its fields are remapped:
                // districtcn goes into the city slot and namecn into the district slot.
                locationModel.setProvince(dbCityList.get(0).getProvince());
                locationModel.setCity(dbCityList.get(0).getDistrictcn());
                locationModel.setDistrict(dbCityList.get(0).getNamecn());
                viewModel.requestWeather(locationModel,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // Clearing this flag stops getLaunchStatus from navigating away once launch
                // completes.
                cityListEmpty = false;

                cityList = dbCityList;
                // Example: if a new location code caused the reload and the list now has 3 cities,
                // currentPosition becomes 2 and the flag is cleared, so only this reload moves the
                // selection.
                if (locationResolved) {
                    currentPosition = cityList.size() - 1;
                    locationResolved = false;
                }
                // Builds the pages and posts an immediate pager update. This replaces any pending
                // 50 ms poll.
                buildFragments(dbCityList);

                if (isPagerInitialized) {
                    AnimationUtils.getInstance().reset();
                    isPagerInitialized = false;
                    LiveEventHub.getInstance().with(StringDecoder.decode("")).postValue(null);
                }

                // Preloads an ad for the first city's code only when the permission is not granted
                // and the stored default flag is still false.
                boolean isLocationPermissionsGranted = PermissionUtils.isGranted(StringDecoder.decode(""));
                boolean isFirstRequestPermission = !(PrefsStore.getDefaultFlagB(Utils.getApp()));
                if (!isLocationPermissionsGranted && isFirstRequestPermission) {
                    AdLoader2.getInstance().preload(cityList.get(0).getCitycode(), null);
                }

            } else {
                // With no cities, the toast and navigation happen here only if launch has already
                // finished. Otherwise getLaunchStatus does the navigation later, so the outcome
                // does not depend on which event comes first.
                cityListEmpty = true;
                if (isLaunched) {
                    ToastUtils.showSingleToast(ActivityUtils.getInstance().getContext(), StringDecoder.decode(""));
                    ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                }
            }
        }
    };

    /**
     * 城市列表是否为空
     */
    public boolean cityListEmpty = false;
    /**
     * 是否完成启动流程
     */
    public boolean isLaunched = false;

    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    /**
     * Runs the setup steps in order. initView finds the views and creates the view model, which
     * bindClickListeners, initData and observeData all need. loadCityList comes last, so its
     * callback finds everything in place.
     */
    @Override
    public void initialize() {

        isFirstPageSelect = true;

        //初始化view
        initView();

        //绑定点击事件
        bindClickListeners();

        initData();

        //观察更新的数据
        observeData();

        viewModel.loadCityList(weatherCallback);
    }

    /**
     * Gives the third floating ad its hosting activity.
     */
    public void initData() {
        thirdFloatAd.bindActivity(getActivity());
    }

    /**
     * Does nothing when the location page cannot locate, because checkLocationState has then
     * already shown the not-located layout.
     */
    public final void startLoadingAnimation() {
        if(checkLocationState()){
            return;
        }

        // One full turn every 2 seconds around the view's centre, with constant speed, repeating
        // until cleared.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        cityNameLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setImageResource(R.drawable.ic_loading);
        loadingView.startAnimation(rotateAnimation);
        cityNameView.setText(StringDecoder.decode(""));
    }

    /**
     * When the location page cannot locate, the label is left untouched. Otherwise it is shown
     * only while streetAddress is non-empty.
     */
    public void updateTimeText(String time) {
        if(checkLocationState()){
            return;
        }else{
            //更新时间文本框（初始可能为空）
            if(streetAddress.isEmpty()){
                updateTimeView.setVisibility(View.GONE);
            }else{
                updateTimeView.setVisibility(View.VISIBLE);
            }
        }

        updateTimeView.setText(time + StringDecoder.decode(""));
    }

    /**
     * Ends the locating display. If the spinner was started, it is swapped for the success
     * animation and finishLocatingDisplay runs 1.5 s later. If not, the street address appears at
     * once.
     */
    public final void updateLocationDisplay(boolean isExactLocation) {
        boolean isLocationState = checkLocationState();
        if(isLocationState) {
            return;
        }

        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(""));
        formatter.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("")));
        String time = formatter.format(new Date(System.currentTimeMillis()));

        cityNameLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        // rotateAnimation is set only by startLoadingAnimation, so this branch runs only after a
        // locating event has started the spinner.
        if (rotateAnimation != null) {
            // 有定位动画的情况
            loadingView.clearAnimation();
            loadingView.setImageResource(R.drawable.ic_loading_success);
            loadingView.setVisibility(View.INVISIBLE);
            positioningLottieView.setVisibility(View.VISIBLE);
            positioningLottieView.setAnimation(StringDecoder.decode(""));
            positioningLottieView.playAnimation();

            cityNameView.setText(StringDecoder.decode(""));

            // Posted on the current thread's looper. EventBus delivers these events on the main
            // thread, so the delayed reset runs there too.
            new Handler().postDelayed(() -> {
                finishLocatingDisplay();
            }, 1500);
        } else {
            // 无动画的情况
            loadingView.setVisibility(View.GONE);
            cityNameView.setText(streetAddress);
        }
    }

    /**
     * 定位成功动画结束后，恢复定位栏的显示
     */
    private void finishLocatingDisplay(){
        // The location page keeps showing the street address. Any other page hides the whole
        // location bar, since that address belongs to page 0.
        if (currentPosition == 0) {
            cityNameView.setText(streetAddress);
            loadingView.setVisibility(View.GONE);
            positioningLottieView.setVisibility(View.GONE);
        } else {
            cityNameView.setText("");
            cityNameLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            positioningLottieView.setVisibility(View.GONE);
        }
    }

    /**
     * 检查定位状态，首页定位不可用时显示未定位布局并返回 true
     */
    public final boolean checkLocationState() {
        // Only page 0 depends on location. For any other page the bar is always shown and the
        // not-located layout hidden, and the method returns false.
        if (currentPosition == 0) {
            // Resets the normal icon first, so the fail icon is cleared once service and
            // permission are back.
            locationIconView.setBackgroundResource(R.drawable.ic_location);

            LocationPermissionChecker permissionChecker = LocationPermissionChecker.INSTANCE;
            // Returns true when either location services are off or the activity lacks location
            // permission.
            if (!permissionChecker.isLocationServiceEnabled() || !permissionChecker.hasLocationPermission(requireActivity())) {
                notLocationLayout.setVisibility(View.VISIBLE);
                locationIconView.setBackgroundResource(R.drawable.ic_location_fail);
                cityNameLayout.setVisibility(View.INVISIBLE);
                return true;
            }
        }

        cityNameLayout.setVisibility(View.VISIBLE);
        notLocationLayout.setVisibility(View.GONE);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLocation(LocationUpdateEvent event) {
        // A locating event starts the spinner. A finished event shows the result.
        if(event.isLocating()){
            startLoadingAnimation();
        }else{
            updateLocationDisplay(event.isExactLocation());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTvLocation(CityUpdateEvent cityUpdateEvent) {
        cityUpdateEvent.isUpdated();
        throw null;
    }

    public void initView(){
        // ViewModelProviders.of(activity) scopes the view model to the activity, so other
        // fragments of the same activity that use the same factory and class get the same
        // instance.
        viewModel = createViewModel(getActivity());
        //顶部title
        titleLayout = root.findViewById(R.id.rl_title_layout);
        wallpaperLayout = root.findViewById(R.id.fl_wallpaper_layout);
        FrameLayout effectLayout = root.findViewById(R.id.fl_effect_layout);
        ImageView weatherImageView = root.findViewById(R.id.iv_weather_image_bg);
        LottieAnimationView weatherLottieView = root.findViewById(R.id.weather_lottie_view);
        titleBgView = root.findViewById(R.id.view_title_bg);

        ImageView welfareIcon = root.findViewById(R.id.view_welfare);
        welfareLayout = root.findViewById(R.id.rl_welfare);
        settingIconView = root.findViewById(R.id.view_setting_icon);
        welfareLayout.setVisibility(View.GONE);
        cityLocationLayout = root.findViewById(R.id.fl_city_location);
        //设置地点文字的控件
        locationView = root.findViewById(R.id.tv_location);
        //定位图标
        locationIconView = root.findViewById(R.id.iv_location);
        //小圆点指示器
        indicatorLayout = root.findViewById(R.id.ll_indicator);
        indicatorLayout.setVisibility(View.VISIBLE);
        //天气以及今日温度
        weatherIconView = root.findViewById(R.id.iv_weather_icon);
        weatherLocationView = root.findViewById(R.id.tv_weather_location);
        weatherTempView = root.findViewById(R.id.tv_weather_temp);
        weatherIconNewsView = root.findViewById(R.id.iv_weather_icon_news);
        weatherNewsView = root.findViewById(R.id.tv_weather_news);
        weatherTempNewsView = root.findViewById(R.id.tv_weather_temp_news);

        //ViewPager切换页面
        viewPager = root.findViewById(R.id.fragment_container);

        //悬浮广告
        firstFloatAd = root.findViewById(R.id.floatAdview1);
        secondFloatAd = root.findViewById(R.id.floatAdview2);
        thirdFloatAd = root.findViewById(R.id.floatAdview3);

        //定位文字所在的LinearLayout
        cityNameLayout = root.findViewById(R.id.ll_cityName);
        //定位成功动画
        positioningLottieView = root.findViewById(R.id.lottie_positioning_successful);
        loadingView = root.findViewById(R.id.iv_loading);
        //定位的文字
        cityNameView = root.findViewById(R.id.tv_cityName);
        //更新时间文本框
        updateTimeView = root.findViewById(R.id.tv_updateTime);
        // A TextView has to be selected for a marquee ellipsize set in the layout to scroll.
        cityNameView.setSelected(true);

        //AndroidId
        androidIdView = root.findViewById(R.id.tv_AndroidId);
        // The label shows the app name with one substring removed, followed by the last 8
        // characters of the device id. Example: a 16-character id shows characters 8 to 15. A
        // shorter or null id is appended whole, and null becomes the text "null".
        boolean isShowAndroidId = FeatureToggle.isShowDeviceId();
        if(isShowAndroidId){
            String cachedDeviceId = DeviceIdHelper.getDeviceId(getActivity());
            if(cachedDeviceId == null || cachedDeviceId.length() < 8){
                androidIdView.setText(AppUtils.getAppName().replace(StringDecoder.decode(""), "") + cachedDeviceId);
            }else{
                androidIdView.setText(AppUtils.getAppName().replace(StringDecoder.decode(""), "") + cachedDeviceId.substring(cachedDeviceId.length() - 8));

            }
        }

        // The title background starts transparent. onVerticalScroll fades it in as content
        // scrolls.
        wallpaperLayout.setAlpha(1.0f);
        titleBgView.setAlpha(0);
        // The height is known only after layout, so it is read in a posted runnable. Slide steps
        // before that read move by 0.
        cityLocationLayout.post(new Runnable() {
            @Override
            public void run() {
                maxScrollOffset = cityLocationLayout.getHeight();
            }
        });
        //监听ViewPager切换事件
        initPagerListener();

        //调整titleLayout的高度
        adjustTitleLayoutHeight();
        backButtonLayout = root.findViewById(R.id.back_button_news);
        backLayout = root.findViewById(R.id.rl_back);
        adjustBackLayoutHeight();

        notLocationLayout = root.findViewById(R.id.rl_not_location_layout);
        notLocationLayout.setVisibility(View.GONE);

        calendarLayout = root.findViewById(R.id.fl_calendar);
        calendarLayout.setVisibility(View.GONE);
        //更新分栏
        postPagerUpdate(50);
    }

    public void setRetryAction(RetryAction retryAction) {
        this.retryAction = retryAction;
    }

    @SuppressLint("CheckResult")
    public final void bindClickListeners() {
        // Logs and tracks the settings tap, then hands it to ClickTracker, which receives the
        // context.
        settingIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActionLogger.log(StringDecoder.decode(""));
                ClickTracker.handleClick(StringDecoder.decode(""), getContext());
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""));
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A tap on the not-located layout navigates by route and passes one boolean and one string
        // extra.
        notLocationLayout.setOnClickListener((View v) -> {
            ActionLogger.log(StringDecoder.decode(""));
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withBoolean(StringDecoder.decode(""), true)
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //左上角的定位按钮
        RxView.clicks(cityLocationLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {

                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode(""));
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode(""));

                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();

                        ActionLogger.log(StringDecoder.decode(""));

                        if (retryAction != null) {
                            retryAction.invoke();
                        }
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                });

        // The close button and the calendar entry use the private handlers defined further down.
        backButtonLayout.setOnClickListener(this::onCloseClick);
        calendarLayout.setOnClickListener(this::onActivityEntranceClick);
    }

    /**
     * 根据城市列表构建分栏的fragment
     *
     * @param cityList
     */
    public final void buildFragments(List<CityInfoBean> cityList) {
        // Creates one CityWeatherFragment per city. Its arguments hold the name, code, latitude,
        // longitude and index, and the map key is the index as a string.
        LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();

        for (int i = 0; i < cityList.size(); i++) {
            String districtcn = cityList.get(i).getNamecn();
            String cityCode = cityList.get(i).getCitycode();
            String lat = cityList.get(i).getLat();
            String lng = cityList.get(i).getLng();
            Fragment fragment = new CityWeatherFragment();

            Bundle args = new Bundle();
            args.putString(StringDecoder.decode(""), districtcn);
            args.putString(StringDecoder.decode(""), cityCode);
            args.putString(StringDecoder.decode(""), lat);
            args.putString(StringDecoder.decode(""), lng);
            args.putInt(StringDecoder.decode(""), i);
            fragment.setArguments(args);
            fragments.put(String.valueOf(i), fragment);
        }

        fragmentMap = fragments;
        this.fragments = new ArrayList<>(fragmentMap.values());
        // Keeps every page alive off screen. With a single city the limit is 0, which ViewPager
        // raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragmentMap.size() - 1);

        // Drops the old adapter reference, so getPageFragment returns null until the posted
        // runnable installs the new adapter.
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        // A delay of 0 still posts the runnable. It runs after the current callback returns, not
        // during buildFragments.
        postPagerUpdate(0L);

    }

    /**
     * Removing the pending runnable first means repeated calls leave only one scheduled run. The
     * latest delay wins.
     */
    public final void postPagerUpdate(long delayMillis) {
        handler.removeCallbacks(updatePagerRunnable);
        handler.postDelayed(updatePagerRunnable, delayMillis);
    }

    /**
     * Returns null before the first adapter is installed and between buildFragments and the next
     * pager update.
     */
    public final Fragment getPageFragment(int position) {
        if (pagerAdapter != null) {
            return pagerAdapter.getItem(position);
        }

        return null;
    }

    /**
     * 初始化 viewPager 监听页面切换事件，更新指示器，以及通知相关 fragment 进行页面切换处理
     */
    public final void initPagerListener() {
        showLoadingDialog();
        if (viewPager == null)
            return;

        // An empty map lets onPageSelected pass its null check before any page has been built.
        fragmentMap = new LinkedHashMap<>();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(fragmentMap == null || isDetached()) return;
                int nowPosition = viewPager.getCurrentItem();
                // Hide/show notifications and the dot update run only when the current item
                // differs from the page last shown.
                if (nowPosition != selectedIndex) {
                    Fragment selectFragment = getPageFragment(selectedIndex);
                    if (selectFragment instanceof BaseFragment) {
                        ((BaseFragment) selectFragment).notifyHide();
                    }
                    selectedIndex = nowPosition;
                    currentPosition = position;

                    selectFragment = getPageFragment(selectedIndex);
                    if (selectFragment instanceof BaseFragment) {
                        ((BaseFragment) selectFragment).notifyShow();
                    }
                    updateIndicatorSelection(nowPosition);
                }

                // Posted on every selection, even when the page did not change. It assumes
                // cityList has an entry for each pager position.
                EventBus.getDefault().post(new CitySelectEvent(cityList.get(position).getCitycode()));

                // The cast assumes every adapter item is a CityWeatherFragment, which
                // buildFragments guarantees.
                CityWeatherFragment fragment = (CityWeatherFragment) getPageFragment(position);
                if (fragment != null) {
                    fragment.onScrollSettled(position);
                }
                // The location icon belongs only to page 0, the current-location page.
                if (position == 0) {
                    //显示定位icon
                    locationIconView.setVisibility(View.VISIBLE);
                } else {
                    //隐藏定位icon
                    locationIconView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 处理页面选择事件
     */
    public final void handlePageSelected(int position) {
        // The flag only goes from true to false, once. initialize sets it back to true.
        if (isFirstPageSelect) {
            isFirstPageSelect = false;
        }
    }

    public void notifyPageSelected(int position) {
        handlePageSelected(position);
    }

    /**
     * 更新小圆点指示器的选择状态
     *
     * @param position 指示器位置
     */
    public final void updateIndicatorSelection(int position) {
        // A position past the existing dots means the page count grew, so the whole row is rebuilt
        // instead of recoloured.
        if (position >= indicatorLayout.getChildCount()) {
            rebuildIndicator(fragments.size(), position);
            return;
        }

        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View child = indicatorLayout.getChildAt(i);
            if (i == position) // 设置当前的点为选中状态
                child.setBackgroundResource(R.drawable.corner_12_solid_ffffff);
            else child.setBackgroundResource(R.drawable.corner_12_solid_66ffffff);
        }
    }

    public final void rebuildIndicator(int count, int selectedPosition) {
        indicatorLayout.removeAllViews();

        // With zero or one page no dots are shown, and any old dots have already been removed.
        if (count <= 1) {
            return;
        }

        int dotSize = getResources().getDimensionPixelSize(R.dimen.cpt_5dp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        // The right margin is 1.6 times the dot size, truncated. Example: a 10 px dot gets a 16 px
        // gap.
        params.rightMargin = (int) (dotSize * 1.6);

        Context context = getContext();
        // Without a context, for example after detach, the dots cannot be created and the row
        // stays empty.
        if (context == null) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View view = new View(context);
            view.setBackgroundResource(i == selectedPosition
                    ? R.drawable.corner_12_solid_ffffff
                    : R.drawable.corner_12_solid_66ffffff);
            indicatorLayout.addView(view, params);
        }
    }

    public final WeatherViewModel createViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(WeatherViewModel.class);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    //注册eventBus
        // Registration in onCreate is paired with unregistration in onDestroy, so the subscribe
        // methods receive events for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销eventBus
        EventBus.getDefault().unregister(this);
        // Drops pending slide steps and pager updates, so none of them runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // While visible, the status bar mode follows whether the back layout is showing. When
        // hidden, it is reset to false.
        if (getActivity() != null && getActivity().getWindow() != null)
            StatusBarHelper.setStatusBarMode(getActivity(), AppState.backLayoutVisible);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarHelper.setStatusBarMode(getActivity(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(InsertScreenCloseEvent iszv) {
        // Counts close events in the shared AppState, not in this fragment.
        AppState.insertScreenCloseCount++;
    }

    public final void showHomeGuide() {
    }

    @Override
    public boolean onBackPressed() {
        // While the back layout is showing, the back press is consumed by clicking the close
        // button, which hides that layout.
        if (backLayout.getVisibility() == View.VISIBLE) {
            backButtonLayout.performClick();
            return true;
        }
        return super.onBackPressed();
    }

    private void resetToCurrentLocation(String adCode) {
        // Does nothing unless a location model was saved. Otherwise it selects page 0 and
        // reapplies that location, forcing the update.
        LocationModel locationModel = PrefsStore.getLocationModel(requireContext());
        if (locationModel != null) {
            currentPosition = 0;
            locationResolved = false;
            viewPager.setCurrentItem(currentPosition);
            applyLocation(locationModel, true);
        }
    }

    /**
     * Applies a location. Without forceUpdate, LocationStore first resolves the model and a null
     * result ends the call. Then it saves the model, reloads the cities, may preload an ad, saves
     * a readable label, upserts the city and requests weather.
     */
    public final void applyLocation(LocationModel originalModel, boolean forceUpdate) {
        LocationModel locationModel = originalModel;
        if (!forceUpdate) {
            locationModel = LocationStore.INSTANCE.resolve(originalModel);
            if (locationModel == null) {
                return;
            }
        }

        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append(locationModel.getStreet())
                .append(locationModel.getStreetNum());
        // Street and street number are joined with no separator. Example: "Main St" and "5" give
        // "Main St5".
        streetAddress = addressBuilder.toString();

        PrefsStore.saveLocationModelB(requireContext(), locationModel);
        viewModel.loadCityList(weatherCallback);

        boolean isPreloaded = false;
        if (!PrefsStore.getDefaultFlagB(Utils.getApp())) {
            AdLoader2.getInstance().preload(locationModel.getAdCode(), null);
            isPreloaded = true;
        }

        // 保存到本地城市列表
        String displayName = "";
        // The display name falls back from POI name to street to district, using the first one
        // that is non-empty.
        if (!TextUtils.isEmpty(locationModel.getPoiName())) {
            displayName = locationModel.getPoiName();
        } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
            displayName = locationModel.getStreet();
        } else {
            displayName = locationModel.getDistrict();
        }

        StringBuilder locationBuilder = new StringBuilder();
        // The saved label is the city name, a space, then the display name.
        locationBuilder.append(locationModel.getCity())
                .append(" ")
                .append(displayName);

        CityLocationHelper.INSTANCE.saveLocation(
                locationBuilder.toString(),
                locationModel.getAdCode()
        );

        // The upsert runs asynchronously and both callbacks are empty, so its result is not
        // observed here.
        CityRepository.getInstance(ActivityUtils.getInstance().getContext()).saveOrUpdateCityAsync(locationModel.getAdCode(), locationModel.getProvince(), locationModel.getCity(),
                displayName, isPreloaded, new CityRepository.CityCallback() {
                    @Override
                    public void onCityFound(CityInfo city) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });

        viewModel.requestWeather(locationModel
                , StringDecoder.decode("")
                , StringDecoder.decode(""));
    }

    /**
     * Sets up three LiveEventHub observers and two AdReporter observers. They react to location
     * codes and city-list changes.
     */
    public final void observeData() {
        LiveEventHub.getInstance().with(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
            }
        });

        // When a location code arrives, it compares the database city count with cityList. If they
        // differ, or the code is not in the list, it reloads with locationResolved set so the last
        // page is selected. Otherwise it switches to the existing page.
        AdReporter.observe(StringDecoder.decode(""), this, new Observer() {
            @Override
            public void onChanged(Object s) {
                onAdCodeChanged((String) s);
            }

            public void onAdCodeChanged(String adCode) {
                if (adCode == null) {
                    return;
                }
                CityRepository.getInstance(ActivityUtils.getInstance().getContext()).loadCitiesAsync(new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        if (cities == null || cities.size() != cityList.size()) {
                            // 数据库城市数量与当前列表不一致时重新加载
                            locationResolved = true;
                            viewModel.loadCityList(weatherCallback);
                        } else {
                            int index = indexOfCity(adCode);
                            if (index != -1) {
                                DelayUtils.post(() -> {
                                    // The jump is deferred through DelayUtils and made without a
                                    // smooth scroll.
                                    viewPager.setCurrentItem(index, false);
                                });
                            } else {
                                locationResolved = true;
                                viewModel.loadCityList(weatherCallback);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        });

        LiveEventHub.getInstance().with(StringDecoder.decode(""))
                .observe(getActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object cityData) {
                        viewPager.removeAllViews();
                        viewModel.loadCityList(weatherCallback);
                    }
                });

        LiveEventHub.getInstance().with(StringDecoder.decode(""))
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object data) {
                        // Marks the next reload so weatherCallback resets AnimationUtils and posts
                        // its follow-up event.
                        isPagerInitialized = true;
                        viewPager.removeAllViews();
                        viewModel.loadCityList(weatherCallback);
                    }
                });

        // The code passed with this event is forwarded, but resetToCurrentLocation works from the
        // saved location model.
        AdReporter.observe(StringDecoder.decode(""), this, (String adCode) -> {
            resetToCurrentLocation(adCode);
        });

    }

    /**
     * Linear search by city code. Returns -1 when the list is null, empty or has no match.
     */
    public final int indexOfCity(String cityCode) {
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getCitycode().equals(cityCode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void refreshThirdFloatAd() {
        thirdFloatAd.refresh();
    }

    public void resumeFloatAd(){
        thirdFloatAd.resume();
    }

    public void adjustTitleLayoutHeight() {
        // Adds the status bar height to the title bar after layout, so the content sits below the
        // status bar.
        titleLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams layoutParams = titleLayout.getLayoutParams();
                layoutParams.height += statusBarHeight;
                titleLayout.setLayoutParams(layoutParams);
            }
        });
    }

    public void adjustBackLayoutHeight() {
        // Gives the back layout the same status-bar padding as the title bar.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams layoutParams = backLayout.getLayoutParams();
                layoutParams.height += statusBarHeight;
                backLayout.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Swaps back to the title bar and updates the shared flag that onVisible also reads for the
     * status bar mode.
     */
    public void hideBackLayout() {
        backLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        AppState.backLayoutVisible = false;
        StatusBarHelper.setStatusBarMode(getActivity(), AppState.backLayoutVisible);
    }

    public boolean isBackLayoutShown() {
        // Looks the view up again in root instead of using the backLayout field.
        View foundView = root.findViewById(R.id.rl_back);
        if (foundView != null && foundView.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves the city bar one tenth of maxScrollOffset per 10 ms step. Example: with
     * maxScrollOffset 200 and pullState 0, the margin goes 0, -20, ..., -200, then -220 passes the
     * bound, so pullState becomes 1 and the margin is clamped to -200.
     */
    public final void slideTitleBar() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cityLocationLayout.getLayoutParams();
        if (pullState == 1) {
            layoutParams.topMargin += maxScrollOffset / 10;
        } else {
            layoutParams.topMargin -= maxScrollOffset / 10;
        }

        // Past either bound, the slide ends. Pending steps are removed, the state flips and the
        // margin snaps exactly to 0 or -maxScrollOffset.
        if (layoutParams.topMargin < -maxScrollOffset || layoutParams.topMargin > 0) {
            handler.removeMessages(101);

            pullState = pullState == 0 ? 1 : 0;

            layoutParams.topMargin = pullState == 1 ? -maxScrollOffset : 0;
            cityLocationLayout.setLayoutParams(layoutParams);

            return;
        }

        cityLocationLayout.setLayoutParams(layoutParams);

        handler.sendEmptyMessageDelayed(101, 10);
    }

    public void showBackLayoutIfNeeded() {
        // The back layout replaces the title bar only when AppConfig enables it.
        if (AppConfig.INSTANCE.isBackLayoutEnabled()) {
            backLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            AppState.backLayoutVisible = true;
            StatusBarHelper.setStatusBarMode(getActivity(), AppState.backLayoutVisible);
        }
    }

    /**
     * 日历按钮
     */
    @SensorsDataInstrumented
    private void onActivityEntranceClick(View view){
        SceneAdPath sceneAdPath = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        // Sends the calendar entry tap to ClickTracker with the entrance and source taken from the
        // SceneAdPath.
        ClickTracker.handleEntranceClick(StringDecoder.decode(""), sceneAdPath.getActivityEntrance(), sceneAdPath.getActivitySource(), getActivity());
        ActionLogger.log(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关闭按钮点击
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view){
        ActionLogger.log(StringDecoder.decode(""));
        // Sends a broadcast intent before hiding the back layout and restoring the title bar.
        Intent intent = new Intent(StringDecoder.decode(""));
        getActivity().sendBroadcast(intent);
        backLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        AppState.backLayoutVisible = false;
        StatusBarHelper.setStatusBarMode(getActivity(), AppState.backLayoutVisible);
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent cityDeleteEvent) {
        // Deleting a city triggers a full reload, which rebuilds all pages through
        // weatherCallback.
        viewModel.loadCityList(weatherCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchEvent launchEvent) {
        // Pairs with weatherCallback: whichever of launch completion and an empty city list comes
        // second does the navigation.
        isLaunched = true;
        if (cityListEmpty) {
            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
        }
    }

    /**
     * 首页引导图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHomeGuide(HomeGuideEvent event) {
        // Only guide type 6 is handled here.
        if (event.getType() == 6)
            showHomeGuide();
    }

    /**
     * 刷新城市fragment
     */
    public void refreshCityFragments(){
        // Walks the adapter's pages by the map's size. It needs an adapter already installed with
        // as many pages as fragmentMap.
        for (int i = 0; i < fragmentMap.size(); i++) {
            Fragment currentFragment = (Fragment) pagerAdapter.getFragments().get(i);
            if (currentFragment instanceof CityWeatherFragment) {
                CityWeatherFragment cityFragment = (CityWeatherFragment) currentFragment;
                cityFragment.showEarlyWarningDialog();
            }
        }

    }

    /**
     * 页面切换或回到顶部时，按当前页的滚动偏移同步标题栏
     */
    public void syncScrollOffset(int scrollOffset) {
        // Reuses the scroll handler, so switching pages or returning to the top applies the same
        // alpha, paging lock and slide logic.
        onVerticalScroll(scrollOffset);
    }

    /**
     * 列表滑动时悬浮广告半透明，手指离开后恢复
     */
    public void onContentMove() {
        // Floating ads drop to 30% opacity while content moves. onContentTouchEnd restores them to
        // full opacity.
        setFloatAdsAlpha(0.3f);
    }

    public void onContentTouchEnd() {
        setFloatAdsAlpha(1f);
    }

    private void setFloatAdsAlpha(float alpha) {
        // Each ad view is checked for null before its alpha is set.
        for (View floatAd : new View[]{firstFloatAd, secondFloatAd, thirdFloatAd}) {
            if (floatAd != null) {
                floatAd.setAlpha(alpha);
            }
        }
    }

    public void updateFloatAds(int count, int extraCount) {
        // The first two ads get the same count with slot numbers 1 and 2. The third ad is not
        // updated here.
        if (firstFloatAd != null)
            firstFloatAd.update(count, 1);
        if (secondFloatAd != null)
            secondFloatAd.update(count, 2);
    }

    /**
     * 响应上下滑动事件，更新标题栏透明度、ViewPager滑动开关和定位栏的收起状态
     *
     * @param scrollOffset 滚动偏移量
     */
    public void onVerticalScroll(int scrollOffset) {
        // Offset as a fraction of the app screen height. Example: a 480 px offset on a 2400 px
        // screen sets the title background alpha to 0.2.
        float offsetPercent = scrollOffset * 1f / ScreenUtils.getAppScreenHeight();

        // A null wallpaper layout means initView has not run yet.
        if (wallpaperLayout == null) return;

        // 标题栏的透明度设置
        titleBgView.setAlpha(offsetPercent);

        // 滚动后禁止左右切换城市
        if (viewPager != null)
            viewPager.setNoScroll(scrollOffset > 120);


        // Above 6000 px an expanded bar starts collapsing. At or below it, a collapsed bar starts
        // expanding. Slides already in the matching state are not restarted.
        if (scrollOffset > 6000) {
            if (pullState == 0) {
                handler.sendEmptyMessageDelayed(101, 10);
            }
        } else {
            if (pullState == 1) {
                handler.sendEmptyMessageDelayed(101, 10);
            }
        }
    }

    public void updateWeatherInfo(boolean isCurrentLocation, String cityName, String adCode, String temperature,
                                  String weatherTypeRealtime, String weatherText, int position) {
        // False only when the update flags of both the incoming city and the previously shown city
        // exist and are false. It is computed before currentCityCode is replaced, so the second
        // check uses the previous city.
        boolean isUpdateAllViews = AppState.cityUpdateFlags.get(adCode) == null || AppState.cityUpdateFlags.get(adCode) || AppState.cityUpdateFlags.get(currentCityCode) == null || AppState.cityUpdateFlags.get(currentCityCode);
        StatsManager.getInstance().refresh();
        currentCityName = cityName;
        currentCityCode = adCode;
        // Saves the bare city name with its code, unlike applyLocation, which saves a
        // city-plus-place label.
        CityLocationHelper.INSTANCE.saveLocation(cityName, adCode);

        String cityItemName = WeatherFragment.class.getSimpleName() + StringDecoder.decode("") + currentCityName
                + StringDecoder.decode("") + currentCityCode;

        // A null location view means the views are not built yet, so the display is not updated.
        if (null == locationView) return;

        cityNameView.setText(StringDecoder.decode(""));

        // Only the page that is currently selected updates the location bar.
        if (WeatherFragment.currentPosition == position) {
            if(WeatherFragment.currentPosition == 0){
                LocationStore locationStore = LocationStore.INSTANCE;
                LocationModel lastLocation = locationStore.getLastLocation();
                // On the location page, a resolved last location sets the street address and shows
                // "district POI". Otherwise only the city name is shown and the icon is hidden.
                LocationModel loc = locationStore.resolve(lastLocation);

                if(loc != null){
                    streetAddress = loc.getStreet() + loc.getStreetNum();
                    locationView.setText(loc.getDistrict() + " " + loc.getPoiName());
                    locationIconView.setVisibility(View.VISIBLE);
                }else{
                    locationView.setText(cityName);
                    updateTimeView.setText("");
                    locationIconView.setVisibility(View.GONE);
                }
            }else{
                locationView.setText(cityName);
                updateTimeView.setText("");
                locationIconView.setVisibility(View.GONE);
            }
            locationView.requestFocus();
        }

        // Reapplies the not-located layout or the bar visibility for the current page after the
        // text changes.
        checkLocationState();

        weatherLocationView.setText(cityName);
        weatherTempView.setText(temperature);
        weatherNewsView.setText(weatherText);
        weatherTempNewsView.setText(temperature);

        // The icons and title colour are repainted when the flags require it or the new type
        // differs from the one last shown.
        if (isUpdateAllViews || !WeatherIconHelper.isSameType(weatherTypeRealtime, weatherType)) {
            weatherType = weatherTypeRealtime;
            //更新天气图标
            WeatherIconHelper.setWeatherIcon(weatherIconView, weatherType);
            WeatherIconHelper.setWeatherIcon(weatherIconNewsView, weatherType);

            //根据天气类型设置标题栏背景色
            int color = WeatherIconHelper.getTitleColorRes(weatherType,false);
            // The title colour resource is picked from the weather type with the false variant.
            titleBgView.setBackgroundColor(getResources().getColor(color));

            if (!isFragmentVisible()) {
                return;
            }
        }
    }
}
