/*
 * Booking time rule list envelope whose payload items declare no fields.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约可选时间规则
 */
public class BookTimeRuleData extends ResponseDataBean<List<BookTimeRuleData.PayloadBean>> {
    /**
     * This getter overrides the base one, so getDescription reads this field, not message.
     */
    private String description; //失败时的说明

    /**
     * Declares no fields.
     */
    public static class PayloadBean implements Serializable {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
