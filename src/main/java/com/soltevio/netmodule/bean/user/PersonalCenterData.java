/*
 * Feeds the personal centre screen. PayloadBean joins the user's profile, held as
 * UserInfoDataBean, with two lists of ListDataBean entries: one for the horizontal row of entry
 * points and one for the vertical list. Both lists share the same entry type, so any code that
 * reads an entry can read either list. Each entry carries its display texts and images, plus a
 * TargetBean and an ActionBean from the route package.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.route.ActionBean;
import com.soltevio.netmodule.bean.route.TargetBean;

import java.util.List;

/**
 * 个人中心
 */
public class PersonalCenterData extends ResponseDataBean<PersonalCenterData.PayloadBean> {

    public static class PayloadBean {

        /**
         * This may be null until it is set, so guard it before reading the nickname or avatar.
         */
        private UserInfoDataBean userInfoData;
        /**
         * The entries keep the order they were given; nothing here sorts them.
         */
        private List<ListDataBean> horizontalListData; //横向入口
        private List<ListDataBean> verticalListData; //列表入口

        public UserInfoDataBean getUserInfoData() {
            return userInfoData;
        }

        public void setUserInfoData(UserInfoDataBean userInfoData) {
            this.userInfoData = userInfoData;
        }

        public List<ListDataBean> getHorizontalListData() {
            return horizontalListData;
        }

        public void setHorizontalListData(List<ListDataBean> horizontalListData) {
            this.horizontalListData = horizontalListData;
        }

        public List<ListDataBean> getVerticalListData() {
            return verticalListData;
        }

        public void setVerticalListData(List<ListDataBean> verticalListData) {
            this.verticalListData = verticalListData;
        }
    }

    /**
     * The profile part of the payload: an id, a nickname and an avatar address, all strings with
     * no checks.
     */
    public static class UserInfoDataBean {

        private String userId;
        private String nickName;
        private String userAvatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }
    }

    /**
     * One entry point, used by both lists. The texts, the icon and the corner badge image are
     * strings. The target and the action are route objects whose meaning is defined in the route
     * package.
     */
    public static class ListDataBean {

        private String title;
        private String icon;
        private String guideContent; //引导文案
        private String statusContent; //状态文案
        private String highlight; //角标图片
        /**
         * Both target and action may be null. This class neither fills them nor checks them.
         */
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

        public String getGuideContent() {
            return guideContent;
        }

        public void setGuideContent(String guideContent) {
            this.guideContent = guideContent;
        }

        public String getStatusContent() {
            return statusContent;
        }

        public void setStatusContent(String statusContent) {
            this.statusContent = statusContent;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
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
}
