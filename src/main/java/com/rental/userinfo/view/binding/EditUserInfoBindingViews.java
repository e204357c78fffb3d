/*
 * Looks up the profile edit widgets in the given view (the icon list, the name field, a radio
 * group and its two buttons) and stores them on the shared EditUserInfoViewHolder.
 */
package com.rental.userinfo.view.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.view.holder.EditUserInfoViewHolder;

public class EditUserInfoBindingViews {
    private EditUserInfoViewHolder mHolder;

    private View mView;

    public EditUserInfoBindingViews(View view, EditUserInfoViewHolder editUserInfoViewHolder) {
        mView = view;
        mHolder = editUserInfoViewHolder;
    }

    /**
     * Each lookup is cast to a concrete widget type, so each id must name a widget of that type or
     * a ClassCastException follows; an id missing from the view leaves null in the holder.
     */
    public void binding() {
        mHolder.setRecyclerView((RecyclerView)mView.findViewById(R.id.recyclerViewIcon));
        mHolder.setEdName((EditText) mView.findViewById(R.id.edName));
        mHolder.setRadioGroup((RadioGroup)mView.findViewById(R.id.radioGroup));
        mHolder.setRadioBtnGirl((RadioButton)mView.findViewById(R.id.radioBtnGirl));
        mHolder.setRadioBtnBoy((RadioButton)mView.findViewById(R.id.radioBtnBoy));
    }

}
