/*
 * Models a response whose payload is a list of rule entries, each holding a name, a sort value,
 * content text and a start and end time kept as separate hour and minute fields; the class only
 * stores and returns these values.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

public class RedPacketRuleBean extends ResponseDataBean<List<RedPacketRuleBean.PayloadEntity>> implements Serializable {


    /**
     * PayloadEntity is a non-static inner class, so each instance is tied to an enclosing
     * RedPacketRuleBean and cannot be created without one.
     */
    public class PayloadEntity implements Serializable {
        private int endHour;


        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }


        private String name;
        private int sort;
        private String content;
        /**
         * Hours and minutes are separate ints, and no setter checks their range or that the start
         * precedes the end, so any value set is returned unchanged.
         */
        private int startMinute;
        private int endMinute;
        private int startHour;


        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getStartHour() {
            return startHour;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public String getContent() {
            return content;
        }

        public int getEndMinute() {
            return endMinute;
        }

    }


}
