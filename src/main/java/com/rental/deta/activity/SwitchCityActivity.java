/*
 * Shows the city switching screen: the base class calls init(), which sets the title text and puts
 * a SwitchCityFragment into the container view.
 */
package com.rental.deta.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.deta.R;
import com.rental.deta.fragment.SwitchCityFragment;
import com.rental.theme.activity.JStructsBase;

public class SwitchCityActivity
        extends JStructsBase{
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.switch_city_title));
        setFragmentManager();
    }

    /**
     * 设置fragmentmanager
     */
    private void setFragmentManager(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new SwitchCityFragment();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();

    }
}
