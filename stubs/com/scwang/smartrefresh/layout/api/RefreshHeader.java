// Stand-in for SmartRefreshLayout 1.x RefreshHeader (old package not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
