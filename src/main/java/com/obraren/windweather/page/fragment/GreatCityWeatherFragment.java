/*
 * Shows one city's weather page inside a parent pager fragment. On the first lazy load it builds a
 * pull-to-refresh list, then fetches the rain reminder and, whether or not that succeeds, the
 * weather page for the current adCode. A successful weather load stores the page data, stamps
 * lastFetchTime, rebinds the adapter and pushes the top weather up to the parent. A refresh within
 * five minutes of the last successful fetch rebinds the stored data instead of calling the
 * network. Pager visibility, two live-data buses, EventBus and a broadcast receiver decide when
 * the adapter is shown or hidden and when the list returns to the top.
 */
package com.obraren.windweather.page.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvaria.notification.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;
import com.obraren.windweather.page.adatper.GreatCityWeatherAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.HandlerUtils;
import unnamed.AdStateChecker;
import unnamed.PullRefreshEvent;
import unnamed.StringDecoder;
import unnamed.PullRefreshHost;
import unnamed.CalendarDataSource;
import unnamed.LiveDataBus;
import unnamed.CloseInsertScreenAdEvent;
import unnamed.LogUtils;
import unnamed.LocationStore;
import unnamed.MessageLiveBus;
import unnamed.AdFlags;
import unnamed.WeatherPageModel;
import unnamed.RainReminderModel;
import unnamed.PullRefreshListener;

/**
 * 城市天气
 */
public class GreatCityWeatherFragment extends LayoutBaseFragment {

    private static final String LOG_TAG = StringDecoder.decode("");
    // 5分钟有效时间
    private static final int CACHE_DURATION_MS = 5 * 60 * 1000;
    // 定位城市
    private String locationName = "";
    // 城市编码
    private String adCode = "";
    // 纬度
    private String latitude = "";
    // 经度
    private String longitude = "";
    // 第几个城市
    private int cityIndex = 0;
    /**
     * 下拉刷新控件
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 主要内容
     */
    private RecyclerView recyclerView;
    /**
     * 顶部温度
     */
    private TextView temperatureView;
    private String temperature = "";
    /**
     * Stays null until a successful load with a non-null bean; notifyParentFragment reads an empty
     * value as "not loaded yet" and skips the parent update.
     */
    private String skyconType;
    private String skycon;

    /**
     * 天气数据
     */
    private WeatherPageDataBean pageData;

    /**
     * 天气下雨提醒相关
     */
    private WeatherRainReminderBean rainReminderBean;

    private NewsLinearLayoutManager layoutManager;
    /**
     * Created in initView, which runs only from lazyFetchData, so callbacks that can fire earlier
     * (onPause, setUserVisibleHint, the page-state observer) check it for null first.
     */
    private GreatCityWeatherAdapter adapter;

    private boolean scrollToLast = false;
    private boolean locationChanged = false;

    /**
     * 广播接收，收到刷新消息，滚动到首位置
     */
    private RefreshReceiver refreshReceiver;

    private int pageIndex;

    /**
     * 是否加载过数据
     */
    private boolean dataLoaded = false;


    // 上次刷新接口时间
    private long lastFetchTime;

    /**
     * cityIndex is written straight to the field with no arguments set; onCreate overwrites it
     * only when arguments exist, so on this path the value passed here is kept.
     */
    public static GreatCityWeatherFragment newInstance(int cityIndex) {
        GreatCityWeatherFragment fragment = new GreatCityWeatherFragment();
        fragment.cityIndex = cityIndex;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.quavafen.template.R.layout.great_weather_city_fragment;
    }


    /**
     * 初始化控件
     */
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.oOoOOo0(false);
        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Built once per view; every later refresh reuses it through setData rather than creating
        // a new adapter.
        adapter = new GreatCityWeatherAdapter(StringDecoder.decode(""), getContext(), cityIndex);
        recyclerView.setAdapter(adapter);

         /*注册广播*/
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        // Its action leads to scrollToTop; onDestroy unregisters through getActivity() and clears
        // the field so it is not unregistered twice.
        getActivity().registerReceiver(refreshReceiver, filter);

    }

    @Override
    public void lazyFetchData() {
        // Order matters: initView creates refreshLayout, recyclerView and adapter, which the next
        // three calls dereference, and dataLoaded is set last so onVisible only notifies the
        // parent once setup has run.
        initView();
        setupRefresh();
        observeEvents();
        initData();
        dataLoaded = true;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() {
        refreshLayout.oooOoo00(new PullRefreshListener() {

            @Override
            public void onRefresh(@NonNull PullRefreshHost refreshLayout) {
                // refreshData may be answered from the five-minute cache, in which case a pull
                // only rebinds the stored data.
                refreshData();
                //下拉刷新时，发送刷新事件
                EventBus.getDefault().post(new PullRefreshEvent());
            }
        });
    }

    /**
     * 滚动到首位置
     */
    public void scrollToTop() {
        // Relies on initView having created recyclerView and refreshLayout; it is reached from
        // RefreshReceiver.
        recyclerView.smoothScrollToPosition(0);
        refreshLayout.o0oo00OO(true);
    }

    /**
     * 监听全局消息
     */
    private void observeEvents() {
        // 页面显示状态
        LiveDataBus.of(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                if (adapter == null) {
                    return;
                }
                // Shown only when the posted name matches and this page is the parent's current
                // city; anything else hides it. Example: currentCityIndex 2 and this page 0 give
                // onPageHide even for a matching name.
                if (StringDecoder.decode("").equals(name) && GreatWeatherFragment.currentCityIndex == cityIndex) {
                    adapter.onPageShow();
                } else {
                    adapter.onPageHide();
                }
            }
        });

        // 当前城市收到消息时重新刷新数据
        MessageLiveBus.getInstance().with(StringDecoder.decode("")).observe(
                this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Only the current city's page reacts, so one message leads to one
                        // refreshData call, which the cache may still answer.
                        if (cityIndex == GreatWeatherFragment.currentCityIndex) {
                            refreshData();
                        }
                    }
                }
        );


    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Before lazyFetchData has run there is nothing to report; notifyParentFragment adds its
        // own activity, data and visibility checks.
        if (dataLoaded) {
            //通知上级Fragment页面选中，刷新组件状态
            notifyParentFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {

        // 显示加载对话框
        showLoadingDialog();


        // 获取定位
        if (cityIndex == 0) {
            // Only index 0 reads the stored location; other pages keep the values from onCreate.
            LocationModel locationModel = LocationStore.getLocation(requireContext());
            LogUtils.log(LOG_TAG, StringDecoder.decode("") + JSON.toJSONString(locationModel));
            if (locationModel != null) {
                latitude = locationModel.getLatitude();
                longitude = locationModel.getLongitude();
                adCode = locationModel.getAdCode();
                // Name falls back from POI name to street to district; with an empty POI name and
                // a non-empty street, the street is used.
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    locationName = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    locationName = locationModel.getStreet();
                } else {
                    locationName = locationModel.getDistrict();
                }
                LogUtils.log(LOG_TAG, StringDecoder.decode("") + locationModel.getProvince() + StringDecoder.decode("") + locationModel.getCity() + StringDecoder.decode("") + locationModel.getDistrict() + StringDecoder.decode("") + locationModel.getStreet() + StringDecoder.decode("") + locationModel.getPoiName());
            } else {
                //如果定位失败

                LogUtils.log(LOG_TAG, StringDecoder.decode(""));

            }
        }

        // lastFetchTime starts at 0, so the first call always fetches. A later call within 300000
        // ms of the last success ends the refresh, rebinds the stored pageData with the freshly
        // read locationName and adCode, and returns with no request.
        if (System.currentTimeMillis() - lastFetchTime < CACHE_DURATION_MS) {

            LogUtils.log(LOG_TAG, StringDecoder.decode(""));
            refreshLayout.Oo00oOo();
            adapter.setData(getChildFragmentManager(), pageData, locationName, adCode, cityIndex);
            hideLoadingDialog();
            return;
        }

        // 获取下雨提醒
        RainReminderModel.getInstance().requestRainReminder(adCode, new IResponse<WeatherRainReminderBean>() {
            @Override
            public void onFailure(String message, String source) {
                // 加载提示
                ToastUtils.showSingleToast(CalendarDataSource.getInstance().getContext(), StringDecoder.decode(""));
                // rainReminderBean is not touched here, so loadWeather attaches whatever an
                // earlier success stored, or null if there was none.
                loadWeather(); // 获取下雨提醒失败，继续获取天气，但不显示下雨提醒
            }

            @Override
            public void onSuccess(WeatherRainReminderBean rainReminderBean) {
                // Held on the fragment until loadWeather's success copies it into pageData, which
                // is how it reaches the adapter.
                GreatCityWeatherFragment.this.rainReminderBean = rainReminderBean;
                loadWeather();
            }
        });
    }

    /**
     * 通知上级Fragment刷新组件状态
     */
    public static void refreshRainReminder(GreatCityWeatherFragment fragment) {
        // Static entry point used from loadWeather's anonymous callback.
        fragment.notifyParentFragment();
    }

    /**
     * 通知上级Fragment页面选中，刷新组件状态
     */
    private void notifyParentFragment() {

        // fragment已经退出不处理
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        // 数据没有加载完成不处理
        if (TextUtils.isEmpty(skyconType)) {
            return;
        }

        // 页面没有展示不处理
        if (!isFragmentVisible()) {
            return;
        }
        // Only a GreatWeatherFragment parent is updated; any other parent is ignored.
        Fragment parentFragment = getParentFragment();

        // 初始化顶部状态
        if (parentFragment instanceof GreatWeatherFragment) {
            GreatWeatherFragment greatWeatherFragment = (GreatWeatherFragment) parentFragment;

            greatWeatherFragment.updateTopWeather(cityIndex, locationName, adCode, pageData.forecast24HourWeather);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for CloseInsertScreenAD to receive events.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            locationName = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            latitude = getArguments().getString(StringDecoder.decode(""));
            longitude = getArguments().getString(StringDecoder.decode(""));
            cityIndex = getArguments().getInt(StringDecoder.decode(""));

        }
        // A missing or empty code is replaced by a decoded default before any request uses it; for
        // index 0, refreshData may later overwrite it with the stored location's code.
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks keep a repeated onDestroy, or one without an activity, from
        // unregistering again.
        if (refreshReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }

    }

    private void initData() {
        refreshData();
    }


    @Override
    public void onPause() {
        super.onPause();  // Always call the superclass method first
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + locationName + StringDecoder.decode(""));

        if (adapter != null) {
            // Leaving the screen always hides the adapter, whatever the current city is.
            adapter.onPageHide();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + locationName + StringDecoder.decode("") + isVisibleToUser + StringDecoder.decode("") + cityIndex);
        if (adapter != null) {
            // Instead of calling onPageShow directly, it posts on LiveDataBus; the observer from
            // observeEvents then re-checks the name and current city before showing.
            if (isVisibleToUser && GreatWeatherFragment.currentCityIndex == cityIndex) {

                LiveDataBus.post(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                adapter.onPageHide();
            }
        }
    }

    /**
     * EventBus delivers on the main thread, so the handler may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(CloseInsertScreenAdEvent event) {
        onInsertScreenAdClosed();
    }

    private void onInsertScreenAdClosed() {
    }

    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is passed to the tracking helper before the list scrolls.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            scrollToTop();
        }
    }

    private void loadWeather() {
        // 获取天气数据
        LogUtils.log(LOG_TAG, StringDecoder.decode("") + adCode + StringDecoder.decode("") + "1");

        // On failure pageData and lastFetchTime stay as they were, so the next refresh requests
        // again instead of using the cache.
        WeatherPageModel.getInstance().requestWeatherPage(adCode, 1, new IResponse<WeatherPageDataBean>() {
            // 页面仍存在时滚动回首位置
            private void scrollBackToTop() {
                // The delayed call can run after the activity is gone, so recyclerView is touched
                // only while it is alive.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onFailure(String message, String source) {
                hideLoadingDialog();
                // 结束刷新
                refreshLayout.Oo00oOo();
                // 加载提示
                ToastUtils.showSingleToast(CalendarDataSource.getInstance().getContext(), StringDecoder.decode(""));
            }

            @Override
            public void onSuccess(WeatherPageDataBean weatherPageDataBean) {
                // The dialog is hidden before the isAdded check so it is dismissed even when the
                // fragment has been detached.
                hideLoadingDialog();
                if (!isAdded()) {
                    return;
                }


                // 结束刷新
                refreshLayout.Oo00oOo();

                // Stamped only on success; this is the time the five-minute check in refreshData
                // measures from.
                lastFetchTime = System.currentTimeMillis();

                GreatCityWeatherFragment.this.pageData = weatherPageDataBean;
                if (pageData != null) {
                    pageData.weatherRainReminderBean = GreatCityWeatherFragment.this.rainReminderBean;
                }

                adapter.setData(getChildFragmentManager(), pageData, locationName, adCode, cityIndex);

                boolean isLaunchHotAd = AdStateChecker.isLaunchAdShowing() || AdStateChecker.isHotLaunchAdShowing();

                // 列表包含类型6时，先滚动到最后一项，再延迟回到首位置
                if (adapter.getItemTypes().contains(6) && !isLaunchHotAd) {
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    HandlerUtils.postDelayed(() -> scrollBackToTop(), 200);
                }

                if (weatherPageDataBean != null) {
                    // 顶部温度
                    temperature = weatherPageDataBean.realTimeWeather.temperature + StringDecoder.decode("");

                    skyconType = weatherPageDataBean.realTimeWeather.skyconType;
                    skycon = weatherPageDataBean.realTimeWeather.skycon;

                    // Pushes the new top weather to the parent, subject to the checks in
                    // notifyParentFragment.
                    refreshRainReminder(GreatCityWeatherFragment.this);
                }
                // When the flag is false, the same handler as a close event runs.
                if (!AdFlags.insertScreenAdShown) {
                    onInsertScreenAdClosed();
                }

            }
        });
    }
}
