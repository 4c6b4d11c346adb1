package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route table, as ARouter's annotation processor would write it from the {@code @Route}
 * classes in the build: each group of paths (the path's first part) and the class that lists its routes.
 */
public class ARouter$$Root$$app implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    }
}
