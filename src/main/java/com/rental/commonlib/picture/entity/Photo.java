/*
 * Holds one photo's int id and path, set once in the constructor and only read afterwards.
 */
package com.rental.commonlib.picture.entity;

/**
 * 相册中的一张照片
 */
public class Photo {
    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
