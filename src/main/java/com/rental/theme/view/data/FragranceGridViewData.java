/*
 * Holds an option's id and name. Being Serializable lets it be put into a Bundle or Intent extra.
 */
package com.rental.theme.view.data;

import java.io.Serializable;

/**
 * 香氛/套餐选项：编号与名称，可经 Bundle 传递
 */
public class FragranceGridViewData implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
