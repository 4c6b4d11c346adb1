/*
 * Inflates a ViewBinding in onCreateView and keeps it in binding, then calls initView and initData
 * in that order once the view exists. Subclasses supply the inflation and both hooks, and say
 * whether they handled the back key.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a ViewBinding: it inflates the binding, then sets up its views and data.
 */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateBinding(inflater, container)

    abstract fun initView()

    abstract fun initData()

    abstract fun onBackPressed(): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast to VB is unchecked: a subclass that overrides createBinding must return a
        // binding of its own VB type, or later uses of binding fail with ClassCastException.
        binding = createBinding(inflater, container) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
