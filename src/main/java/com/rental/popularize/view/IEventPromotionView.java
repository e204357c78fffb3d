/*
 * Contract for a screen that shows event-promotion icons and ad info. Callers pass the string
 * constants below as business-line flags and page codes to the icon methods.
 */
package com.rental.popularize.view;

import android.widget.LinearLayout;

import com.soltevio.netmodule.bean.route.TargetBean;
import com.soltevio.netmodule.bean.system.EventPromotionData;

public interface IEventPromotionView {


    void updateAdInfo();

    void distributePage(TargetBean targetBean);

    //标记位  0:普通标识  1:租车标识  16:预约标识  32:试驾标识
    String BUSINESS_LINE_COMMON = "0";
    String BUSINESS_LINE_RENTAL = "1";
    String BUSINESS_LINE_RESERVATION = "16";
    String BUSINESS_LINE_TEST_DRIVER = "32";
    /**
     * The rental, reservation and test-drive flags joined with commas; the common flag 0 is left
     * out.
     */
    String BUSINESS_LINE_ALL = "1,16,32";

    String EVENT_PROMOTION_PAGE_CODE_WAIT_TAKE_VEHICLE = "1015001000001";//等待取车
    String EVENT_PROMOTION_PAGE_CODE_USING_VEHICLE = "1015001000022";//用车中
    String EVENT_PROMOTION_PAGE_CODE_WAITTING_PAY = "1015001000049";//待支付
    String EVENT_PROMOTION_PAGE_CODE_USER_INFO = "1004001000";//个人中心
    String EVENT_PROMOTION_PAGE_CODE_RENTAL = "1022001000";//租车页面
    String EVENT_PROMOTION_PAGE_CODE_MAIN = "1026001000";//首页fragment
    String EVENT_PROMOTION_PAGE_CODE_SLIDE_MENU = "1026002000";//侧滑栏fragment

    /**
     * Takes a container to show the icon in, a page code and a business-line string.
     */
    void updateEventPromotionIcon(LinearLayout container, String desiredPageCode, String businessLine);



    /**
     * Receives a promotion payload directly instead of a page code.
     */
    void updateEventPromotionIconForVehicleListPage(LinearLayout containerLayout, EventPromotionData.PayLoad data, String businessLine);

    void hideEventPromotionIcon(boolean isNeedTranslate);
}
