/* Stand-in for the megvii MegLive face liveness SDK (not the real library): the colourful
 * liveness screen, here only the state its animation listeners drive (the step counter, the
 * prompt, the next action); no camera. */
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FmpColorfulActivity extends Activity {

    int animationCount;
    int step;
    boolean animating;
    private TextView promptView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promptView = new TextView(this);
        setContentView(promptView);
    }

    static void resetStepCounter(FmpColorfulActivity activity) {
        activity.animationCount = 0;
    }

    static void resetAnimationState(FmpColorfulActivity activity) {
        activity.animating = false;
    }

    static void showActionPrompt(FmpColorfulActivity activity, String prompt) {
        if (activity.promptView != null) {
            activity.promptView.setText(prompt);
        }
    }

    static void startNextAction(FmpColorfulActivity activity) {
        activity.step++;
    }
}
