/*
 * Watches an EditText and, after each change, re-evaluates a login button and an optional clear
 * icon. The button becomes clickable and gets the default background once the text length equals
 * the configured length. When an agreement checkbox was supplied, that box must also be checked.
 * Any other length switches the button to the unclickable background, and the clear icon shows
 * whenever there is text.
 */
package com.rental.login.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.rental.login.R;

public class ButtonTextWatcher implements TextWatcher {
    //监听登录按钮
    private EditText inputCodeNumber;	//手机号输入框
    private View login;
    private int length;
    private ImageView mDelete;
    private CheckBox mCkbAgreement = null;	//复选框


    public ButtonTextWatcher(EditText inputCodeNumber, View login, int length, ImageView mDelete){
        this.login = login;
        this.inputCodeNumber = inputCodeNumber;
        this.length = length;
        this.mDelete = mDelete;

    }
    /**
     * This variant also requires the agreement checkbox to be ticked before the button is enabled.
     */
    public ButtonTextWatcher(EditText inputCodeNumber, View login, int length, ImageView mDelete, CheckBox mCkbAgreement){
        this.login = login;
        this.inputCodeNumber = inputCodeNumber;
        this.length = length;
        this.mDelete = mDelete;
        this.mCkbAgreement = mCkbAgreement;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so the button and the icon follow the final text.
        checkLogin();

    }

    /**
     * 判断是否可以登录
     */
    private void checkLogin(){
        // The length must match exactly: with length 11, both ten and twelve characters take the
        // else branch.
        if(inputCodeNumber.getText().toString().length()==length){
            if(mCkbAgreement == null){
                login.setClickable(true);
                login.setBackgroundResource(R.drawable.bg_button_default);
            }else if(mCkbAgreement.isChecked()){
                login.setClickable(true);
                login.setBackgroundResource(R.drawable.bg_button_default);
            }
        }else{
            login.setBackgroundResource(R.drawable.bg_button_unclick);
        }
        /**********************删除******************************/
        //输入为空时，清除按钮隐藏；
        if(mDelete!=null){
            // A null mDelete skips the clear-icon update entirely.
            if(inputCodeNumber.getText().toString().length()>0){
                mDelete.setVisibility(View.VISIBLE);
            }else{
                mDelete.setVisibility(View.GONE);
            }
        }
    }
}
