/*
 * Holds two helpers for coupon screens: formatting a numeric price string with a DecimalFormat
 * pattern, and replacing the fragment in an activity's R.id.container.
 */
package com.rental.coupon.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.coupon.R;
import com.rental.theme.utils.JudgeNullUtil;

import java.text.DecimalFormat;

public final class CouponUtil {

    private CouponUtil() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * When JudgeNullUtil reports a price, it is parsed as a double and formatted, e.g. "12.5" with
     * "0.00" gives "12.50" in a dot-decimal locale; a non-numeric price throws
     * NumberFormatException.
     */
    public static String formate(String price, String formatType) {
        if (JudgeNullUtil.isObjectNotNull(price)) {
            DecimalFormat df = new DecimalFormat(formatType);
            return df.format(Double.parseDouble(price));
        }
        return price;
    }

    public static void setFragment(Activity activity, Fragment fragment, FragmentManager mFragmentManager) {
        // A finishing activity gets no new fragment transaction.
        if (activity.isFinishing()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // The replace still goes through after the state is saved, but the change may be lost if
        // that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
