/*
 * Base for fragments whose views come from a ViewBinding. onCreateView asks the subclass for the
 * binding through inflateBinding, keeps it in binding and returns its root view, so subclasses can
 * use binding from onViewCreated onward.
 */
package com.oppo.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends AbstractFragment {
    public VB binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    /**
     * 创建视图绑定对象
     */

    public abstract VB inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container);

}
