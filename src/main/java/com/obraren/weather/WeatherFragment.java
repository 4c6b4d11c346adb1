/*
 * Hosts the weather home screen: a ViewPager with one CityWeatherFragment per saved city, a title
 * bar, and the location bar that shows locating progress. lazyFetchData builds the views, binds
 * clicks and subscribes to the activity-scoped WeatherViewModel. Each non-empty city list then
 * rebuilds the pages and indicator dots through setupCityPages, and the static selectedIndex keeps
 * the chosen page across rebuilds. Locating runs requestLocationPermission, then
 * checkLocationEnabled, then requestLocation. A fix saves the location and reloads the list; a
 * denial or a second failure goes to onLocationDenied, which also reloads it. EventBus events,
 * registered in onCreate and unregistered in onDestroy, drive the locating indicator, city changes
 * and deletions.
 */
package com.obraren.weather;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.fragment.BaseFragment;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.view.FloatAdView;
import com.obraren.weather.view.GuideSlideLayout;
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

import unnamed.CityRepository;
import unnamed.CloseSlidePopEvent;
import unnamed.CloseInsertScreenEvent;
import unnamed.HandlerUtils;
import unnamed.AdStateChecker;
import unnamed.StatisticsTracker;
import unnamed.DeleteCityEvent;
import unnamed.DisplayUtils;
import unnamed.StringDecoder;
import unnamed.PermissionDialog;
import unnamed.CalendarDataSource;
import unnamed.ImageLoader;
import unnamed.EventStatistics;
import unnamed.LocationCallback;
import unnamed.LocationHelper;
import unnamed.LocatingDialog;
import unnamed.LoadingDialog;
import unnamed.NavigationHelper;
import unnamed.LocationEvent;
import unnamed.RedRainEvent;
import unnamed.CityChangeEvent;
import unnamed.RefreshManager;
import unnamed.WeatherCacheManager;
import unnamed.LaunchStatusEvent;
import unnamed.HomeGuideEvent;
import unnamed.TabSelectListener;
import unnamed.RxViews;
import unnamed.LiveDataBus;
import unnamed.LiveEventHub;
import unnamed.LocationState;
import unnamed.AppLogger;
import unnamed.PrefsUtils;
import unnamed.AdConfig;
import unnamed.AppState;
import unnamed.ViewAnimHelper;
import unnamed.AdManager;
import unnamed.WeatherResources;
import unnamed.StatusBarHelper;
import unnamed.FeatureFlags;

/**
 * 天气预报页面
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends LayoutBaseFragment implements TabSelectListener {

    public String[] localizedLabels = new String[]{"",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};
    /**
     * Full-screen weather animation; updateWeatherAnimation plays it, or hides it when a static
     * background is used instead.
     */
    private LottieAnimationView weatherLottieView;

    /**
     * 标志消息id
     */
    private final int MSG_SLIDE = 101;
    /**
     * Request code that checkLocationEnabled passes to startActivityForResult for the location
     * settings screen; onActivityResult matches it to re-check the providers.
     */
    private final int REQUEST_LOCATION_SETTINGS = 102;

    /**
     * 定位栏高度（滑动范围）
     */
    private int slideHeight;

    /**
     * 滑动方向，1:下移，0:上移
     */
    private int slideDirection;

    /**
     * Starting value of currentPage, so the first city page counts as the one already visible.
     */
    private final int DEFAULT_PAGE_INDEX = 0;
    private final int DEFAULT_STATE = 1;

    /**
     * 滑动的次数
     */
    private final int SLIDE_STEP_COUNT = 10;

    private final int PAGE_LIMIT = 10;
    private final int ANIMATION_DELAY = 150;
    /**
     * Log tag for the permission, provider and throttling messages in the locating flow.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 城市列表
     */
    private List<CityInfoBean> cityList;
    /**
     * One-shot flag, set when a selection arrives for an adcode not yet in cityList; the next
     * non-empty list moves selectedIndex to its last page and clears the flag.
     */
    private Boolean selectLastPageOnLoad = false;

    //当前选中的城市
    private String currentCity = "";
    /**
     * Adcode of the city the header currently shows. updateWeather compares it with the incoming
     * adcode in AppState.adStatusMap, and updateWeatherAnimation passes it to WeatherResources
     * when choosing the animation.
     */
    private String currentAdCode = "";

    //天气代码
    private String weatherCode;

    private FrameLayout frameContainer;

    /**
     * Title-bar city name. It is also the guard in updateWeather: while it is null (before
     * initView) updateWeather saves the new city but touches no views.
     */
    private TextView locationText;

    //当前天气状态
    private TextView weatherTempText;
    /**
     * Back-bar copies of the header: newsText gets the news string, and weatherTempNewsText gets
     * the same temperature as weatherTempText.
     */
    private TextView newsText;
    private TextView weatherTempNewsText;


    //底部指示器
    private LinearLayout indicatorLayout;
    //标题背景层
    private View titleBgView;
    /**
     * Row holding loadingIcon, positioningLottieView and cityNameText; it is shown while locating
     * and after a result, and hidden again by updateHeaderVisibility away from the first page.
     */
    private LinearLayout cityNameLayout;

    private FrameLayout effectLayout;
    /**
     * Title bar; it is swapped with backLayout by showTitleLayout, showBackLayout and the back
     * button, and grown by the status bar height in adjustTitleHeight.
     */
    private RelativeLayout titleLayout;
    private RelativeLayout backLayout;
    /**
     * Hidden in initView and shown only when loadWelfareEntry finds a saved image URL.
     */
    private RelativeLayout welfareLayout;
    /**
     * Wallpaper container; updateWeather fades it out and back in when asked to animate.
     */
    private FrameLayout wallpaperLayout;
    private GuideSlideLayout guideSlideLayout;
    /**
     * Location bar. updateSlideMargin slides it by changing its top margin between -slideHeight
     * and 0, and its clicks are throttled in bindClickListeners.
     */
    private FrameLayout cityLocationLayout;

    /**
     * Banner shown when preferences record that location was refused; tapping it opens a decoded
     * route.
     */
    private RelativeLayout notLocationLayout;

    /**
     * Spinner icon: it rotates during locating and is swapped for the success animation when a
     * result arrives.
     */
    private ImageView loadingIcon;
    private LottieAnimationView positioningLottieView;

    // ViewPager
    private ViewPager viewPager;

    private ImageView welfareImage;

    private ImageView backButtonNews;

    //城市分页
    private LinkedHashMap<String, Fragment> cityFragmentMap;
    /**
     * Two float ad slots; updateFloatAds passes each one the same color together with its slot
     * number, 1 or 2.
     */
    private FloatAdView floatAdView1;
    private FloatAdView secondFloatAdView;

    //动态背景
    private ImageView weatherBgImage;

    /**
     * 日历入口
     */
    private RelativeLayout calendarLayout;

    private View placeholderView;
    private View settingIcon;
    private View locationIcon;
    private ImageView weatherIcon;
    private ImageView weatherIconNews;

    private TextView cityNameText;
    private TextView weatherLocationText;

    /**
     * Pages in city-list order, built by setupCityPages; CloseInsertScreenAD casts element 0 to
     * CityWeatherFragment.
     */
    private ArrayList<Fragment> pageFragments;


    private String currentCityName;
    /**
     * City name from the last successful fix, shown in cityNameText once the status text clears;
     * null until a fix succeeds.
     */
    private String defaultLocationText;

    /**
     * Rebuilt on every city list; getPageFragment returns null until the first list arrives.
     */
    private MainSectionsPagerAdapter pagerAdapter;
    /**
     * Created only when requestLocation runs with showLocateLoading set; dismissLoadingDialog
     * checks it for null and checks that the activity is still alive.
     */
    private LoadingDialog loadingDialog;

    /**
     * Starts false. A click on the location bar only schedules setting it to true two seconds
     * later, so the first tap does not navigate and later taps do.
     */
    private boolean openLocationPageOnClick = false;
    /**
     * Time of the last successful fix, in milliseconds. It starts at 0 so the first request always
     * passes the throttle, and failures leave it unchanged.
     */
    private long lastLocateTime = 0L;
    /**
     * 3 * 60 * 1000 = 180000 ms: the minimum gap between location requests after a successful fix.
     */
    private static final int REFRESH_INTERVAL_MS = 3 * 60 * 1000;
    /**
     * Obtained from the activity's ViewModel store, so fragments of the same activity asking
     * through the same factory share one instance.
     */
    private WeatherViewModel weatherViewModel;

    /**
     * Page that the listener last made visible; comparing it with the new item makes visibility
     * dispatch happen once per real page change.
     */
    private int currentPage = DEFAULT_PAGE_INDEX;
    /**
     * Set true on each lazyFetchData and cleared by the first onLocationStatusChanged call after
     * that.
     */
    private boolean firstLoad = true;
    /**
     * Set by one hub event. The next non-empty city list then calls RefreshManager.refresh, posts
     * null to another hub key and clears the flag.
     */
    private boolean needsRefresh = false;
    /**
     * Counts retries made from the locating dialog. While it is 0 a failure shows that dialog;
     * after one retry a failure falls through to onLocationDenied.
     */
    private int locateRetryCount = 0;
    /**
     * One-shot flag: if it is true when requestLocation runs, a LoadingDialog is shown and the
     * flag is cleared.
     */
    private boolean showLocateLoading = false;
    /**
     * Non-null once showLocateLoading has run. showLocationResult then takes the success-animation
     * branch instead of just showing the default text.
     */
    private RotateAnimation loadingAnimation;
    private boolean lazyFetched = false;
    /**
     * Static, so it is shared across instances and survives page rebuilds. It is the page
     * setupCityPages selects; the page listener updates it; showLocateLoading and
     * updateHeaderVisibility treat 0 as the first city.
     */
    public static int selectedIndex = 0;

    /**
     * 点击定位栏时的回调
     */
    public LocationCallback locationCallback;


    //初始化ViewModel
    private WeatherViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Scoped to the activity, not the fragment, so city data survives this fragment's view
        // being rebuilt.
        return ViewModelProviders.of(activity, factory).get(WeatherViewModel.class);
    }


    /**
     * No-arg Handler bound to the looper of the creating thread, which for a fragment field is the
     * main thread. It runs one updateSlideMargin step per MSG_SLIDE, and onDestroy clears and
     * nulls it.
     */
    @SuppressLint("HandlerLeak")
    private Handler slideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once detached, pending slide steps are dropped so no layout params change on a
            // detached view.
            if (isDetached()) {
                return;
            }
            if (msg.what == MSG_SLIDE) {
                updateSlideMargin();
            }
        }
    };

    /**
     * Set by onLocationDenied; showLocateLoading checks it so it does not prompt for permission
     * again. It is reset when permission is found already granted.
     */
    private boolean locationDenied = false;
    /**
     * launchStatusReceived and cityListEmpty together decide navigation on an empty list:
     * whichever of the two arrives second triggers the route, so the order of the launch event and
     * the first empty list does not matter.
     */
    private boolean launchStatusReceived = false;
    private boolean cityListEmpty = false;

    /**
     * 加载城市天气数据
     */
    private void observeViewModels() {
        LiveEventHub.getInstance().with(StringDecoder.decode("")).observe(this, new Observer() {
            @Override
            public void onChanged(Object position) {

            }
        });
        /**
         *  加载城市天气列表
         */
        weatherViewModel.getCityList().observe(this, new Observer<List<CityInfoBean>>() {

            @Override
            public void onChanged(List<CityInfoBean> cityList) {
                // LiveData may still deliver while the fragment is not added, and setupCityPages
                // needs the child fragment manager and resources, so such updates are skipped.
                if (!isAdded()) {
                    return;
                }
                AppLogger.info(StringDecoder.decode(""), JSON.toJSONString(cityList));
                if (cityList != null) {
                    if (cityList.size() > 0) {

                        // The first city feeds the view model's location: its province, districtcn
                        // as the city and namecn as the district.
                        LocationModel locationModel = new LocationModel();
                        locationModel.setProvince(cityList.get(0).getProvince());
                        locationModel.setCity(cityList.get(0).getDistrictcn());
                        locationModel.setDistrict(cityList.get(0).getNamecn());
                        weatherViewModel.updateLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
                        cityListEmpty = false;

                        // 给cityList赋值
                        WeatherFragment.this.cityList = cityList;

                        // 新城市创建或添加后,加载完数据选中最后一页
                        if (selectLastPageOnLoad) {
                            // Example: a fourth city was just added, so the list has 4 entries and
                            // selectedIndex becomes 3, its page.
                            selectedIndex = WeatherFragment.this.cityList.size() - 1;
                            selectLastPageOnLoad = false;
                        }

                        // 加载城市数据
                        setupCityPages(cityList);

                        // The refresh runs after setupCityPages so the new pages exist when
                        // RefreshManager fires.
                        if (WeatherFragment.this.needsRefresh) {
                            RefreshManager.getInstance().refresh();
                            WeatherFragment.this.needsRefresh = false;
                            LiveEventHub.getInstance().with(StringDecoder.decode("")).postValue(null);
                        }
                        // 未授予定位权限时预加载城市广告
                        if ((!PermissionUtils.isGranted(StringDecoder.decode("")) && !PrefsUtils.isVip(Utils.getApp()))) {
                            //预加载城市广告
                            AdManager.getInstance().preloadCityAd(WeatherFragment.this.cityList.get(0).getCitycode(), null);
                        }
                    } else {
                        // If the launch event has already arrived, show a toast and navigate now;
                        // otherwise getLaunchStatus navigates later, without the toast.
                        cityListEmpty = true;
                        if (launchStatusReceived) {
                            ToastUtils.showSingleToast(CalendarDataSource.getInstance().getContext(), StringDecoder.decode(""));
                            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        }
                    }
                }
            }
        });
        // 监听选择加载第几个城市页
        LiveDataBus.observe(StringDecoder.decode(""), this, new Observer<String>() {

            @Override
            public void onChanged(String adcode) {
                // A null adcode means no selection and is ignored.
                if (adcode == null) {
                    return;
                }
                // A known city jumps to its page without animation. An unknown one reloads the
                // list and, through selectLastPageOnLoad, lands on its last page.
                int index = findCityIndex(adcode);
                if (index != -1) {
                    viewPager.setCurrentItem(index, false);
                } else {
                    selectLastPageOnLoad = true;
                    weatherViewModel.loadCityList();
                }
            }
        });
        /**
         *  删除城市刷新页面
         */
        LiveEventHub.getInstance().with(StringDecoder.decode("")).observe(getActivity(), new Observer() {

            @Override
            public void onChanged(Object msg) {
                // Old page views are cleared before the reload so setupCityPages starts from an
                // empty pager.
                viewPager.removeAllViews();
                weatherViewModel.loadCityList();
            }
        });
        LiveEventHub.getInstance().with(StringDecoder.decode("")).observe(this, new Observer() {

            @Override
            public void onChanged(Object msg) {
                // Unlike the observer above, this one also arms needsRefresh, so the rebuilt pages
                // are refreshed once the list arrives.
                needsRefresh = true;
                viewPager.removeAllViews();
                weatherViewModel.loadCityList();
            }
        });
    }

    /**
     * 设置Viewpager的页面
     *
     * @param cityList
     */
    private void setupCityPages(List<CityInfoBean> cityList) {
        // 设置Viewpager的页面
        LinkedHashMap<String, Fragment> cityFragmentMap = new LinkedHashMap<>();
        // One page per city, keyed "0", "1", …; a LinkedHashMap keeps insertion order, so values()
        // matches list order. Each Bundle carries the city's name, code, coordinates and list
        // index under decoded keys.
        for (int i = 0; i < cityList.size(); i++) {
            String cityName = cityList.get(i).getNamecn();
            String cityId = cityList.get(i).getCitycode();
            String lat = cityList.get(i).getLat();
            String lng = cityList.get(i).getLng();
            CityWeatherFragment cityWeatherFragment = new CityWeatherFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), cityName);
            bundle.putString(StringDecoder.decode(""), cityId);
            bundle.putString(StringDecoder.decode(""), lat);
            bundle.putString(StringDecoder.decode(""), lng);
            bundle.putInt(StringDecoder.decode(""), i);
            cityWeatherFragment.setArguments(bundle);
            cityFragmentMap.put(String.valueOf(i), cityWeatherFragment);
        }
        // Replaces the map and page list together, so refreshCityFragments and getPageFragment see
        // the same sizes.
        WeatherFragment.this.cityFragmentMap = cityFragmentMap;
        WeatherFragment.this.pageFragments = new ArrayList<>(WeatherFragment.this.cityFragmentMap.values());
        // A limit of size - 1 keeps every city page alive; for example, 4 cities give a limit of
        // 3. With one city the limit is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(WeatherFragment.this.cityFragmentMap.size() - 1);

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        // A new adapter on the child fragment manager is built for each list instead of updating
        // the old one.
        pagerAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(new ArrayList<>(pageFragments));
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // selectedIndex can be past the end after cities are removed; ViewPager clamps
        // setCurrentItem into the valid range.
        viewPager.setCurrentItem(selectedIndex, false);

        updateIndicators(pageFragments.size(), selectedIndex);
    }


    @Override
    public int getLayoutId() {
        // Layout inflated by LayoutBaseFragment into rootView, which every findViewById below
        // reads.
        return R.layout.weather_fragment;
    }

    /**
     * Called from lazyFetchData, and it must finish before bindClickListeners and
     * observeViewModels, which use these views and weatherViewModel.
     */
    public void initView() {

        // Obtained first because observers and locating callbacks all go through it.
        weatherViewModel = obtainViewModel(getActivity());

        //获取标题栏
        titleLayout = rootView.findViewById(R.id.rl_title_layout);
        wallpaperLayout = rootView.findViewById(R.id.fl_wallpaper_layout);
        effectLayout = rootView.findViewById(R.id.fl_effect_layout);
        weatherBgImage = rootView.findViewById(R.id.iv_weather_image_bg);
        weatherLottieView = rootView.findViewById(R.id.weather_lottie_view);
        titleBgView = rootView.findViewById(R.id.view_title_bg);
        welfareImage = rootView.findViewById(R.id.view_welfare);
        welfareLayout = rootView.findViewById(R.id.rl_welfare);
        settingIcon = rootView.findViewById(R.id.view_setting_icon);
        welfareLayout.setVisibility(View.GONE);

        cityLocationLayout = rootView.findViewById(R.id.fl_city_location);

        locationText = rootView.findViewById(R.id.tv_location);
        locationIcon = rootView.findViewById(R.id.iv_location);
        locationIcon.setVisibility(View.GONE);

        indicatorLayout = rootView.findViewById(R.id.ll_indicator);
        indicatorLayout.setVisibility(View.VISIBLE);

        weatherIcon = rootView.findViewById(R.id.iv_weather_icon);
        weatherLocationText = rootView.findViewById(R.id.tv_weather_location);
        weatherTempText = rootView.findViewById(R.id.tv_weather_temp);
        weatherIconNews = rootView.findViewById(R.id.iv_weather_icon_news);
        newsText = rootView.findViewById(R.id.tv_weather_news);
        weatherTempNewsText = rootView.findViewById(R.id.tv_weather_temp_news);

        viewPager = rootView.findViewById(R.id.fragment_container);

        floatAdView1 = rootView.findViewById(R.id.floatAdview1);
        secondFloatAdView = rootView.findViewById(R.id.floatAdview2);

        cityNameLayout = rootView.findViewById(R.id.ll_cityName);
        positioningLottieView = rootView.findViewById(R.id.lottie_positioning_successful);

        loadingIcon = rootView.findViewById(R.id.iv_loading);
        cityNameText = rootView.findViewById(R.id.tv_cityName);

        // Starting state: the wallpaper is fully opaque and the title background transparent;
        // onScrollOffset raises the title alpha as content scrolls.
        wallpaperLayout.setAlpha(1);
        titleBgView.setAlpha(0);

        // The bar's height is known only after layout, so it is read in a posted runnable. Until
        // then slideHeight is 0 and slide steps move nothing.
        cityLocationLayout.post(new Runnable() {
            @Override
            public void run() {
                slideHeight = cityLocationLayout.getHeight();
            }
        });

        // Registered before any adapter exists; the empty map it creates lets the listener's
        // non-null check pass.
        initPageListener();
        adjustTitleHeight();
        backButtonNews = rootView.findViewById(R.id.back_button_news);
        backLayout = rootView.findViewById(R.id.rl_back);
        adjustWelfareHeight();

        notLocationLayout = rootView.findViewById(R.id.rl_not_location_layout);
        notLocationLayout.setVisibility(View.GONE);

        // A recorded refusal shows the banner instead of the page dots.
        if (PrefsUtils.isLocationRefused(CalendarDataSource.getInstance().getContext())) {
            notLocationLayout.setVisibility(View.VISIBLE);
            EventStatistics.trackClick(StringDecoder.decode(""));
            indicatorLayout.setVisibility(View.GONE);
        }

        calendarLayout = rootView.findViewById(R.id.fl_calendar);
        calendarLayout.setVisibility(View.GONE);
    }

    /**
     * 监听页面切换
     */
    private void initPageListener() {

        // Without the pager there is nothing to listen to, and cityFragmentMap is left null.
        if (viewPager == null) return;

        cityFragmentMap = new LinkedHashMap<>();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses getCurrentItem rather than the callback argument for the index, and acts
                // only when the page really changed.
                if (cityFragmentMap != null && !isDetached()) {
                    int index = viewPager.getCurrentItem();
                    if (index != currentPage) {
                        //设置原来的Fragment不可见
                        Fragment oldFrag = getPageFragment(currentPage);
                        if (oldFrag instanceof BaseFragment) {
                            ((BaseFragment) oldFrag).dispatchInvisible();
                        }
                        currentPage = index;
                        // Stored statically so the next rebuild in setupCityPages reopens this
                        // page.
                        selectedIndex = position;

                        //设置新的Fragment可见
                        Fragment currentFrag = getPageFragment(currentPage);
                        if (currentFrag instanceof BaseFragment) {
                            ((BaseFragment) currentFrag).dispatchVisible();
                        }
                        //高亮底部指示器
                        highlightIndicator(index);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void highlightIndicator(int position) {
        // When position has no matching dot (for example the row was emptied because there was one
        // page), the row is rebuilt through updateIndicators instead of recoloured.
        if (position >= indicatorLayout.getChildCount()) {
            updateIndicators(position, position);
            return;
        }
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View child = indicatorLayout.getChildAt(i);
            // The active dot gets the same drawable updateIndicators uses for the active index;
            // all others get the second drawable.
            if (i == position) {
                child.setBackgroundResource(R.drawable.corner_12_solid_ffffff);
            } else {
                child.setBackgroundResource(R.drawable.corner_12_solid_66ffffff);
            }
        }
    }

    private Fragment getPageFragment(int index) {
        // Null until the first city list has built an adapter; callers check with instanceof.
        return pagerAdapter != null ? pagerAdapter.getItem(index) : null;
    }

    /**
     * 更新底部标签指示器
     *
     * @param count
     * @param activeIndex
     */
    private void updateIndicators(int count, int activeIndex) {
        // 移除旧指示器视图
        indicatorLayout.removeAllViews();

        // 创建新指示器
        if (count <= 1) return;

        // Dot size comes from a dimension resource, with a right margin of 1.6 times the size; for
        // a 10 px dot, (int) 16.0 gives 16 px.
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.cpt_5dp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        params.rightMargin = (int) (indicatorSize * 1.6);

        Context context = getContext();
        // After detach there is no context, so the row stays empty.
        if (context == null) return;

        // All dots share one LayoutParams instance, so each has the same size and spacing.
        for (int i = 0; i < count; i++) {
            View indicator = new View(context);
            indicator.setBackgroundResource(i == activeIndex ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_66ffffff);
            indicatorLayout.addView(indicator, params);
        }
    }

    /**
     * Runs when the fragment is first shown: views, then clicks, then data, then observers, and
     * the permission flow last, so its results can reach observers already in place.
     */
    @Override
    public void lazyFetchData() {
        firstLoad = true;
        lazyFetched = true;

        //初始化
        initView();
        //增加点击事件
        bindClickListeners();
        //获取初始化数据数据
        initData();
        //监听ViewModel数据
        observeViewModels();
        //请求定位权限
        requestLocationPermission();
    }

    /**
     * 更新浮条广告
     */
    public void updateFloatAds(int color, int alpha) {
        // Each float ad view is updated only if initView found it in the layout.
        if (floatAdView1 != null) {
            floatAdView1.updateAd(color, 1);
        }
        if (secondFloatAdView != null) {
            secondFloatAdView.updateAd(color, 2);
        }
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Setting icon: logs the click, opens a decoded page and records a statistics event.
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {

                EventStatistics.trackClick(StringDecoder.decode(""));
                NavigationHelper.open(StringDecoder.decode(""), getContext());

                StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Not-located banner: opens a decoded route and logs the click.
        notLocationLayout.setOnClickListener((v) -> {
            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();

            EventStatistics.trackClick(StringDecoder.decode(""));

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // throttleFirst passes only the first click in each two-second window and drops the rest.
        RxViews.clicks(cityLocationLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Arms navigation two seconds later, provided the activity is still alive.
                        // The check below reads the flag as it is now, so only clicks after arming
                        // navigate.
                        HandlerUtils.postDelayed(() -> {
                            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                openLocationPageOnClick = true;
                            }
                        }, 2 * 1000);
                        if (openLocationPageOnClick) {

                            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                            EventStatistics.trackClick(StringDecoder.decode(""));
                            // The callback is optional and set from outside through
                            // setLocationCallback.
                            if (locationCallback != null) {
                                locationCallback.invoke();
                            }
                            StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                });

        backButtonNews.setOnClickListener((v) -> {
            onBackButtonClick(v);
        });
        calendarLayout.setOnClickListener((v) -> {
            onCalendarClick(v);
        });
    }

    /**
     * Opens a decoded page carrying the entrance and source of a SceneAdPath built from decoded
     * values, then logs the click.
     */
    @SensorsDataInstrumented
    private void onCalendarClick(View v) {
        SceneAdPath sceneAdPath = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        NavigationHelper.openWithAdPath(StringDecoder.decode(""), sceneAdPath.getActivityEntrance(), sceneAdPath.getActivitySource(), getActivity());

        EventStatistics.trackClick(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * A locating event starts the spinner; any other event shows the success or failure result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLocation(LocationEvent locationEvent) {
        if (locationEvent.isLocating()) {
            showLocateLoading();
        } else {
            showLocationResult(locationEvent.isSuccess());
        }
    }

    /**
     * If the city list already came back empty, navigate now; otherwise the list observer handles
     * it once the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchStatusEvent launchStatusEvent) {
        launchStatusReceived = true;
        if (cityListEmpty) {
            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
        }
    }

    /**
     * Hides the guide layout with an animation unless it is null or already gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeSlidePopEvent(CloseSlidePopEvent closeSlidePopEvent) {
        if (guideSlideLayout != null) {
            if (guideSlideLayout.getVisibility() == View.GONE) {
                return;
            }
            ViewAnimHelper.hideWithAnimation(guideSlideLayout);
        }
    }

    // 插屏关闭时计数，达到指定次数后通知首页城市开始引导
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertScreenEvent closeInsertScreenEvent) {
        // Counts every close in a global. When insertScreenAdPosition equals
        // AppState.INSERT_SCREEN_AD_POSITION and pages exist, the first city page schedules its
        // guides.
        AdConfig.insertCloseCount++;
        if (insertScreenAdPosition == AppState.INSERT_SCREEN_AD_POSITION && pageFragments != null) {
            ((CityWeatherFragment) pageFragments.get(0)).scheduleGuides(true);
        }
    }

    /**
     * A deleted city rebuilds the pages from a fresh list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(DeleteCityEvent deleteCityEvent) {
        weatherViewModel.loadCityList();
    }

    /**
     * 城市变化后刷新页面数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTvLocation(CityChangeEvent updateCityEvent) {
        // 地址变化了才重新加载
        if(!StringUtils.isEmpty(updateCityEvent.getCityName()) && !currentCity.equals(updateCityEvent.getCityName())){
            // Events can arrive before lazyFetchData, because registration happens in onCreate, so
            // the view model may still be null.
            if(weatherViewModel!=null){
                weatherViewModel.loadCityList();
            }
        }
    }

    @SuppressLint("")
    private void emptyHeaderHook() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHomeGuide(HomeGuideEvent event) {
        if (event.getWhat() == 6) {
            emptyLocationHook();
        }
    }

    /**
     * 设置天气动画和背景
     */
    private void updateWeatherAnimation() {
        // Stops the previous animation before a new one is chosen.
        weatherLottieView.cancelAnimation();
        String animationFileName = WeatherResources.getLottieAnimation(weatherCode, currentAdCode);
        int bgResId = 0;
        // The animation is used only when WeatherResources has a file for this weather and adcode
        // and the app is in neither audit nor simple mode; its paired background may still be 0.
        if (animationFileName != null && !AdStateChecker.isAuditMode() && !AdStateChecker.isSimpleMode()) {
            weatherLottieView.setVisibility(View.VISIBLE);
            weatherLottieView.setAnimation(animationFileName);
            weatherLottieView.playAnimation();
            bgResId = WeatherResources.getLottieBackground(weatherCode, currentAdCode);
        }
        // 如果没有获取到背景，再按天气处理
        if (bgResId == 0) {
            // With no animation background, a static background is chosen by weather code alone
            // and the animation view is hidden.
            String weatherCodeKey = weatherCode;
            bgResId = WeatherResources.getBackgroundRes(weatherCodeKey, true);
            weatherLottieView.setVisibility(View.GONE);
        }
        // Loads whichever background resource was chosen into the background image.
        WeatherResources.loadBackground(getContext(), weatherBgImage, bgResId);
    }

    /**
     * 首页数据加载
     */
    public void initData() {
        // Shows the welfare entry if an image URL is saved; the location hook runs only outside
        // review mode.
        loadWelfareEntry();
        if(!FeatureFlags.isReviewMode()){
            emptyLocationHook();
        }
    }

    public String getCityName() {
        // Returns the stored name unless it is empty or equals a decoded placeholder; otherwise
        // returns a decoded default.
        if (!TextUtils.isEmpty(currentCityName) && !currentCityName.equals(StringDecoder.decode(""))) {
            return currentCityName;
        } else {
            return StringDecoder.decode("");
        }
    }


    public void onScrollOffset(int scrolledDistance) {

        // Title opacity grows linearly with scroll. For example, if 300 dp is 900 px, a 450 px
        // scroll gives 0.5.
        float alpha = (float) scrolledDistance / DisplayUtils.dp2px(300f);

        // wallpaperLayout is null until initView, so the whole method does nothing before the
        // views exist.
        if (wallpaperLayout == null) {
            return;
        }
        titleBgView.setAlpha(alpha);

        //滑动时切换定位栏
        if(scrolledDistance > 700){
            // Past 700 px with the bar at rest (direction 0), a slide up starts; back under 700 px
            // with the bar up (direction 1), it slides down. Steps are 10 ms apart, using
            // SLIDE_STEP_COUNT as the delay.
            if (slideDirection == 0) {
                slideHandler.sendEmptyMessageDelayed(MSG_SLIDE, SLIDE_STEP_COUNT);
            }
        } else {
            if (slideDirection == 1) {
                slideHandler.sendEmptyMessageDelayed(MSG_SLIDE, SLIDE_STEP_COUNT);
            }
        }
    }

    /**
     * @param position
     */
    public void onLocationStatusChanged(int position) {
        // Only marks that the first load is over; position is not used.
        markNotFirstLoad(position);
    }

    /**
     * 标题标记为非首次
     *
     * @param position
     */
    private void markNotFirstLoad(int position) {
        if (firstLoad) {
            firstLoad = false;
        }
    }

    private void requestLocationPermission() {

        // Without permission, a custom dialog comes first. Cancel counts as a denial, and confirm
        // starts the system permission request through PermissionUtils.
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {

            PermissionDialog permissionDialog = new PermissionDialog(requireActivity());
            permissionDialog.setListener((new PermissionDialog.Listener() {
                @Override
                public void onCancel() {
                    onLocationDenied();
                }

                @Override
                public void onConfirm() {
                    PermissionUtils.permission(StringDecoder.decode(""))
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                                    // A grant arms the loading dialog so the upcoming fix shows
                                    // progress.
                                    showLocateLoading = true;
                                    checkLocationEnabled();
                                }

                                @Override
                                public void onDenied() {
                                    StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                                    onLocationDenied();
                                }
                            })
                            .request();
                }
            }));
            permissionDialog.show();
        } else {
            //用户已经授权
            locationDenied = false;
            // Permission already held clears any earlier denial and goes straight to the provider
            // check.
            checkLocationEnabled();
        }
    }

    private void checkLocationEnabled() {
        // With both providers off, a dialog offers the settings screen; onActivityResult re-checks
        // when the user returns.
        boolean locationEnabled = isLocationEnabled(requireActivity());
        AppLogger.info(TAG, StringDecoder.decode("") + locationEnabled);
        if (locationEnabled) {
            requestLocation();
        } else {
            PermissionDialog permissionDialog = new PermissionDialog(requireActivity());
            permissionDialog.setListener(new PermissionDialog.Listener() {
                @Override
                public void onCancel() {
                    onLocationDenied();
                }

                @Override
                public void onConfirm() {
                    Intent accessLocationSettings = new Intent(StringDecoder.decode(""));
                    startActivityForResult(accessLocationSettings, REQUEST_LOCATION_SETTINGS);
                }
            });
            permissionDialog.show();
        }
    }

    /**
     * True if either the GPS or the network provider is enabled; both names, and the service name,
     * are decoded strings.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gps = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean network = locationManager.isProviderEnabled(StringDecoder.decode(""));

        return gps || network;
    }


    /**
     * The saved location is cleared before the list reload, so pages are built without a fix.
     */
    private void onLocationDenied() {
        locationDenied = true;
        Log.e(TAG, StringDecoder.decode(""));
        PrefsUtils.saveLocation(requireContext(), null);

        weatherViewModel.loadCityList();
    }


    private void requestLocation() {
        // Throttle after success. For example, with a fix at time t, a request at t+100000 ms
        // returns here and one at t+180000 ms proceeds.
        if (System.currentTimeMillis() - lastLocateTime < REFRESH_INTERVAL_MS) {
            //3分钟内不重复请求定位
            AppLogger.debug(TAG, StringDecoder.decode(""));
            return;
        }
        // The loading dialog's callback opens the locating dialog, which offers a retry.
        if (showLocateLoading) {
            loadingDialog = new LoadingDialog(requireActivity());
            loadingDialog.setCallback(()->showLocatingDialog());
            loadingDialog.show();
            showLocateLoading = false;
        }

        //获取最新位置
        LocationHelper.with(requireActivity()).startLocation(new LocationHelper.Callback() {

            @Override
            public void onLocating() {
                // The loading dialog closes first; the retry dialog appears only before the first
                // retry.
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                dismissLoadingDialog();
                if (locateRetryCount < 1) {
                    //显示正在获取地址对话框
                    showLocateLoading = true;
                    showLocatingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(LocationModel location) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(location));
                // Shows a decoded success message, then closes the dialog after 1.5 s.
                if (loadingDialog != null) {
                    loadingDialog.setMessage(StringDecoder.decode(""));
                    // 延迟关闭提示框
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 1500);
                }

                // Stored before the reload so the header text matches the new fix; lastLocateTime
                // then starts the throttle window.
                defaultLocationText = location.getCity();
                lastLocateTime = System.currentTimeMillis();
                PrefsUtils.saveLocation(Utils.getApp(), location);
                weatherViewModel.loadCityList();

                // The ad is preloaded only for non-VIP users, and the same flag is passed to
                // addLocationCity.
                boolean isVipVersion = PrefsUtils.isVip(Utils.getApp());
                boolean shouldLoadAd = !isVipVersion;
                if (shouldLoadAd) {
                    //预加载定位的广告
                    AdManager.getInstance().preloadCityAd(location.getAdCode(), null);
                }

                // The saved name prefers the POI, then the street, then the district, whichever is
                // non-empty first.
                String poiName;
                if (!TextUtils.isEmpty(location.getPoiName())) {
                    poiName = location.getPoiName();
                } else if (!TextUtils.isEmpty(location.getStreet())) {
                    poiName = location.getStreet();
                } else {
                    poiName = location.getDistrict();
                }
                // Adds the located city asynchronously; only when the save succeeds are the adcode
                // and chosen name persisted. Errors are ignored.
                CityRepository.getInstance(CalendarDataSource.getInstance().getContext()).addLocationCity(location.getAdCode(), location.getProvince(), location.getCity(), poiName, shouldLoadAd, new CityRepository.Callback() {

                    @Override
                    public void onSaved(CityInfo info) {
                        PrefsUtils.saveAdCode(CalendarDataSource.getInstance().getContext(), location.getAdCode());
                        PrefsUtils.saveCityName(CalendarDataSource.getInstance().getContext(), poiName);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });

                ((WeatherViewModel) weatherViewModel).updateLocation(location, StringDecoder.decode(""), StringDecoder.decode(""));

            }

            @Override
            public void onFailure(String error) {
                //定位失败后关闭弹窗
                dismissLoadingDialog();
                ((WeatherViewModel) weatherViewModel).updateLocation(null, StringDecoder.decode(""), StringDecoder.decode(""));
                // The first failure offers a retry; a failure after one retry is treated like a
                // denial.
                if (locateRetryCount < 1) {
                    //显示正在获取地址对话框
                    showLocateLoading = true;
                    showLocatingDialog();
                } else {
                    dismissLoadingDialog();
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + error);
                    onLocationDenied();
                }
            }
        });
    }

    /**
     * Called by the locating dialog's retry button. The count makes the next failure final, and
     * because lastLocateTime is set only on success, a retry after failure is not throttled.
     */
    private void retryLocate() {
        locateRetryCount++;
        requestLocation();
    }

    private void showLocationResult(boolean success) {
        // Time of the result, formatted with a decoded pattern and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        TimeZone timeZone = TimeZone.getTimeZone(StringDecoder.decode(""));
        sdf.setTimeZone(timeZone);

        String time = sdf.format(new Date(System.currentTimeMillis()));
        loadingIcon.setVisibility(View.VISIBLE);
        cityNameLayout.setVisibility(View.VISIBLE);
        // A non-null animation means the spinner ran, so the success animation plays and the text
        // shows the timed success or the failure message. The header is reset after 3 s.
        if (loadingAnimation != null) {
            loadingIcon.clearAnimation();
            loadingIcon.setImageResource(R.drawable.ic_loading_success);
            loadingIcon.setVisibility(View.INVISIBLE);
            positioningLottieView.setVisibility(View.VISIBLE);
            positioningLottieView.setAnimation(StringDecoder.decode(""));
            positioningLottieView.playAnimation();
            if (success) {
                cityNameText.setText(StringDecoder.decode("") + time);
            } else {
                cityNameText.setText(StringDecoder.decode(""));
            }
            // Posted on a Handler of the main thread, which delivers the event here.
            new Handler().postDelayed(() -> updateHeaderVisibility(), 3 * 1000L);
        } else {
            // No spinner ever ran, so only the last fix's city name is shown.
            loadingIcon.setVisibility(View.GONE);
            cityNameText.setText(defaultLocationText);
        }
    }

    private void showLocateLoading() {
        // One full turn every 2000 ms around the icon's centre, repeating until cleared.
        loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setDuration(2000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        cityNameLayout.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.setImageResource(R.drawable.ic_loading);
        loadingIcon.startAnimation(loadingAnimation);
        cityNameText.setText(StringDecoder.decode(""));
        // 当前为第一个城市且未被拒绝时请求定位权限
        if (WeatherFragment.selectedIndex == 0) {
            if (!locationDenied) {
                requestLocationPermission();
            }
        }
    }

    private void showLocatingDialog() {
        // The retry button calls retryLocate, which bumps the count before requesting again.
        LocatingDialog locatingDialog = new LocatingDialog(this.requireActivity());
        locatingDialog.setOnRetryListener(this::retryLocate);
        locatingDialog.show();
    }

    /**
     * 关闭数据加载中提示框
     */
    private void dismissLoadingDialog() {
        // Dismissing on a finishing activity is skipped; the dialog reference itself is kept.
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    //地址lottie的显示与隐藏
    private void updateHeaderVisibility() {
        // On the first city, the row stays and shows the last fix's name; on any other page the
        // whole row is hidden.
        if (WeatherFragment.selectedIndex == 0) {
            cityNameText.setText(defaultLocationText);
            loadingIcon.setVisibility(View.GONE);
            positioningLottieView.setVisibility(View.GONE);
        } else {
            cityNameLayout.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.GONE);
            positioningLottieView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarHelper.setDark(getActivity(), AppState.darkStatusBar);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarHelper.setDark(getActivity(), false);
        }
        Jzvd.oOoOOo0();

        AppLogger.log(StringDecoder.decode(""));
    }

    //调整标题的高度和标题状态栏相同
    public void adjustTitleHeight() {
        // Posted so the layout params exist. Each call adds the status bar height again, and
        // initView calls it once.
        titleLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams params = titleLayout.getLayoutParams();
                params.height += statusBarHeight;
                titleLayout.setLayoutParams(params);
            }
        });
    }

    //调整返回栏的高度，加上状态栏高度
    public void adjustWelfareHeight() {
        // Same as adjustTitleHeight, for the back bar.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams params = backLayout.getLayoutParams();
                params.height += statusBarHeight;
                backLayout.setLayoutParams(params);
            }
        });
    }

    /**
     * Visuals are skipped only when both the new and the old adcode map to false in
     * AppState.adStatusMap and the weather is the same. For example, moving from adcode A to B,
     * both false and with equal codes, updates only the text. City state and preferences are
     * always saved, even before the views exist.
     */
    public void updateWeather(boolean animate, String cityName, String adCode, String temp, String weatherCode, String newsStr) {

        boolean needsToUpdate = true;
        Boolean newAdStatus = AppState.adStatusMap.get(adCode);
        Boolean oldAdStatus = AppState.adStatusMap.get(currentAdCode);
        if (newAdStatus != null && oldAdStatus != null && newAdStatus == false && oldAdStatus == false) {
            needsToUpdate = false;
        }

        // Clears the weather cache before the new city becomes current.
        WeatherCacheManager.getInstance().clear();

        //切换到其他城市时
        this.currentCity = cityName;
        this.currentAdCode = adCode;
        LocationState.currentCityName = cityName;
        LocationState.currentAdCode = adCode;
        PrefsUtils.saveAdCode(CalendarDataSource.getInstance().getContext(), currentAdCode);
        PrefsUtils.saveCityName(CalendarDataSource.getInstance().getContext(), currentCity);
        AppLogger.debug(StringDecoder.decode(""), WeatherFragment.class.getSimpleName() + StringDecoder.decode("") + currentCity + StringDecoder.decode("") + currentAdCode);
        if (locationText == null) {
            return;
        }
        locationText.setText(cityName);
        weatherLocationText.setText(cityName);
        weatherTempText.setText(temp);
        newsText.setText(newsStr);
        weatherTempNewsText.setText(temp);

        // 如果天气代码没有变化，且广告状态不需要更新，则跳过
        if (!needsToUpdate && WeatherResources.isSameWeather(weatherCode, this.weatherCode)) {
            return;
        }
        // Stored before the icons and background are picked, since updateWeatherAnimation reads
        // the field.
        this.weatherCode = weatherCode;
        // 更新天气图标
        WeatherResources.setWeatherIcon(weatherIcon, weatherCode);
        WeatherResources.setWeatherIcon(weatherIconNews, this.weatherCode);

        // The background resource is also read as a color for the title background.
        int bgResId = WeatherResources.getBackgroundRes(this.weatherCode, false);
        int color = getResources().getColor(bgResId);
        titleBgView.setBackgroundColor(color);
        // Fades the wallpaper out over 400 ms, then fades it back in over 400 ms and swaps the
        // animation as the fade-in starts; the listener is removed so the fade-in does not trigger
        // it again.
        if (animate) {
            //alpha渐变
            wallpaperLayout.animate()
                    .alpha(0.0f)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() { // 监听动画完成
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            wallpaperLayout.setAlpha(0.0f); // 完全透明
                            wallpaperLayout.animate()
                                    .alpha(1.0f) // 渐显效果
                                    .setDuration(400)
                                    .setListener(null) // 移除监听器，防止重复触发
                                    .start();
                            updateWeatherAnimation();
                        }
                        @Override
                        public void onAnimationCancel(Animator animation) {}
                        @Override
                        public void onAnimationRepeat(Animator animation) {}
                    })
                    .start();
        } else {
            this.updateWeatherAnimation();
        }
        if (!isPageVisible()) {
        }

    }


    /**
     * Loops over the map size while reading the adapter's list; setupCityPages builds both from
     * the same pages, so their sizes match.
     */
    public void refreshCityFragments() {
        for (int i = 0; i < cityFragmentMap.size(); i++) {
            Fragment fragment = (Fragment) pagerAdapter.getFragments().get(i);
            if (fragment instanceof CityWeatherFragment) {
                ((CityWeatherFragment) fragment).refreshWeather();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedRain(RedRainEvent event) {
    }

    /**
     * The entry appears only when a welfare image URL is saved. The link URL is read at click
     * time, and nothing opens when it is empty.
     */
    public void loadWelfareEntry() {
        //获取福利入口图片
        String url = PrefsUtils.getWelfareImageUrl(CalendarDataSource.getInstance().getContext());
        if (StringUtils.isEmpty(url)) {
            return;
        }
        welfareLayout.setVisibility(View.VISIBLE);
        ImageLoader.load(getActivity(), welfareImage, url);
        //福利显示
        EventStatistics.trackClick(StringDecoder.decode(""));
        welfareLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                String url = PrefsUtils.getWelfareLinkUrl(CalendarDataSource.getInstance().getContext());
                if (!StringUtils.isEmpty(url)) {
                    NavigationHelper.open(url, getActivity());

                    EventStatistics.trackClick(StringDecoder.decode(""));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Shows the title bar and stores a light status bar in AppState, so onVisible reapplies it
     * later.
     */
    public void showTitleLayout() {
        backLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        AppState.darkStatusBar = false;
        StatusBarHelper.setDark(getActivity(), AppState.darkStatusBar);
    }

    /**
     * Shows the back bar and stores a dark status bar in AppState.
     */
    public void showBackLayout() {
        backLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        AppState.darkStatusBar = true;
        StatusBarHelper.setDark(getActivity(), AppState.darkStatusBar);
    }

    @Override
    public void onTabSelect(SceneAdPath sceneAdPath, boolean isClick) {
        // Logs the tab selection with its click flag and ad path.
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + isClick + StringDecoder.decode("") + (sceneAdPath != null ? sceneAdPath.toString() : ""));
        if (isClick) {
            if (sceneAdPath == null) {
                SceneAdPath newPath = new SceneAdPath();
            }
        }
    }

    public boolean isBackButtonVisible() {
        // Looks the view up again on each call instead of using the backLayout field.
        return rootView.findViewById(R.id.rl_back) != null && rootView.findViewById(R.id.rl_back).getVisibility() == View.VISIBLE;
    }

    @SensorsDataInstrumented
    private void onBackButtonClick(View view) {
        // Sends a broadcast with a decoded action, then restores the title bar exactly as
        // showTitleLayout does.
        EventStatistics.trackClick(StringDecoder.decode(""));
        // 发送广播
        Intent intent = new Intent(StringDecoder.decode(""));
        getActivity().sendBroadcast(intent);
        backLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        AppState.darkStatusBar = false;
        StatusBarHelper.setDark(getActivity(), AppState.darkStatusBar);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 滑动时动画
     */
    private void updateSlideMargin() {

        // One step of the slide animation; slideDirection 0 moves the bar up and 1 moves it down.
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) cityLocationLayout.getLayoutParams();

        //每次移动1/10
        if (slideDirection != 1) {
            // Integer division: with slideHeight 125 each step is 12 px, so the margin runs 0,
            // -12, …, -120, then -132, which is out of range.
            topParams.topMargin -= slideHeight / SLIDE_STEP_COUNT;
        } else {
            topParams.topMargin += slideHeight / SLIDE_STEP_COUNT;
        }

        // While the margin stays in [-slideHeight, 0], the step is applied and the next one is
        // queued 10 ms later.
        if (topParams.topMargin >= -slideHeight && topParams.topMargin <= 0) {
            cityLocationLayout.setLayoutParams(topParams);
            slideHandler.sendEmptyMessageDelayed(MSG_SLIDE, SLIDE_STEP_COUNT);
            return;
        }

        //超过移动范围后，移除消息并反转方向
        slideHandler.removeMessages(MSG_SLIDE);

        // Flips the direction and snaps to the end reached: direction 1 means fully up at
        // -slideHeight, 0 means fully down at 0. In the example above, -132 becomes -125.
        slideDirection = (slideDirection == 0) ? 1 : 0;

        topParams.topMargin = slideDirection != 0 ? -slideHeight : 0;
        cityLocationLayout.setLayoutParams(topParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here, before lazyFetchData, so handlers must cope with views and the view
        // model not existing yet.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the settings screen, providers now on start a located fix with the
        // loading dialog; still off is treated as a denial.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            boolean enabled = isLocationEnabled(requireContext());
            if (enabled) {
                //开启了定位
                showLocateLoading = true;
                requestLocation();
            } else {
                onLocationDenied();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and drops pending slide steps before the handler is released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (slideHandler != null) {
            slideHandler.removeCallbacksAndMessages(null);
        }
        slideHandler = null;
    }

    /**
     * Linear search by city code; returns -1 when the list is null, empty or has no match.
     */
    private int findCityIndex(String cityCode) {
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getCitycode().equals(cityCode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void emptyLocationHook() {
    }

    /**
     * Compared with AppState.INSERT_SCREEN_AD_POSITION in CloseInsertScreenAD; it starts at 0 and
     * this class never changes it.
     */
    private int insertScreenAdPosition = 0;
}
