/*
 * Shows one month label with optional blank spacers on its left and right, each a quarter of the
 * screen wide. initView must run before initData. initData reads the label and a tab position from
 * the fragment arguments and uses MONTHTYPE.get to choose which spacers to add. After that,
 * callers can toggle either side with the public show and hide methods.
 */
package com.rental.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltevio.framework.utils.ScreenUtils;
import com.brarolix.userinfo.R;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.userinfo.enu.MONTHTYPE;

public class HkrNotesMonthFragment extends AbstractBaseFragment {
    private View view;
    private TextView month;
    private FrameLayout leftSide;
    private FrameLayout rightSide;

    /**
     * MONTH_TAB holds an int passed to MONTHTYPE.get and MONTH_VALUE holds the label text. The
     * fragment must be created with both, since initData reads getArguments directly.
     */
    public static final String MONTH_TAB = "month_tab";
    public static final String MONTH_VALUE = "month";

    private static final int FOUR = 4;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_month_tab, null);
        return view;
    }

    @Override
    protected void initView() {
        leftSide = (FrameLayout) view.findViewById(R.id.left);
        rightSide = (FrameLayout) view.findViewById(R.id.right);
        month = (TextView) view.findViewById(R.id.month);
    }

    @Override
    protected void initData() {
        month.setText(getArguments().getString(MONTH_VALUE));

        MONTHTYPE monthtype = MONTHTYPE.get(getArguments().getInt(MONTH_TAB));
        // LEFT_TAB adds only the left spacer, and RIGHT_TAB adds only the right one and makes it
        // visible. Any other value builds both spacers but hides them with GONE, so either side
        // can later be revealed by showLeftSide or showRightSide.
        switch (monthtype) {
            case LEFT_TAB:
                addLeftSide();
                break;
            case RIGHT_TAB:
                addRightSide();
                rightSide.setVisibility(View.VISIBLE);
                break;
            default:
                addLeftSide();
                addRightSide();
                rightSide.setVisibility(View.GONE);
                leftSide.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    private void addLeftSide() {
        FrameLayout frameLayout = new FrameLayout(view.getContext());
        // Width is a quarter of the screen, so a 1080 px wide screen gives 270 px, and the height
        // fills the parent. Each call adds another child, so calling it twice stacks two spacers.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(view.getContext()) / FOUR, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        leftSide.addView(frameLayout);
    }


    private void addRightSide() {
        FrameLayout frameLayout = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(view.getContext()) / FOUR, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        rightSide.addView(frameLayout);
    }

    public void showLeftSide() {
        leftSide.setVisibility(View.VISIBLE);
    }

    public void hideLeftSide() {
        leftSide.setVisibility(View.GONE);
    }

    public void showRightSide() {
        rightSide.setVisibility(View.VISIBLE);
    }

    public void hideRightSide() {
        // GONE, unlike INVISIBLE, makes the side take no space in the layout.
        rightSide.setVisibility(View.GONE);
    }
}
