/*
 * Holds HTML font-tag templates used to build price text and the Bundle keys used by the history
 * order screens. Each %s is a format placeholder filled in order, and the tags set grey or dark
 * colours around the price parts.
 */
package com.rental.histotyorder.util;

public final class HistoryOrderConstants {
    private HistoryOrderConstants() {
        // Throwing here stops creation through reflection as well, since the private constructor
        // already blocks normal calls.
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Opens a grey font tag; callers put text after it and close it with DEFAULT_FONT.
     */
    public static final String DEFAULT_FONT_COLOR = "<font color='#999999'>";
    public static final String DEFAULT_FONT = "</font>";

    // item 每公里的计费规则计费 ：每公里的价格
    public static final String MILEAGE_COAST_NORMAL =
            "<font color='#333333'>￥%s</font>" +
                    "<font color='#999999'>/公里</font>";
    // item 每公里的计费规则 ：首公里的价格
    public static final String MILEAGE_COST_FIRST =
            "<font color='#333333'>￥" +
                    " %s</font>" +
                    "<font color='#999999'>/首%s公里</font>";
    // item 每分钟的计费规则：分钟的计费
    public static final String MINUTE_COST_NORMAL =
            "<font color='#333333'>" +
                    " ￥ %s</font>" +
                    "<font color='#999999'>/分钟</font>";
    // item 分钟的计费规则 ：首分钟的计费规则
    public static final String MINUTE_COST_FIRST =
            "<font color='#333333'>￥ %s</font>" +
                    "<font color='#999999'>/首%s分钟</font>";

    // Adapter 中的计费规则
    public static final String BILLTEMP =
            "<font color='#333333'>￥%s" +
                    "<font color='#333333'>~</font>" +
                    "￥%s" +
                    "</font>" +
                    "<font color='#333333'>/度(含服务费</font>" +
                    "<font color='#333333'>￥%s" +
                    "</font>" +
                    "<font color='#333333'>/度)</font>";

    /**
     * This is the BILLTEMP price range without the service-fee part. Its two placeholders are the
     * low and high price, so "1.2" and "1.8" read as ￥1.2~￥1.8/度.
     */
    public static final String BILLTEMP_NOSERVICE_PRICE =
            "<font color='#333333'>￥%s" +
                    "<font color='#333333'>~</font>" +
                    "￥%s" +
                    "</font>" +
                    "<font color='#333333'>/度";

    /**
     * A grey plus sign placed between two cost fragments when they are joined.
     */
    public static final String COST_AND =
            "<font color='#999999'> + </font>";

    /**
     * Takes two placeholders: the electricity price per unit first, then the service fee per unit.
     */
    public static final String DEFAULT_TEMP =
            "<font color='#333333'>￥%s</font>" +
                    "<font color='#333333'>电费/度 +</font>" +
                    "<font color='#333333'> ￥%s</font>" +
                    "<font color='#333333'>服务费/度</font>";

    /**
     * Bundle key for the order id; LongRentalViewDataBinding reads it with getString.
     */
    public static final String HIS_ORDER_ID = "his_order_id";
    /**
     * Bundle key read with getInt. LongRentalViewDataBinding uses its value both as the order type
     * and as the status code.
     */
    public static final String ORDER_TYPE = "order_type";
    public static final String IS_EVALUAT = "is_evaluate";
}
