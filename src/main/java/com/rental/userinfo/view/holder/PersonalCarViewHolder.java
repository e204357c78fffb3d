/*
 * Holds a car picture, two device id inputs, one for binding and one for unbinding, and a
 * right-hand button label, each set by a caller and returned unchanged.
 */
package com.rental.userinfo.view.holder;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class PersonalCarViewHolder {

    private ImageView carPicture;

    /**
     * The bind and unbind ids live in separate EditText fields, so reading one never reflects what
     * was typed in the other.
     */
    private EditText deviceIdBind;

    private EditText deviceIdUnBind;

    private TextView rightButtonText;


    public ImageView getCarPicture() {
        return carPicture;
    }

    public void setCarPicture(ImageView carPicture) {
        this.carPicture = carPicture;
    }

    public EditText getDeviceIdBind() {
        return deviceIdBind;
    }

    public void setDeviceIdBind(EditText deviceIdBind) {
        this.deviceIdBind = deviceIdBind;
    }

    public EditText getDeviceIdUnBind() {
        return deviceIdUnBind;
    }

    public void setDeviceIdUnBind(EditText deviceIdUnBind) {
        this.deviceIdUnBind = deviceIdUnBind;
    }

    public TextView getRightButtonText() {
        return rightButtonText;
    }

    public void setRightButtonText(TextView rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

}
