// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.0.x (not served by any registry):
// the layout handed to the refresh/load-more listeners, which end those states through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
