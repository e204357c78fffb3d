/*
 * A small tip card that inflates a layout into itself holding a background image, a name and a
 * description. The two text setters write directly to their text views. setImageResource loads an
 * image URL through Glide into the background view.
 */
package com.rental.currentorder.view.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.rental.currentorder.R;
import com.rental.theme.component.GlideRoundTransform;

public class SpecificationView extends FrameLayout {
    private ImageView ivBackground;
    private TextView tvTipName;
    private TextView tvTipDescription;
    private Context context;

    /**
     * This is the only constructor and it takes just a Context, so the view is meant to be created
     * in code.
     */
    public SpecificationView(Context context) {
        super(context);
        this.context =context;
        initUI(context);
    }

    private void initUI(Context context) {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, and the
        // returned view is this layout.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_specification, this,true);
        ivBackground = (ImageView) itemView.findViewById(R.id.iv_background);
        tvTipName = (TextView) itemView.findViewById(R.id.tv_tip_name);
        tvTipDescription = (TextView) itemView.findViewById(R.id.tv_tip_description);
    }

    public void setImageResource(String imageUrl) {
        // The placeholder shows while the image loads, and then the image fades in with rounded
        // corners. The SOURCE disk cache keeps the original download so the image can be reused at
        // other sizes.
        Glide.with(context).load(imageUrl).placeholder(R.mipmap.bg_index_active)
                .crossFade().transform(new BitmapTransformation[]{new GlideRoundTransform(context)}).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivBackground);
    }

    public void setTipName(String s) {
        tvTipName.setText(s);
    }

    public void setTipDescription(String s) {
        tvTipDescription.setText(s);
    }
}
