/*
 * Models one page of the message list. PayloadBean holds the total page count and the messages for
 * that page. Each MessageList entry describes one message: its time, its text, a jump type and a
 * hint. The payload carries no current page number, only totalPages, so the caller has to track
 * which page it asked for.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageData extends ResponseDataBean<MessageData.PayloadBean> {

    public static class PayloadBean {

        /**
         * The page total arrives as a String, so parse it before comparing it with a page counter.
         */
        private String totalPages;
        /**
         * This may be null until it is set, so guard it before iterating.
         */
        private List<MessageList> list;

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public List<MessageList> getList() {
            return list;
        }

        public void setList(List<MessageList> list) {
            this.list = list;
        }

        public static class MessageList {

            private String msgDate; //消息时间
            private String content; //消息内容
            /**
             * Because the field is a String and not an enum, any jump type is stored as it is,
             * including values other than SALE_ORDER.
             */
            private String forward; //跳转类型，SALE_ORDER 为订单链接
            private String description; //提示说明

            public String getMsgDate() {
                return msgDate;
            }

            public void setMsgDate(String msgDate) {
                this.msgDate = msgDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getForward() {
                return forward;
            }

            public void setForward(String forward) {
                this.forward = forward;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
