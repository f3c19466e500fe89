// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.0.x (not served by any registry):
// called when the user pulls down at the top, or on autoRefresh().
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
