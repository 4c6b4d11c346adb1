/*
 * Shows one city's weather as a pull-to-refresh list and keeps a cached copy that is refetched
 * from the network at most every five minutes, unless a fetch is forced. The first time the page
 * loads, lazyFetchData builds the views and registers the listeners, then reaches loadWeather.
 * loadWeather either re-binds the cached pageData or calls fetchWeatherData. On success, that
 * callback stores the response, feeds the adapter and hands the current conditions to the parent
 * GreatWeatherFragment through updateParentWeather. The static accessors let the anonymous
 * callbacks read and write the fields. Several paths switch the adapter between onPageShow and
 * onPageHide, and they compare pageType with GreatWeatherFragment.currentCityIndex first.
 */
package com.obraren.greatweather.page.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.vellevio.server.ctsanteda.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.greatweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.location.bean.LocationModel;
import com.obraren.location.dialog.NetworkFailedDialog;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLoader2;
import unnamed.AdReporter;
import unnamed.AppState;
import unnamed.ActivityUtils;
import unnamed.DelayUtils;
import unnamed.FeatureToggle;
import unnamed.InsertScreenCloseEvent;
import unnamed.LiveEventHub;
import unnamed.LocationStore;
import unnamed.NetworkUtils2;
import unnamed.PrefsStore;
import unnamed.RefreshLayoutHandle;
import unnamed.RefreshListener;
import unnamed.StringDecoder;
import unnamed.WeatherRefreshEvent;

public class GreatCityWeatherFragment extends LayoutBaseFragment {

    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Set on each non-null response to the real-time temperature followed by a decoded suffix.
     */
    public String temperature;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GreatCityWeatherAdapter adapter;
    /**
     * Place label passed to the adapter and the parent. It starts empty and can be replaced by the
     * arguments, the stored location or the preference location.
     */
    public String poiName = "";
    /**
     * Area code sent with every weather request. onCreate replaces an empty or missing value with
     * a decoded default.
     */
    public String adCode = "";
    /**
     * Time in milliseconds of the last response that arrived while the fragment was added. It
     * starts at 0, so the first loadWeather call always reaches the network. Failures leave it
     * unchanged, so the next call tries the network again.
     */
    public long lastRefreshTime;
    /**
     * Latest response, re-bound as-is when the cache is still fresh. A null response replaces it
     * with null.
     */
    public WeatherPageDataBean pageData;
    /**
     * Position of this page in the parent. 0 selects the location-driven branch of loadWeather,
     * and the value is compared with GreatWeatherFragment.currentCityIndex to decide whether this
     * is the current page.
     */
    public int pageType = 0;
    /**
     * Becomes true only at the end of lazyFetchData, so onVisible does not push weather to the
     * parent before the views and data exist.
     */
    public boolean dataLoaded = false;
    /**
     * loadWeather runs on every refresh, so this flag keeps the location observer from being
     * registered more than once.
     */
    private boolean locationObserved = false;
    public ActionReceiver receiver;
    /**
     * Empty until a non-null response arrives. While it is empty, updateParentWeather returns
     * without calling the parent.
     */
    public String skyconType;
    public String skycon;
    public NewsLinearLayoutManager layoutManager;
    /**
     * Copied into the weatherRainReminderBean field of each new non-null pageData.
     */
    public WeatherRainReminderBean rainReminderBean;

    /**
     * The position is stored directly as pageType. If the fragment has arguments, onCreate later
     * overwrites pageType with the value read from them.
     */
    public static GreatCityWeatherFragment newInstance(int position) {
        GreatCityWeatherFragment fragment = new GreatCityWeatherFragment();
        fragment.pageType = position;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return fragment;
    }

    /**
     * The static setters and getters that follow give the anonymous callbacks access to the
     * fields. Each setter returns the value it stored.
     */
    public static String setSkycon(GreatCityWeatherFragment fragment, String skycon) {
        fragment.skycon = skycon;
        for (int i = 0; i < 10; i++) {}
        return skycon;
    }

    public static WeatherRainReminderBean getRainReminderBean(GreatCityWeatherFragment fragment) {
        WeatherRainReminderBean rainReminderBean = fragment.rainReminderBean;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return rainReminderBean;
    }

    public static SmartRefreshLayout getRefreshLayout(GreatCityWeatherFragment fragment) {
        SmartRefreshLayout refreshLayout = fragment.refreshLayout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return refreshLayout;
    }

    public static int getPageType(GreatCityWeatherFragment fragment) {
        int pageType = fragment.pageType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return pageType;
    }

    public static long setLastRefreshTime(GreatCityWeatherFragment fragment, long lastRefreshTime) {
        fragment.lastRefreshTime = lastRefreshTime;
        for (int i = 0; i < 10; i++) {}
        return lastRefreshTime;
    }

    public static String setSkyconType(GreatCityWeatherFragment fragment, String skyconType) {
        fragment.skyconType = skyconType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return skyconType;
    }

    public static RecyclerView getRecyclerView(GreatCityWeatherFragment fragment) {
        RecyclerView recyclerView = fragment.recyclerView;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return recyclerView;
    }

    public static WeatherPageDataBean getPageData(GreatCityWeatherFragment fragment) {
        WeatherPageDataBean pageData = fragment.pageData;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return pageData;
    }

    /**
     * Lets the fetch callback call loadLocalData after a response has been handled.
     */
    public static void runLoadLocalData(GreatCityWeatherFragment fragment) {
        fragment.loadLocalData();
        for (int i = 0; i < 10; i++) {}
    }

    public static String setTemperature(GreatCityWeatherFragment fragment, String temperature) {
        fragment.temperature = temperature;
        for (int i = 0; i < 10; i++) {}
        return temperature;
    }

    public static GreatCityWeatherAdapter getAdapter(GreatCityWeatherFragment fragment) {
        GreatCityWeatherAdapter adapter = fragment.adapter;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adapter;
    }

    public static String getAdCode(GreatCityWeatherFragment fragment) {
        String adCode = fragment.adCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adCode;
    }

    public static WeatherPageDataBean setPageData(GreatCityWeatherFragment fragment, WeatherPageDataBean pageData) {
        fragment.pageData = pageData;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pageData;
    }

    /**
     * Lets the fetch callback push the new conditions to the parent once the fields are updated.
     */
    public static void runUpdateParentWeather(GreatCityWeatherFragment fragment) {
        fragment.updateParentWeather();
        for (int i = 0; i < 10; i++) {}
    }

    public static String getPoiName(GreatCityWeatherFragment fragment) {
        String poiName = fragment.poiName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return poiName;
    }

    /**
     * EventBus subscriber that runs on the main thread. It is registered in onCreate and
     * unregistered in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(InsertScreenCloseEvent event) {
        loadLocalData();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Needs rootView to be inflated from getLayoutId first. Load-more is off, so only pull-down
     * refresh triggers onRefresh. The receiver is registered on the host activity and removed
     * again in onDestroy.
     */
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GreatCityWeatherAdapter(StringDecoder.decode(""), getContext(), pageType);
        recyclerView.setAdapter(adapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * The order matters: the listener, the observers and loadWeather all use refreshLayout and
     * adapter, which initView creates. dataLoaded is set last so onVisible waits for all of it.
     */
    @Override
    public void lazyFetchData() {
        initView();
        setupRefreshListener();
        observeLiveData();
        initData();
        dataLoaded = true;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupRefreshListener() {
        // A pull runs loadWeather without forcing. Within five minutes of the last fetch it only
        // re-binds the cached data and stops the spinner. A WeatherRefreshEvent is also posted to
        // other EventBus subscribers.
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayoutHandle refreshLayout) {
                loadWeather(false);
                EventBus.getDefault().post(new WeatherRefreshEvent());
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
    }

    /**
     * Not forced, but the first call still fetches because lastRefreshTime is still 0.
     */
    public final void initData() {
        loadWeather(false);
    }

    /**
     * Observer for the location key registered in loadWeather. It reads the LocationModel saved in
     * preferences and takes its poi name and area code. It then forces a fetch that skips the
     * five-minute window. If no model is saved, nothing happens.
     */
    private void applyLocation(String s) {
        LocationModel model = PrefsStore.getLocationModel(requireContext());
        if (model != null) {
            model.getLatitude();
            model.getLongitude();
            poiName = model.getPoiName();
            adCode = model.getAdCode();
            loadWeather(true);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When the network is up, a loading dialog is shown, and either the cached branch or
     * fetchWeatherData hides it again. When the network is down, the retry dialog is shown
     * instead.
     */
    public void loadWeather(boolean forceRefresh) {
        if (NetworkUtils2.isNetworkAvailable()) {
            showLoadingDialog();

            // Only page 0 follows the current location, taking adCode and the label from
            // LocationStore. Other pages keep the values from onCreate.
            if (pageType == 0) {
                LocationModel locationModel = LocationStore.INSTANCE.getLocation();
                String logMessage = StringDecoder.decode("") + JSON.toJSONString(locationModel);

                if (locationModel != null) {
                    locationModel.getLatitude();
                    locationModel.getLongitude();
                    adCode = locationModel.getAdCode();

                    // The label falls back from the poi name, to the street, to the district. The
                    // district is used even if it is empty.
                    if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                        poiName = locationModel.getPoiName();
                    } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                        poiName = locationModel.getStreet();
                    } else {
                        poiName = locationModel.getDistrict();
                    }

                    String fullAddress = StringDecoder.decode("") + locationModel.getProvince() +
                            StringDecoder.decode("") + locationModel.getCity() +
                            StringDecoder.decode("") + locationModel.getDistrict() +
                            StringDecoder.decode("") + locationModel.getStreet() +
                            StringDecoder.decode("") + locationModel.getPoiName();
                } else {
                    StringDecoder.decode("");
                }

                if (!locationObserved) {
                    locationObserved = true;
                    AdReporter.observe(StringDecoder.decode(""), this, this::applyLocation);
                }
            }

            long currentTime = System.currentTimeMillis();
            // The window is 5 * 60 * 1000 = 300000 ms. For example, with the last fetch at
            // 10:00:00, a call at 10:03:00 gives 180000 and uses the cache, while a call at
            // 10:05:00 gives 300000 and fetches. forceRefresh true always fetches.
            boolean shouldRefreshFromNetwork = currentTime - lastRefreshTime >= 5 * 60 * 1000 || forceRefresh;
            if (!shouldRefreshFromNetwork) {
                StringDecoder.decode("");
                // The cached path still has to stop the refresh spinner and hide the dialog,
                // because loadWeather may have been started by a pull or by showLoadingDialog
                // above.
                refreshLayout.finishRefresh();
                adapter.setWeatherData(getChildFragmentManager(), pageData, poiName, adCode, pageType);
                hideLoadingDialog();
                for (int i = 0; i < 10; i++) {}
                return; // 短时间内无需请求网络数据更新首页，直接使用本地数据即可
            }
            fetchWeatherData();
        } else {
            // While offline, closing the dialog only stops the spinner. Retry runs loadWeather
            // again, which shows a new dialog if the network is still down.
            NetworkFailedDialog dialog = new NetworkFailedDialog(getActivity());
            dialog.setOnActionListener(new NetworkFailedDialog.OnActionListener() {
                @Override
                public void onClose() {
                    if (GreatCityWeatherFragment.getRefreshLayout(GreatCityWeatherFragment.this) != null) {
                        GreatCityWeatherFragment.getRefreshLayout(GreatCityWeatherFragment.this).finishRefresh();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onRetry() {
                    loadWeather(false);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            });
            dialog.show();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final void updateParentWeather() {
        // The parent is called only when all three checks pass: the host activity is alive, a
        // non-null response has set skyconType, and this page is visible.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (TextUtils.isEmpty(skyconType)) { // 无需刷新
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (!isPageVisible()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        Fragment parentFragment = getParentFragment();
        // Only a GreatWeatherFragment parent receives the update, together with the 24-hour
        // forecast from pageData.
        if (parentFragment instanceof GreatWeatherFragment) {
            ((GreatWeatherFragment) parentFragment).updateWeather(pageType, poiName, adCode, this.pageData.forecast24HourWeather);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Requests the weather page for adCode with the argument 1. Every result is handled by the
     * callback below.
     */
    public final void fetchWeatherData() {
        String requestStartLogMessage = StringDecoder.decode("") + adCode + StringDecoder.decode("") + "1";

        IResponse callback = new IResponse() {
            @Override
            public void onSuccess(Object response) {
                handleWeatherResponse((WeatherPageDataBean) response);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // The dialog and the spinner are stopped, and a toast is shown using the context from
            // ActivityUtils. lastRefreshTime is not touched, so the next load tries the network
            // again.
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
                GreatCityWeatherFragment.getRefreshLayout(GreatCityWeatherFragment.this).finishRefresh();
                ToastUtils.showSingleToast(
                        ActivityUtils.getInstance().getContext(),
                        StringDecoder.decode("")
                );
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            private void handleWeatherResponse(WeatherPageDataBean response) {
                // The dialog is hidden before the isAdded check, so it is dismissed even when the
                // fragment has been detached. A detached fragment returns without updating any
                // fields or views.
                hideLoadingDialog();

                if (!isAdded()) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                GreatCityWeatherFragment.getRefreshLayout(GreatCityWeatherFragment.this).finishRefresh();

                // The time is recorded before the null check, so a null response also starts a new
                // five-minute window.
                GreatCityWeatherFragment.setLastRefreshTime(GreatCityWeatherFragment.this, System.currentTimeMillis());
                GreatCityWeatherFragment.setPageData(GreatCityWeatherFragment.this, response);
                if (response != null) {
                    GreatCityWeatherFragment.getPageData(GreatCityWeatherFragment.this).weatherRainReminderBean =
                            GreatCityWeatherFragment.getRainReminderBean(GreatCityWeatherFragment.this);
                }
                GreatCityWeatherFragment.getAdapter(GreatCityWeatherFragment.this)
                        .setWeatherData(getChildFragmentManager(),
                                GreatCityWeatherFragment.getPageData(GreatCityWeatherFragment.this),
                                GreatCityWeatherFragment.getPoiName(GreatCityWeatherFragment.this),
                                GreatCityWeatherFragment.getAdCode(GreatCityWeatherFragment.this),
                                GreatCityWeatherFragment.getPageType(GreatCityWeatherFragment.this));

                // If the adapter holds an item of type 6 and neither feature toggle is on, the
                // list jumps to its last item and returns to the top 200 ms later. For example,
                // with 8 items it scrolls to position 7 and then back to 0.
                boolean skipScroll = FeatureToggle.isPrimaryEnabled()
                        || FeatureToggle.isSecondaryEnabled();

                if (GreatCityWeatherFragment.getAdapter(GreatCityWeatherFragment.this).getItemTypes().contains(6) && !skipScroll) {
                    GreatCityWeatherFragment.getRecyclerView(GreatCityWeatherFragment.this)
                            .scrollToPosition(GreatCityWeatherFragment.getAdapter(GreatCityWeatherFragment.this).getItemCount() - 1);
                    DelayUtils.runDelayed(() -> {
                        // The delayed scroll runs only if the host activity still exists and is
                        // not finishing.
                        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                            GreatCityWeatherFragment.getRecyclerView(GreatCityWeatherFragment.this).scrollToPosition(0);
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }, 200L);
                }

                updatePageTitleAndWeather(response);
                // loadLocalData is skipped whenever AppState.suppressRefresh is true.
                if (!AppState.suppressRefresh) {
                    GreatCityWeatherFragment.runLoadLocalData(GreatCityWeatherFragment.this);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Runs only for a non-null response. It fills temperature, skyconType and skycon, then
            // tells the parent, and the parent call still depends on the checks in
            // updateParentWeather.
            private void updatePageTitleAndWeather(WeatherPageDataBean response) {
                if (response != null) {
                    GreatCityWeatherFragment.setTemperature(GreatCityWeatherFragment.this,
                            response.realTimeWeather.temperature + StringDecoder.decode(""));
                    GreatCityWeatherFragment.setSkyconType(GreatCityWeatherFragment.this, response.realTimeWeather.skyconType);
                    GreatCityWeatherFragment.setSkycon(GreatCityWeatherFragment.this, response.realTimeWeather.skycon);
                    GreatCityWeatherFragment.runUpdateParentWeather(GreatCityWeatherFragment.this);
                }
            }
        };

        AdLoader2.getInstance().requestWeatherPage(adCode, 1, callback);
        for (int i = 0; i < 10; i++) {}
    }

    public final void loadLocalData() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * When the page becomes visible again after its first load, it pushes its own conditions to
     * the parent.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (dataLoaded) {
            updateParentWeather();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void observeLiveData() {

        // When the adapter does not exist yet, events are ignored. The adapter is shown only if
        // the tag equals the decoded value and this page is the parent's current city. Any other
        // tag, or any other page, hides it.
        AdReporter.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String tag) {
                if (GreatCityWeatherFragment.getAdapter(GreatCityWeatherFragment.this) == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                if (StringDecoder.decode("").equals(tag)
                        && GreatWeatherFragment.currentCityIndex == GreatCityWeatherFragment.getPageType(GreatCityWeatherFragment.this)) {
                    GreatCityWeatherFragment.getAdapter(GreatCityWeatherFragment.this).onPageShow();
                } else {
                    GreatCityWeatherFragment.getAdapter(GreatCityWeatherFragment.this).onPageHide();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        // Events on this channel reload the weather, without forcing, only on the page whose
        // pageType matches currentCityIndex.
        LiveEventHub.getInstance().getChannel(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (GreatCityWeatherFragment.getPageType(GreatCityWeatherFragment.this) == GreatWeatherFragment.currentCityIndex) {
                    loadWeather(false);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        StringDecoder.decode("");
        String fragmentStateLog = StringDecoder.decode("") + poiName +
                StringDecoder.decode("") + isVisibleToUser +
                StringDecoder.decode("") + pageType;

        if (adapter != null) {
            if (isVisibleToUser && GreatWeatherFragment.currentCityIndex == pageType) {
                AdReporter.post(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                adapter.onPageHide();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public int getLayoutId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return R.layout.zsvn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            poiName = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            getArguments().getString(StringDecoder.decode(""));
            getArguments().getString(StringDecoder.decode(""));
            pageType = getArguments().getInt(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the EventBus registration that onCreate began.
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StringDecoder.decode("");
        String currentFragmentLog = StringDecoder.decode("") + poiName +
                StringDecoder.decode("");

        if (adapter != null) {
            adapter.onPageHide();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}
