/*
 * Volley request that sends one custom header built from a JSON string and unzips each response
 * body with FileUtil.getUnZipString before parsing it as JSON. Parse or unzip failures become a
 * ParseError inside parseNetworkResponse. Parsed objects then reach deliverResponse, which reads a
 * status field: a status equal to the configured success code passes a nested object to the
 * listener, and any other status is delivered as a QuavafenServerError carrying that status and a
 * message.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_SERVER_HANDLE_ERROR = -1;//服务器错误
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;//业务错误
    public static final int STATUS_OVERDUE = -3;//过期
    public static final int STATUS_REGISTER = -4;

    /**
     * Status value treated as success in deliverResponse; the full constructor always overwrites
     * this default.
     */
    private int mSuccessCode = STATUS_SUCCESS;
    /**
     * Value of the single header sent by getHeaders; it may be a re-serialized copy of the
     * constructor argument with one key removed.
     */
    private String mHeaderStr;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Uses 0 as the success status.
        this(method, url, jsonRequest, headerStr, listener, errorListener, STATUS_SUCCESS);
    }

    public QuavafenJsonObjectRequest(int method,
                                     String url, JSONObject jsonRequest, String headerStr,
                                     Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        mHeaderStr = headerStr;
        // If headerStr parses as a JSON object containing the decoded key, that key is dropped and
        // the re-serialized object replaces the raw string. Text that is not JSON is kept
        // unchanged, because the exception is only printed.
        try {
            JSONObject json = new JSONObject(headerStr);
            if (json.has(StringDecoder.decode(""))) {
                json.remove(StringDecoder.decode(""));
                mHeaderStr = json.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSuccessCode = successCode;
    }

    @Override
    public void deliverResponse(JSONObject returnResultObj) {
        StringDecoder.decode("");
        String responseLine = StringDecoder.decode("") + returnResultObj;
        try {
            // optInt yields 0 when the field is missing or not numeric, so with the default
            // success code 0 a reply with no status field counts as success.
            int status = returnResultObj.optInt(StringDecoder.decode(""));
            if (status == mSuccessCode) {
                // optJSONObject yields null when the field is missing or is not an object, so the
                // listener can receive null.
                super.deliverResponse(returnResultObj.optJSONObject(StringDecoder.decode("")));
            } else {
                // optString yields an empty string when the message field is missing.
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
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return StringDecoder.decode("");
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty header string replaces the superclass headers entirely rather than being
        // merged with them.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put(StringDecoder.decode(""), mHeaderStr);
            return headerMap;
        } else {
            return super.getHeaders();
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] bytes = response.data;
            // Every response body is treated as compressed; a failure while unzipping or parsing
            // JSON returns Response.error, which Volley sends to the error listener instead of
            // deliverResponse.
            String jsonString = FileUtil.getUnZipString(bytes);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
