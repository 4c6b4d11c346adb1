/*
 * Requests the home tab list over HTTP and hands the result to a MainTabResponse that wraps the
 * caller's success and failure callbacks.
 */
package com.quavafen.template.module.main.model

import android.content.Context

import com.obraren.tools.bean.MainTabBean

import unnamed.HttpClient
import unnamed.RequestBuilder
import unnamed.StringDecoder

/**
 * 首页-数据请求
 */
internal class MainModel(@Suppress("UNUSED_PARAMETER") context: Context) {

    init {
        StringDecoder.decode("")
    }

    /**
     * 加载tabs
     */
    fun loadTabs(onSuccess: (tabs: List<MainTabBean>?) -> Unit, onFailure: (message: String) -> Unit) {
        val url = unnamed.RequestBuilder.buildUrl(StringDecoder.decode(""))
        // Neither callback runs here, and each response outcome later invokes one of them.
        HttpClient.request(url)
            .execute(MainTabResponse(onSuccess, onFailure))
    }
}
