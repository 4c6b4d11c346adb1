/*
 * Decides whether to show a weather push and then runs it through a chain of asynchronous
 * callbacks. judgePush returns early on the first failed check: a config switch,
 * NotificationChecker, a restriction flag, the device ROM brand, the current hour and a stored
 * last-push time. If all checks pass, it queries AbTestManager for group 394. It then finds a city
 * with locateCity, which can fall back to loadFirstCity. fetchWeather gets push data for that
 * city, and sendPush shows it. A timestamp is stored only after non-null push data has been sent.
 */
package com.lorvaria.notification.model

import android.content.Context
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.lorvaria.notification.activity.NotificationCheckActivity
import com.lorvaria.notification.bean.WeatherPushDataBean
import com.obraren.database.bean.CityInfo
import com.obraren.location.bean.LocationModel
import com.obraren.tool.network.response.IResponse
import java.util.Calendar
import unnamed.AbTestManager
import unnamed.CityRepository
import unnamed.LocationCallback
import unnamed.LocationHelper
import unnamed.NotificationChecker
import unnamed.PrefsStore
import unnamed.LocationStore
import unnamed.PushConfig
import unnamed.WeatherPushNotifier
import unnamed.StringDecoder
import unnamed.WeatherPushApi

object PushLogicModel {
    private val TAG = StringDecoder.decode("")
    private val lastPushTimeKey = StringDecoder.decode("")

    /**
     * 取城市列表中的第一个城市
     */
    private fun loadFirstCity(context: Context, nc: (CityInfo) -> Unit) {
        StringDecoder.decode("")
        // Only a non-empty list reaches the callback. If there is an error, or the list is null or
        // empty, nc is never called and the push chain stops without any notice.
        CityRepository.getInstance(context).loadCitiesAsync(object : CityRepository.CityListCallback {
            override fun onError(msg: String?) {
                StringDecoder.decode("")
                StringDecoder.decode("")
            }
            override fun onSuccess(data: kotlin.collections.MutableList<com.obraren.database.bean.CityInfo>?) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (data.isNullOrEmpty()) {
                    return
                }
                // Example: a saved list [A, B] delivers A.
                nc.invoke(data[0])
            }
        })
    }

    /**
     * 有定位权限且有定位信息时按定位取城市，否则取城市列表中的第一个
     */
    private fun locateCity(context: Context, nc: (CityInfo) -> Unit) {
        StringDecoder.decode("")
        val location = LocationStore.getLocation()
        // The stored location only decides whether a live request is made, and its contents are
        // not used here. If the permission is denied or no location is stored, the code goes
        // straight to the first saved city.
        if (!PermissionUtils.isGranted(StringDecoder.decode("")) || location == null) {
            loadFirstCity(context, nc)
            return
        }
        try {
            // The unavailable and failure callbacks and a thrown exception all fall back to
            // loadFirstCity. So nc may receive either a located city or a saved one.
            LocationHelper.getInstance(context).requestLocation(object : LocationCallback {
                override fun onUnavailable() {
                    loadFirstCity(context, nc)
                }

                override fun onSuccess(locationModel: LocationModel?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    // Builds a new CityInfo from the fix. When locationModel is null, every field
                    // stays null, but nc is still called with the object.
                    val loc = CityInfo()
                    loc.cityCode = locationModel?.adCode
                    loc.name__cn = locationModel?.poiName
                    loc.province = locationModel?.province
                    loc.district_cn = locationModel?.district
                    nc.invoke(loc)
                }
                override fun onFailure(errorString: String?) {
                    loadFirstCity(context, nc)
                }
            })
        } catch (e: Exception) {
            loadFirstCity(context, nc)
        }
    }
    /**
     * 获取天气预告信息
     */
    private fun fetchWeather(que: CityInfo, nc: (WeatherPushDataBean?) -> Unit) {
        // Passes the chosen city's cityCode, which may be null when it came from a location fix,
        // along with the fixed arguments 11 and false.
        WeatherPushApi.getInstance().requestPushData(
            que.cityCode, 11, false, object :
                IResponse<WeatherPushDataBean> {
                override fun onSuccess(weatherPushDataBean: WeatherPushDataBean?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("") + JSON.toJSONString(weatherPushDataBean)
                    // A null result still reaches nc, and the caller filters it out. On failure,
                    // nc is never invoked.
                    nc.invoke(weatherPushDataBean)
                }
                override fun onFailure(errorCode: String, message: String) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            }
        )
    }
    /**
     * 推送
     */
    private fun sendPush(context: Context, pushDataBean: WeatherPushDataBean, isAGroup: Boolean) {
        StringDecoder.decode("")
        WeatherPushNotifier.getInstance().showNotification(pushDataBean.pushMsg, 800901)
        // The check activity opens only when isAGroup is false on a non-Xiaomi device. If the
        // message content is null, it receives an empty string.
        if (!isAGroup && !RomUtils.isXiaomi()) {
            StringDecoder.decode("")
            NotificationCheckActivity.startActivity(context, pushDataBean.pushMsg?.content ?: "")
        }
    }

    /**
     * 满足开关、机型、时段且今天未推送时，按分组结果推送天气通知
     */
    fun judgePush(context: Context) {
        if (!PushConfig.isEnabled()) {
            StringDecoder.decode("")
            return
        }
        val isShowNotification = NotificationChecker.isEnabled(context)
        // Stops here whenever NotificationChecker reports true for this context.
        if (isShowNotification) {
            StringDecoder.decode("")
            return
        }
        if (PushConfig.isRestricted()) {
            StringDecoder.decode("")
            return
        }
        // Only Huawei, Xiaomi and Vivo devices continue, and every other ROM returns.
        if (RomUtils.isHuawei() || RomUtils.isXiaomi() || RomUtils.isVivo()) {
        } else {
            StringDecoder.decode("")
            return
        }
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // The range is inclusive, so hours 5 through 10 qualify. For example, 10:45 passes and
        // 11:00 returns.
        val dz = 5..10
        if (currentHour in dz) {
        } else {
            StringDecoder.decode("")
            return
        }
        val lastTime = PrefsStore.getLong(lastPushTimeKey)
        // A push time from today blocks another push, while a time from an earlier day passes.
        if (TimeUtils.isToday(lastTime)) {
            StringDecoder.decode("")
            return
        }
        // The Boolean result, it, is later passed to sendPush as isAGroup. Each stage below runs
        // inside the previous stage's callback.
        AbTestManager.Companion.getInstance().queryGroup(
            context,
            394
        ) {
            StringDecoder.decode("")
            StringDecoder.decode("") + it
            locateCity(context) { one ->
                fetchWeather(one) { two ->
                    if (two != null) {
                        // The push is shown and the time is stored only when fetchWeather
                        // delivered non-null data.
                        sendPush(context, two, it)
                        PrefsStore.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                    }
                }
            }
        }
    }
}
