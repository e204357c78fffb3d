/*
 * Handles the about screen's version display and hides the version page behind repeated taps. Each
 * tap lowers a counter. When the counter drops below 1, the version page opens and the counter
 * resets to 10.
 */
package com.rental.aboutus.presenter;

import com.rental.aboutus.view.IAboutUsView;

public class AboutUsPresenter {
    private IAboutUsView aboutUsView;
    private static final int CLICK_TIME = 10;
    private int clickNum = CLICK_TIME;

    public AboutUsPresenter(IAboutUsView aboutUsView){
        this.aboutUsView = aboutUsView;
    }

    //显示版本号
    public void setCurrentVersion() {
        aboutUsView.setAppVersion();
    }
    //进入升级界面
    public void goToVersionControl(){
        clickNum--;
        toVersionPage();
    }

    public void toVersionPage(){
        // Starting from 10, taps one to nine leave the counter at 9 down to 1. The tenth tap makes
        // it 0, which opens the page and resets the counter.
        if(clickNum < 1) {
            aboutUsView.toVersionControlPage();
            clickNum = CLICK_TIME;
        }
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getClickNum() {
        return clickNum;
    }
}
