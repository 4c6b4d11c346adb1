package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import org.json.JSONObject;

/**
 * The base of the SDK's request makers: each names its service, and builds signed, encrypted
 * requests to the service's functions.
 */
public abstract class BaseNetController {

    protected final Context mContext;

    public BaseNetController(Context context) {
        mContext = context.getApplicationContext();
    }

    public AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder() {
        return SecurityNetRequest.requestBuilder(mContext);
    }

    public abstract String getFunName();

    public String getUrl(String function) {
        return getUrl(getFunName(), function);
    }

    public String getUrl(String funName, String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), funName, function);
    }
}
