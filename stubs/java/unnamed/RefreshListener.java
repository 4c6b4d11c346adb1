/*
 * Part of the SmartRefreshLayout stand-in (see com.scwang.smartrefresh.layout.SmartRefreshLayout):
 * its refresh listener, under the name the app gives it.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RefreshListener {

    void onRefresh(@NonNull RefreshLayoutHandle refreshLayout);
}
