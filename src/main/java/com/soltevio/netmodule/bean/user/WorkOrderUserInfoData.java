/*
 * Response bean whose payload is the reporting contact: a name, and a userName field that, per its
 * comment, holds the contact phone number and not a login name.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 车务上报的联系人信息
 */
public class WorkOrderUserInfoData extends ResponseDataBean<WorkOrderUserInfoData.PayloadBean> {

    public static class PayloadBean {

        private String name; //联系人
        private String userName; //联系电话

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
