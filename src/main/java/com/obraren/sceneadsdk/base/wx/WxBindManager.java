package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class WxBindManager {

    private static WxBindManager sInstance;

    private final WxBindNetController mNetController;
    private boolean mIsWxBind;

    public WxBindManager(Context context) {
        mNetController = new WxBindNetController(context);
        mIsWxBind = false;
    }

    public static WxBindManager getInstance() {
        if (sInstance == null) {
            sInstance = new WxBindManager(BaseApplicationProxy.getContext());
        }

        return sInstance;
    }

    private void handleBindResponse(Response.Listener<WxBindResult> resultListener, JSONObject response) {
        LogUtils.logi(null, StringDecoder.decode("") + response);
        WxBindResult bindResult = JSON.parseObject(response.toString(), WxBindResult.class);
        if (bindResult != null && bindResult.getCode() == 0)  {
            bindResult.setSuccess(true);
            mIsWxBind = true;
        }

        if (resultListener != null) {
            resultListener.onResponse(bindResult);
        }
    }

    public void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> resultListener) {
        if (userInfo == null) {
            if (resultListener != null) {
                WxBindResult resultInfo = new WxBindResult();
                resultInfo.setCode(-1);
                resultInfo.setMsg(StringDecoder.decode(""));
                resultInfo.setSuccess(false);
                resultListener.onResponse(resultInfo);
            }
            return;
        }

        if (mIsWxBind) {
            if (resultListener != null) {
                WxBindResult resultInfo = new WxBindResult();
                resultInfo.setCode(-1);
                resultInfo.setMsg(StringDecoder.decode(""));
                resultInfo.setSuccess(false);
                resultListener.onResponse(resultInfo);
            }
            return;
        }

        mNetController.bindWx(userInfo.getIconUrl(), userInfo.getNickName(),
                userInfo.getOpenId(), userInfo.getUnionId(),
                response -> handleBindResponse(resultListener, response),
                error -> {
                    if (resultListener != null) {
                        WxBindResult resultInfo = new WxBindResult();
                        resultInfo.setSuccess(false);
                        if (error.networkResponse != null) {
                            resultInfo.setCode(error.networkResponse.statusCode);
                        }
                        if (resultInfo.getCode() == 0) {
                            resultInfo.setCode(-1);
                        }

                        resultInfo.setMsg(error.getMessage());
                        resultListener.onResponse(resultInfo);
                    }
                    LogUtils.loge(null, StringDecoder.decode("") + error.getMessage());
                });
    }

    public boolean isWxBind() {
        return mIsWxBind;
    }
}
