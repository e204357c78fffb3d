/*
 * Holds the views of the car-return appeal screen so they can be set once and read back later: a
 * map view and its container, a location text, an image and a frame named radiation and
 * radiationPot, an appeal button layout and a call-phone text. It has only getter and setter pairs
 * and no logic, so each getter returns null until its setter has been called.
 */
package com.rental.periodicrental.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;

/**
 * Describe:appeal ViewHolder
 */
public class ReturnCarAppealViewHolder {
    private TextureMapView mapView;
    private TextView tvLocation;
    private ImageView radiation;
    /**
     * Both frames are declared on one line, but mapContainer and radiationPot each have their own
     * getter and setter.
     */
    private FrameLayout mapContainer,radiationPot;
    private LinearLayout btAppeal ;
    private TextView btCallPhone ;

    public FrameLayout getMapContainer() {
        return mapContainer;
    }

    public void setMapContainer(FrameLayout mapContainer) {
        this.mapContainer = mapContainer;
    }

    public LinearLayout getBtAppeal() {
        return btAppeal;
    }

    public void setBtAppeal(LinearLayout btAppeal) {
        this.btAppeal = btAppeal;
    }

    public TextView getBtCallPhone() {
        return btCallPhone;
    }

    public void setBtCallPhone(TextView btCallPhone) {
        this.btCallPhone = btCallPhone;
    }

    public TextureMapView getMapView() {
        return mapView;
    }

    public void setMapView(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public ImageView getRadiation() {
        return radiation;
    }

    public void setRadiation(ImageView radiation) {
        this.radiation = radiation;
    }

    public FrameLayout getRadiationPot() {
        return radiationPot;
    }

    public void setRadiationPot(FrameLayout radiationPot) {
        this.radiationPot = radiationPot;
    }

    public TextView getTvLocation() {
        return tvLocation;
    }

    public void setTvLocation(TextView tvLocation) {
        this.tvLocation = tvLocation;
    }
}
