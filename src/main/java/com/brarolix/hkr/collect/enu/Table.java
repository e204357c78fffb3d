package com.brarolix.hkr.collect.enu;

/**
 * Tables of the collection database; toString gives the table name too, so the enum can stand
 * in SQL text as it is.
 */
public enum Table {
    EVENTS("events");

    private final String name;

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns the table name, so "from " + EVENTS builds "from events".
        return name;
    }
}
