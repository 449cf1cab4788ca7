// Stand-in for SmartRefreshLayout 1.x (not served by any registry reachable here): the 1.x names this app uses, handing on to the served 2.x kernel (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
