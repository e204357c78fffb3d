/*
 * Enumerates SE wallet brands, each with a display name and a two-digit string code matching the
 * type that SEPayInfo carries.
 */
package com.rental.pay.enu;

/**
 *
 * SE 支付类型
 */
public enum SEType {
    /**
     * 三星
     */
    SAMSUNG_PAY("Samsung_Pay","02"),

    /**
     * 华为
     */
    HUAWEI_PAY("Huawei_Pay","04"),

    /**
     * 魅族
     */
    MEIZU_PAY("Meizu_Pay","27"),

    /**
     * 乐视
     */
    LE_PAY("Le_Pay","30"),

    /**
     * 小米
     */
    MI_PAY("Mi_Pay","25"),

    /**
     * OPPO
     */
    OPPO_PAY("OPPO_Pay","29"),

    /**
     * VIVO
     */
    VIVO_PAY("vivo_Pay","33"),

    /**
     * 锤子
     */
    SMARTISAN_PAY("Smartisan_Pay","32")
    ;

    private String name;
    private String code;

    SEType(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The loop calls code.equals, so a null code throws NullPointerException. An unknown code such
     * as "99" falls back to SAMSUNG_PAY.
     */
    public static SEType get(String code) {
        for(SEType t : values()) {
            if(code.equals(t.code)) {
                return t;
            }
        }
        return SAMSUNG_PAY;
    }
}
