// Stand-in for SmartRefreshLayout 1.x RefreshLayout (old package not served).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout finishRefresh();
}
