/*
 * Builds and runs encoded JSON requests over Volley. requestBuilder takes the shared RequestQueue
 * from NetWorker and returns a SecurityBuilder, whose buildRequest fills defaults, checks the URL
 * and creates a SecurityNetRequest. createRequest wraps the stored listeners and builds a
 * SecurityJsonObjectRequest: the request JSON is sent encoded with EncodeUtils.encode, and the
 * reply is decoded with EncodeUtils.decode and its status checked. On success the data field is
 * handed on as a string and re-parsed into a JSONObject for the caller's listener. The tag given
 * to createRequest is used both for logging and as the request's header value.
 */
package com.xm.ark.base.net;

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
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * <h1>网络请求</h1>
 */
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    public SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Runs after the base constructor, so this class sets 0 as its success status.
        this.mSuccessCode = SecurityJsonObjectRequest.STATUS_SUCCESS;
    }

    /**
     * Forwards a successful result to mListener; if no listener was set, the result is dropped.
     */
    private void notifySuccess(String tag, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            // Builds the debug messages; nothing is printed.
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + mMethod;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + mRequestUrl;
            StringDecoder.decode("");
            String dataLine = StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : "");
            StringDecoder.decode("");
            String tagLine = StringDecoder.decode("") + tag;
            StringDecoder.decode("");
            String responseLine = StringDecoder.decode("") + (response != null ? response.toString() : "");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Read into a local once, so the null check and the call use the same reference.
        Response.Listener<JSONObject> responseListener = mListener;
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    /**
     * Forwards a failure to mErrorListener; if none was set, the error is dropped.
     */
    private void notifyError(String tag,  VolleyError error) {
        if (LogUtils.isLogEnable()) {
            // Builds the debug messages; nothing is printed.
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + mMethod;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + mRequestUrl;
            StringDecoder.decode("");
            String dataLine = StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : "");
            StringDecoder.decode("");
            String tagLine = StringDecoder.decode("") + tag;
            StringDecoder.decode("");
            String errorLine = StringDecoder.decode("") + (error != null ? error.getMessage() : "");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        Response.ErrorListener errorListener = mErrorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * Every builder shares the queue that NetWorker returns for this context.
     */
    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        RequestQueue mRequestQueue = NetWorker.getRequestQueue(context);
        return new SecurityBuilder(context, mRequestQueue);
    }

    @Override
    public Request<?> createRequest( final String tag, JSONObject requestParams) {
        Response.Listener<JSONObject> successListener = response -> {
            notifySuccess(tag, response);
        };

        Response.ErrorListener errorListener = error -> {
            notifyError( tag, error);
        };

        // The tag is passed as headerStr, so the same string is also sent as the request header.
        SecurityJsonObjectRequest request = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestParams,
                tag, successListener, errorListener, mSuccessCode);

        // A policy given through the builder wins. Otherwise the timeout is 30 000 ms, with
        // Volley's default retry count and backoff multiplier.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            //设置网络请求超时参数
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        if (LogUtils.isLogEnable()) {
            // Builds the debug messages; nothing is printed.
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + mMethod;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + mRequestUrl;
            // Only one of the array or the object payload goes into the log, and the array takes
            // priority when both are set.
            if (mRequestArray != null) {
                StringDecoder.decode("");
                String arrayLine = StringDecoder.decode("") + mRequestArray.toString();
            } else {
                StringDecoder.decode("");
                String dataLine = StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : "");
            }
            StringDecoder.decode("");
            String tagLine = StringDecoder.decode("") + tag;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return request;
    }

    /**
     * Builder whose build result is always a SecurityNetRequest.
     */
    public static class SecurityBuilder extends AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        public SecurityBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public AbstractNetRequest<SecurityNetRequest, JSONObject> build() {
            return buildRequest();
        }

        public SecurityNetRequest buildRequest() {
            // Defaults missing request data to an empty JSON object, so a built request always
            // carries a data object.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            // A missing URL fails when the request is built, not later when it is sent.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }

    /**
     * Volley request typed as String, because the wire format is encoded text. The listener
     * adapter in the constructor turns the decoded data back into a JSONObject.
     */
    public static class SecurityJsonObjectRequest extends JsonRequest<String> {
        public static final int STATUS_SUCCESS = 0;

        private int mSuccessCode = STATUS_SUCCESS;

        private String mHeaderStr;

        public SecurityJsonObjectRequest(int method,
                                         String url, JSONObject requestJsonObject, String headerStr,
                                         final Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
            // The request JSON is serialized and then encoded to form the body, so
            // requestJsonObject must not be null. The adapter ignores data when listener is null.
            // When the data is not valid JSON, it reports a VolleyError wrapping the JSONException
            // to errorListener instead of a ParseError.
            super(method, url, EncodeUtils.encode(requestJsonObject.toString()),
                    data -> {
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(data));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    }, errorListener);

            // Runs the encoding a second time to build the log line.
            if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + EncodeUtils.encode(requestJsonObject.toString());
            }

            this.mSuccessCode = successCode;
            mHeaderStr = headerStr;
            // If headerStr is JSON with the decoded key, that key is removed from the header
            // value; a parse failure is ignored and the raw string is kept.
            try {
                JSONObject json = new JSONObject(headerStr);
                if (json.has(StringDecoder.decode(""))) {
                    json.remove(StringDecoder.decode(""));
                    mHeaderStr = json.toString();
                }
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void deliverResponse(String returnResult) {
            StringDecoder.decode("");
            String responseLine = StringDecoder.decode("") + returnResult;
            try {
                JSONObject returnResultObj = new JSONObject(returnResult);
                // A missing or non-numeric status gives 0, so with the default success code such a
                // reply counts as success.
                int status = returnResultObj.optInt(StringDecoder.decode(""));
                if (status == mSuccessCode) {
                    // optString returns an empty string when the data field is missing. The
                    // adapter then fails to parse it, and the error listener receives a
                    // VolleyError.
                    super.deliverResponse(returnResultObj.optString(StringDecoder.decode("")));
                } else {
                    String errorMsg = returnResultObj.optString(StringDecoder.decode(""));
                    VolleyError volleyError;
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(status);
                    error.setMessage(errorMsg);
                    volleyError = error;
                    deliverError(volleyError);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header value replaces the superclass headers rather than adding to them.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(""), mHeaderStr);
                return headerMap;
            } else {
                return super.getHeaders();
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // Uses the platform default charset, which is UTF-8 on Android, and then decodes
                // the text. A decode failure returns Response.error, so deliverResponse never
                // runs.
                String jsonString = new String(response.data);
                jsonString = EncodeUtils.decode(jsonString);
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }
    }
}
