/*
 * Moves the colorful activity through its prompts as animations finish. Each end resets the
 * activity's animation state and raises its animation counter. The new count then picks which
 * prompt to show and when to start the next action. The counter lives on the activity, so any
 * other code that changes it shifts these steps.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.util.ActionPromptText;

final class ColorfulStepAnimationListener extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    ColorfulStepAnimationListener(FmpColorfulActivity fmpColorfulActivity) {
        this.activity = fmpColorfulActivity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FmpColorfulActivity.resetAnimationState(this.activity);
        this.activity.animationCount++;
        // The first finished animation shows prompt 2, the second shows prompt 1 and moves on.
        if (this.activity.animationCount == 1) {
            FmpColorfulActivity.showActionPrompt(this.activity, ActionPromptText.getPrompt(2));
        } else if (this.activity.animationCount == 2) {
            FmpColorfulActivity.showActionPrompt(this.activity, ActionPromptText.getPrompt(1));
            // Only the second end starts the next action. From the third end on, neither branch
            // matches, so later ends only reset state and raise the count.
            FmpColorfulActivity.startNextAction(this.activity);
        }
    }
}
