/*
 * Schedules and shows weather notifications from broadcasts, using cached push data and a daily
 * counter bean. A refresh broadcast, or any other broadcast that finds one of the four caches
 * empty, runs refreshAllWeather, which locates a city and stores the responses for request types
 * 1, 9, 3 and 10 as JSON in preferences. Other broadcasts then pass shouldSkipPush, load and reset
 * the counter bean at a day change, and call dispatchPushByHour. That method picks a cached push
 * by hour and starts warning and rainfall requests at randomized intervals. Every push path writes
 * its styled message into pushMsgList and saves the shared pushBean.
 */
package com.lorvaria.notification.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import unnamed.AppContextHolder;
import unnamed.AppStatus;
import unnamed.CityRepository;
import unnamed.DateUtils;
import unnamed.DelayUtils;
import unnamed.LocationCallback;
import unnamed.LocationConfig;
import unnamed.LocationHelper;
import unnamed.NotificationChecker;
import unnamed.PrefsStore;
import unnamed.PushConfig;
import unnamed.StringDecoder;
import unnamed.WeatherDataStore;
import unnamed.WeatherPushApi;
import unnamed.WeatherPushNotifier;

/**
 * 定时天气推送广播接收器
 * <p>
 * 核心流程：
 * 1. 收到刷新广播时，重新请求各类天气推送数据并缓存
 * 2. 其他广播先检查是否应跳过推送，是则跳过
 * 3. 检查是否跨天，如果跨天则重置推送计数
 * 4. 按当前小时推送对应的缓存天气，部分时段计数为0才允许推送
 * 5. 按随机间隔刷新预警和降雨推送，推送后更新推送计数
 */
public class NewWeatherRegularReceiver extends BroadcastReceiver {
    /**
     * Set at the start of every onReceive; shouldSkipPush reads it to check whether notifications
     * are enabled, so it must be set before that check runs.
     */
    public static Context appContext;
    public static final String defaultKey = StringDecoder.decode("");
    /**
     * onReceive compares the intent action with this value; a match only triggers
     * refreshAllWeather and pushes nothing.
     */
    public static final String ACTION_REFRESH = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * refreshAllWeather compares the current time with the long stored under this key and skips if
     * it is under 15 minutes old.
     */
    public static final String refreshTimeKey = StringDecoder.decode("");
    /**
     * dispatchPushByHour reads and writes the last warning-request time under this key, and
     * rainfallTimeKey below in the same way for rainfall.
     */
    public static final String warningTimeKey = StringDecoder.decode("");
    public static final String rainfallTimeKey = StringDecoder.decode("");
    /**
     * Only concatenated into the log string built in onReceive.
     */
    public static boolean debugMode = false;
    /**
     * When true, shouldSkipPush returns false before it checks the push setting or notification
     * state.
     */
    public static boolean bypassCheck = false;

    /**
     * The day's counter bean; dispatchPushByHour assigns it before calling any push method,
     * because every push path saves it and the rainfall and warning callbacks increment it.
     */
    public TimeWeatherPushBean pushBean;
    /**
     * Every shown message is appended here after its styleID is set; getPushMsgList returns this
     * same list.
     */
    public ArrayList<WeatherPushDataBean.PushMsgDTO> pushMsgList = new ArrayList<>();

    /**
     * refreshAllWeather fills these four keys with the JSON responses for types 1, 9, 3 and 10 in
     * that order; onReceive refreshes when any of them is empty.
     */
    public static String morningPushCacheKey = StringDecoder.decode("");
    public static String noonPushCacheKey = StringDecoder.decode("");
    public static String tomorrowPushCacheKey = StringDecoder.decode("");
    public static String dailyHotWordCacheKey = StringDecoder.decode("");

    /**
     * 读取缓存的 WeatherPushDataBean 后进行天气推送
     */
    public void pushMorningWeather(Context context, int type) {
        // Reads the type-1 cache for every daytime slot and only overrides its type, so each slot
        // shows the same cached message with a different type. An empty cache returns silently,
        // and a parse or notifier exception is swallowed. The slot's counter is still incremented
        // by the caller in either case.
        try {
            String json = PrefsStore.getString(morningPushCacheKey);
            if (TextUtils.isEmpty(json)) {
                StringDecoder.decode("");
                return;
            }
            WeatherPushDataBean bean = JSON.parseObject(json, WeatherPushDataBean.class);
            if (bean.getPushMsg() != null) {
                WeatherPushDataBean.PushMsgDTO cloneMsg = bean.getPushMsg();
                // The message is parsed fresh from the cache on each call, so changing its type
                // does not alter the stored JSON.
                cloneMsg.setType(type);
                WeatherPushNotifier.getInstance().showWeatherPush(cloneMsg, 1);
                // styleID is set after the message is shown, so only the copy added to pushMsgList
                // carries style 1.
                cloneMsg.setStyleID(1);
                pushMsgList.add(cloneMsg);
                // Saves pushBean unchanged; the counters this slot affects are incremented by
                // dispatchPushByHour, not here.
                WeatherDataStore.saveTimeWeatherPushBean(context, pushBean);
            }
        } catch (Exception exception) {
            StringDecoder.decode("");
        }

    }


    /**
     * Same flow as pushMorningWeather but with the tomorrow cache: it passes 3 to
     * showTomorrowPush, tags the message with styleID 2, and saves pushBean.
     */
    public void pushTomorrowWeather(Context context) {
        try {
            String json = PrefsStore.getString(tomorrowPushCacheKey);
            if (TextUtils.isEmpty(json)) {
                StringDecoder.decode("");
                return;
            }
            WeatherPushDataBean bean = JSON.parseObject(json, WeatherPushDataBean.class);
            if (bean.getPushMsg() != null) {
                WeatherPushNotifier.getInstance().showTomorrowPush(bean.getPushMsg(), 3);
                WeatherPushDataBean.PushMsgDTO pushMsgDTO = bean.getPushMsg();
                pushMsgDTO.setStyleID(2);
                pushMsgList.add(pushMsgDTO);
                WeatherDataStore.saveTimeWeatherPushBean(context, pushBean);
            }
        } catch (Exception exception) {
            StringDecoder.decode("");
        }

    }

    /**
     * 刷新降雨推送数据：定位后请求降雨推送
     */
    public void refreshRainfall(Context context) {
        // The rainfall request starts only when locateCityWithCache delivers a city; if location
        // errors out without calling back, no request is made.
        locateCityWithCache(context, cityInfo -> {
            requestRainfallPush(context, cityInfo);
        });
    }

    /**
     * 请求降雨推送数据（type=4），成功后推送并累加降雨推送计数
     */
    private void requestRainfallPush(Context context, CityInfo cityInfo) {
        // 优先使用已保存的城市 code
        String cityCode = PrefsStore.getString(StringDecoder.decode("")).isEmpty() ? cityInfo.getCityCode() : PrefsStore.getString(StringDecoder.decode(""));
        String record = StringDecoder.decode("") + cityCode;
        // A non-empty saved city code takes priority over the located one. On success with a
        // message, the push is shown and the rainfall counter rises by one. On failure only a log
        // string is built, and the counter stays unchanged.
        WeatherPushApi.getInstance().requestPushData(cityCode, 4, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean data) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String json = StringDecoder.decode("") + JSON.toJSONString(data);
                if (data.getPushMsg() != null) {
                    WeatherPushNotifier.getInstance().showRainfallPush(data.getPushMsg(), 4);


                    WeatherPushDataBean.PushMsgDTO pushMsgDTO = data.getPushMsg();
                    pushMsgDTO.setStyleID(4);
                    pushMsgList.add(pushMsgDTO);

                    // The callback runs independently of dispatchPushByHour's final save, so it
                    // saves pushBean itself to persist the incremented rainfall count.
                    pushBean.setRainfallWeatherPushCount(pushBean.getRainfallWeatherPushCount() + 1);
                    WeatherDataStore.saveTimeWeatherPushBean(context, pushBean);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                String resp = StringDecoder.decode("");
                String json = StringDecoder.decode("") + msg;
            }
        });
    }

    /**
     * 刷新预警天气推送数据：定位后请求预警推送
     */
    public void refreshWarning(Context context) {
        // Same location-then-request pattern as refreshRainfall, but for warnings.
        locateCityWithCache(context, cityInfo -> {
            requestWarningPush(context, cityInfo);
        });
    }

    /**
     * 请求预警推送数据（type=8），每条预警以 16 起的通知 id 推送
     */
    private void requestWarningPush(Context context, CityInfo cityInfo) {
        // 优先使用已保存的城市 code
        String cityCode = PrefsStore.getString(StringDecoder.decode("")).isEmpty() ? cityInfo.getCityCode() : PrefsStore.getString(StringDecoder.decode(""));
        String record = StringDecoder.decode("") + cityCode;
        // Takes the raw response string, reads an array field from it, and maps each entry to a
        // PushMsgDTO. Entry i is shown with 16 + i, so three warnings use 16, 17 and 18. Each
        // entry increments the warning counter and saves pushBean.
        WeatherPushApi.getInstance().requestPushDataRaw(cityCode, 8, false, new IResponse<String>() {
            @Override
            public void onSuccess(String response) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (!response.isEmpty()) {
                    try {
                        // Any exception in parsing or pushing lands in the catch below and only
                        // builds a log string. Entries pushed before the failure stay counted and
                        // saved.
                        JSONObject resultObj = JSON.parseObject(response);
                        String dataStr = resultObj.getString(StringDecoder.decode(""));
                        List<WeatherPushDataBean.PushMsgDTO> list = JSON.parseArray(dataStr)
                                .toJavaList(WeatherPushDataBean.PushMsgDTO.class);
                        StringDecoder.decode("");
                        String testLog = StringDecoder.decode("") + list;
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                WeatherPushNotifier.getInstance().showWarningPush(list.get(i), i + 16);
                                WeatherPushDataBean.PushMsgDTO pushMsgDTO = list.get(i);
                                pushMsgDTO.setStyleID(8);
                                pushMsgList.add(pushMsgDTO);
                                pushBean.setWarningWeatherPushCount(pushBean.getWarningWeatherPushCount() + 1);
                                WeatherDataStore.saveTimeWeatherPushBean(context, pushBean);
                            }
                        }

                    } catch (Exception e) {
                        String logE = StringDecoder.decode("");
                        String error = StringDecoder.decode("") + e.getMessage();
                    }

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                String resp = StringDecoder.decode("");
                String json = StringDecoder.decode("") + msg;
            }
        });
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the receiver's own entries.
     */
    public static ArrayList getPushMsgList(NewWeatherRegularReceiver receiver) {
        return receiver.pushMsgList;
    }

    /**
     * Returns the field as it is; before dispatchPushByHour runs on this instance it has not been
     * assigned.
     */
    public static TimeWeatherPushBean getPushBean(NewWeatherRegularReceiver receiver) {
        return receiver.pushBean;
    }

    /**
     * Skipped when push is disabled or when the stored refresh time is under 15 minutes old
     * (900,000 ms). The Runnable handed to DelayUtils locates a city, then sends four requests.
     * Each successful response overwrites one cache key, and a failed request leaves the previous
     * cache in place.
     */
    public static void refreshAllWeather() {
        if (PushConfig.isPushDisabled()) {
            String skip = StringDecoder.decode("");
            return;
        }
        long lastRefreshTime = PrefsStore.getLong(refreshTimeKey);
        // 15分钟内刷新过一次，直接跳过
        if (System.currentTimeMillis() - lastRefreshTime < 1000 * 60 * 15) {
            String skip2 = StringDecoder.decode("");
            return;
        }
        String start = StringDecoder.decode("");
        DelayUtils.execute(new Runnable() {
            @Override
            public void run() {
                // 定位后依次请求各类推送数据并缓存
                locateCityWithCache(AppContextHolder.getInstance().getApplication(), cityInfo -> {
                    fetchAllWeather(cityInfo);
                });

            }

            private void fetchAllWeather(CityInfo cityInfo) {
                // 优先使用已保存的城市 code
                String cityCode = PrefsStore.getString(StringDecoder.decode("")).isEmpty() ? cityInfo.getCityCode() : PrefsStore.getString(StringDecoder.decode(""));
                String getData = StringDecoder.decode("");
                String record = StringDecoder.decode("") + cityCode;
                // Requests are sent in the fixed order 1, 9, 3, 10 with a 300 ms pause before each
                // later one. Each writes a separate key, so the order in which responses arrive
                // does not affect the caches.
                try {
                    WeatherPushApi.getInstance().requestPushData(cityCode, 1, false, new IResponse<WeatherPushDataBean>() {
                        @Override
                        public void onSuccess(WeatherPushDataBean data) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            PrefsStore.putString(morningPushCacheKey, JSON.toJSONString(data));
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            String resp = StringDecoder.decode("");
                            String json = StringDecoder.decode("") + msg;
                        }
                    });
                    // 间隔 300ms 再发起下一个请求
                    Thread.sleep(300);
                    WeatherPushApi.getInstance().requestPushData(cityCode, 9, false, new IResponse<WeatherPushDataBean>() {
                        @Override
                        public void onSuccess(WeatherPushDataBean data) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            PrefsStore.putString(noonPushCacheKey, JSON.toJSONString(data));

                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            String resp = StringDecoder.decode("");
                            String json = StringDecoder.decode("") + msg;
                        }
                    });
                    Thread.sleep(300);
                    WeatherPushApi.getInstance().requestPushData(cityCode, 3, false, new IResponse<WeatherPushDataBean>() {
                        @Override
                        public void onSuccess(WeatherPushDataBean data) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            PrefsStore.putString(tomorrowPushCacheKey, JSON.toJSONString(data));
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            String resp = StringDecoder.decode("");
                            String json = StringDecoder.decode("") + msg;
                        }
                    });
                    Thread.sleep(300);
                    WeatherPushApi.getInstance().requestPushData(cityCode, 10, false, new IResponse<WeatherPushDataBean>() {
                        @Override
                        public void onSuccess(WeatherPushDataBean data) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            PrefsStore.putString(dailyHotWordCacheKey, JSON.toJSONString(data));
                            // Only the type-10 success records this timestamp; the other three
                            // responses write their caches without touching it.
                            PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            String resp = StringDecoder.decode("");
                            String json = StringDecoder.decode("") + msg;
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupt during a pause stops the remaining requests from being sent;
                    // caches already written remain.
                    String error = StringDecoder.decode("");
                    String errorMsg = StringDecoder.decode("") + e.getMessage();
                }
            }
        });
    }

    /**
     * 城市信息回调接口
     */
    public interface CityInfoCallback {
        /**
         * Receives the resolved city; all refresh paths call their request methods from here.
         */
        void onCityInfo(CityInfo cityInfo);
    }

    /**
     * 带缓存的定位获取城市信息
     * <p>
     * 规则：
     * - 如果距上次定位的时间差 < 定位间隔，直接使用上次定位的位置信息，不重复定位
     * - 如果时间差 >= 定位间隔，执行真实定位获取最新位置
     * - 缓存中没有位置信息时，同样执行真实定位
     */
    @SuppressLint("LongLogTag")
    public static void locateCityWithCache(Context context, CityInfoCallback callback) {
        // Uses a real fix when the time since the last stored fix is at least LOCATION_INTERVAL or
        // no cached model exists; otherwise it rebuilds the city from the cached model. The cache
        // path does not update the fix time, so a real fix happens again once the interval has
        // passed.
        long now = System.currentTimeMillis();
        long last = PrefsStore.getLong(StringDecoder.decode(""));
        long interval = LocationConfig.LOCATION_INTERVAL;

        if (now - last >= interval) {
            String tag = LocationConfig.TAG;
            // Integer division gives whole minutes for the log; for example, an interval of
            // 1,800,000 ms logs 30.
            String log = StringDecoder.decode("") + interval / 60000 + StringDecoder.decode("");
            locateCity(context, callback);
        } else {
            String tag = LocationConfig.TAG;
            String log = StringDecoder.decode("") + interval / 60000 + StringDecoder.decode("");

            // 尝试从缓存读取
            String cache = PrefsStore.getString(StringDecoder.decode(""));
            // The city is built exactly as in locateCity's success path. The name falls back from
            // POI name to street to district, and the adcode becomes the city code.
            if (!android.text.TextUtils.isEmpty(cache)) {
                com.obraren.location.bean.LocationModel model = JSON.parseObject(cache, com.obraren.location.bean.LocationModel.class);
                // Saving the model and city here keeps the stored state the same as after a real
                // fix.
                WeatherDataStore.saveLocationModel(context, model);
                String cityName = !android.text.TextUtils.isEmpty(model.getPoiName()) ? model.getPoiName() :
                        (!android.text.TextUtils.isEmpty(model.getStreet()) ? model.getStreet() : model.getDistrict());
                CityInfo cachedCity = new CityInfo();
                cachedCity.setCityCode(model.getAdCode());
                cachedCity.setName__cn(cityName);
                cachedCity.setLatitude(model.getLatitude());
                cachedCity.setLongitude(model.getLongitude());
                cachedCity.setProvince(model.getProvince());
                WeatherDataStore.saveCityInfo(context, cachedCity);

                callback.onCityInfo(cachedCity);
            } else {
                String emptyTag = LocationConfig.TAG;
                String cacheEmpty = StringDecoder.decode("");
                // 缓存无数据，执行定位
                locateCity(context, callback);
            }
        }
    }

    /**
     * 执行真实定位获取城市信息
     * 有定位权限且定位可用时执行定位，否则取城市列表中的第一个城市
     *
     * @param context
     * @param callback 获取到城市时回调，返回 CityInfo
     */
    public static void locateCity(Context context, CityInfoCallback callback) {
        // A location request is made only when the permission is granted and location is enabled;
        // otherwise the first city from the city repository is used.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))
                && LocationHelper.INSTANCE.isLocationEnabled(context)) {
            LocationHelper.getInstance(context).requestLocation(new LocationCallback() {
                @Override
                public void onLocationSuccess(com.obraren.location.bean.LocationModel model) {
                    String tag = LocationConfig.TAG;
                    String log = StringDecoder.decode("") + JSON.toJSONString(model);
                    WeatherDataStore.saveLocationModel(context, model);
                    String cityName = !android.text.TextUtils.isEmpty(model.getPoiName()) ? model.getPoiName() :
                            (!android.text.TextUtils.isEmpty(model.getStreet()) ? model.getStreet() : model.getDistrict());
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setCityCode(model.getAdCode());
                    cityInfo.setName__cn(cityName);
                    cityInfo.setLatitude(model.getLatitude());
                    cityInfo.setLongitude(model.getLongitude());
                    cityInfo.setProvince(model.getProvince());
                    WeatherDataStore.saveCityInfo(context, cityInfo);
                    // The callback fires before the model and fix time are stored; if it throws,
                    // those writes are lost and the next call will not use the cache.
                    callback.onCityInfo(cityInfo);
                    PrefsStore.putString(StringDecoder.decode(""), JSON.toJSONString(model));
                    PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                }

                // On failure, the stored city is passed as getCityInfo returns it, so downstream
                // requests may use an older city.
                @Override
                public void onLocationFailed() {
                    // 定位失败，使用已保存的城市
                    callback.onCityInfo(WeatherDataStore.getCityInfo(context));
                    String failTag = LocationConfig.TAG;
                    String failMsg = StringDecoder.decode("");
                }

                // On error the callback is never invoked, so the refresh or push chain that asked
                // for a city stops for this attempt.
                @Override
                public void onLocationError(String errorMessage) {
                    // 定位出错，仅记录错误
                    String errTag = LocationConfig.TAG;
                    String errMsg = StringDecoder.decode("") + errorMessage;
                }
            });
        } else {
            // A null or empty list never invokes the callback; only onError falls back to the
            // stored city.
            CityRepository.getInstance(AppContextHolder.getInstance().getContext()).loadCitiesAsync(new CityRepository.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cityInfoList) {
                    if (cityInfoList != null && cityInfoList.size() > 0) {
                        CityInfo cityInfo = cityInfoList.get(0);
                        WeatherDataStore.saveCityInfo(context, cityInfo);


                        callback.onCityInfo(cityInfo);
                    }
                }

                @Override
                public void onError(String errorCode) {
                    // 获取失败，使用已保存的城市
                    callback.onCityInfo(WeatherDataStore.getCityInfo(context));
                }
            });
        }
    }

    /**
     * Loads the stored counter bean, or a new one if none is stored. A timestamp from a different
     * day zeroes every counter and moves the timestamp to now. For example, a bean stamped
     * yesterday at 22:00, read today at 08:00, starts today with all counts 0. Within the same day
     * the timestamp keeps its first value.
     */
    public final void updateTimeWeatherPush(Context context) {
        // 检查是否应跳过推送
        if (shouldSkipPush()) {
            return;
        }
        Calendar currentCalendar = Calendar.getInstance();

        // 检查是否跨天，天气模块记录regularBean
        TimeWeatherPushBean regulartimeWeatherPushBean = WeatherDataStore.getTimeWeatherPushBean(context);
        if (regulartimeWeatherPushBean == null) {
            regulartimeWeatherPushBean = new TimeWeatherPushBean();
        }
        if (regulartimeWeatherPushBean.getTimestamp() > 0 && !DateUtils.INSTANCE.isSameDay(regulartimeWeatherPushBean.getTimestamp(), currentCalendar.getTimeInMillis())) {
            // 跨天了，重置推送计数
            regulartimeWeatherPushBean.setMorningWeatherPushCount(0);
            regulartimeWeatherPushBean.setAfternoonWeatherPushCount(0);
            regulartimeWeatherPushBean.setNightWeatherPushCount(0);
            regulartimeWeatherPushBean.setTomorrowWeatherPushCount(0);
            regulartimeWeatherPushBean.setWarningWeatherPushCount(0);
            regulartimeWeatherPushBean.setRainfallWeatherPushCount(0);
            regulartimeWeatherPushBean.setDayDressPushCount(0);
            regulartimeWeatherPushBean.setTomorrowDressPushCount(0);
            regulartimeWeatherPushBean.setMorningHotWordPushCount(0);
            regulartimeWeatherPushBean.setNooningHotWordPushCount(0);
            regulartimeWeatherPushBean.setNightHotWordPushCount(0);
            regulartimeWeatherPushBean.setHighTemperatureDayCount(0);
            regulartimeWeatherPushBean.setNightHighTemperaturePushCount(0);
            regulartimeWeatherPushBean.setMorningHighTemperaturePushCount(0);
            regulartimeWeatherPushBean.setHighTemperatureHomePushCount(0);
            regulartimeWeatherPushBean.setTimestamp(currentCalendar.getTimeInMillis());
            StringDecoder.decode("");
        } else if (regulartimeWeatherPushBean.getTimestamp() <= 0) {
            regulartimeWeatherPushBean = new TimeWeatherPushBean();
            regulartimeWeatherPushBean.setTimestamp(currentCalendar.getTimeInMillis());
        }
        String logPushBean = StringDecoder.decode("") + JSON.toJSONString(regulartimeWeatherPushBean);
        // 获取当前小时，决定当前时间段应该推送哪条天气
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs from 0 to 23 and selects the slot in dispatchPushByHour.
        String hourLog = StringDecoder.decode("") + hour;
        // 按时段分发推送，同时按间隔刷新预警/降雨数据
        dispatchPushByHour(context, hour, regulartimeWeatherPushBean);

    }

    /**
     * Assigns pushBean first because each push path saves it. Daytime slots push on every
     * broadcast, while the 18-20 and 20+ slots push only when their counter is 0. Warning and
     * rainfall requests are then started if their intervals have passed, and the bean is saved at
     * the end.
     */
    public final void dispatchPushByHour(Context context, int hour, TimeWeatherPushBean regularCounter) {
        pushBean = regularCounter;
        // Slots cover 7-8 (type 1), 9-11 (4), 12-13 (2), 14-17 (4), 18-19 (3) and 20-23
        // (tomorrow); for example, hour 13 pushes type 2. Hours 0-6 push nothing.
        if (hour >= 7 && hour < 9) {
            // 时段1：7-9点 → 推送天气 (type=1)
            String timeStyleId1 = StringDecoder.decode("");
            pushMorningWeather(context, 1);

        } else if (hour >= 9 && hour < 12) {
            // 时段2：9-12点 → 推送天气 (type=4)
            String timeStyleId2 = StringDecoder.decode("");
            pushMorningWeather(context, 4);

        } else if (hour >= 12 && hour < 14) {
            // 时段3：12-14点 → 推送天气 (type=2)
            String timeStyleId3 = StringDecoder.decode("");
            pushMorningWeather(context, 2);

        } else if (hour >= 14 && hour < 18) {
            // 时段4：14-18点 → 推送天气 (type=4)
            String timeStyleId4 = StringDecoder.decode("");
            pushMorningWeather(context, 4);

        } else if (hour >= 18 && hour < 20) {
            // 时段5：18-20点 → 推送晚间天气 (type=3)
            String timeStyleId5 = StringDecoder.decode("");
            // 检查该时段是否已推送过，未推送才推
            if (regularCounter.getNightWeatherPushCount() == 0) {
                // The counter rises even when the cache was empty or the push threw, so this slot
                // gets one attempt per day.
                pushMorningWeather(context, 3);
                regularCounter.setNightWeatherPushCount(regularCounter.getNightWeatherPushCount() + 1);

            }
        } else if (hour >= 20) {
            // 时段6：20点后 → 推送明日天气 (styleID=2)
            String timeStyleId6 = StringDecoder.decode("");
            if (regularCounter.getTomorrowWeatherPushCount() == 0) {
                pushTomorrowWeather(context);
                regularCounter.setTomorrowWeatherPushCount(regularCounter.getTomorrowWeatherPushCount() + 1);

            }
        } else {
            // 凌晨时段（0-7点）：跳过天气推送
            String timeStyleId0 = StringDecoder.decode("");
        }
        // 预警时间间隔为5-34分钟随机值
        if (System.currentTimeMillis() - PrefsStore.getLong(warningTimeKey) >= 1000 * 60 * (5 + new Random().nextInt(30))) {
            // The threshold is drawn again on each call: nextInt(30) gives 0-29, so it falls
            // between 5 and 34 minutes; for example, 5 + 12 gives 1,020,000 ms. The timestamp is
            // written only when warnings are enabled, so a disabled type is checked again on every
            // broadcast.
            if (WeatherDataStore.isWarningPushEnabled(context)) {
                refreshWarning(context);
                PrefsStore.putLong(warningTimeKey, System.currentTimeMillis());
            }
        } else {
            String skip = StringDecoder.decode("") + (System.currentTimeMillis() - PrefsStore.getLong(warningTimeKey));
        }
        try {
            // Spaces the warning and rainfall requests by 300 ms; an interrupt only prints a stack
            // trace and the method continues.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 降雨时间间隔为3-32分钟随机值
        if (System.currentTimeMillis() - PrefsStore.getLong(rainfallTimeKey) >= 1000 * 60 * (3 + new Random().nextInt(30))) {
            // Same pattern with 3 + 0..29, giving a 3 to 32 minute interval.
            if (WeatherDataStore.isRainfallPushEnabled(context)) {
                refreshRainfall(context);
                // Written when the request starts, not when it succeeds, so a failed request still
                // waits a full interval before the next try.
                PrefsStore.putLong(rainfallTimeKey, System.currentTimeMillis());
            }
        } else {
            String skip = StringDecoder.decode("") + (System.currentTimeMillis() - PrefsStore.getLong(rainfallTimeKey));
        }

        TimeWeatherPushBean regulartimeWeatherPushBean = regularCounter;

        pushBean = regulartimeWeatherPushBean;
        // Persists the night and tomorrow increments made above. The asynchronous warning and
        // rainfall callbacks save pushBean again when they finish.
        WeatherDataStore.saveTimeWeatherPushBean(context, pushBean);
    }

    /**
     * 检查当前是否应该跳过推送
     *
     * @return true 表示应该跳过，false 表示可以推送
     */
    public final boolean shouldSkipPush() {
        // bypassCheck 为 true 时跳过所有检查
        if (bypassCheck) {
            // Returning false means pushes proceed even if push is disabled or notifications are
            // off.
            return false;
        }
        // 推送已关闭
        if (PushConfig.isPushDisabled()) {
            String dnd = StringDecoder.decode("");
            return true;
        }
        // 通知不可用
        if (!NotificationChecker.isEnabled(appContext)) {
            String testOnly = StringDecoder.decode("");
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must come first because shouldSkipPush reads appContext instead of a parameter.
        appContext = context;
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Builds a log string only; nothing below reads it.
        String intentLog = StringDecoder.decode("") + intent.getAction()
                + StringDecoder.decode("") + PushConfig.getPushState()
                + StringDecoder.decode("") + NotificationChecker.isEnabled(context)
                + StringDecoder.decode("") + AppStatus.getInstance().getStatus() + StringDecoder.decode("") + debugMode;

        // A refresh action only refreshes the caches; all other actions go on to the hourly push.
        if (ACTION_REFRESH.equals(intent.getAction())) {

            refreshAllWeather();
        } else {
            // The push step below reads whatever is cached at that moment; an empty cache makes
            // its slot return without showing anything.
            if (
                    PrefsStore.getString(morningPushCacheKey).isEmpty()
                            || PrefsStore.getString(noonPushCacheKey).isEmpty()
                            || PrefsStore.getString(tomorrowPushCacheKey).isEmpty()
                            || PrefsStore.getString(dailyHotWordCacheKey).isEmpty()
            ) {
                refreshAllWeather();
            }
            // 按时段推送天气
            updateTimeWeatherPush(context);
        }

    }
}
