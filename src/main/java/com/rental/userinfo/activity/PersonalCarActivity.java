/*
 * Shows the user's garage screen. It inflates the layout, binds its views into
 * `PersonalCarViewHolder`, and makes the right-hand button visible. It then builds
 * `PersonalCarViewImpl` and `PersonalCarPresenter` and loads the garage info. A click on the right
 * button runs the presenter's edit action. `showInput` and `hideInput` open and close the soft
 * keyboard for the device-id-unbind field.
 */
package com.rental.userinfo.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.brarolix.userinfo.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.userinfo.presenter.PersonalCarPresenter;
import com.rental.userinfo.view.binding.PersonalCarBindingViews;
import com.rental.userinfo.view.holder.PersonalCarViewHolder;
import com.rental.userinfo.view.impl.PersonalCarViewImpl;

/**
 * 我的车位
 */
public class PersonalCarActivity extends JStructsBase {

    public static final String DEVICE_ID ="deviceId";
    private PersonalCarViewHolder personalCarViewHolder;

    private PersonalCarPresenter personalCarPresenter;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.my_carport));

        View.inflate(this, R.layout.view_personal_car, ((FrameLayout) findViewById(R.id.container)));

        personalCarViewHolder = new PersonalCarViewHolder();

        // Fills the holder, which the next lines read from.
        new PersonalCarBindingViews(this,personalCarViewHolder).binding();

        personalCarViewHolder.getRightButtonText().setVisibility(View.VISIBLE);

        PersonalCarViewImpl  personalCarView = new PersonalCarViewImpl(this,personalCarViewHolder);

        personalCarPresenter = new PersonalCarPresenter(this,personalCarView);
        personalCarPresenter.getMyGarageInfo();

        // The click action comes from the presenter, so the presenter must be created before this
        // line.
        binding.clicks(personalCarViewHolder.getRightButtonText(),personalCarPresenter.getEditAction());
    }

    public void showInput(){
        // The field takes focus first so the keyboard attaches to it.
        personalCarViewHolder.getDeviceIdUnBind().requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(personalCarViewHolder.getDeviceIdUnBind(), 0);
    }

    public void hideInput(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(personalCarViewHolder.getDeviceIdUnBind().getWindowToken(), 0);
        }
    }

}
