/*
 * Carries the result of personal vehicle authentication: a user string and an evdevId string, with
 * sample values shown in the field comment.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

//个人车辆认证接口
public class PersonalCarData extends ResponseDataBean<PersonalCarData.PayloadEntity> {

    /**
     * Non-static inner class, so instances need an enclosing PersonalCarData.
     */
    public class PayloadEntity {

        /**
         * user : 12345678
         * evdevId : 1
         */

        private String user;
        private String evdevId;


        public void setUser(String user) {
            this.user = user;
        }


        public void setEvdevId(String evdevId) {
            this.evdevId = evdevId;
        }


        public String getUser() {
            return user;
        }

        public String getEvdevId() {
            return evdevId;
        }
    }
}
