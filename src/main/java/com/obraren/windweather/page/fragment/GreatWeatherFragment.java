/*
 * Hosts a swipeable pager of per-city weather pages and the title bar above it, and drives the
 * startup flow from the location-permission check, through the location-service check, to a
 * one-shot location fix. On lazyFetchData it binds views, subscribes to the view model's city list
 * and to several app-wide events, then starts the permission check. Each path that gives up clears
 * the saved fix and calls weatherViewModel.openSearch(); pages are rebuilt only when the observed
 * city list emits. The first list entry is overwritten with the cached fix, and the static
 * cityList and currentCityIndex hold the shown list and selected page. A title and avatar choice
 * per city are kept in AvatarStore under a key built from the city code.
 */
package com.obraren.windweather.page.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.R;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.fragment.BaseFragment;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.viewmodel.WeatherViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AvatarPickerDialog;
import unnamed.AvatarStore;
import unnamed.CalendarDataSource;
import unnamed.CityDeleteEvent;
import unnamed.CityRepository;
import unnamed.CurrentCity;
import unnamed.DistrictSyncManager;
import unnamed.EventHub;
import unnamed.EventStatistics;
import unnamed.HandlerUtils;
import unnamed.LoadingDialog;
import unnamed.LocationPermissionDialog;
import unnamed.LocationPrefs;
import unnamed.LocationRequester;
import unnamed.MessageBus;
import unnamed.PageNavigator;
import unnamed.RetryDialog;
import unnamed.StatisticsTracker;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TabSelectListener;
import unnamed.WeatherLogger;
import unnamed.WeatherNotifier;

public class GreatWeatherFragment extends LayoutBaseFragment implements TabSelectListener {

    /**
     * Tag shared by the WeatherLogger and Log calls below.
     */
    private static final String logTag = StringDecoder.decode("");

    /**
     * Passed to startActivityForResult in ensureLocationEnabled and matched in onActivityResult;
     * results carrying any other request code are ignored here.
     */
    private final int locationRequestCode = 102;

    /**
     * Static, so it is shared by all instances. It is replaced wholesale by each non-empty
     * city-list emission and stays null until the first one; index 0 is the entry rewritten from
     * the cached location fix.
     */
    public static List<CityInfoBean> cityList; // 城市列表
    /**
     * Static selected page. It is clamped to the list size on each list emission and set by
     * onPageSelected, and every reader checks the list size before indexing with it.
     */
    public static int currentCityIndex = 0; // 当前选中的城市下标

    // 界面布局
    private ViewPager viewPager;

    private TextView locationTextView;
    private TextView keypointView;
    private TextView familyView;
    private ImageView avatarView;
    private ImageView settingView;
    private ConstraintLayout titleLayout;
    private ImageView locationIconView;
    private ImageView addLocationView;
    private LoadingDialog loadingDialog;
    /**
     * Incremented only by onLocationRetry. While it is 0, a failed fix offers the retry dialog;
     * from 1 on, a failure clears city data instead.
     */
    private int retryCount = 0;
    /**
     * One-shot flag: requestLocation shows the loading dialog only when it is true and resets it
     * at once, so later requests run without the dialog unless a caller sets it again.
     */
    private boolean needShowLoading = false;

    // viewpager 相关
    private LinkedHashMap<String, Fragment> fragmentMap;
    /**
     * Recreated on every setupPages call; while it is null, getPageFragment returns null and no
     * visibility callbacks are sent.
     */
    private MainSectionsPagerAdapter pagerAdapter;
    /**
     * Page last told it is visible; onPageSelected compares the pager's current item against it so
     * that each switch fires exactly one invisible/visible pair.
     */
    private int currentPageIndex = 0;
    /**
     * Read only in the empty-list branch of the city observer; when true, an empty list shows a
     * toast and routes to another page.
     */
    private boolean showEmptyToast = false;
    private boolean hasNoCities = false;
    /**
     * Boxed flag, unboxed by the if in the city observer. The message-bus observer sets it when a
     * requested city code is not in the list yet, so the next non-empty emission selects the last
     * page and clears it.
     */
    private Boolean scrollToLast = false; // viewpager滚动到最后一个

    // 位置变化标记
    private boolean locationChanged = false;

    /**
     * 显示重试对话框
     */
    private void showRetryDialog() {
        // The retry listener goes through onLocationRetry, which bumps retryCount before
        // requesting again, so the retry dialog is offered at most once per failure chain.
        RetryDialog retryDialog = new RetryDialog(requireActivity());
        retryDialog.setOnRetryListener(this::onLocationRetry);
        retryDialog.show();
    }

    @Override
    public void lazyFetchData() {
        // initView must run before the observers and the permission flow, because both dereference
        // weatherViewModel and viewPager, which it assigns.
        super.lazyFetchData();

        initView();

        // 观察城市列表变化
        observeViewModel();

        // 检查定位权限
        checkLocationPermission();
    }

    private void initView() {
        // Activity-scoped, so this view model instance is shared with any other fragment of the
        // same activity that asks for it.
        weatherViewModel = obtainViewModel(requireActivity());

        viewPager = rootView.findViewById(R.id.fragment_container);

        titleLayout = rootView.findViewById(com.quavafen.template.R.id.cl_title_layout);
        addLocationView = rootView.findViewById(com.quavafen.template.R.id.iv_add_location);
        locationIconView = rootView.findViewById(com.oppo.news.R.id.iv_location_icon);
        locationTextView = rootView.findViewById(com.oppo.news.R.id.tv_location);
        keypointView = rootView.findViewById(com.quavafen.template.R.id.tv_area_desc);
        avatarView = rootView.findViewById(com.oppo.news.R.id.iv_avatar);
        familyView = rootView.findViewById(com.quavafen.template.R.id.tv_family);
        settingView = rootView.findViewById(com.quavafen.template.R.id.iv_setting);

        // 初始化viewpager
        setupPageListener();

        // 设置定位图标点击事件
        locationIconView.setOnClickListener(this::onLocationIconClick);

        // 设置添加位置按钮点击事件
        addLocationView.setOnClickListener(this::onAddLocationClick);

        // 设置定位文本点击事件
        locationTextView.setOnClickListener(this::onLocationTextClick);

        // 设置头像点击事件，可以修改头像
        avatarView.setOnClickListener(this::onAvatarClick);

        // 设置家点击事件，可以修改家
        familyView.setOnClickListener(this::onFamilyClick);

        // 设置设置点击事件，可以跳转到设置界面
        settingView.setOnClickListener(this::onSettingClick);
    }

    /**
     * 查找 cityList中与adCode相匹配的 index
     *
     * @param adCode adCode
     * @return city list element index
     */
    private int indexOfCity(String adCode) {
        // Returns -1 for a null or empty list and when no code matches; otherwise it returns the
        // first match, e.g. codes [A, B, C] with adCode B give 1.
        if (cityList == null || cityList.size() <= 0) {
            return -1;
        }

        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getCitycode().equals(adCode)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 请求定位
     */
    private void requestLocation() {

        // The loading dialog's own retry listener opens the retry dialog rather than requesting
        // directly.
        if (needShowLoading) {
            // 创建并显示加载对话框
            loadingDialog = new LoadingDialog(requireActivity());
            loadingDialog.setOnRetryListener(this::showRetryDialog); // 设置重试监听器
            loadingDialog.show();
            needShowLoading = false;
        }

        // The callback has three outcomes: onSuccess persists the fix and adds the city, while
        // onFailure and onError either offer one retry or clear city data.
        LocationRequester.getInstance(requireActivity()).request(new LocationRequester.Callback() {
            @Override
            public void onSuccess(final LocationModel location) {

                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(location));

                // loadingDialog keeps the reference from whichever request created it. On success
                // its message changes and it is dismissed 1500 ms later through a posted Runnable
                // instead of immediately.
                if (loadingDialog != null) {
                    // 依然弹框 loding框1.5秒
                    loadingDialog.setMessage(StringDecoder.decode(""));
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    }, 1500);
                }

                // 保存定位数据
                LocationPrefs.saveLocation(Utils.getApp(), location);

                // Reloads the city list, which leads the observer to rewrite entry 0 from the fix
                // just saved.
                weatherViewModel.openSearch();

                // 新增位置到数据库
                boolean isFirstAdd = !LocationPrefs.hasCachedLocation(Utils.getApp());
                // Passed to addCity; it is true only when hasCachedLocation reported false, and in
                // that case a district sync is also started for the fix's code.
                boolean sync = false;
                if (isFirstAdd) {
                    DistrictSyncManager.getInstance().syncDistrict(location.getAdCode(), null);
                    sync = true;
                }

                // 精确位置显示poiName
                String cityName;
                // Display name falls back from POI name to street to district; e.g. an empty POI
                // name with a non-empty street yields the street.
                if (!TextUtils.isEmpty(location.getPoiName())) {
                    cityName = location.getPoiName();
                } else if (!TextUtils.isEmpty(location.getStreet())) {
                    cityName = location.getStreet(); // 街道
                } else {
                    cityName = location.getDistrict(); // 兜底
                }

                // CurrentCity takes the raw POI name rather than the fallback name; the prefs are
                // written with these values now and rewritten with the code and fallback name once
                // addCity succeeds.
                CurrentCity.cityName = location.getPoiName();
                CurrentCity.cityCode = location.getAdCode();

                LocationPrefs.saveCityCode(CalendarDataSource.getInstance().getContext(), CurrentCity.cityCode);
                LocationPrefs.saveCityName(CalendarDataSource.getInstance().getContext(), CurrentCity.cityName);

                String finalCityName = cityName;
                // The city is stored under the fix's code with the fallback display name; an error
                // from the repository is ignored and leaves the prefs as written above.
                CityRepository.getInstance(CalendarDataSource.getInstance().getContext()).addCity(location.getAdCode(), location.getProvince(), location.getCity(), cityName, sync, new CityRepository.AddCityCallback() {
                    @Override
                    public void onSuccess(CityInfo cityInfo) {
                        LocationPrefs.saveCityCode(CalendarDataSource.getInstance().getContext(), location.getAdCode());
                        LocationPrefs.saveCityName(CalendarDataSource.getInstance().getContext(), finalCityName);

                    }

                    @Override
                    public void onError(String error) {
                    }
                });

                // 更新天气数据
                weatherViewModel.refreshWeather(location, StringDecoder.decode(""), StringDecoder.decode(""));

            }

            @Override
            public void onFailure() {
                // With retryCount still 0, needShowLoading is set so the retried request shows the
                // loading dialog again; after one retry, a failure clears the saved fix and
                // reloads the list.
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

                dismissLoading();
                if (retryCount < 1) {
                    needShowLoading = true;
                    showRetryDialog();
                } else {
                    dismissLoading();
                    // 定位失败处理
                    clearCityData();
                }
            }

            @Override
            public void onError(String error) {
                dismissLoading();

                // Unlike onFailure, onError first refreshes weather with a null location, then
                // applies the same one-retry rule.
                weatherViewModel.refreshWeather(null, StringDecoder.decode(""), StringDecoder.decode(""));
                if (retryCount < 1) {
                    needShowLoading = true;
                    showRetryDialog();
                } else {
                    dismissLoading();
                    // 定位失败处理
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + error);
                    clearCityData();
                }
            }
        });
    }

    /**
     * Assigned in initView; every method that dereferences it relies on lazyFetchData having run
     * first.
     */
    private WeatherViewModel weatherViewModel;

    /**
     * Counting happens before the request, so the callbacks of this retried request already see
     * retryCount as 1 or more.
     */
    private void onLocationRetry() {
        retryCount++;
        requestLocation();
    }

    private void openSearchPage() {
        // Routes to a fixed path and records two statistics events; all three location-related
        // views in the title bar call this.
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();

        EventStatistics.recordEvent(StringDecoder.decode(""));
        StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void showAvatarPicker() {
        // Does nothing without a list or when the selected index is past its end; otherwise it
        // works on the selected city only.
        if (cityList == null || cityList.size() <= currentCityIndex) return;

        String adCode = cityList.get(currentCityIndex).getCitycode();
        // 获取已保存的头像和人称
        String key = StringDecoder.decode("") + adCode;
        // The stored value is a title and an avatar index joined by a separator, as written by
        // saveAvatar.
        String avatarData = AvatarStore.get(key);

        AvatarPickerDialog dialog = new AvatarPickerDialog(getContext());
        // The dialog is shown first, then preselected with the saved choice when the stored value
        // splits into exactly two parts.
        dialog.show();

        if (!TextUtils.isEmpty(avatarData)) {
            String[] parts = avatarData.split(StringDecoder.decode(""));
            if (parts.length == 2) {
                dialog.setAvatar(parts[0], Integer.parseInt(parts[1]));
            }
        }

        // Each selection is persisted at once and the title bar refreshed through saveAvatar.
        dialog.setOnAvatarSelectedListener((title, index) -> {
            saveAvatar(title, index);
        });
    }

    /**
     * Uses the same key scheme as showAvatarPicker and updateAvatarView, so a choice made for one
     * city does not show on another; e.g. index 2 is later drawn with the second drawable case.
     */
    private void saveAvatar(String title, int index) {
        if (cityList == null || cityList.size() <= currentCityIndex) return;

        WeatherLogger.log(logTag, StringDecoder.decode("") + cityList.get(currentCityIndex).getNamecn() + StringDecoder.decode("") + cityList.get(currentCityIndex).getCitycode());

        String adCode = cityList.get(currentCityIndex).getCitycode();
        String key = StringDecoder.decode("") + adCode;
        String avatarData = title + StringDecoder.decode("") + index;
        AvatarStore.put(key, avatarData);

        updateAvatarView();
    }

    /**
     * When permission is missing, an in-app explanation dialog comes first and only its confirm
     * button triggers the system request; a denial or a cancel clears city data. When permission
     * is already granted, the flow skips straight to the service check without setting
     * needShowLoading, so no loading dialog appears.
     */
    private void checkLocationPermission() {
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            // 显示定位权限弹窗
            LocationPermissionDialog dialog = new LocationPermissionDialog(requireActivity());
            dialog.setListener(new LocationPermissionDialog.Listener() {
                @Override
                public void onConfirm() {
                    // 调用系统定位权限弹框，并埋点
                    PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode(""))
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    // Only a fresh grant sets the flag, so the first fix after
                                    // granting shows the loading dialog.
                                    needShowLoading = true;
                                    ensureLocationEnabled();
                                }

                                @Override
                                public void onDenied() {
                                    StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    // 定位失败处理
                                    clearCityData();
                                }
                            })
                            .request();
                }

                @Override
                public void onCancel() {
                    // 定位失败处理
                    clearCityData();
                }
            });
            dialog.show();
        } else {
            ensureLocationEnabled();
        }
    }

    /**
     * Service on: request a fix. Service off: a dialog whose confirm opens a settings screen for
     * result and whose cancel clears city data.
     */
    private void ensureLocationEnabled() {
        boolean isEnabled = isLocationEnabled(requireActivity());
        WeatherLogger.log(logTag, StringDecoder.decode("") + isEnabled);
        if (isEnabled) {
            requestLocation();
        } else {
            // 自定义弹框
            LocationPermissionDialog dialog = new LocationPermissionDialog(requireActivity());
            dialog.setListener(new LocationPermissionDialog.Listener() {
                @Override
                public void onConfirm() {
                    // 调用系统定位服务弹框
                    Intent intent = new Intent(StringDecoder.decode(""));
                    startActivityForResult(intent, locationRequestCode);
                }

                @Override
                public void onCancel() {
                    clearCityData();
                }
            });
            dialog.show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not used; the providers are checked again directly, because the settings
        // screen reports nothing about the switch.
        super.onActivityResult(requestCode, resultCode, data);
        // back from the location settings: locate if it was turned on
        if (requestCode == locationRequestCode) {
            if (isLocationEnabled(requireActivity())) {
                requestLocation();
            } else {
                clearCityData();
            }
        }
    }

    /**
     * The factory comes from ViewModelFactory.getInstance and the store is the activity's, so
     * repeated calls return the same WeatherViewModel.
     */
    private WeatherViewModel obtainViewModel(FragmentActivity activity) {
        // 获取应用实例
        Application application = activity.getApplication();
        // 创建ViewModelFactory
        ViewModelFactory factory = ViewModelFactory.getInstance(application);

        return ViewModelProviders.of(activity, factory).get(WeatherViewModel.class);
    }

    private void observeViewModel() {
        // Bound to this fragment's lifecycle; the isAdded check stops it from using requireContext
        // after the fragment has been removed.
        weatherViewModel.getCityList().observe(this, new Observer<List<CityInfoBean>>() {
            @Override
            public void onChanged(List<CityInfoBean> cityInfos) {
                if (!isAdded()) {
                    return;
                }
                WeatherLogger.log(StringDecoder.decode(""), JSON.toJSONString(cityInfos));

                // A null emission is ignored entirely, avatar refresh included; an empty one only
                // marks hasNoCities.
                if (cityInfos != null) {
                    if (cityInfos.size() > 0) {
                        // 本地缓存获取
                        LocationModel locationModel = LocationPrefs.getLocation(GreatWeatherFragment.this.requireContext());
                        WeatherLogger.logDetail(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));

                        // Entry 0 of the emitted list is mutated in place from the cached fix,
                        // using the same POI, street, district fallback as onSuccess.
                        if (locationModel != null) {
                            cityInfos.get(0).setCitycode(locationModel.getAdCode());

                            // 精确位置显示poiName
                            String cityName;
                            if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                                cityName = locationModel.getPoiName();
                            } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                                cityName = locationModel.getStreet(); // 街道
                            } else {
                                cityName = locationModel.getDistrict(); // 兜底
                            }
                            cityInfos.get(0).setNamecn(cityName);
                            cityInfos.get(0).setProvince(locationModel.getProvince());
                            cityInfos.get(0).setDistrictcn(locationModel.getDistrict());
                        } else {
                            // Without a cached fix, a blank model is filled from entry 0 below, so
                            // weather is still refreshed for it.
                            locationModel = new LocationModel();
                        }

                        // 重新同步location数据
                        locationModel.setProvince(cityInfos.get(0).getProvince());
                        // The fields shift: city gets the entry's district name and district gets
                        // its display name.
                        locationModel.setCity(cityInfos.get(0).getDistrictcn());
                        locationModel.setDistrict(cityInfos.get(0).getNamecn());
                        weatherViewModel.refreshWeather(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));

                        hasNoCities = false;

                        cityList = cityInfos;
                        // Keeps a previous selection valid when the list shrinks, e.g. index 4
                        // with a new list of 3 becomes 2; size is at least 1 here, so the result
                        // is never negative.
                        currentCityIndex = Math.min(currentCityIndex, cityList.size() - 1);
                        // A pending jump to a newly added city overrides the clamped index.
                        if (scrollToLast) {
                            currentCityIndex = cityList.size() - 1;
                            scrollToLast = false;
                        }

                        // Pages are rebuilt before CurrentCity is read, and setupPages selects
                        // currentCityIndex as its last step.
                        setupPages(cityInfos);
                        // 如果locationChanged为true，刷新通知栏数据
                        if (locationChanged) {
                            WeatherNotifier.getInstance().refresh();
                            locationChanged = false;
                            EventHub.getInstance().getEvent(StringDecoder.decode("")).postValue(null);
                        }
                        EventHub.getInstance().getEvent(StringDecoder.decode("")).postValue(null);

                        // CurrentCity follows the selected entry on every non-empty emission.
                        CurrentCity.cityName = cityList.get(currentCityIndex).getNamecn();
                        CurrentCity.cityCode = cityList.get(currentCityIndex).getCitycode();
                    } else {
                        hasNoCities = true;

                        if (showEmptyToast) {
                            ToastUtils.showSingleToast(CalendarDataSource.getInstance().getContext(), StringDecoder.decode(""));

                            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        }
                    }

                    // Runs for both empty and non-empty lists, so the title bar falls back to the
                    // default avatar when there are no cities.
                    updateAvatarView();
                }
            }
        });

        MessageBus.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String adCode) {
                // A null code is ignored; otherwise the pager jumps to a known city or reloads and
                // lands on the last page.
                if (adCode == null) {
                    return;
                }

                int index = indexOfCity(adCode);

                if (index != -1) {
                    // Without smooth scroll; the pager's onPageSelected callback then updates
                    // currentCityIndex and CurrentCity.
                    viewPager.setCurrentItem(index, false);
                } else {
                    // 跳到最后一页
                    scrollToLast = Boolean.TRUE;
                    weatherViewModel.openSearch();
                }
            }
        });

        // Observed with the activity's lifecycle rather than the fragment's, unlike the other
        // observers here.
        EventHub.getInstance().getEvent(StringDecoder.decode("")).observe(getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // 重新加载数据库中的数据
                viewPager.removeAllViews();

                weatherViewModel.openSearch();
            }
        });

        // Marks locationChanged so the reload this triggers also refreshes the notifier in the
        // city observer.
        EventHub.getInstance().getEvent(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // 设置location_changed标记
                locationChanged = true;

                viewPager.removeAllViews();

                weatherViewModel.openSearch();
            }
        });

    }

    /**
     * Builds one GreatCityWeatherFragment per city, keyed by its position as a string, with name,
     * code, coordinates and index passed as arguments. A new adapter on the child fragment manager
     * then replaces the old one.
     */
    private void setupPages(List<CityInfoBean> cityInfos) {
        LinkedHashMap<String, Fragment> newMap = new LinkedHashMap<>();

        for (int i = 0; i < cityInfos.size(); i++) {
            String name = cityInfos.get(i).getNamecn();
            String adCode = cityInfos.get(i).getCitycode();
            String lat = cityInfos.get(i).getLat();
            String lng = cityInfos.get(i).getLng();

            Fragment fragment = GreatCityWeatherFragment.newInstance(i);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), name);
            bundle.putString(StringDecoder.decode(""), adCode);
            bundle.putString(StringDecoder.decode(""), lat);
            bundle.putString(StringDecoder.decode(""), lng);
            bundle.putInt(StringDecoder.decode(""), i);

            fragment.setArguments(bundle);
            newMap.put(String.valueOf(i), fragment);
        }

        fragmentMap = newMap;

        // The offscreen limit of size - 1 keeps every city page alive; with one city it is 0,
        // which ViewPager raises to its minimum of 1.
        List<Fragment> pages = new ArrayList<>(fragmentMap.values());

        // 首先设置viewPager
        viewPager.setOffscreenPageLimit(fragmentMap.size() - 1);

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        // Fragments are handed over before setAdapter, and setCurrentItem runs last so the index
        // is applied to the new adapter's pages.
        pagerAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(new ArrayList<>(pages));

        // 然后设置适配器
        viewPager.setAdapter(pagerAdapter);

        // 最后通知更新并设置当前项
        pagerAdapter.notifyDataSetChanged();

        // 在所有设置完成后最后设置当前项
        viewPager.setCurrentItem(currentCityIndex, false);
    }

    private void setupPageListener() {
        fragmentMap = new LinkedHashMap<>();

        // Only onPageSelected acts; the other two callbacks are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Skips selection events before setup or after the fragment is detached.
                if (fragmentMap == null || isDetached()) {
                    return;
                }

                // The pager's current item is compared with currentPageIndex, not with position,
                // to decide whether visibility changed.
                int nextIndex = viewPager.getCurrentItem();

                if (nextIndex != currentPageIndex) {
                    // 将前一个BaseFragment调用onPageInvisible()
                    Fragment prevFragment = getPageFragment(currentPageIndex);
                    if (prevFragment instanceof BaseFragment) {
                        ((BaseFragment) prevFragment).onPageInvisible();
                    }

                    currentPageIndex = nextIndex;
                    currentCityIndex = position;

                    // 将当前BaseFragment调用onPageVisible()
                    Fragment currentFragment = getPageFragment(currentPageIndex);
                    if (currentFragment instanceof BaseFragment) {
                        ((BaseFragment) currentFragment).onPageVisible();
                    }

                    // Page 0 is the located city, so CurrentCity comes from the saved prefs; other
                    // pages read the list entry.
                    if (position == 0) {
                        CurrentCity.cityName = LocationPrefs.getCityName(Utils.getApp());
                        CurrentCity.cityCode = LocationPrefs.getCityCode(Utils.getApp());

                    } else {
                        CurrentCity.cityName = cityList.get(currentCityIndex).getNamecn();
                        CurrentCity.cityCode = cityList.get(currentCityIndex).getCitycode();

                    }

                    // 刷新头像
                    updateAvatarView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private Fragment getPageFragment(int position) {
        if (pagerAdapter != null) {
            // Asks the adapter for the fragment at a position; returns null before setupPages has
            // created one.
            return pagerAdapter.getItem(position);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.quavafen.template.R.layout.fragment_great_weather;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
        StatusBarHelper.setLightMode(getActivity(), true);
    }

    /**
     * 处理城市删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent event) {
        // Delivered on the main thread; it only reloads the list, and the observer rebuilds the
        // pages.
        weatherViewModel.openSearch();
    }

    /**
     * 清除城市数据
     */
    private void clearCityData() {
        // The saved fix is cleared first, so the next list emission leaves entry 0 as stored
        // instead of overwriting it.
        Log.e(logTag, StringDecoder.decode(""));
        LocationPrefs.saveLocation(requireContext(), null);

        weatherViewModel.openSearch();
    }

    // 定位检查函数
    public static boolean isLocationEnabled(Context context) {
        // Static so it can be called from anywhere; it returns true when either of the two
        // providers is enabled.
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(""));

        boolean firstProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean secondProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(""));

        return firstProviderEnabled || secondProviderEnabled;
    }

    private void dismissLoading() {
        // 检查 loadingDialog 是否为空，以及 Activity 是否仍然有效
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            // Skipped while the activity is finishing or gone, so a delayed dismiss cannot act on
            // a dead window.
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscriber registered in onCreate.
        super.onDestroyView();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示头像选取弹框
     */
    @SensorsDataInstrumented
    private void onAvatarClick(View v) {
        // The avatar and the family title both open the same picker.
        showAvatarPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 跳转到设置界面
     */
    @SensorsDataInstrumented
    private void onSettingClick(View v) {
        // Opens a page by path, then records a statistics event before the click is tracked.
        PageNavigator.openPage(StringDecoder.decode(""), getContext());

        StatisticsTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateAvatarView() {
        // With no list, or an index past its end, the title is reset and the default avatar is
        // shown.
        if (cityList == null || cityList.size() <= currentCityIndex) {
            familyView.setText(StringDecoder.decode(""));
            avatarView.setImageResource(com.quavafen.template.R.drawable.icon_avatar);
            return;
        }
        String adCode = cityList.get(currentCityIndex).getCitycode();
        String key = StringDecoder.decode("") + adCode;
        String data = AvatarStore.get(key);
        if (TextUtils.isEmpty(data)) {
            familyView.setText(StringDecoder.decode(""));
            avatarView.setImageResource(com.quavafen.template.R.drawable.icon_avatar);
        } else {
            // A well-formed value has exactly two parts: the title and an index from 1 to 4 that
            // selects one of four drawables. Any other index passes 0, which leaves the view
            // without an image.
            String[] parts = data.split(StringDecoder.decode(""));
            if (parts.length == 2) {
                familyView.setText(parts[0]);
                int index = Integer.parseInt(parts[1]);
                int avatarRes = 0;
                switch (index) {
                    case 1:
                        avatarRes = com.quavafen.template.R.drawable.hp_men;
                        break;
                    case 2:
                        avatarRes = com.quavafen.template.R.drawable.hp_women;
                        break;
                    case 3:
                        avatarRes = com.quavafen.template.R.drawable.hp_boy;
                        break;
                    case 4:
                        avatarRes = com.quavafen.template.R.drawable.hp_girl;
                        break;
                }
                avatarView.setImageResource(avatarRes);
            } else {
                // A value that does not split into two parts falls back to the default title and
                // avatar.
                familyView.setText(StringDecoder.decode(""));
                avatarView.setImageResource(com.quavafen.template.R.drawable.icon_avatar);
            }
        }
    }

    /**
     * 显示头像选取弹框
     */
    @SensorsDataInstrumented
    private void onFamilyClick(View v) {
        // Same picker as the avatar click.
        showAvatarPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开搜索页面
     */
    @SensorsDataInstrumented
    private void onAddLocationClick(View v) {
        // Add-location button opens the search page.
        openSearchPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开搜索页面
     */
    @SensorsDataInstrumented
    private void onLocationTextClick(View v) {
        // Location text opens the same search page.
        openSearchPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLocationIconClick(View v) {
        // Location icon opens the same search page.
        openSearchPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tab selection needs no handling here.
     */
    @Override
    public void onTabSelect(SceneAdPath scenePath, boolean isVideoPath) {

    }

    public void updateLocationInfo(int index, String location, String streetInfo, Forecast24HourWeatherBean inOneHourRainBean) {
        // 页面已销毁时不更新
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        // The key-point text comes from forecastKeypoint and is cleared when the bean or the text
        // is missing; the location text is set whatever the bean holds.
        if (inOneHourRainBean != null) {
            if (TextUtils.isEmpty(inOneHourRainBean.forecastKeypoint)) {
                keypointView.setText("");
            } else {
                keypointView.setText(inOneHourRainBean.forecastKeypoint);
            }
        } else {
            keypointView.setText("");
        }

        locationTextView.setText(location);
    }
}
