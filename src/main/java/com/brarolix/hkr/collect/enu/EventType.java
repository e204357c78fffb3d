package com.brarolix.hkr.collect.enu;

/**
 * Kinds of stored events; the type is what the eventType column holds.
 */
public enum EventType {
    /**
     * The string is what ends up in the column, not the constant's name.
     */
    CUSTOM("custom");

    private final String type;

    EventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
