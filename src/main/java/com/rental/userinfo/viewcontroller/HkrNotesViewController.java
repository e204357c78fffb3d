/*
 * Holds references to the views of a notes screen with two tab labels and two pagers, plus the
 * note lists and month labels shown in them, for other code to set and read. It has no behavior of
 * its own: each setter stores the reference it is given and each getter returns the stored object
 * as is. The three lists start as empty ArrayLists, so their getters return non-null lists until a
 * setter replaces one. Because the same list object is returned, a caller that adds to it changes
 * the controller's data directly.
 */
package com.rental.userinfo.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rental.theme.component.FontIcon;
import com.rental.userinfo.view.data.HkrNotesViewData;

import java.util.ArrayList;
import java.util.List;

public class HkrNotesViewController {

    /**
     * Two separate pagers, one for months and one for content; nothing here keeps their positions
     * in step.
     */
    private ViewPager pageMonth;
    private ViewPager pageContent;

    private LinearLayout parent;
    private LinearLayout previousButton;
    private LinearLayout nextButton;

    private TextView rentalButton;
    private TextView chargeButton;

    private FontIcon previousArrow;
    private FontIcon nextArrow;

    private View indicator;

    private FrameLayout leftTop;
    private FrameLayout rightTop;

    /**
     * Separate lists for the rental and charge notes; setting either to null makes its getter
     * return null.
     */
    private List<HkrNotesViewData> rentalNotesList = new ArrayList<>();
    private List<HkrNotesViewData> chargeNotesList = new ArrayList<>();

    /**
     * Month labels kept apart from the note lists; nothing here ties their lengths together.
     */
    private List<String> monthList = new ArrayList<>();


    public ViewPager getPageMonth() {
        return pageMonth;
    }

    public void setPageMonth(ViewPager pageMonth) {
        this.pageMonth = pageMonth;
    }

    public ViewPager getPageContent() {
        return pageContent;
    }

    public void setPageContent(ViewPager pageContent) {
        this.pageContent = pageContent;
    }

    public LinearLayout getParent() {
        return parent;
    }

    public void setParent(LinearLayout parent) {
        this.parent = parent;
    }

    public LinearLayout getPreviousButton() {
        return previousButton;
    }

    public void setPreviousButton(LinearLayout previousButton) {
        this.previousButton = previousButton;
    }

    public LinearLayout getNextButton() {
        return nextButton;
    }

    public void setNextButton(LinearLayout nextButton) {
        this.nextButton = nextButton;
    }

    public TextView getRentalButton() {
        return rentalButton;
    }

    public void setRentalButton(TextView rentalButton) {
        this.rentalButton = rentalButton;
    }

    public TextView getChargeButton() {
        return chargeButton;
    }

    public void setChargeButton(TextView chargeButton) {
        this.chargeButton = chargeButton;
    }

    public FontIcon getPreviousArrow() {
        return previousArrow;
    }

    public void setPreviousArrow(FontIcon previousArrow) {
        this.previousArrow = previousArrow;
    }

    public FontIcon getNextArrow() {
        return nextArrow;
    }

    public void setNextArrow(FontIcon nextArrow) {
        this.nextArrow = nextArrow;
    }

    public View getIndicator() {
        return indicator;
    }

    public void setIndicator(View indicator) {
        this.indicator = indicator;
    }

    public FrameLayout getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(FrameLayout leftTop) {
        this.leftTop = leftTop;
    }

    public FrameLayout getRightTop() {
        return rightTop;
    }

    public void setRightTop(FrameLayout rightTop) {
        this.rightTop = rightTop;
    }

    public List<HkrNotesViewData> getRentalNotesList() {
        return rentalNotesList;
    }

    /**
     * Stores the caller's list without copying, so later changes made through that list show
     * through here.
     */
    public void setRentalNotesList(List<HkrNotesViewData> rentalNotesList) {
        this.rentalNotesList = rentalNotesList;
    }

    public List<HkrNotesViewData> getChargeNotesList() {
        return chargeNotesList;
    }

    public void setChargeNotesList(List<HkrNotesViewData> chargeNotesList) {
        this.chargeNotesList = chargeNotesList;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }


}
