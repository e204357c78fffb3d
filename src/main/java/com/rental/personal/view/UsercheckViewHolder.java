/*
 * Looks up and holds the user review screen's widgets from an inflated root view, so other code
 * can set their contents through public fields. All lookups happen once in the constructor, which
 * also sets the default ID-card and driver-licence images on the two photo views.
 */
package com.rental.personal.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.personal.R;

/**
 * <p>文件描述：<p> 用户审核页面View Holder
 */
public class UsercheckViewHolder  {

    public LinearLayout idNotice;
    public LinearLayout driverNotice;
    public TextView info;
    public Button submit;
    public TextView id_txt;
    public TextView driver_txt;
    public View info_bg;
    public ImageView photo1;
    public ImageView photo2;
    public ImageView mask1;
    public ImageView mask2;
    public ImageView mask3;

    public Context mContext;

    /**
     * root must contain every listed id; findViewById returns null for a missing id, and a missing
     * photo1 or photo2 would throw at the setImageResource calls below.
     */
    public UsercheckViewHolder(Context context,View root) {
        this.mContext = context;
        id_txt = (TextView) root.findViewById(R.id.textView2);
        driver_txt  = (TextView) root.findViewById(R.id.textView3);
        info_bg = root.findViewById(R.id.info_bg);
        info = (TextView) root.findViewById(R.id.info);
        photo1 = (ImageView) root.findViewById(R.id.photo1);
        photo2 = (ImageView) root.findViewById(R.id.photo2);
        mask1 = (ImageView) root.findViewById(R.id.mask1);
        mask2 = (ImageView) root.findViewById(R.id.mask2);
        mask3 = (ImageView) root.findViewById(R.id.mask3);
        submit      = (Button) root.findViewById(R.id.submit);
        photo1.setImageResource(R.drawable.person_idcard_bg);
        photo2.setImageResource(R.drawable.person_driver_bg);
        idNotice  =   (LinearLayout)root.findViewById(R.id.idNotice);
        driverNotice  =   (LinearLayout)root.findViewById(R.id.driverNnotice);
    }
}
