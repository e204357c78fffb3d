/*
 * Links deposit record codes 1, 2 and 4 to strategy classes and builds a strategy object when a
 * code is looked up.
 */
package com.rental.pay.enu;

import com.rental.pay.adapter.strategy.DeductedStrategy;
import com.rental.pay.adapter.strategy.DepositStrategy;
import com.rental.pay.adapter.strategy.RechargeStrategy;
import com.rental.pay.adapter.strategy.RefundStrategy;

public enum DepositStrategyType {
    /** 保证金充值*/
    RECHARGE(1,"保证金充值", RechargeStrategy.class),
    /** 保证金退款*/
    REFUND(2,"保证金退款", RefundStrategy.class),
    /** 保证金抵扣*/
    DEDUCTED(4,"保证金抵扣", DeductedStrategy.class);

    private DepositStrategyType(int code, String name,Class clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    private int code;

    private Class<DepositStrategy> clazz;

    public int getCode() {
        return code;
    }

    /**
     * Each call creates a new instance through Class.newInstance, which needs an accessible
     * no-argument constructor, and the reflection exceptions pass to the caller. An unknown code
     * such as 3 returns null rather than a default, so callers must check for null.
     */
    public static DepositStrategy get(int code) throws IllegalAccessException, InstantiationException {
        for (DepositStrategyType depositStrategy : values()) {
            if(depositStrategy.code==code) {
                return depositStrategy.clazz.newInstance();
            }
        }
        return null;
    }
}
