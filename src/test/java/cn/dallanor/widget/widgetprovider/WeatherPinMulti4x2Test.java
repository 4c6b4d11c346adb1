/*
 * Robolectric test of one widget update. It stores a city, creates the widget through the shadow
 * AppWidgetManager and waits for WidgetModel's private static cachedRealtimePage to be filled. It
 * then checks both the loaded weather and what the widget shows, with Backend.page giving the page
 * expected for the city.
 */
package cn.dallanor.widget.widgetprovider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import cn.dallanor.widget.R;
import cn.dallanor.widget.model.WidgetModel;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testing.Backend;
import unnamed.CityRepository;

@RunWith(RobolectricTestRunner.class)
public class WeatherPinMulti4x2Test {

    @Rule
    public final Backend backend = new Backend();

    /**
     * The lunar date's click opens a route whose path is a hidden string, "" here: ARouter.build
     * throws while the views are being filled, so they are never sent and the widget keeps its
     * first layout.
     */
    @Test
    public void anUpdateLoadsTheSavedCitysWeatherThenStopsAtTheHiddenRouteOfTheLunarClick() throws InterruptedException {
        // Drops the repository singleton so it is built again for this test's application.
        CityRepository.instance = null;
        Thread saving = new Thread(() -> CityRepository.getInstance(Utils.getApp()).insertOrUpdateCity("110101", "Beijing", "Beijing", "Dongcheng", false));
        saving.start();
        // Joining makes sure the city is stored before the widget asks for it.
        saving.join();

        AppWidgetManager widgets = AppWidgetManager.getInstance(Utils.getApp());
        // Creating the widget runs the provider's update, which starts the load.
        int id = shadowOf(widgets).createWidget(WeatherPinMulti4x2.class, R.layout.widget_weather_pin_multi4x2);
        Backend.idleUntil(() -> ReflectionHelpers.getStaticField(WidgetModel.class, "cachedRealtimePage") != null);
        WeatherPageDataBean loaded = ReflectionHelpers.getStaticField(WidgetModel.class, "cachedRealtimePage");

        // Only the skycon is compared, as proof that the page came for city 110101.
        assertEquals(Backend.page("110101", 1).realTimeWeather.skycon, loaded.realTimeWeather.skycon);

        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("", ((TextView) widget.findViewById(R.id.tv_date)).getText().toString());
    }
}
