package com.quavafen.template.module.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obraren.tools.bean.MainTabBean

/**
 * The main screen's tabs, as the last tab request gave them (null when it gave none).
 */
object MainViewModel {

    private val tabsData = MutableLiveData<List<MainTabBean>?>()

    val tabs: LiveData<List<MainTabBean>?>
        get() = tabsData

    fun updateTabs(tabs: List<MainTabBean>?) {
        tabsData.value = tabs
    }
}
