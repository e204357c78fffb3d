package com.rental.userinfo.viewcontroller;

import android.app.Activity;

import com.rental.commonlib.picture.PhotoPicker;

import java.util.ArrayList;

/**
 * Picks proof photos for a violation record through the common photo picker; the paths come back
 * to onActivityResult as the "SELECTED_PHOTOS" string list.
 */
public class PeccancyPhotoPicker {

    /**
     * The total limit per pick, camera and preview on by default.
     */
    private int photoCount = 9;
    private boolean showCamera = true;
    private boolean previewEnabled = true;
    private ArrayList<String> selected = new ArrayList<>();

    private PeccancyPhotoPicker() {
    }

    /**
     * Each call returns a fresh builder with the defaults.
     */
    public static PeccancyPhotoPicker builder() {
        return new PeccancyPhotoPicker();
    }

    public PeccancyPhotoPicker setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    public PeccancyPhotoPicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PeccancyPhotoPicker setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    /**
     * The photos already chosen in this pick; the detail screen clears its list before each pick,
     * so a pick always starts empty.
     */
    public PeccancyPhotoPicker setSelected(ArrayList<String> selected) {
        this.selected = selected;
        return this;
    }

    public void start(Activity activity) {
        // Asks for only the remaining room: a limit of 9 with 3 already selected lets 6 more be
        // picked. A null list counts as 0.
        PhotoPicker.builder()
                .setPhotoCount(photoCount - (selected == null ? 0 : selected.size()))
                .setShowCamera(showCamera)
                .setPreviewEnabled(previewEnabled)
                .start(activity);
    }
}
