/*
 * Branch tag response; each payload item is one styled label.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 网点活动样式标签
 */
public class RentalShopTag extends ResponseDataBean<List<RentalShopTag.PayLoad>> {

    /**
     * 标签：图标编码、颜色（#RRGGBB）、文字
     */
    public static class PayLoad implements Serializable {
        /**
         * Code selecting the icon.
         */
        private String iconCode;
        /**
         * Color text in #RRGGBB form.
         */
        private String color;
        /**
         * Label text.
         */
        private String content;

        public String getIconCode() {
            return iconCode;
        }

        public void setIconCode(String iconCode) {
            this.iconCode = iconCode;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
