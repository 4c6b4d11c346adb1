package com.obraren.weather.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherByCityListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.CityDeleteEvent;
import unnamed.CityRepository;
import unnamed.HttpClient;
import unnamed.RequestBuilder;

/**
 * The view model of the saved-city manager: the saved cities, each with its weather of today
 * from the server, and the user's changes (delete, order, reminders).
 */
public class CityManagerViewModel extends ViewModel {

    /** The user's changes are written one after another, in the order they were made. */
    private static final Executor WRITES = Executors.newSingleThreadExecutor();

    private final Application application;
    private final MutableLiveData<List<CityInfo>> cityList = new MutableLiveData<>();
    private final MutableLiveData<List<CityInfo>> locationCity = new MutableLiveData<>();
    private final MutableLiveData<List<CityInfo>> cityWeatherResult = new MutableLiveData<>();

    public CityManagerViewModel(Application application) {
        this.application = application;
    }

    private CityRepository repository() {
        return CityRepository.getInstance(application);
    }

    public LiveData<List<CityInfo>> getCityList() {
        return cityList;
    }

    /** The located city, when it changes. */
    public LiveData<List<CityInfo>> getLocationCity() {
        return locationCity;
    }

    /** The saved cities with their weather filled in. */
    public LiveData<List<CityInfo>> getCityWeatherResult() {
        return cityWeatherResult;
    }

    /** Reloads the saved cities; their weather follows once the screen hands their codes back. */
    public void requestLiveWeather() {
        repository().loadCitiesAsync(new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                cityList.postValue(cities);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /** Asks the server for the weather of these cities, and fills it into the saved list. */
    public void updateCityCodes(List<String> cityCodes) {
        List<CityInfo> cities = cityList.getValue();
        if (cityCodes.isEmpty()) {
            cityWeatherResult.setValue(cities);
            return;
        }
        String url = RequestBuilder.buildUrl("city/weather?codes=" + TextUtils.join(",", cityCodes));
        HttpClient.request(url).execute(new IResponse<List<WeatherByCityListBean>>() {
            @Override
            public void onSuccess(List<WeatherByCityListBean> weathers) {
                for (CityInfo city : cities) {
                    for (WeatherByCityListBean weather : weathers) {
                        if (weather.getCityCode().equals(city.getCityCode())) {
                            city.setLiveWeather(weather);
                        }
                    }
                }
                cityWeatherResult.setValue(cities);
            }

            @Override
            public void onFailure(String code, String msg) {
                cityWeatherResult.setValue(cities);
            }
        });
    }

    public void deleteCity(String cityCode) {
        List<CityInfo> cities = cityList.getValue() == null ? new ArrayList<>() : cityList.getValue();
        for (CityInfo city : cities) {
            if (TextUtils.equals(city.getCityCode(), cityCode)) {
                repository().deleteCityAsync(city.getName__cn(), new CityRepository.CityCallback() {
                    @Override
                    public void onCityFound(CityInfo deleted) {
                        EventBus.getDefault().post(new CityDeleteEvent());
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
                return;
            }
        }
    }

    public void updateRemind(String cityCode, Boolean remind) {
        WRITES.execute(() -> {
            CityInfo city = repository().findCityByCode(cityCode);
            if (city != null) {
                repository().insertOrUpdateCity(city.getCityCode(), city.getProvince(), city.getDistrict_cn(), city.getName__cn(), remind);
            }
        });
    }

    /** Puts the city at the given place (1 = first) of the user's order. */
    public void updateSort(int place, String cityCode) {
        WRITES.execute(() -> repository().saveCityPage(place, cityCode));
    }
}
