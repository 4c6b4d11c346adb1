/*
 * Builds and queues Volley requests from settings gathered by a chained builder: URL, JSON body,
 * listeners, retry policy, method (POST unless changed) and success code. A concrete subclass's
 * build() turns the builder into a request object, and request() then prepares a signed header
 * string and a body JSON and hands both to the subclass's createRequest before adding the result
 * to the shared queue. The header is filled in three ordered steps: a timestamp, a sign computed
 * over the header, then extra fields from SecureVerifier.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 网络请求抽象类
 */

public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode("");
    public Context mContext;
    public DefaultRetryPolicy mDefaultRetryPolicy;
    public Response.Listener<U> mListener;
    public Response.ErrorListener mErrorListener;
    public int mMethod;
    public int mSuccessCode;
    public JSONObject mRequestData;
    public JSONArray mRequestArray;
    @NonNull
    public String mRequestUrl;
    public RequestQueue mRequestQueue;

    /**
     * Copies the builder's field references as they are, so later changes to the builder do not
     * reach a built request; the URL is not checked here, so a null URL is only rejected if the
     * subclass's build() checks it.
     */
    public AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Each setter stores one value and returns the same builder for chaining; the concrete
     * subclass supplies build().
     */
    public abstract static class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {
        public Context mContext;
        public RequestQueue mRequestQueue;
        public DefaultRetryPolicy mDefaultRetryPolicy;
        public Response.Listener<U> mListener;
        public Response.ErrorListener mErrorListener;
        public int mMethod = Request.Method.POST;
        public int mSuccessCode;
        public JSONObject mRequestData;
        public JSONArray mRequestArray;
        public String mRequestUrl;

        /**
         * The context and queue are needed up front because request() signs the header with the
         * context and posts to the queue.
         */
        public AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            mContext = context;
            mRequestQueue = requestQueue;
        }

        public abstract T build();

        public AbstractNetRequestBuilder<T, U> Url(String url) {
            this.mRequestUrl = url;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Json(JSONObject data) {
            this.mRequestData = data;
            return this;
        }

        /**
         * When this array is non-empty, transformJson sends it and ignores any object set through
         * Json().
         */
        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray data) {
            this.mRequestArray = data;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.mDefaultRetryPolicy = retryPolicy;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> successListener) {
            this.mListener = successListener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener errorListener) {
            this.mErrorListener = errorListener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> SuccessCode(int successCode) {
            this.mSuccessCode = successCode;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Method(int method) {
            this.mMethod = method;
            return this;
        }
    }

    /**
     * 创建请求
     */
    public abstract Request<?> createRequest(String requestHeader, JSONObject requestData);

    /**
     * A JSONException while building the header is only printed, so nothing is queued and neither
     * listener is called.
     */
    public final void request() {
        try {
            // Passing false selects EncodeUtils.generateSign rather than the open-SDK sign.
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timestamp is put before the sign is computed so the sign covers it, and SecureVerifier
     * runs last so it sees the header with both timestamp and sign already present; the result is
     * returned as a JSON string.
     */
    public String transformHearer(boolean isOpenSDK) throws JSONException {
        JSONObject headerJson = NetSeverUtils.getPheadJson(mContext);
        headerJson.put(StringDecoder.decode(""), TimeCompat.currentTimeMillis());
        String sign;
        if (isOpenSDK) {
            sign = EncodeUtils.generateOpenSign(headerJson);
        } else {
            sign = EncodeUtils.generateSign(headerJson);
        }
        headerJson.put(StringDecoder.decode(""), sign);
        SecureVerifier.SecureVerifyAdHead(headerJson);
        return headerJson.toString();
    }

    /**
     * An empty array falls back to the object path, which is also taken when mRequestData is null,
     * and that null is passed on to NetSeverUtils as is.
     */
    public JSONObject transformJson() {
        if (mRequestArray != null && mRequestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            return NetSeverUtils.getParamJsonObject(mRequestData);
        }
    }

}
