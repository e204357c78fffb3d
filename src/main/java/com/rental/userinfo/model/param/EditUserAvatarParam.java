package com.rental.userinfo.model.param;

/**
 * Body of the edit-user-info request: nickname, gender (1 male, 0 female) and the chosen avatar,
 * either one of the offered avatars (id and URL) or an uploaded picture (URL only).
 */
public class EditUserAvatarParam {

    private String nickName;
    /**
     * An unset gender stays 0, which this body reads as female. avatarId stays null for an
     * uploaded picture.
     */
    private int gender;
    private String avatarId;
    private String avatarUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
