/*
 * Shows one image, named by the "imagePath" intent extra, in a zoomable view that closes on tap;
 * Glide loads it with a placeholder thumbnail and a failure icon.
 */
package com.m7.imkfsdk.chat;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.m7.imkfsdk.R;
import com.m7.imkfsdk.view.TouchImageView;
import com.rental.theme.activity.BaseActivity;

public class ImageViewLookActivity extends BaseActivity {
    private TouchImageView touchImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws when
        // the window features are already fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kf_activity_image_look);
        touchImageView = findViewById(R.id.matrixImageView);
        String imagePath = getIntent().getStringExtra("imagePath");
        // A null or empty path finishes the activity at once, as there is nothing to load.
        if (imagePath != null && !"".equals(imagePath)) {
            Glide.with(this).load(imagePath).placeholder(R.drawable.kf_pic_thumb_bg).error(R.drawable.kf_image_download_fail_icon).into(touchImageView);
        } else {
            this.finish();
        }
        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
