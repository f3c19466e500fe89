// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout 1.0.x (not served by any registry):
// called when the user pulls up at the bottom while load-more is enabled.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
