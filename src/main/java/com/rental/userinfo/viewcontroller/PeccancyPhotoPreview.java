/*
 * Turns a violation record's handle certificates into image URL strings and forwards them, with a
 * start index and a delete-button flag, to the common PhotoPreview builder in start. Setters chain
 * on a fresh instance from builder() and may run in any order before start.
 */
package com.rental.userinfo.viewcontroller;

import android.app.Activity;

import com.rental.commonlib.picture.PhotoPreview;
import com.soltevio.netmodule.bean.user.PeccancyDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a violation record's proof photos full screen through the common photo preview.
 */
public class PeccancyPhotoPreview {

    /**
     * Starts empty, so start still works if setPhotos is never called.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private int currentItem;
    private boolean showDeleteButton;

    private PeccancyPhotoPreview() {
    }

    public static PeccancyPhotoPreview builder() {
        return new PeccancyPhotoPreview();
    }

    /**
     * Takes the records' photos; each one is shown by its image URL (or local path).
     */
    public PeccancyPhotoPreview setPhotos(List<PeccancyDetailData.PayloadBean.HandleCertificateBean> certificates) {
        // A new list on every call, so a second call replaces the photos instead of appending; a
        // null argument leaves the list empty.
        photos = new ArrayList<>();
        if (certificates != null) {
            for (PeccancyDetailData.PayloadBean.HandleCertificateBean certificate : certificates) {
                photos.add(certificate.getImageUrl());
            }
        }
        return this;
    }

    /**
     * Not checked against the photo count here; the value goes to PhotoPreview unchanged.
     */
    public PeccancyPhotoPreview setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public PeccancyPhotoPreview setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
        return this;
    }

    public void start(Activity activity) {
        PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(currentItem)
                .setShowDeleteButton(showDeleteButton)
                .start(activity);
    }
}
