/*
 * Implements the builder-made request as a Volley StringRequest that always uses GET and sends
 * only the URL. The static requestBuilder supplies the shared queue from NetWorker, and build()
 * rejects a missing URL. Success and error callbacks first log the request's method, URL, body,
 * signed header and outcome when logging is on, then pass the result to the caller's listener.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * GET请求
 */

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    /**
     * Uses NetWorker's queue for this context so callers only pass a context.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }

    public GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(String requestHeader, JSONObject requestData) {
        // The lambdas capture the header string so the logs show the exact header prepared for
        // this request.
        Response.Listener<String> listener = (String s) -> handleSuccess(requestHeader, s);

        Response.ErrorListener errorListener = (VolleyError volleyError) -> handleError(requestHeader, volleyError);

        // The header and body prepared by request() are not attached to the StringRequest; the
        // header only reaches the log lines.
        return new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
    }

    public static class GETNetBuilder extends AbstractNetRequestBuilder<GETNetRequest, String> {

        public GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // Only null is rejected; an empty URL string passes and fails later in Volley.
            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                throw exception;
            }
            return new GETNetRequest(this);
        }
    }

    /**
     * Logs the full request and raw response only when logging is enabled, then forwards the
     * response string to the success listener; a null listener is allowed and the response is then
     * dropped.
     */
    private void handleSuccess(String head, String s) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + mMethod);

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + mRequestUrl);

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + head);

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + (s != null ? s.toString() : ""));

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode(""));

        }

        if (mListener != null) {
            mListener.onResponse(s);
        }
    }

    /**
     * Mirrors handleSuccess for failures, logging the error message (empty text for a null error)
     * before forwarding the error to the error listener, if one was set.
     */
    private void handleError(String head, VolleyError volleyError) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + mMethod);

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + mRequestUrl);

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + head);
            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode("") + (volleyError != null ? volleyError.getMessage() : ""));

            LogUtils.logv(StringDecoder.decode(""),   StringDecoder.decode(""));
        }

        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
    }
}
