/*
 * Part of the SmartRefreshLayout stand-in (see com.scwang.smartrefresh.layout.SmartRefreshLayout):
 * the refresh layout handed to a refresh listener, under the name the app gives it.
 */
package unnamed;

public interface RefreshLayoutHandle extends RefreshHost {
}
