/*
 * Handles a failed tab load by calling MainViewModel.updateTabs with null and ignoring the
 * message.
 */
package com.quavafen.template.module.main

/**
 * Tab加载失败回调
 * @param p1 失败原因
 */
internal object LoadNewTabFailure : (String) -> Unit {
    override fun invoke(p1: String) {
        MainViewModel.updateTabs(null)
    }

}
