/*
 * Names the four photo overlays for document capture (front, back, handheld selfie and driving
 * licence) with distinct codes 101 to 104.
 */
package com.rental.theme.enu;

/**
 * 拍照遮罩类型，code 也是拍照页的 requestCode
 */
public enum PhotoCoverType {
    TAKE_FRONT_CODE("证件正面", 101),
    TAKE_BACK_CODE("证件反面", 102),
    SELF_PORTRAIT_CODE("手持证件自拍", 103),
    ARTIFICIAL_DRIVE_CODE("驾驶证", 104);

    private final String name;
    private final int code;

    PhotoCoverType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
