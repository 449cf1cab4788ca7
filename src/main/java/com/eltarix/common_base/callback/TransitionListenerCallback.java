package com.eltarix.common_base.callback;

import android.transition.Transition;

/**
 * Transition listener with empty callbacks, so a caller overrides only the ones it needs.
 */
public abstract class TransitionListenerCallback implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
