/*
 * Describes the activity content of the authentication guide page as a response whose payload is a
 * list of PayloadBean entries. Each entry says whether to show a top image and a line of text, and
 * which landing type applies. User.PayloadBean reuses this same PayloadBean type for its pop-up
 * overlay list, so a change to these fields affects both responses.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 认证引导页，活动详情
 */

public class AuthenticationGuideActivityRule extends ResponseDataBean<List<AuthenticationGuideActivityRule.PayloadBean>> {

    /**
     * Static nested, so instances need no enclosing AuthenticationGuideActivityRule. The int
     * fields default to 0, which the flag comments define as hidden, while a type of 0 matches
     * neither listed type.
     */
    public static class PayloadBean {
        /**
         * type : 1
         * imageDisplayFlag : 1
         * textDisplayFlag : 1
         * text : 赠送200宝费币！
         */

        private int type;  //承接页选择的类型，1:租赁，2：活动
        private int imageDisplayFlag; //顶部图是否显示，1:显示，0:不显示
        private String imageUrl;      //顶部图片
        private int textDisplayFlag;  //文案是否显示，1:显示，0:不显示
        private String text;          //文案

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getImageDisplayFlag() {
            return imageDisplayFlag;
        }

        public void setImageDisplayFlag(int imageDisplayFlag) {
            this.imageDisplayFlag = imageDisplayFlag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getTextDisplayFlag() {
            return textDisplayFlag;
        }

        public void setTextDisplayFlag(int textDisplayFlag) {
            this.textDisplayFlag = textDisplayFlag;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
