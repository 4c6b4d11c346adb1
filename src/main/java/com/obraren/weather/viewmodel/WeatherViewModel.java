package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityListCallback;
import unnamed.CityRepository;
import unnamed.DelayUtils;

/**
 * The view model of the weather home: the saved cities, one page each, and the place whose
 * weather the home shows first.
 */
public class WeatherViewModel extends ViewModel {

    private final Application application;
    private final MutableLiveData<List<CityInfoBean>> cityList = new MutableLiveData<>();
    private final MutableLiveData<LocationModel> location = new MutableLiveData<>();

    public WeatherViewModel(Application application) {
        this.application = application;
    }

    public LiveData<List<CityInfoBean>> getCityList() {
        return cityList;
    }

    public LiveData<LocationModel> getLocation() {
        return location;
    }

    /** Reads the saved cities; the list and the callback get them on the main thread. */
    public void loadCityList(CityListCallback callback) {
        CityRepository.getInstance(application).loadCitiesAsync(new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                List<CityInfoBean> beans = new ArrayList<>();
                for (CityInfo city : cities) {
                    CityInfoBean bean = new CityInfoBean();
                    bean.setCitycode(city.getCityCode());
                    bean.setNamecn(city.getName__cn());
                    bean.setDistrictcn(city.getDistrict_cn());
                    bean.setProvince(city.getProvince());
                    bean.setLat(city.getLatitude());
                    bean.setLng(city.getLongitude());
                    beans.add(bean);
                }
                DelayUtils.post(() -> {
                    cityList.setValue(beans);
                    if (callback != null) {
                        callback.onCityListLoaded(beans);
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void loadCityList() {
        loadCityList(null);
    }

    public void loadCities() {
        loadCityList(null);
    }

    /** The place the home shows first (the located one, else the first saved city); null when none. */
    public void requestWeather(LocationModel model, String source, String entrance) {
        location.setValue(model);
    }

    public void updateLocation(LocationModel model, String source, String entrance) {
        requestWeather(model, source, entrance);
    }
}
