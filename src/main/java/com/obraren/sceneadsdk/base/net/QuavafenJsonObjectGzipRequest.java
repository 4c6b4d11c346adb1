/*
 * Compresses the JSON request body with GZIP before Volley sends it, and adds one extra header to
 * the headers built by the parent request. Both constructors pass their arguments unchanged to the
 * parent, and the second also forwards a success code.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.FileUtil;
import com.xm.ark.base.net.QuavafenJsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {
    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest,
                                         String deliverLogTag,
                                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, deliverLogTag, listener, errorListener);
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest,
                                         String deliverLogTag,
                                         Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, deliverLogTag, listener, errorListener, successCode);
    }

    @Override
    public byte[] getBody() {
        // The parent turns the JSON request into bytes, and FileUtil.getGZIPBytes compresses them.
        // Volley writes the compressed array to the connection in place of the plain body.
        byte[] bytes = super.getBody();

        byte[] gzipBytes = FileUtil.getGZIPBytes(bytes);

        return gzipBytes;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The entry is put after the parent has filled the map, so it replaces any parent header
        // that has the same key.
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return headers;
    }
}
