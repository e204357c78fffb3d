/*
 * Replaces whatever fragment sits in an activity's container view, optionally giving the fragment
 * an argument Bundle first; nothing happens once the activity is finishing.
 */
package com.rental.theme.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtil {
    private FragmentUtil(){throw new IllegalAccessError("Utility class");
    }

    public static void setFragment(FragmentActivity context , Fragment fragment , int viewId){
        if (!context.isFinishing()){
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(viewId,fragment);
            // commitAllowingStateLoss avoids IllegalStateException when called after the activity
            // saved its state, but the change can be lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public static void setFragment(FragmentActivity context , Fragment fragment , int viewId, Bundle bundle){
        if (!context.isFinishing()){
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            // Arguments are set before the transaction so the fragment can read them when it is
            // created.
            fragment.setArguments(bundle);
            fragmentTransaction.replace(viewId,fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


}
