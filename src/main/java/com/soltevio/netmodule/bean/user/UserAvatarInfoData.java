/*
 * Holds what the profile edit page needs. PayloadBean carries the nickname, a gender code and the
 * avatar choices. Each AvatarList entry pairs an id and an image address with a checked flag. The
 * checked flag is local state, so code that selects one avatar must clear the others itself.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 编辑个人信息页数据（昵称、性别、头像）
 */
public class UserAvatarInfoData extends ResponseDataBean<UserAvatarInfoData.PayloadBean> {

    public static class PayloadBean {

        private String nickName;
        /**
         * Only 1 is documented. Other values, including the default 0 when unset, are stored
         * without any mapping.
         */
        private int gender; //1:男
        private List<AvatarList> avatarList; //可选头像，首项为自定义头像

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

        public List<AvatarList> getAvatarList() {
            return avatarList;
        }

        public void setAvatarList(List<AvatarList> avatarList) {
            this.avatarList = avatarList;
        }
    }

    public static class AvatarList {

        private String id;
        private String url;
        /**
         * Starts as false for every entry unless it is set.
         */
        private boolean checked; //本地选中状态

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
