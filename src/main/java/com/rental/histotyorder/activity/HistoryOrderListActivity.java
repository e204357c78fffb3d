/*
 * Shows the user's order history as swipeable tabs. The rental-with-booking list is always
 * present, and the long-rental list is added only when the stored isPublic value is 1. init builds
 * the pager and tab strip, then fills the title bar. The starting tab comes from an intent extra
 * or the global business type, and it is chosen again when a new intent reaches the existing
 * instance.
 */
package com.rental.histotyorder.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.histotyorder.R;
import com.rental.histotyorder.adapter.MyOrderPagerAdapter;
import com.rental.histotyorder.fragment.HistoryLongRentalOrderListFragment;
import com.rental.histotyorder.fragment.HistoryRentalWithBookOrderListFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.FlymeTabStripCustom;
import com.rental.theme.setting.AppContext;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderListActivity extends JStructsBase {

    /**
     * Intent extra key. When true, the rental tab opens whatever the business type.
     */
    public static String INTENT_REQUEST_LOOK_PAYMENTINFO = "INTENT_REQUEST_LOOK_PAYMENTINFO";

    private boolean isRequestLookPaymentinfo;

    private ViewPager viewpager;

    private FlymeTabStripCustom indicatorView;

    private static final int RENTAL_PAGE = 0 ;

    /**
     * Index of the long-rental tab, which exists only when isPublic is 1.
     */
    private static final int LONG_RENTAL_PAGE = 1 ;

    @Override
    protected void init() {
        initView() ;
        initData() ;
    }

    private void initView(){
        // 绑定页面
        View.inflate(this, R.layout.view_history_order_list, (FrameLayout) this.findViewById(R.id.container)) ;
        // title, rightBtn and room are inherited fields. They must be assigned here before
        // initData uses title and rightBtn.
        title = (TextView)findViewById(R.id.title);
        title.setVisibility(View.VISIBLE) ;
        rightBtn = (FrameLayout)findViewById(R.id.rightBtn);
        room = (FrameLayout)findViewById(R.id.room);
        indicatorView = (FlymeTabStripCustom)findViewById(R.id.indicatorView);
        viewpager = (ViewPager)findViewById(R.id.viewpager);

        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new HistoryRentalWithBookOrderListFragment()) ; // 租车页
        // The cast expects an Integer stored under isPublic. The default 0 leaves only the rental
        // page.
        int isPublic = (int) SharePreferencesUtil.get(HistoryOrderListActivity.this,"isPublic",0);
        if(1 == isPublic){
            mFragmentList.add(new HistoryLongRentalOrderListFragment()) ; // 长租页
        }

        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(HistoryOrderListActivity.this, getSupportFragmentManager(),mFragmentList);
        viewpager.setAdapter(adapter);
        indicatorView.setViewPager(viewpager);

        // Read after the adapter is set, because startToPage moves the pager.
        isRequestLookPaymentinfo = getIntent().getBooleanExtra(INTENT_REQUEST_LOOK_PAYMENTINFO, false);
        // 首页进入的时候，判断显示的切换
        startToPage() ;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance keeps its pages, and only the tab choice is recomputed from the new
        // intent's extra.
        isRequestLookPaymentinfo = intent.getBooleanExtra(INTENT_REQUEST_LOOK_PAYMENTINFO, false);
        startToPage() ;
    }

    // 用户进入哪个tab
    private void startToPage() {
        // Priority is the payment-info extra first, then SWITCH_BIZ_TYPE 1 for rental or 5 for
        // long rental. Any other type leaves the pager where it is, which is page 0 on first open.
        // Example: with the extra false and type 5, index 1 is requested; if only one page exists,
        // ViewPager clamps it to page 0.
        if (isRequestLookPaymentinfo) {
            viewpager.setCurrentItem(RENTAL_PAGE);
        } else if (AppContext.SWITCH_BIZ_TYPE == 1){ // 租车
            viewpager.setCurrentItem(RENTAL_PAGE);
        }else if (AppContext.SWITCH_BIZ_TYPE  == 5){ // 长租
            viewpager.setCurrentItem(LONG_RENTAL_PAGE);
        }
    }

    private void initData() {
        // Relies on initView having run first to assign title and rightBtn.
        title.setText(getResources().getString(R.string.my_order));
        rightBtn.setVisibility(View.GONE);
    }
}
