package com.rental.userinfo.model.data;

/**
 * One kind of self payment: its fixed id and the label shown for it.
 */
public class SelfPayCategory {

    /**
     * No setters, so id and name are fixed after construction.
     */
    private int id;
    private String name;

    public SelfPayCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
