/* Stand-in for the AMap SDK (not the real library): a marker's picture: a bitmap, or the resource it comes from. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable it was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    public int getWidth() {
        // Zero for resource icons, which AMap would decode.
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public void recycle() {
    }
}
