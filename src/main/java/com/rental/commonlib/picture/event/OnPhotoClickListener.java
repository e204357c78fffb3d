/*
 * Callback for a tapped photo, with its position and a camera flag.
 */
package com.rental.commonlib.picture.event;

import android.view.View;

public interface OnPhotoClickListener {
    void onClick(View view, int position, boolean showCamera);
}
