package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class WxBindNetController extends BaseNetController {
    private static final String API_BIND = StringDecoder.decode("");

    public WxBindNetController(Context context) {
        super(context);
    }

    public void bindWx(String iconUrl, String nickName,
                       String openId, String unionId,
                       Response.Listener<JSONObject> responseListener,
                       Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), iconUrl);
            params.put(StringDecoder.decode(""), nickName);
            params.put(StringDecoder.decode(""), openId);
            params.put(StringDecoder.decode(""), unionId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        requestBuilder()
                .Url(getUrl(API_BIND))
                .Json(params)
                .Success(responseListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String funName, String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), funName, function);
    }
}
