package com.rental.personal.enu;

/**
 * Which photo is being taken or uploaded. Codes run 1 to 8 and no two constants share one; 0 is
 * left for "not set".
 */
public enum PhotoType {

    /**
     * Each number is held in code, not taken from the ordinal, so reordering constants keeps every
     * code. A new type takes the next free code, 9.
     */
    TYPE_ID_FRONT("身份证正面", 1),
    TYPE_ID_BACK("身份证反面", 2),
    TYPE_DRIVE_FRONT("驾驶证正页", 3),
    TYPE_DRIVE_BACK("驾驶证副页", 4),
    TYPE_FACE("人脸照片", 5),
    TYPE_SELF_PORTRAIT("手持证件照", 6),
    TYPE_OTHER_CARD_FRONT("其他证件正面", 7),
    TYPE_OTHER_CARD_BACK("其他证件反面", 8);

    PhotoType(String des, int code) {
        this.des = des;
        this.code = code;
    }

    private String des;

    private int code;

    public String getDes() {
        return des;
    }

    public int getCode() {
        return code;
    }
}
