package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * An activity whose view is a ViewBinding: it takes its route extras, inflates the binding, then
 * sets up its views before its data.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    open fun createViewBinding(inflater: LayoutInflater): VB = inflateBinding(inflater)

    open fun initView() {}

    open fun setupViews() {}

    open fun setupPager() {}

    open fun initData() {}

    open fun loadRobotContents() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        setupViews()
        setupPager()
        initData()
        loadRobotContents()
    }
}
