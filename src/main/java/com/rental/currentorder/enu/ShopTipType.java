/*
 * Gives the three shop-tip kinds codes 0 to 2. get maps a code back to its kind.
 */
package com.rental.currentorder.enu;

public enum ShopTipType {
    NONE("无", 0X00),
    PICTURE("图片", 0X01),
    TEXT("文字", 0X02);

    private String describe;
    private int code;

    ShopTipType(String describe, int code) {
        this.describe = describe;
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCode() {
        return code;
    }

    /**
     * Reads the private code field directly; unknown codes return PICTURE, not NONE, so get(5)
     * behaves like a picture tip.
     */
    public static ShopTipType get(int code){
        for (ShopTipType shopTipType: values()){
            if (shopTipType.code == code){
                return shopTipType;
            }
        }
        return PICTURE;
    }
}
