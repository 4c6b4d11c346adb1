/*
 * Saves a city through the CityRepository singleton of the running app and blocks until its
 * callback returns the stored city. A located city goes through saveOrUpdateCityAsync; an added
 * city goes through saveCityInBackground. Both use the fixed strings "Province" and "City". Errors
 * are ignored, so a failed save ends only when Backend.idleUntil times out after ten seconds.
 */
package testing;

import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.CityRepository;

/** Saves a city the way the app does: the located city through the location path, another as the user adds it. */
public final class Cities {

    private Cities() {
    }

    public static void save(boolean located, String code, String name) {
        AtomicReference<CityInfo> saved = new AtomicReference<>();
        CityRepository.CityCallback callback = new CityRepository.CityCallback() {
            @Override
            public void onCityFound(CityInfo city) {
                saved.set(city);
            }

            @Override
            public void onError(String error) {
            }
        };
        CityRepository repository = CityRepository.getInstance(Utils.getApp());
        if (located) {
            repository.saveOrUpdateCityAsync(code, "Province", "City", name, false, callback);
        } else {
            repository.saveCityInBackground(code, "Province", "City", name, false, callback);
        }
        // Idles the main looper until the callback has run, because the repository answers from
        // another thread.
        Backend.idleUntil(() -> saved.get() != null);
    }
}
