/*
 * Keeps one LiveData for each category in a map. The first call to wallpapers for a category
 * creates that LiveData and starts its only request. Later calls return the same object without
 * another request. Whether the request succeeds or fails, its end sets a list, so observers are
 * not left waiting.
 */
package com.quavafen.wallpaper.realpage.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import unnamed.HttpClient
import unnamed.RequestBuilder

/**
 * The wallpaper home's lists, one a category, each loaded from the server once.
 */
class LazyHomeViewModel : ViewModel() {

    private val lists = mutableMapOf<String, MutableLiveData<List<WallPaperSourceBean.RecordsBean>>>()

    /**
     * getOrPut runs the block only when the key is absent. For example, two calls to
     * wallpapers("nature") send one request and return the same LiveData.
     */
    fun wallpapers(category: String): LiveData<List<WallPaperSourceBean.RecordsBean>> =
        lists.getOrPut(category) { MutableLiveData<List<WallPaperSourceBean.RecordsBean>>().also { load(category, it) } }

    private fun load(category: String, list: MutableLiveData<List<WallPaperSourceBean.RecordsBean>>) {
        HttpClient.request(RequestBuilder.buildUrl("wallpaper/list?category=$category&page=1&size=30"))
            .execute(object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    // A null answer or null records become an empty list, the same as a failure.
                    list.value = data?.records.orEmpty()
                }

                override fun onFailure(code: String?, msg: String?) {
                    list.value = emptyList()
                }
            })
    }
}
