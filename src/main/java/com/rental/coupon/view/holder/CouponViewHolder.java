/*
 * Holds references to the coupon screen's widgets so view classes can reach them without looking
 * them up again. A caller fills it through the setters, and readers such as CouponCenterViewImpl
 * use the getters. Each field is only a stored reference: nothing is created, checked or copied
 * here, and every getter returns null until its setter has been called.
 */
package com.rental.coupon.view.holder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rental.coupon.view.compoent.FlymeTabStrip;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

public class CouponViewHolder {

    private Button showExchangeWindow;
    private FrameLayout exchangeCloseArea;
    private LinearLayout exchangeWindow;
    private ImageView icon_delete;
    /**
     * CouponCenterViewImpl.exchangeSuccess switches this pager back to its first page (item 0), so
     * the pager has to be set before that call.
     */
    private ViewPager viewPager;
    private FlymeTabStrip indicatorView;
    private TextView rightBtnText;
    /**
     * Read by CouponCenterViewImpl.getExchangeCode and blanked by its exchangeSuccess, so it must
     * be set before either of those runs.
     */
    private EditText inputCode;
    private ImageView listPic;
    private Button exchange;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;


    /**
     * Each getter and setter pair below only reads or replaces one field. A setter called twice
     * keeps only the last reference, and the holder notifies no one of the change.
     */
    public Button getShowExchangeWindow() {
        return showExchangeWindow;
    }

    public void setShowExchangeWindow(Button showExchangeWindow) {
        this.showExchangeWindow = showExchangeWindow;
    }

    public FrameLayout getExchangeCloseArea() {
        return exchangeCloseArea;
    }

    public void setExchangeCloseArea(FrameLayout exchangeCloseArea) {
        this.exchangeCloseArea = exchangeCloseArea;
    }

    public LinearLayout getExchangeWindow() {
        return exchangeWindow;
    }

    public void setExchangeWindow(LinearLayout exchangeWindow) {
        this.exchangeWindow = exchangeWindow;
    }

    public ImageView getIcon_delete() {
        return icon_delete;
    }

    public void setIcon_delete(ImageView icon_delete) {
        this.icon_delete = icon_delete;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public FlymeTabStrip getIndicatorView() {
        return indicatorView;
    }

    public void setIndicatorView(FlymeTabStrip indicatorView) {
        this.indicatorView = indicatorView;
    }


    public TextView getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(TextView rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public EditText getInputCode() {
        return inputCode;
    }

    public void setInputCode(EditText inputCode) {
        this.inputCode = inputCode;
    }

    public ImageView getListPic() {
        return listPic;
    }

    public void setListPic(ImageView listPic) {
        this.listPic = listPic;
    }

    public Button getExchange() {
        return exchange;
    }

    public void setExchange(Button exchange) {
        this.exchange = exchange;
    }

    public PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(PullToRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public JRecycleView getRecycleView() {
        return recycleView;
    }

    public void setRecycleView(JRecycleView recycleView) {
        this.recycleView = recycleView;
    }
}
