/*
 * Tests the city list kept by CityRepository. A located city holds first place and replaces any
 * earlier located city. Added cities keep the order they were saved in, deletion is by name, and
 * at most ten cities are stored. The static helpers read the saved list through loadCitiesAsync
 * and wait on the main looper, so other tests can use them too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;
import testing.Cities;

@RunWith(RobolectricTestRunner.class)
public class CityRepositoryTest {

    private CityRepository repository;

    @Before
    public void newStore() {
        // Clearing the singleton makes getInstance build a repository for this test's application.
        CityRepository.instance = null;
        repository = CityRepository.getInstance(Utils.getApp());
    }

    /**
     * The Chinese-name field of each saved city, in saved order.
     */
    static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (CityInfo city : saved()) {
            names.add(city.getName__cn());
        }
        return names;
    }

    /** The saved cities, in order. */
    public static List<CityInfo> saved() {
        AtomicReference<List<CityInfo>> cities = new AtomicReference<>();
        CityRepository.getInstance(Utils.getApp()).loadCitiesAsync(new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                cities.set(list);
            }

            @Override
            public void onError(String error) {
            }
        });
        // The list arrives through a callback from another thread.
        Backend.idleUntil(() -> cities.get() != null);
        return cities.get();
    }

    @Test
    public void keepsTheLocatedCityFirstThenTheAddedOnesInOrder() {
        Cities.save(true, "310101", "The Bund");
        Cities.save(false, "440304", "Futian");
        Cities.save(false, "510107", "Wuhou");
        // The second located city replaces "The Bund", is listed first, and the added cities
        // follow it in their save order.
        Cities.save(true, "110101", "Wangfujing");

        assertEquals(List.of("Wangfujing", "Futian", "Wuhou"), savedNames());

        AtomicReference<Boolean> deleted = new AtomicReference<>();
        // A successful delete is reported through onCityFound, and the test only checks that it
        // was called.
        repository.deleteCityAsync("Futian", new CityRepository.CityCallback() {
            @Override
            public void onCityFound(CityInfo city) {
                deleted.set(true);
            }

            @Override
            public void onError(String error) {
            }
        });
        Backend.idleUntil(() -> deleted.get() != null);
        assertEquals(List.of("Wangfujing", "Wuhou"), savedNames());
    }

    @Test
    public void addsNoMoreThanTenCities() {
        for (int i = 0; i < 10; i++) {
            Cities.save(false, "code" + i, "City " + i);
        }
        // No callback is given, so the wait is on the count. An eleventh added city is not stored.
        repository.saveCityInBackground("code10", "Province", "City", "City 10", false, null);
        Backend.idleUntil(() -> savedNames().size() == 10);
        assertTrue(!savedNames().contains("City 10"));

        // A stored city saved again is still updated.
        Cities.save(false, "moved3", "City 3");
        assertTrue(saved().stream().anyMatch(city -> "moved3".equals(city.getCityCode())));
    }
}
