/*
 * Event that carries the result of a photo-picking step: how the photo was obtained, which photo
 * it is for, the chosen image path and a free-form mark.
 */
package com.rental.theme.event;

public class AutoAuthenticationSelectPhotoEvent {

    /**
     * Codes that tell apart taking a photo, picking an existing picture and cancelling the choice.
     */
    public static final int PICK_PHONTO_TYPE_TAKE = 0;
    public static final int PICK_PHONTO_TYPE_SECLECT_PICTURE = 1;
    public static final int PICK_PHONTO_TYPE_CANCEL_SELECT = 2;
    /**
     * Stays null until setImagePathForSelectPicture is called.
     */
    private String imagePathForSelectPicture;
    private int photoType;
    private int selectPhotoWay;
    private String mark;

    public String getImagePathForSelectPicture() {
        return imagePathForSelectPicture;
    }

    public void setImagePathForSelectPicture(String imagePathForSelectPicture) {
        this.imagePathForSelectPicture = imagePathForSelectPicture;
    }

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public int getSelectPhotoWay() {
        return selectPhotoWay;
    }

    public void setSelectPhotoWay(int selectPhotoWay) {
        this.selectPhotoWay = selectPhotoWay;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
