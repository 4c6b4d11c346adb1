/*
 * Shows a swipeable pager with one weather page per saved city, plus a title bar with the location
 * name, a forecast key point and a family label and avatar stored per city code. WeatherViewModel
 * publishes the city list. Its observer overwrites the first entry with the located position,
 * rebuilds the pages and saves the selected city. On start, the fragment checks permission and
 * whether location is enabled, then locates; success and failure both end in reloading the city
 * list. The static cityList and currentCityIndex are shared by the observers, the page listener
 * and the family methods. initView must run before observeViewModel, because the observers use
 * viewPager and weatherViewModel.
 */
package com.obraren.greatweather.page.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.greatweather.page.dialog.GreatFamilyDialog;
import com.obraren.location.bean.LocationModel;
import com.obraren.location.dialog.AskLocationDialog;
import com.obraren.location.dialog.LocationFailedDialog;
import com.obraren.location.dialog.StartLocationDialog;
import com.obraren.tools.fragment.BaseFragment;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.viewmodel.WeatherViewModel;
import com.youbale.stepcounter.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionLogger;
import unnamed.ActivityUtils;
import unnamed.AdLoader2;
import unnamed.AdReporter;
import unnamed.AnimationUtils;
import unnamed.CityDeleteEvent;
import unnamed.CityLocationHelper;
import unnamed.CityRepository;
import unnamed.ClickTracker;
import unnamed.DelayUtils;
import unnamed.EventTracker;
import unnamed.LiveEventHub;
import unnamed.LocationCallback;
import unnamed.LocationHelper;
import unnamed.LocationStore;
import unnamed.PrefsHelper;
import unnamed.PrefsStore;
import unnamed.SceneAdListener;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

/**
 * Registers the fragment with ARouter under this path, so other code can build it by path; the
 * inject call in onCreate fills routed arguments.
 */
@Route(path = "/page/fragment/GreatWeatherFragment")
public class GreatWeatherFragment extends LayoutBaseFragment implements SceneAdListener {

    public WeatherViewModel weatherViewModel;
    public ViewPager viewPager;
    public MainSectionsPagerAdapter sectionsAdapter;
    public LinkedHashMap<String, Fragment> fragmentMap;

    /**
     * Static, so it outlives a single instance; it is replaced each time the observer receives a
     * non-empty list and is read by the page listener, findCityIndex and the family methods.
     */
    public static List<CityInfoBean> cityList;
    public boolean cityListChanged;
    public StartLocationDialog locationDialog;
    /**
     * When true, an empty city list shows a toast and navigates to a routed page.
     */
    public boolean cityMissing = false;
    /**
     * Set when a requested city code is not in cityList; the next non-empty list then selects the
     * last page and clears the flag.
     */
    public Boolean cityMissingBoxed = false;
    /**
     * Set by one of the reload events so that the next non-empty list plays the refresh animation
     * and posts an extra event.
     */
    public boolean refreshPending = false;
    public static final String defaultKey = StringDecoder.decode("");
    /**
     * Last page index the page listener handled, used to send onPageHide to the old page and
     * onPageShow to the new one.
     */
    public int currentPageIndex = 0;
    /**
     * Incremented only by retryLocation; once it reaches 1, a further location failure clears the
     * location instead of offering another retry.
     */
    public int retryCount = 0;
    /**
     * False at first, so the first locate shows no progress dialog; a failure sets it so the retry
     * shows one, and startLocating resets it after showing.
     */
    public boolean needLocationDialog = false;
    /**
     * Static selected city index; it is clamped to the list size on each rebuild and also drives
     * the family label and dialog.
     */
    public static int currentCityIndex = 0;

    @Override
    public int getLayoutId() {
        return com.vellevio.server.ctsanteda.R.layout.fragment_great_weather;
    }

    /**
     * Views and observers are set up before the permission check, because that check can show
     * dialogs and most of its paths end in loadCities, whose result the observer needs.
     */
    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        initView();
        observeViewModel();
        checkLocationPermission();
    }

    public TextView locationView;
    public TextView keyPointView;
    public TextView familyView;
    public ImageView locationIconView;
    public ImageView addLocationView;
    public ImageView avatarView;
    public ImageView settingView;

    public final void initView() {
        // The ViewModel is scoped to the host activity, so other fragments of that activity that
        // use the same factory share this instance and its city list.
        weatherViewModel = obtainViewModel(requireActivity());
        viewPager = rootView.findViewById(R.id.fragment_container);
        ConstraintLayout titleLayout = rootView.findViewById(com.vellevio.server.ctsanteda.R.id.cl_title_layout);
        addLocationView = rootView.findViewById(com.vellevio.server.ctsanteda.R.id.iv_add_location);
        locationIconView = rootView.findViewById(R.id.iv_location_icon);
        locationView = rootView.findViewById(R.id.tv_location);
        keyPointView = rootView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_area_desc);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        familyView = rootView.findViewById(com.vellevio.server.ctsanteda.R.id.tv_family);
        settingView = rootView.findViewById(com.vellevio.server.ctsanteda.R.id.iv_setting);


        // The page listener is attached before any adapter exists; setupPageListener also creates
        // the empty fragmentMap that onPageSelected checks for null.
        setupPageListener();
        locationView.requestFocus();
        locationIconView.setOnClickListener(this::onLocationIconClick);
        addLocationView.setOnClickListener(this::onLocationAddClick);
        locationView.setOnClickListener(this::onLocationTitleClick);
        avatarView.setOnClickListener(this::onAvatarClick);
        familyView.setOnClickListener(this::onFamilyClick);
        settingView.setOnClickListener(this::onSettingClick);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarLightMode(getHostActivity(), true);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void updateWeather(int index, String city, String cityNamecn, Forecast24HourWeatherBean forecast24HourWeatherBean) {
        if (getHostActivity() == null || getHostActivity().isDestroyed() || getHostActivity().isFinishing()) return;
        if (forecast24HourWeatherBean != null) {
            if (!TextUtils.isEmpty(forecast24HourWeatherBean.forecastKeypoint)) {
                keyPointView.setText(forecast24HourWeatherBean.forecastKeypoint);
            } else {
                keyPointView.setText("");
            }
        } else {
            keyPointView.setText("");
        }
        locationView.setText(city);
    }

    /**
     * The title, location icon and add button all open the same city management route.
     */
    private void onLocationTitleClick(View v) {

        openCityManage();
    }

    private void onLocationIconClick(View v) {

        openCityManage();
    }

    private void onLocationAddClick(View v) {

        openCityManage();
    }


    private void onAvatarClick(View v) {

        showFamilyDialog();
    }

    private void onFamilyClick(View v) {

        showFamilyDialog();
    }

    /**
     * Passes a fixed string and this fragment's context to ClickTracker.openLink, then reports an
     * event with three fixed strings.
     */
    private void onSettingClick(View v) {


        ClickTracker.openLink(StringDecoder.decode(""), this.getContext());
        EventTracker.report(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * ViewModelFactory supplies the repository-backed WeatherViewModel; ViewModelProviders returns
     * the existing instance when the activity already created one.
     */
    public final WeatherViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(WeatherViewModel.class);
    }

    /**
     * Registers five observers: the city list, a city-code request, two reload events and a
     * location name update.
     */
    public final void observeViewModel() {
        weatherViewModel.getCityList().observe(this, new Observer<List<CityInfoBean>>() {
            @Override
            public void onChanged(@Nullable List<CityInfoBean> cities) {
                // Lists can arrive after the fragment is detached; stop then, because rebuilding
                // pages needs the child fragment manager.
                if (!isAdded()) return;

                StringDecoder.decode("");

                String json = JSON.toJSONString(cities);

                if (cities != null) {
                    // A non-empty list rebuilds the pages; an empty one only records the change
                    // and may navigate away.
                    if (cities.size() > 0) {

                        LocationModel locationModel = LocationStore.INSTANCE.getCurrentLocation();
                        StringDecoder.decode("");
                        String locationLog = StringDecoder.decode("") + JSON.toJSONString(locationModel);
                        if (locationModel != null) {
                            // the first page always shows the located position
                            cities.get(0).setCitycode(locationModel.getAdCode());
                            // The first non-empty of POI name, street and district becomes the
                            // name; e.g. empty POI and street "Elm Rd" gives "Elm Rd".
                            String name;
                            if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                                name = locationModel.getPoiName();
                            } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                                name = locationModel.getStreet();
                            } else {
                                name = locationModel.getDistrict();
                            }
                            cities.get(0).setNamecn(name);
                            cities.get(0).setProvince(locationModel.getProvince());
                            cities.get(0).setDistrictcn(locationModel.getDistrict());
                        } else {
                            // With no current location, a blank model is filled from the first
                            // city below, so updateLocation still receives names.
                            locationModel = new LocationModel();
                        }
                        // The fields are mapped across: the first city's province to province, its
                        // districtcn to city and its namecn to district.
                        locationModel.setProvince(cities.get(0).getProvince());
                        locationModel.setCity(cities.get(0).getDistrictcn());
                        locationModel.setDistrict(cities.get(0).getNamecn());
                        getWeatherViewModel().updateLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
                        cityListChanged = false;

                        cityList = cities;
                        // Keeps the index in range after cities are removed; e.g. index 3 with a
                        // new list of 2 cities becomes 1.
                        currentCityIndex = Math.min(currentCityIndex, cityList.size() - 1);
                        if (cityMissingBoxed) {
                            currentCityIndex = cityList.size() - 1;
                            cityMissingBoxed = false;
                        }
                        // currentCityIndex must be settled before this call, because
                        // buildCityPages ends by selecting that page.
                        buildCityPages(cities);
                        if (refreshPending) {

                            AnimationUtils.getInstance().refresh();
                            refreshPending = false;
                            LiveEventHub.get()
                                    .with(StringDecoder.decode(""))
                                    .postValue(null);
                        }

                        LiveEventHub.get()
                                .with(StringDecoder.decode(""))
                                .postValue(null);

                        // Persists the name and code of the selected city, so the saved location
                        // matches the visible page after every rebuild.
                        CityLocationHelper.INSTANCE.saveLocation(cityList.get(currentCityIndex).getNamecn(),
                                cityList.get(currentCityIndex).getCitycode());
                    } else {
                        cityListChanged = true;
                        if (cityMissing) {
                            ToastUtils.showSingleToast(ActivityUtils.getInstance().getContext(), StringDecoder.decode(""));
                            ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        }
                    }

                    // Runs for empty and non-empty lists, so the family label is reset when the
                    // list empties or the selected city changes.
                    refreshFamilyView();
                }
            }
        });

        AdReporter.observe(StringDecoder.decode(""),
         this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String citycode) {
                // When the code is present, jump to its page without animation; otherwise mark the
                // miss and reload, so the next list lands on the last page.
                if (citycode == null) return;
                int index = findCityIndex(citycode);
                if (index != -1) {
                    getViewPager().setCurrentItem(index, false);
                } else {
                    cityMissingBoxed = true;
                    getWeatherViewModel().loadCities();
                }
            }
        });
        // Bound to the host activity's lifecycle, not the fragment's, so this reload event is
        // received as long as the activity lives; views are cleared before the list is rebuilt.
        LiveEventHub.get()
                .with(StringDecoder.decode(""))
                .observe(getHostActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        getViewPager().removeAllViews();
                        getWeatherViewModel().loadCities();
                    }
                });
        // Same reload as the observer above, but it also arms refreshPending so the rebuilt list
        // plays the refresh animation.
        LiveEventHub.get()
                .with(StringDecoder.decode(""))
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        refreshPending = true;
                        getViewPager().removeAllViews();
                        getWeatherViewModel().loadCities();
                    }
                });
        // The posted value is passed on, but updateLocationName shows the POI name of the location
        // stored in PrefsStore.
        AdReporter.observe(StringDecoder.decode(""),
                this, new Observer<String>() {
                    @Override
                    public void onChanged(String value) {
                        updateLocationName(value);
                    }
                });
    }

    /**
     * Leaves the title unchanged when no location is stored.
     */
    private void updateLocationName(String name) {
        LocationModel locationModel = PrefsStore.getLocation(requireContext());
        if (locationModel != null) {
            locationView.setText(locationModel.getPoiName());
        }
    }

    public final void setupPageListener() {
        fragmentMap = new LinkedHashMap<>();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Events can arrive before pages are built or after detach; both cases are
                // ignored.
                if (getFragmentMap() == null || isDetached()) {
                    return;
                }
                int currentItem = getViewPager().getCurrentItem();
                // Acts only when the pager's item differs from the last handled index, so repeated
                // events for the same page do not send duplicate hide and show calls.
                if (currentItem != getCurrentPageIndex()) {
                    Fragment fragment1 = getPageFragment(getCurrentPageIndex());
                    if (fragment1 instanceof BaseFragment) {
                        ((BaseFragment) fragment1).onPageHide();
                    }
                    setCurrentPageIndex(currentItem);
                    currentCityIndex = position;
                    Fragment fragment = getPageFragment(getCurrentPageIndex());

                    if (fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).onPageShow();
                    }
                    // Page 0 is the located position, saved as city, space, POI name from the live
                    // location; other pages are saved from cityList at the new index.
                    if (position == 0) {
                        LocationModel locationModel = LocationStore.INSTANCE.getCurrentLocation();
                        if (locationModel != null) {
                            CityLocationHelper.INSTANCE.saveLocation(locationModel.getCity() + " " + locationModel.getPoiName(), locationModel.getAdCode());
                        }
                    } else {
                        CityLocationHelper.INSTANCE.saveLocation(cityList.get(currentCityIndex).getNamecn(), cityList.get(currentCityIndex).getCitycode());
                    }
                    refreshFamilyView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onSceneAdResult(SceneAdPath scenePath, boolean isCache) {
    }

    /**
     * Builds one GreatCityWeatherFragment per city, passing name, code, coordinates and position
     * as arguments; keys are the index strings, so the LinkedHashMap keeps list order.
     */
    public final void buildCityPages(List<CityInfoBean> cityList) {
        LinkedHashMap<String, Fragment> newMap = new LinkedHashMap<>();
        for (int i = 0; i < cityList.size(); i++) {
            String name = cityList.get(i).getNamecn();
            String city = cityList.get(i).getCitycode();
            String lat = cityList.get(i).getLat();
            String lon = cityList.get(i).getLng();
            Fragment fragment = GreatCityWeatherFragment.newInstance(i);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), name);
            bundle.putString(StringDecoder.decode(""), city);
            bundle.putString(StringDecoder.decode(""), lat);
            bundle.putString(StringDecoder.decode(""), lon);
            bundle.putInt(StringDecoder.decode(""), i);
            fragment.setArguments(bundle);
            newMap.put(String.valueOf(i), fragment);
        }

        fragmentMap = newMap;

        ArrayList<Fragment> fragmentList = new ArrayList<>(fragmentMap.values());
        // Keeps every page alive off screen; e.g. 3 cities give a limit of 2. With one city the
        // value is 0, which ViewPager raises to 1.
        viewPager.setOffscreenPageLimit(fragmentMap.size() - 1);
        if (sectionsAdapter != null) {
            sectionsAdapter = null;
        }
        // A fresh adapter on the child fragment manager replaces the previous one on every
        // rebuild.
        sectionsAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
        sectionsAdapter.setFragments(new ArrayList<>(fragmentList));
        viewPager.setAdapter(sectionsAdapter);
        sectionsAdapter.notifyDataSetChanged();
        // Restores the selection computed by the observer; this triggers onPageSelected only if
        // the item actually changes.
        viewPager.setCurrentItem(currentCityIndex, false);
    }

    /**
     * Linear scan that returns the first index whose city code equals the argument, or -1 when the
     * list is null, empty or has no match.
     */
    public final int findCityIndex(String citycode) {
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getCitycode().equals(citycode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getCurrentPageIndex() {
        return currentPageIndex;
    }

    private void setCurrentPageIndex(int index) {
        this.currentPageIndex = index;
    }

    private LinkedHashMap getFragmentMap() {
        return fragmentMap;
    }

    /**
     * Returns null until the first buildCityPages call creates the adapter.
     */
    public final Fragment getPageFragment(int index) {
        if (sectionsAdapter != null) {
            return sectionsAdapter.getItem(index);
        }
        return null;
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Navigates to the city management route, then logs and reports the click.
     */
    public final void openCityManage() {
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
        ActionLogger.log(StringDecoder.decode(""));
        EventTracker.report(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Without the permission, the located position is cleared and cities load without it;
     * otherwise the location setting is checked next.
     */
    public final void checkLocationPermission() {
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            clearLocation();
        } else {
            checkLocationAndLoad();
        }
    }

    /**
     * Locates at once when a provider is on; otherwise it asks the user. Cancel clears the
     * location, and confirm opens settings with request code 102, which onActivityResult handles.
     */
    public final void checkLocationAndLoad() {
        boolean hasLocationEnabled = isLocationEnabled(requireActivity());
        String tag = StringDecoder.decode("") + hasLocationEnabled;
        if (hasLocationEnabled) {
            startLocating();
        } else {
            AskLocationDialog askLocationDialog = new AskLocationDialog(requireActivity());
            askLocationDialog.setListener(new AskLocationDialog.OnActionListener() {
                @Override
                public void onCancel() {
                    clearLocation();
                }

                @Override
                public void onConfirm() {
                    Intent intent = new Intent(StringDecoder.decode(""));
                    startActivityForResult(intent, 102);
                }
            });
            askLocationDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the location settings: locate if it was turned on
        if (requestCode == 102) {
            if (isLocationEnabled(requireActivity())) {
                startLocating();
            } else {
                clearLocation();
            }
        }
    }

    public final void showFamilyDialog() {
        // Does nothing unless currentCityIndex is within cityList.
        if (cityList != null && cityList.size() > currentCityIndex) {
            String cityCode = cityList.get(currentCityIndex).getCitycode();
            // stored per city as name, separator, type
            String familyInfo = PrefsHelper.getString(StringDecoder.decode("") + cityCode);
            GreatFamilyDialog familyDialog = new GreatFamilyDialog(getContext());
            familyDialog.show();
            // The stored value is used only when it splits into exactly two parts, and the second
            // part must be an integer string for Integer.parseInt; the dialog is shown first and
            // filled afterwards.
            if (!TextUtils.isEmpty(familyInfo)) {
                String[] infoArray = familyInfo.split(StringDecoder.decode(""));
                if (infoArray.length == 2) {
                    String name = infoArray[0];
                    int type = Integer.parseInt(infoArray[1]);
                    familyDialog.setContent(name, type);
                }
            }
            // A selection is stored for the current city and the title label is refreshed.
            familyDialog.setSelectListener((name, type) -> onCityOptionSelected(name, type));
        }
    }

    /**
     * Shows the stored family name and picks an avatar by type 1 to 4; any other type leaves the
     * resource id at 0. A missing index, an empty value or a value that does not split into two
     * parts falls back to the default label and icon.
     */
    public final void updateFamilyView() {
        if (cityList != null && cityList.size() > currentCityIndex) {
            String cityCode = cityList.get(currentCityIndex).getCitycode();
            String familyInfo = PrefsHelper.getString(StringDecoder.decode("") + cityCode);
            if (!TextUtils.isEmpty(familyInfo)) {
                String[] infoArray = familyInfo.split(StringDecoder.decode(""));
                if (infoArray.length == 2) {
                    familyView.setText(infoArray[0]);
                    int type = Integer.parseInt(infoArray[1]);
                    int avatar = 0;
                    switch (type) {
                        case 1:
                            avatar = com.vellevio.server.ctsanteda.R.drawable.ic_family_type_1;
                            break;
                        case 2:
                            avatar = com.vellevio.server.ctsanteda.R.drawable.ic_family_type_2;
                            break;
                        case 3:
                            avatar = com.vellevio.server.ctsanteda.R.drawable.ic_family_type_3;
                            break;
                        case 4:
                            avatar = com.vellevio.server.ctsanteda.R.drawable.ic_family_type_4;
                            break;
                    }
                    avatarView.setImageResource(avatar);
                } else {
                    familyView.setText(StringDecoder.decode(""));
                    avatarView.setImageResource(com.vellevio.server.ctsanteda.R.drawable.ic_family_default);
                }
            } else {
                familyView.setText(StringDecoder.decode(""));
                avatarView.setImageResource(com.vellevio.server.ctsanteda.R.drawable.ic_family_default);
            }
        } else {
            familyView.setText(StringDecoder.decode(""));
            avatarView.setImageResource(com.vellevio.server.ctsanteda.R.drawable.ic_family_default);
        }
    }

    private void refreshFamilyView() {
        updateFamilyView();
    }


    /**
     * Returns true when either of the two queried providers is enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean isGPSEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean isNetworkEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return isGPSEnabled || isNetworkEnabled;
    }

    /**
     * Stores a null location, then reloads, so the list is rebuilt without a located position.
     */
    public final void clearLocation() {
        StringDecoder.decode("");
        PrefsStore.saveLocation(requireContext(), null);
        getWeatherViewModel().loadCities();
    }

    private WeatherViewModel getWeatherViewModel() {
        return weatherViewModel;
    }

    public final void startLocating() {
        // needLocationDialog is true only after a failure, so the first attempt runs without a
        // progress dialog and a retry shows one; if the dialog reports failure, the retry dialog
        // opens.
        if (needLocationDialog) {
            locationDialog = new StartLocationDialog(requireActivity());
            locationDialog.setOnFailedListener(() ->
                    showLocationFailed());
            locationDialog.show();
            needLocationDialog = false;
        }

        LocationHelper.getInstance(requireActivity()).startLocation(new LocationCallback() {
            @Override
            public void onSuccess(LocationModel locationModel) {
                StringDecoder.decode("");
                String locationLog = StringDecoder.decode("") + JSON.toJSONString(locationModel);
                // Shows a status text and dismisses the dialog 1500 ms later, so the user can read
                // the result.
                if (getLocationDialog() != null) {
                    getLocationDialog().setStatusText(StringDecoder.decode(""));
                    DelayUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLocationDialog();
                        }
                    }, 1500L);
                }
                PrefsStore.saveLocation(Utils.getApp(), locationModel);
                getWeatherViewModel().loadCities();
                String name;
                boolean needAdCode = false;
                // Checked after the save above; when PrefsStore reports nothing saved, the ad code
                // is loaded for this area and needAdCode is passed as true.
                if (!PrefsStore.isLocationSaved(Utils.getApp())) {
                    AdLoader2.getInstance().load(locationModel.getAdCode(), null);
                    needAdCode = true;
                }
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    name = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    name = locationModel.getStreet();
                } else {
                    name = locationModel.getDistrict();
                }
                // The label is district, space, chosen name; e.g. district "Haidian" with empty
                // POI and street "Elm Rd" gives "Haidian Elm Rd".
                CityLocationHelper.INSTANCE.saveLocation(locationModel.getDistrict() + " " + name, locationModel.getAdCode());
                CityRepository.getInstance(ActivityUtils.getInstance().getContext()).saveOrUpdateCityAsync(locationModel.getAdCode(),
                        locationModel.getProvince(),
                        locationModel.getCity(),
                        name, needAdCode, new CityRepository.CityCallback() {
                            @Override
                            public void onCityFound(CityInfo cityInfo) {
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                getWeatherViewModel().updateLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onError(String errorMsg) {
                // Passes a null location to the ViewModel before deciding whether to offer a
                // retry.
                dismissLocationDialog();
                getWeatherViewModel().updateLocation(null, StringDecoder.decode(""), StringDecoder.decode(""));
                // the failure dialog is offered once; after a retry the location is cleared
                if (getRetryCount() < 1) {
                    setNeedLocationDialog(true);
                    showLocationFailedDialog();
                } else {
                    dismissStartLocationDialog();
                    StringDecoder.decode("");
                    String errorLog = StringDecoder.decode("") + errorMsg;
                    clearLocationState();
                }
            }

            @Override
            public void onFailed() {
                StringDecoder.decode("");
                StringDecoder.decode("");

                dismissStartLocationDialog();
                if (getRetryCount() < 1) {
                    setNeedLocationDialog(true);
                    showLocationFailedDialog();
                } else {
                    dismissStartLocationDialog();
                    clearLocationState();
                }
            }

        });
    }

    /**
     * Stores name, separator and type under a key prefix plus the current city code; e.g. name
     * "Mom" with type 2 is saved as "Mom", the separator, then "2", which updateFamilyView splits
     * back.
     */
    private void onCityOptionSelected(String name, int type) {
        if (cityList == null || cityList.size() <= currentCityIndex) {
            return;
        }
        String cityLabel = cityList.get(currentCityIndex).getNamecn() +
                StringDecoder.decode("") +
                cityList.get(currentCityIndex).getCitycode();
        String cityCode2 = cityList.get(currentCityIndex).getCitycode();
        PrefsHelper.putString(StringDecoder.decode("") + cityCode2, name + StringDecoder.decode("") + type);
        refreshFamilyView();
    }

    /**
     * Dismisses only when the dialog exists and the activity is present and not finishing.
     */
    public final void dismissStartLocationDialog() {
        if (locationDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            locationDialog.dismiss();
        }
    }

    private void dismissLocationDialog() {
        if (locationDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            locationDialog.dismiss();
        }
    }

    private void clearLocationState() {
        clearLocation();
    }

    private int getRetryCount() {
        return retryCount;
    }

    private StartLocationDialog getLocationDialog() {
        return locationDialog;
    }

    /**
     * The count is raised before locating, so a failure during this attempt takes the clearing
     * branch.
     */
    private void retryLocation() {
        retryCount++;
        startLocating();
    }

    /**
     * Reached from the location callbacks and from the progress dialog's failure listener; its
     * retry button calls retryLocation.
     */
    public final void showLocationFailed() {
        LocationFailedDialog locationFailedDialog = new LocationFailedDialog(requireActivity());
        locationFailedDialog.setOnRetryListener(() -> retryLocation());
        locationFailedDialog.show();
    }

    private void showLocationFailedDialog() {

        showLocationFailed();
    }

    /**
     * Returns the value just stored.
     */
    private boolean setNeedLocationDialog(boolean need) {
        this.needLocationDialog = need;
        return needLocationDialog;
    }

    /**
     * EventBus delivers city deletions on the main thread; the event's contents are not read and
     * the whole list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent cityDeleteEvent) {

        getWeatherViewModel().loadCities();
    }

}
