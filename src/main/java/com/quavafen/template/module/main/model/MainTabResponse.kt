/*
 * Handles the tab list result. A list from the server is saved to TabCache as JSON and passed on,
 * while a null list falls back to the cached JSON. A request failure reports failure without
 * reading the cache.
 */
package com.quavafen.template.module.main.model

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.bean.MainTabBean

import unnamed.StringDecoder
import unnamed.TabCache

internal class MainTabResponse(
    private val onSuccessCallback: (tabs: List<MainTabBean>?) -> Unit,
    private val onFailureCallback: (message: String) -> Unit
) :
    IResponse<List<MainTabBean>?> {

    override fun onFailure(code: String?, msg: String?) {
        onFailureCallback.invoke(StringDecoder.decode(""))
    }

    override fun onSuccess(data: List<MainTabBean>?) {
        cacheOrLoadTabs(data)
    }

    /**
     * 缓存或则加载缓存数据
     */
    private fun cacheOrLoadTabs(tabs: List<MainTabBean>?) {
        // If the response is null and the cache is empty, the failure callback runs instead.
        var tmpTabs = tabs
        if (tmpTabs != null) {
            val jsonString = JSON.toJSONString(tmpTabs)
            TabCache.saveJson(jsonString)
        } else {
            if (!TextUtils.isEmpty(TabCache.cachedJson)) {
                // Turns the cached JSON back into MainTabBean objects with fastjson.
                tmpTabs = JSON.parseArray(TabCache.cachedJson, MainTabBean::class.java)
            }
        }
        if (tmpTabs != null) {
            onSuccessCallback(tmpTabs)
        } else {
            onFailureCallback(StringDecoder.decode(""))
        }
    }
}
