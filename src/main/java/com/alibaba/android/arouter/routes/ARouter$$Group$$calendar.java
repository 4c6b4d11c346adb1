package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.obraren.calendar.CalendarDetailActivity;

import java.util.Map;

/**
 * The routes of the group "calendar", one a line: path, then the type and class it opens.
 */
public class ARouter$$Group$$calendar implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/calendar/CalendarDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarDetailActivity.class, "/calendar/calendardetailactivity", "calendar", null, -1, -2147483648));
    }
}
