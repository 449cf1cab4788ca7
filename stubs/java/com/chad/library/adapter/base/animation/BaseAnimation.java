// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry reachable here): only the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
