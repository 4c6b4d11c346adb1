package unnamed;

import androidx.annotation.NonNull;

import com.obraren.weather.model.bean.CityInfoBean;

import java.util.List;

/**
 * Receives the saved cities, in the user's order.
 */
public interface CityListCallback {

    void onCityListLoaded(@NonNull List<CityInfoBean> cityList);
}
