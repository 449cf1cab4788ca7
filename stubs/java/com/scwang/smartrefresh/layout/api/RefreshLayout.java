// Stand-in for SmartRefreshLayout 1.x (not served by any registry reachable here): the 1.x names this app uses, handing on to the served 2.x kernel (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.api;

/** The 1.x name of the kernel's RefreshLayout; every method is the kernel's. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
