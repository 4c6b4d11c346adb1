/*
 * Part of the SmartRefreshLayout stand-in (see com.scwang.smartrefresh.layout.SmartRefreshLayout):
 * the refresh layout as its listener sees it, under the name the app gives it.
 */
package unnamed;

public interface RefreshHost {
}
