/* Stand-in for the megvii MegLive face liveness SDK (not the real library): the prompts of the
 * colourful liveness steps. */
package com.megvii.meglive_sdk.util;

public final class ActionPromptText {

    private static final String[] PROMPTS = {"请正对屏幕", "请保持不动", "请靠近一点"};

    private ActionPromptText() {
    }

    public static String getPrompt(int index) {
        return index >= 0 && index < PROMPTS.length ? PROMPTS[index] : "";
    }
}
