/*
 * Sends AES-encrypted JSON requests through Volley and passes the results back to the caller's
 * listeners. A builder from requestBuilder collects the url and data: empty data becomes an empty
 * object, and a missing url is rejected. createRequest wraps the JSON in a
 * SecurityJsonObjectRequest, which encrypts the body, decrypts the reply and compares its status
 * field with the success code. It then delivers either the inner payload or a QuavafenServerError.
 * Both outcomes pass through handleSuccessResponse or handleErrorResponse, which log the request
 * details when logging is on before calling the stored listener.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 安全的网络请求
 * <p>
 * 已经经过aes加密解密操作。
 *
 */
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {
    public SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Every request made by this class starts with a success code of 0. deliverResponse
        // compares the status field of each reply against this value.
        this.mSuccessCode = SecurityJsonObjectRequest.STATUS_SUCCESS;
    }

    /**
     * When logging is on, logs the method, url, request data, tag and response, writing a null as
     * empty text. If no mListener is set, the response is dropped without notice.
     */
    private void handleSuccessResponse(String logTag, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + logTag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * Logs the same request details as the success path, but only the error's message and not its
     * stack trace. The error is then passed to mErrorListener if one is set.
     */
    private void handleErrorResponse(String logTag, VolleyError error) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + logTag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // Each builder is tied to the request queue that NetWorker returns for this context.
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }


    @Override
    public Request<?> createRequest(final String logTag, JSONObject requestJsonData) {
        // Both listeners capture logTag, so every success or error log can be matched to the call
        // that sent it.
        Response.Listener<JSONObject> listener = response -> handleSuccessResponse(logTag, response);

        Response.ErrorListener errorListener = e -> handleErrorResponse(logTag, e);

        SecurityJsonObjectRequest jsonObjectRequest = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestJsonData, logTag,
                listener, errorListener, mSuccessCode);

        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // With no custom policy, the first attempt times out after 30000 ms and there is one
            // retry. Volley adds timeout × multiplier on each retry, so the retry waits 30000 +
            // 30000 × 1 = 60000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        }

        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            // A request array, when one is set, is logged in place of the request data.
            if (mRequestArray != null) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestArray.toString());
            } else {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            }
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + logTag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return jsonObjectRequest;
    }

    /**
     * quavafen json请求数据
     */
    public static class SecurityJsonObjectRequest extends JsonRequest<String> {

        /**
         * 后台接口约束，成功状态码
         */
        public static final int STATUS_SUCCESS = 0;

        /**
         * Holds the value of the single header sent by getHeaders. It starts as deliverLogTag and
         * may have one key removed by the constructor.
         */
        private String mHeaderStr;

        private int mSuccessCode = STATUS_SUCCESS;


        public SecurityJsonObjectRequest(int method,
                                         String url,
                                         JSONObject jsonRequest,
                                         final String deliverLogTag,
                                         final Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener,
                                         int successCode) {
            // The body is the encrypted text of jsonRequest.toString(), so jsonRequest must not be
            // null. The success lambda gets the payload string from deliverResponse and turns it
            // into a JSONObject; text that is not valid JSON reaches the error listener as a
            // VolleyError.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()),
                    response ->
                    {

                        if (null != listener) {
                            try {
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    }, errorListener);
 
            if (LogUtils.isLogEnable()) {
                // The body is encrypted a second time here, only so that it can be logged.
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (EncodeUtils.encryptAesBody(jsonRequest.toString())));
            }
            mSuccessCode = successCode;
            mHeaderStr = deliverLogTag;

            try
            {
                // If deliverLogTag is a JSON object that holds this key, the key is removed and
                // the object is written back to text. If the tag is not valid JSON, the
                // JSONException is ignored and mHeaderStr keeps the raw tag.
                JSONObject jsonObject = new JSONObject(deliverLogTag);
                if (jsonObject.has(StringDecoder.decode("")))
                {
                    jsonObject.remove(StringDecoder.decode(""));
                    mHeaderStr = jsonObject.toString();
                }
            } catch (JSONException e)
            {
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string replaces all of the parent's headers with a map holding
            // one entry. An empty or null string falls back to the parent's headers.
            if (!TextUtils.isEmpty(mHeaderStr))
            {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(""), mHeaderStr);
                return headerMap;
            }
            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // new String(byte[]) decodes the bytes with the platform's default charset before
                // decryption. Any failure in decoding or decryption becomes a ParseError, so
                // Volley reports it as an error and not as a response.
                return Response.success(EncodeUtils.decryptAesBody(new String(response.data)),
                    HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(String response) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + response);

            try {
                JSONObject jsonObject = new JSONObject(response);
 
                // optInt gives 0 when the field is missing or not a number. With the default
                // success code of 0, a reply that has no status field is therefore treated as a
                // success.
                int statusCode = jsonObject.optInt(StringDecoder.decode(""));
 
                if (statusCode == mSuccessCode) {
                    // Only the inner payload string is passed on, and the parent hands it to the
                    // listener lambda from the constructor. If the payload field is absent,
                    // optString gives "", which fails to parse as JSON and so reaches the error
                    // listener.
                    super.deliverResponse(jsonObject.optString(StringDecoder.decode("")));
                } else {
                    String message = jsonObject.optString(StringDecoder.decode(""));

                    // Any other status, for example 1 when the success code is 0, becomes a
                    // QuavafenServerError that carries the code and the message. deliverError
                    // sends it to the error listener.
                    QuavafenServerError serverError = new QuavafenServerError();
                    serverError.setErrorCode(statusCode);
                    serverError.setMessage(message);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                // The ParseError takes the original exception's stack trace, so the log points to
                // where parsing failed.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }
    }

    public static class SecurityBuilder extends AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        public SecurityBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public SecurityNetRequest build() {
            // Empty data becomes an empty JSONObject, which keeps requestJsonData.toString() in
            // the request constructor from failing on null. A null url stops the build with an
            // IllegalArgumentException.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }
}
