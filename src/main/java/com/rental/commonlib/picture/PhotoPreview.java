/*
 * A builder that holds the photo list, the start index and the delete flag. start passes them as
 * extras and opens PhotoPagerActivity for a result with REQUEST_CODE.
 */
package com.rental.commonlib.picture;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 大图预览：左右滑动查看照片，可删除（showDeleteButton）；返回时 onActivityResult(REQUEST_CODE)
 * 的 PhotoPicker.KEY_SELECTED_PHOTOS 是剩下的照片
 */
public class PhotoPreview {
    public static final int REQUEST_CODE = 666;
    static final String EXTRA_PHOTOS = "PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
    static final String EXTRA_SHOW_DELETE = "SHOW_DELETE";

    /**
     * The defaults are an empty list, index 0 and the delete option shown.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private int currentItem;
    private boolean showDeleteButton = true;

    public static PhotoPreview builder() {
        return new PhotoPreview();
    }

    public PhotoPreview setPhotos(ArrayList<String> photos) {
        // A null list goes out as a null extra, which PhotoPagerActivity replaces with an empty
        // list.
        this.photos = photos;
        return this;
    }

    public PhotoPreview setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    public PhotoPreview setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoPagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
        // The request code 666 differs from PhotoPicker's 233, so one caller can tell preview
        // results from picker results.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
