/*
 * Fragment for the mine page, built on AbstractFragment with a FragmentMineBinding. It inflates
 * the binding without passing the container, returns false from onBackPressed, and leaves initView
 * and initData empty. Its view cache map is cleared in onDestroyView.
 */
package com.quavafen.template.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.quavafen.template.databinding.FragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 我的主页
 */
class MineFragment : AbstractFragment<FragmentMineBinding>() {

    private val viewCache = mutableMapOf<Int, View?>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // Delegates to inflateBinding, so both methods produce the same FragmentMineBinding.
        return inflateBinding(inflater, container)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun clearViews() {
        viewCache.clear()
    }

    override fun initView() {}

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache after the base teardown so no cached view outlives the destroyed
        // hierarchy.
        clearViews()
    }
}
