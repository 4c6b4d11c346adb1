/*
 * Handles the jump link response that GreatRealtimeWeatherHolder registers. When the parsed JSON
 * reports an alert, it shows that holder's web link button and stores the flag and URL in AppState
 * for onWebviewClick. Failures are ignored.
 */
package com.obraren.windweather.page.holder

import android.app.Activity
import android.content.Context
import android.view.View
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.response.IResponse
import unnamed.AppState
import unnamed.StringDecoder

/**
 * 网络请求回调
 */
class JumpLinkResponse(private val context: Context, private val holder: GreatRealtimeWeatherHolder) : IResponse<String> {

    override fun onSuccess(result: String?) {
        if (context is Activity) {
            val activity = context
            // Skips all updates when the context is an Activity that is finishing or destroyed.
            if (activity.isDestroyed || activity.isFinishing) return
        }
        if (result?.isNotEmpty() == true) {

            // When the nested object is absent, the ?. chain leaves hasAlert null and nothing
            // changes.
            val jsonObject = JSON.parseObject(result).getJSONObject(StringDecoder.decode(""))
            val hasAlert = jsonObject?.getBoolean(StringDecoder.decode(""))

            if (hasAlert == true) {
                holder.binding.webviewButton.visibility = View.VISIBLE
                AppState.jumpLinkEnabled = true
                // The URL is read only after hasAlert is true, which means jsonObject was not
                // null.
                AppState.jumpLinkUrl = jsonObject.getString(StringDecoder.decode(""))
            }
        }
    }

    override fun onFailure(code: String, msg: String) {}
}
