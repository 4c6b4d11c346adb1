/*
 * Passes a loaded tab list to MainViewModel.updateTabs, and a null list triggers no update.
 */
package com.quavafen.template.module.main

import com.obraren.tools.bean.MainTabBean

/**
 * Tab加载成功回调
 * @param p1 首页tab列表数据
 */
internal object LoadNewTabSuccess : (List<MainTabBean>?) -> Unit {
    override fun invoke(p1: List<MainTabBean>?) {
        p1?.let {
            MainViewModel.updateTabs(it)
        }
    }

}
