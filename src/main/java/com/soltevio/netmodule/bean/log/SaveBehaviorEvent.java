/*
 * Event object carrying one behavior key to save; its setter returns this, so creation and
 * assignment chain.
 */
package com.soltevio.netmodule.bean.log;

public class SaveBehaviorEvent {

    private String behaviorKey;

    public String getBehaviorKey() {
        return behaviorKey;
    }

    public SaveBehaviorEvent setBehaviorKey(String behaviorKey) {
        this.behaviorKey = behaviorKey;
        return this;
    }
}
