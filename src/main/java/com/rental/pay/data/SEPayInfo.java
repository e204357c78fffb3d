/*
 * Plain holder for one available SE wallet: a display name, a type code that SEType.get maps to a
 * constant, and a card count. Each field has a getter and a setter, with no checks.
 */
package com.rental.pay.data;

/**
 *
 * 可用的 SE 支付信息
 */
public class SEPayInfo {
    /**
     * SE 名称
     */
    private String SEName;

    /**
     * SE 支付类型
     */
    private String seType;

    /**
     * SE 对应卡数量
     */
    private int cardNumbers;

    public String getSEName() {
        return SEName;
    }

    public void setSEName(String SEName) {
        this.SEName = SEName;
    }

    public String getSeType() {
        return seType;
    }

    public void setSeType(String seType) {
        this.seType = seType;
    }

    public int getCardNumbers() {
        return cardNumbers;
    }

    public void setCardNumbers(int cardNumbers) {
        this.cardNumbers = cardNumbers;
    }
}
