// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry reachable here): only the members this app calls.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** The default animation of openLoadAnimation(): fades a row in. */
public class AlphaInAnimation implements BaseAnimation {
    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
