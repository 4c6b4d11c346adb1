package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls the server and hands its answer to an {@link IResponse} on the main thread. The server
 * answers {@code {"code":0,"msg":"...","data":...}}; code 0 is success, and {@code data} is
 * parsed into the type that the response object names as its {@code IResponse<T>}.
 */
public final class HttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request.Builder request;

    private HttpClient(String url) {
        request = new Request.Builder().url(url);
    }

    public static HttpClient request(String url) {
        return new HttpClient(url);
    }

    /** Sends the JSON as the request's body (a POST). */
    public HttpClient post(String json) {
        request.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
        return this;
    }

    public <T> void execute(final IResponse<T> response) {
        execute(dataType(response.getClass()), response);
    }

    /** Parses the answer's data as the given type (for a response object that does not name it). */
    public <T> void execute(final Type type, final IResponse<? super T> response) {
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> response.onFailure("-1", e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                try (ResponseBody body = httpResponse.body()) {
                    JSONObject json = JSON.parseObject(body == null ? null : body.string());
                    if (!httpResponse.isSuccessful() || json == null || json.getIntValue("code") != 0) {
                        String code = json == null ? String.valueOf(httpResponse.code()) : json.getString("code");
                        String msg = json == null ? httpResponse.message() : json.getString("msg");
                        MAIN.post(() -> response.onFailure(code, msg));
                        return;
                    }
                    T data = parse(json.getString("data"), type);
                    MAIN.post(() -> response.onSuccess(data));
                } catch (Exception e) {
                    MAIN.post(() -> response.onFailure("-1", e.getMessage()));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(String data, Type type) {
        if (data == null) {
            return null;
        }
        if (type == String.class) {
            return (T) data;
        }
        return JSON.parseObject(data, type);
    }

    /** The T of the IResponse<T> that the class or one of its superclasses implements. */
    static Type dataType(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType
                        && ((ParameterizedType) face).getRawType() == IResponse.class) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
