/*
 * Shows a UserCheckFragment in R.id.container under a title bar. Its edit button and title can be
 * changed from outside.
 */
package com.rental.personal.activity;

import android.view.View;

import com.rental.personal.R;
import com.rental.personal.fragment.UserCheckFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class UserCheckActivity extends JStructsBase {

    @Override
    protected void init() {
        FragmentUtil.setFragment(this, new UserCheckFragment(), R.id.container);
        // The edit label goes on rightBtnText, but setEditBtnIsShow and setRightBtnClickListener
        // act on rightBtn.
        rightBtnText.setText(R.string.edit);
        rightBtnText.setVisibility(View.VISIBLE);
    }


    public void setTitle(String titleStr){
        title.setText(titleStr);
    }

    public void setEditBtnIsShow(boolean isShow){
        if(isShow) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the button but keeps its layout space.
            rightBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightBtnClickListener(View.OnClickListener listener){
        rightBtn.setOnClickListener(listener);
    }
}
