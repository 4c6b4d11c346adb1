package com.obraren.weather.smartnotify

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdLoader2
import unnamed.SmartNotifyEntity
import unnamed.SmartNotifyRepository

/**
 * The smart alerts' cities, from their database, each with whether the first card is to be shown
 * (else the last, the one just added), and each city's forecast from the server.
 */
class SmartNotifyViewModel(application: Application) : AndroidViewModel(application) {

    private val cityList = MutableLiveData<Pair<Boolean, List<SmartNotifyEntity>?>>()

    fun getCityListLiveData(): LiveData<Pair<Boolean, List<SmartNotifyEntity>?>> = cityList

    fun loadData(toTop: Boolean) {
        viewModelScope.launch {
            cityList.value = Pair(toTop, withContext(Dispatchers.IO) { SmartNotifyRepository.queryAll() })
        }
    }

    fun reloadData() = loadData(false)

    /** The city's 15 days, yesterday first; null when the server does not answer. */
    fun loadForecast(entity: SmartNotifyEntity, callback: (List<Forecast15DayBean>?) -> Unit) {
        AdLoader2.getInstance().requestForecast15Days(entity.cityCode, null, entity.cityName,
            object : IResponse<List<Forecast15DayBean>> {
                override fun onSuccess(data: List<Forecast15DayBean>?) = callback(data)

                override fun onFailure(code: String?, msg: String?) = callback(null)
            })
    }
}
