/*
 * Plain holder for the widgets of a user info form: a list, a name input, and a radio group with
 * two radio buttons. It looks nothing up itself; a caller sets each reference through its setter,
 * and each getter returns null until then.
 */
package com.rental.userinfo.view.holder;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EditUserInfoViewHolder {

    private RecyclerView recyclerView;

    private EditText edName;

    private RadioGroup radioGroup;

    /**
     * Nothing here ties the two buttons to radioGroup; whoever calls the setters decides which
     * widgets are stored.
     */
    private RadioButton radioBtnGirl;

    private RadioButton radioBtnBoy;


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public EditText getEdName() {
        return edName;
    }

    public void setEdName(EditText edName) {
        this.edName = edName;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    public RadioButton getRadioBtnGirl() {
        return radioBtnGirl;
    }

    public void setRadioBtnGirl(RadioButton radioBtnGirl) {
        this.radioBtnGirl = radioBtnGirl;
    }

    public RadioButton getRadioBtnBoy() {
        return radioBtnBoy;
    }

    public void setRadioBtnBoy(RadioButton radioBtnBoy) {
        this.radioBtnBoy = radioBtnBoy;
    }

}
