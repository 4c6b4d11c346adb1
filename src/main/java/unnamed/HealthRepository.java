package unnamed;

import android.net.Uri;

import com.obraren.keephealth.net.bean.WeatherQuestionTestBean;
import com.obraren.tool.network.response.IResponse;

/**
 * The health tab's content (its knowledge pages and weather question tests) for the city the tab
 * shows, from the server.
 */
public final class HealthRepository {

    private static final HealthRepository INSTANCE = new HealthRepository();

    private String cityCode = "";

    private HealthRepository() {
    }

    public static HealthRepository getInstance() {
        return INSTANCE;
    }

    /** The city whose content the next fetch asks for. */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode == null ? "" : cityCode;
    }

    public void fetchQuestions(IResponse<? super WeatherQuestionTestBean> response) {
        HttpClient.request(RequestBuilder.buildUrl("health/content?code=" + Uri.encode(cityCode)))
                .execute(new IResponse<WeatherQuestionTestBean>() {
                    @Override
                    public void onSuccess(WeatherQuestionTestBean data) {
                        response.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        response.onFailure(code, msg);
                    }
                });
    }
}
