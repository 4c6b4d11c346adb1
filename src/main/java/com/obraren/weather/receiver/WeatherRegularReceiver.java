/*
 * Broadcast receiver that decides on each broadcast whether to refresh weather, and for which
 * city. Three actions are matched: two refresh unconditionally and any other action refreshes only
 * after 30 minutes. A refresh picks a city in this order: the city saved in preferences, then a
 * fresh location fix, then the first entry of the stored city list. The chosen city goes to
 * loadWeatherForCity. That method requests weather only when the default flag is set, then saves a
 * JSON summary and posts it as a sticky EventBus event. The last-refresh time in PrefsStore is
 * shared between calls: it is written after each refresh is started and read by the 30-minute
 * check.
 */
package com.obraren.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WeatherIconHelper;
import unnamed.EventTracker;
import unnamed.LocationHelper;
import unnamed.PrefsHelper;
import unnamed.AdLoader2;
import unnamed.LocationPermissionChecker;
import unnamed.StringDecoder;
import unnamed.WeatherInfoEvent;
import unnamed.FeatureToggle;
import unnamed.PrefsStore;
import unnamed.AppContextHolder;
import unnamed.CityRepository;
import unnamed.LocationCallback;

/**
 * Has no fields; each broadcast is handled independently apart from what is read from and written
 * to preferences.
 */
public class WeatherRegularReceiver extends BroadcastReceiver {

    /**
     * Action names matched against intent.getAction() in onReceive. An intent whose action matches
     * none of them takes the time-throttled path.
     */
    public static final String ACTION_WEATHER_UPDATE = StringDecoder.decode("");
    public static final String ACTION_DAILY_REFRESH = StringDecoder.decode("");
    public static final String ACTION_LOCATION_REFRESH = StringDecoder.decode("");

    /**
     * Runs on the main thread for every matching broadcast. All network and location work below is
     * callback-based, so this method returns before any weather data arrives.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Reports the broadcast to the analytics SDK's auto-track helper before any filtering, so
        // even broadcasts that end in an early return are recorded.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // True only when neither audit mode nor safe mode is on.
        boolean isFirstInstall = !FeatureToggle.isAuditMode() && !FeatureToggle.isSafeMode();
        boolean defaultCity = PrefsStore.getDefaultFlag(context);
        String logStr = StringDecoder.decode("")
                + intent.getAction()
                + StringDecoder.decode("")
                + isFirstInstall
                + StringDecoder.decode("")
                + defaultCity
                + StringDecoder.decode("")
                + FeatureToggle.isAuditMode()
                + StringDecoder.decode("")
                + FeatureToggle.isSafeMode();
        // Returns early only when both checks fail: audit or safe mode is on and the default flag
        // is not set. If either one holds, processing continues.
        if (!isFirstInstall && !defaultCity) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // This explicit refresh ignores the 30-minute throttle and also sends a tracking event.
        // The time saved afterwards resets the throttle window.
        if (ACTION_DAILY_REFRESH.equals(intent.getAction())) {
            refreshCityOrLocation(context);
            // The timestamp is written as soon as the asynchronous refresh has been started. It is
            // saved even if location or the weather request later fails.
            PrefsStore.saveCurrentTime(context);
            EventTracker.track(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // Same as the daily refresh but without the tracking event.
        if (ACTION_LOCATION_REFRESH.equals(intent.getAction())) {
            refreshCityOrLocation(context);
            PrefsStore.saveCurrentTime(context);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }


        // 距上次刷新超过30分钟时才刷新
        long lastTime = PrefsStore.getMainLongC(context);
        // 1000 * 60 * 30 = 1,800,000 ms. The comparison is strict, so a broadcast exactly 30
        // minutes after the last refresh is still skipped. A broadcast 10 minutes later also
        // skips, because 600,000 is not greater than 1,800,000.
        long defaultTime = 1000 * 60 * 30;
        if (System.currentTimeMillis() - lastTime > defaultTime) {
            refreshCityOrLocation(context);
            PrefsStore.saveCurrentTime(context);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 刷新天气数据：优先使用保存的城市，其次定位，最后使用城市列表中的第一个城市
     *
     * @param context
     */
    public void refreshCityOrLocation(final Context context) {
        // Two separate preference values are read: the saved city code and its display name. Only
        // the code decides the branch, so a saved code with an empty name still loads.
        String defaultCity = PrefsHelper.getString(StringDecoder.decode(""));
        String cityName = PrefsHelper.getString(StringDecoder.decode(""));

        // Skips location and the city list entirely. The CityInfo built here carries no latitude,
        // longitude or province.
        if (!TextUtils.isEmpty(defaultCity)) {
            CityInfo cityInfo = new CityInfo();
            cityInfo.setCityCode(defaultCity);
            cityInfo.setName__cn(cityName);
            loadWeatherForCity(cityInfo, context);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // Location is used only when the permission is granted and the device's location service
        // is enabled. If either is missing, control goes to the city-list branch below.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))
                && LocationPermissionChecker.INSTANCE.isLocationServiceEnabled(context)) {
            LocationHelper.getInstance(context).startLocation(new LocationCallback() {
                @Override
                public void onLocationStart() {
                    StringDecoder.decode("");
                    String eventAction = StringDecoder.decode("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onLocationSuccess(LocationModel locationModel) {
                    StringDecoder.decode("");
                    String str = StringDecoder.decode("") + JSON.toJSONString(locationModel);
                    PrefsStore.saveLocationModel(context, locationModel);

                    // The display name falls back from POI name to street to district. Only the
                    // first two are checked for emptiness, so the district is used as is, even
                    // when it is empty.
                    String locationName = "";
                    if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                        locationName = locationModel.getPoiName();
                    } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                        locationName = locationModel.getStreet();
                    } else {
                        locationName = locationModel.getDistrict();
                    }

                    CityInfo cityInfo = new CityInfo();
                    // The location's ad code serves as the city code. Unlike the saved-city path,
                    // this CityInfo also carries coordinates and the province.
                    cityInfo.setCityCode(locationModel.getAdCode());
                    cityInfo.setName__cn(locationName);
                    cityInfo.setLatitude(locationModel.getLatitude());
                    cityInfo.setLongitude(locationModel.getLongitude());
                    cityInfo.setProvince(locationModel.getProvince());

                    refreshWeatherForCity(WeatherRegularReceiver.this, cityInfo, context);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onLocationFailed(String errorMsg) {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        } else {
            // 如果用户不开启定位，则展示城市管理数据的第一个城市
            CityRepository cityRepository = CityRepository.getInstance(AppContextHolder.getInstance()
                    .getContext());
            // Loads asynchronously. A null or empty list, or an error, results in no weather load
            // and no other action.
            cityRepository.loadCitiesAsync(new CityRepository.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cityInfos) {
                    if (cityInfos != null && cityInfos.size() > 0) {
                        CityInfo cityInfo = cityInfos.get(0);
                        refreshWeatherForCity(WeatherRegularReceiver.this, cityInfo, context);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    for (int i = 0; i < 0 + 10; i++) {
                    }
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks call loadWeatherForCity on the receiver they
     * were created in.
     */
    public static void refreshWeatherForCity(WeatherRegularReceiver weatherRegularReceiver, CityInfo cityInfo, Context context) {
        weatherRegularReceiver.loadWeatherForCity(cityInfo, context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reads the default flag again. When it is false, no request is made at all, even if onReceive
     * got past its first check because isFirstInstall was true.
     */
    public final void loadWeatherForCity(final CityInfo cityInfos, final Context context) {
        final boolean isDefaultCity = PrefsStore.getDefaultFlag(context);
        if (isDefaultCity) {
            AdLoader2.getInstance()
                    .requestGeneralWeather(
                            cityInfos.getCityCode(),
                            cityInfos.getLatitude(),
                            cityInfos.getLongitude(),
                            new IResponse<GeneralWeatherBean>() {
                                @Override
                                public void onSuccess(GeneralWeatherBean res) {
                                    // Every parsed response goes through parseWeatherResponse. A
                                    // null result is ignored there.
                                    parseWeatherResponse(res);
                                    for (int i = 0; i < 0 + 10; i++) {
                                    }
                                }

                                // Collects fields from the response into one JSON object, then
                                // saves it and posts it. A null response produces neither.
                                public void parseWeatherResponse(GeneralWeatherBean flowData) {
                                    if (flowData != null) {
                                        StringDecoder.decode("");
                                        String eventSkycon = StringDecoder.decode("");

                                        JSONObject extraJson = new JSONObject();
                                        try {
                                            // Reads the second forecast entry (index 1), so the
                                            // list needs at least two entries. A shorter list or a
                                            // null realTimeWeather throws an unchecked exception,
                                            // which the JSONException catch does not handle.
                                            extraJson.put(StringDecoder.decode(""),
                                                    flowData.forecast15DayWeathers.get(1).temperature.avg);
                                            extraJson.put(StringDecoder.decode(""),
                                                    flowData.forecast15DayWeathers.get(1).temperature.max);
                                            extraJson.put(StringDecoder.decode(""),
                                                    flowData.forecast15DayWeathers.get(1).temperature.min);
                                            extraJson.put(StringDecoder.decode(""),
                                                    flowData.realTimeWeather.skycon);
                                            extraJson.put(StringDecoder.decode(""),
                                                    cityInfos.getName__cn());
                                            extraJson.put(StringDecoder.decode(""),
                                                    flowData.forecastKeypoint);
                                            extraJson.put(StringDecoder.decode(""),
                                                    flowData.realTimeWeather.skyconType);

                                            List<RealTimeBean.AqiListBean> aqiList = flowData.realTimeWeather.aqiList;
                                            // The air-quality keys are added only when aqiList is
                                            // non-empty. The description comes from its first
                                            // entry, while the level is computed from
                                            // realTimeWeather.aqi by
                                            // WeatherIconHelper.getAqiLevel.
                                            if (aqiList != null && !aqiList.isEmpty()) {
                                                extraJson.put(StringDecoder.decode(""),
                                                        flowData.realTimeWeather.aqiList.get(0).avgDesc);
                                                int aqiLevel = WeatherIconHelper.getAqiLevel(flowData.realTimeWeather.aqi,
                                                        false);
                                                extraJson.put(StringDecoder.decode(""),
                                                        flowData.realTimeWeather.aqi);
                                                extraJson.put(StringDecoder.decode(""),
                                                        aqiLevel);
                                            }
                                            // The JSON is saved first and then posted as a sticky
                                            // event. Subscribers that register after this point
                                            // still receive the latest summary.
                                            PrefsStore.saveWeatherJson(AppContextHolder.getInstance().getContext(), extraJson.toString());
                                            EventBus.getDefault().postSticky(new WeatherInfoEvent(extraJson));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                }

                                @Override
                                public void onFailure(String code, String msg) {
                                    for (int i = 0; i < 0 + 10; i++) {
                                    }
                                }
                            });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
