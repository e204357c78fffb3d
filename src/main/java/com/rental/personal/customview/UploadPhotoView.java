/*
 * Upload tile with a main title, a subtitle, a picture area, a mask overlay and a stamp, all
 * inflated from one layout. The caller drives every part through the interface: it sets images
 * from a Uri or Bitmap, sets titles, and shows or hides the mask and stamp. A tap on the picture
 * or on the mask reaches the same take-photo listener.
 */
package com.rental.personal.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rental.personal.R;
import com.rental.personal.view.IUploadPhotoView;

public class UploadPhotoView extends FrameLayout implements IUploadPhotoView{

	private TextView tvMainTitle;
	private TextView tvSubTitle;
	private ImageView ivBelow;
	private FrameLayout flMask;

	private ImageView stamp;

	public UploadPhotoView(Context context) {
		super(context);
		// The layout is attached to this view, which initView needs before it can look up its
		// children.
		LayoutInflater.from(context).inflate(R.layout.custom_upload_photo_framelayout, this, true);
		initView();
	}

	private void initView() {
		tvMainTitle = (TextView) findViewById(R.id.textview_maintitle);
		tvSubTitle = (TextView) findViewById(R.id.textview_subtitle);
		ivBelow = (ImageView) findViewById(R.id.upload_image_below);
		flMask = (FrameLayout) findViewById(R.id.upload_image_mask);
		stamp = (ImageView) findViewById(R.id.stamp);
	}

	@Override
	public void showBelowImage(Uri uri) {
		ivBelow.setImageURI(uri);
	}

	@Override
	public void showBelowImage(Bitmap bitmap) {
		ivBelow.setImageBitmap(bitmap);
	}

	@Override
	public void showMainTitle(String mainTitle) {
		tvMainTitle.setText(mainTitle);
	}
	
	@Override
	public void showSubTitle(String subTitle) {
		tvSubTitle.setText(subTitle);
	}

	@Override
	public void showMask(boolean isShow) {
		// GONE, not INVISIBLE, so a hidden mask takes no layout space.
		if (isShow) {
			flMask.setVisibility(View.VISIBLE);
		} else {
			flMask.setVisibility(View.GONE);
		}
	}

    @Override
    public void showStamp(boolean isShow) {
        if (isShow) {
            stamp.setVisibility(View.VISIBLE);
        } else {
            stamp.setVisibility(View.GONE);
        }
    }

	@Override
	public void setTakePhotoClickable(boolean clickable) {
    }

	@Override
	public void setTakePhotoListener(OnClickListener listener) {
        // The same listener goes on both views, so a tap works whether or not the mask is covering
        // the picture.
        ivBelow.setOnClickListener(listener);
        flMask.setOnClickListener(listener);
	}

    @Override
    public void showRemoteImage(String url) {
    }

    public View getImage() {
        return ivBelow;
    }

}
