/*
 * Builds a notes screen with a month pager and a content pager, using HkrNotesViewController to
 * hold the layout's views. The presenter, given an HkrNotesViewImpl over that controller, supplies
 * the click actions for the rental, charge, previous-month and next-month buttons and loads the
 * notes data. The parent layout starts invisible, and a cover is added once the first request has
 * been sent.
 */
package com.rental.userinfo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarolix.userinfo.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.FontIcon;
import com.rental.userinfo.presenter.HkrNotesPresenter;
import com.rental.userinfo.view.impl.HkrNotesViewImpl;
import com.rental.userinfo.viewcontroller.HkrNotesViewController;

public class HkrNotesActivity extends JStructsBase {
    private HkrNotesViewController viewController;
    private HkrNotesPresenter hkrNotesPresenter;

    @Override
    protected void init() {
        // initView must run before initEvent because the view implementation and the click
        // bindings read the views stored in the controller.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        viewController = new HkrNotesViewController();
        View.inflate(this, R.layout.view_hkr_notes, (FrameLayout) findViewById(R.id.container));
        viewController.setParent((LinearLayout) findViewById(R.id.parent));
        viewController.setPageMonth((ViewPager) findViewById(R.id.viewPager));
        viewController.setPageContent((ViewPager) findViewById(R.id.viewPagerContent));
        viewController.setPreviousButton((LinearLayout) findViewById(R.id.previous));
        viewController.setNextButton((LinearLayout) findViewById(R.id.next));
        viewController.setPreviousArrow((FontIcon) findViewById(R.id.previousArrow));
        viewController.setNextArrow((FontIcon) findViewById(R.id.nextArrow));
        viewController.setRentalButton((TextView) findViewById(R.id.rental));
        viewController.setChargeButton((TextView) findViewById(R.id.charge));
        viewController.setIndicator(findViewById(R.id.indicator));
        viewController.setLeftTop((FrameLayout) findViewById(R.id.leftTop));
        viewController.setRightTop((FrameLayout) findViewById(R.id.rightTop));
        ((FrameLayout)findViewById(R.id.container)).setBackgroundColor(getResources().getColor(R.color.hkr_color_4));
        // Starts hidden; no code in this activity makes it visible again.
        viewController.getParent().setVisibility(View.INVISIBLE);
    }

    private void initData() {
        title.setText(getResources().getString(R.string.hkr_notes));
    }

    private void initEvent() {
        HkrNotesViewImpl viewImpl = new HkrNotesViewImpl(this, viewController);
        hkrNotesPresenter = new HkrNotesPresenter(this, viewImpl);
        // Each click runs an action object obtained from the presenter, so the button behavior
        // lives in the presenter, not here.
        binding.clicks(viewController.getRentalButton(), hkrNotesPresenter.getShowRentalAction());
        binding.clicks(viewController.getChargeButton(), hkrNotesPresenter.getShowChargeAction());
        binding.clicks(viewController.getPreviousButton(), hkrNotesPresenter.getGoToPreviousMonthAction());
        binding.clicks(viewController.getNextButton(), hkrNotesPresenter.getGoToNextMonthAction());
        hkrNotesPresenter.requestNotesInfo();
        addCover();
    }
}
