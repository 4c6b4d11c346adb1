/*
 * Feeds the city search page through LiveData. loadHotCities asks the server, and the other
 * loaders query the CityRepository catalog; each answer is posted to its own LiveData.
 * loadProvinces also fills the provinces set, which searchCity later uses to tell a province name
 * from a district name and so pick the query one level down. The level queries post pairs of the
 * name asked for and its cities, so an observer can tell which request a list answers.
 * updateLocation only writes through the repository and posts nothing.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CityRepository;
import unnamed.HttpClient;
import unnamed.RequestBuilder;

/**
 * The view model of the city search page: the hot cities (from the server, after a "locate me"
 * entry), the province, district and city levels and the keyword search (from the city catalog),
 * and saving the located city.
 */
public class CitySearchViewModel extends ViewModel {

    private final Application application;
    private final MutableLiveData<List<CityInfo>> hotCities = new MutableLiveData<>();
    private final MutableLiveData<List<CityInfo>> provinceCities = new MutableLiveData<>();
    private final MutableLiveData<Pair<String, List<CityInfo>>> provincePairs = new MutableLiveData<>();
    private final MutableLiveData<Pair<String, List<CityInfo>>> searchPairs = new MutableLiveData<>();
    private final MutableLiveData<List<CityInfo>> searchResults = new MutableLiveData<>();
    /**
     * Filled by loadProvinces and only ever added to. It stays empty until the first province
     * answer arrives.
     */
    private final Set<String> provinces = new HashSet<>();

    public CitySearchViewModel(Application application) {
        this.application = application;
    }

    private CityRepository repository() {
        return CityRepository.getInstance(application);
    }

    public LiveData<List<CityInfo>> getHotCities() {
        return hotCities;
    }

    public LiveData<List<CityInfo>> getProvinceCities() {
        return provinceCities;
    }

    public LiveData<Pair<String, List<CityInfo>>> getProvincePairs() {
        return provincePairs;
    }

    public LiveData<Pair<String, List<CityInfo>>> getSearchPairs() {
        return searchPairs;
    }

    public LiveData<List<CityInfo>> getSearchResults() {
        return searchResults;
    }

    public void loadHotCities() {
        HttpClient.request(RequestBuilder.buildUrl("city/hot")).execute(new IResponse<List<CityInfo>>() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                // The locate entry is a CityInfo with only its name set. Because it is added
                // first, the hot list always starts with it.
                CityInfo locate = new CityInfo();
                locate.setName__cn(application.getString(R.string.city_search_locate));
                List<CityInfo> hot = new ArrayList<>();
                hot.add(locate);
                hot.addAll(cities);
                hotCities.setValue(hot);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed request still posts a list, holding only the locate entry.
                onSuccess(new ArrayList<>());
            }
        });
    }

    public void loadProvinces() {
        repository().loadProvinces(new ListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                for (CityInfo city : cities) {
                    // The set drops repeats: three cities of one province add one name.
                    provinces.add(city.getProvince());
                }
                provinceCities.setValue(cities);
            }
        });
    }

    /** The cities of a province that has no districts between (the municipalities). */
    public void loadProvinceCities(String province) {
        repository().queryDoneCities(new String[]{province}, new ListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                // Pairing the list with the province asked for lets an observer match the answer
                // to its request.
                provincePairs.setValue(new Pair<>(province, cities));
            }
        });
    }

    /** One level down: a province's districts, or a district's cities. */
    public void searchCity(String name) {
        ListCallback callback = new ListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                searchPairs.setValue(new Pair<>(name, cities));
            }
        };
        // Before loadProvinces has answered, the set is empty, so every name takes the else branch
        // and is queried as a district.
        if (provinces.contains(name)) {
            repository().queryCitiesByDistricts(new String[]{name}, callback);
        } else {
            repository().queryDoneCities(new String[]{name}, callback);
        }
    }

    /** The cities that match the keyword; null when none does. */
    public void requestSearch(String keyword) {
        repository().queryCitiesWithProvince(new String[]{keyword}, new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> cities) {
                for (CityInfo city : cities) {
                    city.setDone(true);
                }
                searchResults.setValue(cities);
            }

            @Override
            public void onError(String error) {
                // On an error, observers also get null: the same value the method's comment gives
                // for no match.
                searchResults.setValue(null);
            }
        });
    }

    /** Saves the located place as the located city (the first of the saved cities). */
    public void updateLocation(LocationModel model) {
        // The name falls back from POI name to street to district. For example, an empty POI name
        // with the street "Main Road" saves "Main Road".
        String name = !TextUtils.isEmpty(model.getPoiName()) ? model.getPoiName()
                : !TextUtils.isEmpty(model.getStreet()) ? model.getStreet() : model.getDistrict();
        // None of this class's LiveData is updated here, so the page sees the saved city only
        // through a later load.
        repository().saveOrUpdateCityAsync(model.getAdCode(), model.getProvince(), model.getCity(), name, false, null);
    }

    /** A catalog answer; a failed query shows nothing new. */
    private abstract static class ListCallback implements CityRepository.CityListCallback {
        @Override
        public void onError(String error) {
        }
    }
}
