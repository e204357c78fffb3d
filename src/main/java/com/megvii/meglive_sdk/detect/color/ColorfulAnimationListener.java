/*
 * Waits for an animation to end and then has the activity reset its step counter. Every other
 * animator callback keeps the adapter's empty default.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ColorfulAnimationListener extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    ColorfulAnimationListener(FmpColorfulActivity fmpColorfulActivity) {
        this.activity = fmpColorfulActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The listener keeps no state of its own, so it works only through this activity
        // reference.
        FmpColorfulActivity.resetStepCounter(this.activity);
    }
}
