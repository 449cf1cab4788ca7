// Stand-in for SmartRefreshLayout 1.x (not served by any registry reachable here): the 1.x names this app uses, handing on to the served 2.x kernel (com.scwang.smart.refresh.layout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    static {
        // As 1.x: a layout that declares no header or footer of its own gets a default one (the kernel starts
        // no refresh or load-more without them).
        setDefaultRefreshHeaderCreator((context, layout) -> new DefaultComponent(context));
        setDefaultRefreshFooterCreator((context, layout) -> new DefaultComponent(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The default header and footer: an empty strip that the pull uncovers; as 1.x's default footer, it takes "no more data". */
    static class DefaultComponent extends InternalAbstract implements RefreshHeader, RefreshFooter {
        DefaultComponent(Context context) {
            super(context, null, 0);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return true;
        }
    }
}
