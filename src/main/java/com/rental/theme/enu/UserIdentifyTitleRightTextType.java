/*
 * Lists the modes for the right-hand title text on the identity check screen. Each mode pairs a
 * display label with a code from 1 to 4.
 */
package com.rental.theme.enu;

public enum UserIdentifyTitleRightTextType {
    SKIP("跳过", 1),//跳过按钮的显示
    ARTIFICIAL_CERTIFICATION("人工认证", 2),//多次失败需要人工认证
    GIVEUP_CERTIFICATION("放弃认证", 3),//多次失败需要人工认证，然后点击人工认证按钮后可以放弃，或者点击放弃按钮直接放弃
    NONE("不显示", 4);//隐藏

    private UserIdentifyTitleRightTextType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Checks values() one by one for a matching code. Any code outside 1 to 4, such as 0 or 5,
     * returns ARTIFICIAL_CERTIFICATION instead of null.
     */
    public static UserIdentifyTitleRightTextType get(int code) {
        UserIdentifyTitleRightTextType[] types = UserIdentifyTitleRightTextType.values();
        for (int i = 0; i != types.length; i++) {
            if (types[i].code == code) {
                return types[i];
            }
        }
        return UserIdentifyTitleRightTextType.ARTIFICIAL_CERTIFICATION;
    }

}
