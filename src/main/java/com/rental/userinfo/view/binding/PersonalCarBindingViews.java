/*
 * Fills PersonalCarViewHolder with the car picture, the two device id input fields and the title
 * bar's right button text, all found in the activity's layout.
 */
package com.rental.userinfo.view.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.activity.PersonalCarActivity;
import com.rental.userinfo.view.holder.PersonalCarViewHolder;

public class PersonalCarBindingViews {
    private PersonalCarActivity personalCarActivity;
    private PersonalCarViewHolder personalCarViewHolder;

    public PersonalCarBindingViews(PersonalCarActivity personalCarActivity, PersonalCarViewHolder personalCarViewHolder) {
        this.personalCarActivity = personalCarActivity;
        this.personalCarViewHolder = personalCarViewHolder;
    }

    /**
     * Writes into the holder passed to the constructor rather than returning one, so the caller
     * reads the widgets from its own holder after this call. The lookups return null until the
     * activity's content view is set.
     */
    public void binding() {
        personalCarViewHolder.setCarPicture((ImageView) personalCarActivity.findViewById(R.id.carPicture));
        personalCarViewHolder.setDeviceIdBind((EditText) personalCarActivity.findViewById(R.id.deviceIdBind));
        personalCarViewHolder.setDeviceIdUnBind((EditText) personalCarActivity.findViewById(R.id.deviceIdunBind));
        personalCarViewHolder.setRightButtonText((TextView) personalCarActivity.findViewById(R.id.rightBtnText));
    }
}
