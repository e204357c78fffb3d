/*
 * Hosts an H5Fragment in the base layout's container and passes it the URL from the
 * Intent_Request_Url extra. init runs from JStructsBase.onCreate after the title bar views are
 * bound, so it can hide the right button, tint the title bar from the title_bar_color extra and
 * then add the fragment.
 */
package com.rental.theme.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.theme.R;
import com.rental.theme.fragment.H5Fragment;

public class H5Activity extends JStructsBase {

    public static final String Intent_Request_Url = "Intent_Request_Url";
    public static final String titleBarColor="title_bar_color";

    @Override
    protected void init() {
        rightBtn.setVisibility(View.INVISIBLE);
        setFragmentManager();
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    private void setFragmentManager() {


        H5Fragment fragment = new H5Fragment();
        Bundle bundle = new Bundle();
        // The URL is copied under the same key, so the fragment reads it back as
        // Intent_Request_Url; a missing extra is passed on as null.
        bundle.putString(Intent_Request_Url, getIntent().getStringExtra(Intent_Request_Url));
        setTitleBarColor();
        fragment.setArguments(bundle);
        // The transaction is skipped when the activity is already finishing;
        // commitAllowingStateLoss lets it commit even after state has been saved.
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }
    /**
     * Color.parseColor throws for a missing or malformed color string; the catch leaves the
     * layout's own background in place.
     */
    private void setTitleBarColor(){
        try{
            String color=getIntent().getStringExtra(titleBarColor);
            titleBar.setBackgroundColor(Color.parseColor(color));
        }catch (Exception e){

        }
    }
}
