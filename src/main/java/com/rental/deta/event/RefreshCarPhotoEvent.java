/*
 * Wraps one mutable list of photo strings, written with setCarPhotos and read back unchanged with
 * getCarPhotos; it is null until set.
 */
package com.rental.deta.event;

import java.util.ArrayList;

public class RefreshCarPhotoEvent {

    private ArrayList<String> carPhotos;

    public ArrayList<String> getCarPhotos() {
        return carPhotos;
    }

    public void setCarPhotos(ArrayList<String> carPhotos) {
        this.carPhotos = carPhotos;
    }
}
