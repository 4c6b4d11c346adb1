/*
 * Sends signed, encrypted JSON requests through one shared OkHttp client and reports results
 * through Volley-style listeners. request builds a JSON header from NetSeverUtils, then stamps and
 * signs it. It wraps and encrypts any body data, then enqueues the call. The callback decrypts the
 * reply and reads an error code, then passes either the nested data object to the success listener
 * or an error to the error listener. Every listener call is posted to the UI thread, along with a
 * log of the request when logging is enabled.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class OkhttpNetRequest {

    /**
     * Created on first use by newOkHttpClient and reused for every later request.
     */
    private static OkHttpClient sOkHttpClient;

    public final static String TAG = StringDecoder.decode("");

    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            // Each call made by this client gets an event listener from the NetworkOkhttpListener
            // factory, and retryOnConnectionFailure lets OkHttp retry quietly when a connection
            // attempt fails.
            sOkHttpClient = new OkHttpClient.Builder()
                    //设置超时
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }


    /**
     * Logs the method, URL, body data (empty text when null), header and exception message, and
     * does nothing unless logging is enabled.
     */
    private static void printError(@NonNull Call call, String header, JSONObject data, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringDecoder.decode(""));
            LogUtils.logv(TAG, StringDecoder.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringDecoder.decode("") + request.method());
            LogUtils.logv(TAG, StringDecoder.decode("") + request.url());
            LogUtils.logv(TAG, StringDecoder.decode("") + (data == null ? "" : data.toString()));
            LogUtils.logv(TAG, StringDecoder.decode("") + header);
            LogUtils.logv(TAG, StringDecoder.decode("") + e.getMessage());
            LogUtils.logv(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Same layout as printError, with the decoded response JSON in place of the exception message.
     */
    private static void printSuccess(@NonNull Call call, String header, JSONObject data, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringDecoder.decode(""));
            LogUtils.logv(TAG, StringDecoder.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringDecoder.decode("") + request.method());
            LogUtils.logv(TAG, StringDecoder.decode("") + request.url());
            LogUtils.logv(TAG, StringDecoder.decode("") + (data == null ? "" : data.toString()));
            LogUtils.logv(TAG, StringDecoder.decode("") + header);
            LogUtils.logv(TAG, StringDecoder.decode("") + response);
            LogUtils.logv(TAG, StringDecoder.decode(""));
        }
    }

    public static void request(Context context, String url, JSONObject dataObject, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {

        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp goes in before the sign is computed, so the sign covers it. The sign
            // is added afterward, so it is not part of its own input. If a put fails, the header
            // is still sent without the remaining fields.
            pheadJson.put(StringDecoder.decode(""), System.currentTimeMillis());
            String sign = EncodeUtils.generateSign(pheadJson);
            pheadJson.put(StringDecoder.decode(""), sign);
        } catch (JSONException jsonException) {
        }

        final String header = pheadJson.toString();

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii is used because OkHttp's plain add rejects header values with
        // non-ASCII characters, which the JSON text may contain.
        builder.addUnsafeNonAscii(StringDecoder.decode(""), header);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(builder.build());

        // Without data no body is set and the request goes out as a GET; with data it becomes a
        // POST.
        if (dataObject != null) {

            // The data is nested under one key of a new object, and that whole object is encrypted
            // into the body text.
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), dataObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode("")), EncodeUtils.encryptAesBody(json.toString())));
        }
        Request request = requestBuilder.build();

        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // each listener call is posted to the UI thread.
        newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (errorListener != null) {
                    ThreadUtils.runInUIThread(() -> {
                        printError(call, header, dataObject, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {

                        // body.string() reads the whole reply and closes the body, so it can be
                        // read only once. A decrypt or parse failure falls through to the catch
                        // below.
                        JSONObject datas = new JSONObject(EncodeUtils.decryptAesBody(body.string()));

                        // optInt gives 0 when the code field is missing or not numeric, so a reply
                        // without it counts as success.
                        int errorCode = datas.optInt(StringDecoder.decode(""));
                        if (errorCode == 0) {
                            if (listener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, header, dataObject, datas);
                                    // optJSONObject yields null when the data field is missing or
                                    // is not an object, so the listener may receive null.
                                    listener.onResponse(datas.optJSONObject(StringDecoder.decode("")));
                                });
                            }
                        } else {
                            // A missing message field gives an empty string.
                            String message = datas.optString(StringDecoder.decode(""));
                            QuavafenServerError error = new QuavafenServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, header, dataObject, datas);
                                    errorListener.onErrorResponse(error);
                                });
                            }
                        }
                    } else {
                        // A reply with no body is reported as a ParseError wrapping this
                        // exception, and the wrapper takes the inner exception's stack trace.
                        Exception exception = new NullPointerException(StringDecoder.decode(""));
                        VolleyError volleyError = new ParseError(exception);
                        volleyError.setStackTrace(exception.getStackTrace());

                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call, header, dataObject, exception);
                                errorListener.onErrorResponse(volleyError);
                            });
                        }
                    }
                } catch (Exception e) {

                    // Any failure while reading, decrypting or parsing the reply ends up here and
                    // is reported as a ParseError.
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }

                    VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());

                    // When no error listener is given, the failure is dropped after the optional
                    // stack trace print.
                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(() -> {
                            printError(call, header, dataObject, e);
                            errorListener.onErrorResponse(volleyError);
                        });
                    }
                }
            }
        });
    }
}
