/*
 * Event object carrying one behavior key to remove; its setter returns this, so creation and
 * assignment chain.
 */
package com.soltevio.netmodule.bean.log;

public class RemoveBehaviorEvent {

    private String behaviorKey;

    public String getBehaviorKey() {
        return behaviorKey;
    }

    public RemoveBehaviorEvent setBehaviorKey(String behaviorKey) {
        this.behaviorKey = behaviorKey;
        return this;
    }
}
