/*
 * Side menu response: the payload holds the user's avatar and nickname, a row of horizontal
 * entries and a grid of vertical entries. The two entry types carry the same four fields (title,
 * icon, target, action) but are distinct classes, so a list of one cannot be passed where the
 * other is expected. Getters return the stored objects and lists themselves, or null when unset.
 */
package com.soltevio.netmodule.bean.app;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.route.ActionBean;
import com.soltevio.netmodule.bean.route.TargetBean;

import java.io.Serializable;
import java.util.List;

/**
 * 左侧菜单：用户信息、顶部横排菜单、下方宫格菜单
 */
public class LeftSilderData extends ResponseDataBean<LeftSilderData.PayloadBean> {

    /**
     * Any of its three parts may be null when unset.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Avatar and nickname block; may be null.
         */
        private UserInfoDataBean userInfoData;
        /**
         * Entries for the top row, in list order.
         */
        private List<HorizontalListDataBean> horizontalListData;
        /**
         * Entries for the grid below the row, in list order.
         */
        private List<VerticalListDataBean> verticalListData;

        /**
         * 头像与昵称
         */
        public static class UserInfoDataBean implements Serializable {
            /**
             * Avatar image address as text.
             */
            private String userAvatar;
            private String nickName;

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * 顶部横排菜单项：target 为点击跳转目标，action 为埋点行为
         */
        public static class HorizontalListDataBean implements Serializable {
            /**
             * Display text of the entry.
             */
            private String title;
            /**
             * Icon address as text.
             */
            private String icon;
            /**
             * Where a tap leads.
             */
            private TargetBean target;
            /**
             * Tracking behavior attached to the entry.
             */
            private ActionBean action;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public ActionBean getAction() {
                return action;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }
        }

        /**
         * 宫格菜单项：target 为点击跳转目标，action 为埋点行为
         */
        public static class VerticalListDataBean implements Serializable {
            /**
             * Same fields and meaning as the horizontal entry, kept as a separate type.
             */
            private String title;
            private String icon;
            private TargetBean target;
            private ActionBean action;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public ActionBean getAction() {
                return action;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }
        }

        public UserInfoDataBean getUserInfoData() {
            return userInfoData;
        }

        public void setUserInfoData(UserInfoDataBean userInfoData) {
            this.userInfoData = userInfoData;
        }

        /**
         * Returns the stored list itself; it is null when unset.
         */
        public List<HorizontalListDataBean> getHorizontalListData() {
            return horizontalListData;
        }

        public void setHorizontalListData(List<HorizontalListDataBean> horizontalListData) {
            this.horizontalListData = horizontalListData;
        }

        /**
         * Same as the horizontal getter: the stored list, or null when unset.
         */
        public List<VerticalListDataBean> getVerticalListData() {
            return verticalListData;
        }

        public void setVerticalListData(List<VerticalListDataBean> verticalListData) {
            this.verticalListData = verticalListData;
        }
    }
}
