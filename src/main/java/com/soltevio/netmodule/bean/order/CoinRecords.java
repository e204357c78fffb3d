/*
 * Holds one page of coin records. CoinRecords wraps a PayloadBean with an int page count and a
 * list of ListBean entries. ListBean is declared beside PayloadBean rather than inside it, so it
 * is referenced as CoinRecords.ListBean. Every field of an entry is text.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 好快币收支记录分页列表
 */
public class CoinRecords extends ResponseDataBean<CoinRecords.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * An int that reads 0 when never set.
         */
        private int totalPages;
        private List<ListBean> list;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * 一条记录：时间、来源、数量、余额
     */
    public static class ListBean implements Serializable {
        /**
         * The class doc names time, source, amount and balance, but the four fields are generic
         * text slots that hold whatever is set.
         */
        private String time;
        private String title;
        private String subtitle;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
