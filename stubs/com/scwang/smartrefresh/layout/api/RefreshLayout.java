// Stand-in for the pull-to-refresh library (smartrefresh): what a refresh listener may do with the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);
}
