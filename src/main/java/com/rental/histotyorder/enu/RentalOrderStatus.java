/*
 * Maps short-rental order status codes to constants, each with a label and a string resource for
 * on-screen text. The codes are distinct powers of two from 1 to 256, and get resolves them by
 * exact equality.
 */
package com.rental.histotyorder.enu;

import android.content.Context;

import com.rental.histotyorder.R;

/**
 * @desc ：短租订单状态枚举
 */
public enum RentalOrderStatus {

    /**
     * 等待取车
     */
    WAIT_RENTAL("等待取车", 1, R.string.wait_take_car),
    /**
     * 使用中
     */
    RENTALING("使用中", 2, R.string.rentaling_now),
    /**
     * 待支付
     */
    WAIT_PAY("待支付", 4, R.string.order_wait_pay),
    /**
     * 已完成
     */
    FINISH("已完成", 8, R.string.already_finish),
    /**
     * 已取消
     */
    CANCEL("已取消", 16, R.string.already_cancel),
    /**
     * 已超时
     */
    OVERTIME("已超时", 32, R.string.already_overtime),
    /**
     * 终止计费
     */
    STOP_COST("终止计费", 64, R.string.stop_cost),
    /**
     * 已注销
     */
    LOG_OFF("已注销", 128, R.string.already_log_off),
    /**
     * 已退款
     */
    REFOUND("已退款", 256, R.string.refund);

    RentalOrderStatus(String name, int code, int serverCode) {
        this.name = name;
        this.code = code;
        this.serverCode = serverCode;
    }

    private String name;
    private int code;
    /**
     * Android string resource id passed in at construction; getMessage looks it up through the
     * given Context, so the shown text comes from the app's resources rather than from name.
     */
    private int serverCode;

    public String getName() {
        return this.name;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage(Context context) {
        return context.getResources().getString(serverCode);
    }

    public static RentalOrderStatus get(int code) {
        RentalOrderStatus[] list = values();
        for (int i = 0; i != list.length; i++) {
            if (list[i].code == code)
                return list[i];
        }
        // No match, for example code 0, returns OVERTIME, never null.
        return OVERTIME;
    }

}
