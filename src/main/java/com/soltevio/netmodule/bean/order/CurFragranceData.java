/*
 * Wraps a device's current fragrance state as a ResponseDataBean whose type argument is the inner
 * PayloadBean. PayloadBean stores a device id, the switch state, the active fragrance's name and
 * number, and a list of FragranceData.PayloadBean entries, all through plain accessors.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.FragranceData;

import java.io.Serializable;
import java.util.List;

public class CurFragranceData  extends ResponseDataBean<CurFragranceData.PayloadBean>{
    /**
     * Non-static inner class, so direct construction needs an enclosing CurFragranceData instance,
     * as in data.new PayloadBean().
     */
    public class PayloadBean implements Serializable {
        private String devId;
        /**
         * As an int, fragranceSwitch reads 0 when never set, and under the mapping noted here 0
         * means on. An absent value therefore shows the switch as on.
         */
        private int fragranceSwitch;//香薰开关（0：开，1：关）
        private String curtFragranceName;//正在使用的香薰名称
        private int curtFragranceNumber;//正在使用的香薰编号
        private List<FragranceData.PayloadBean> fragranceData;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public int getFragranceSwitch() {
            return fragranceSwitch;
        }

        public void setFragranceSwitch(int fragranceSwitch) {
            this.fragranceSwitch = fragranceSwitch;
        }

        public String getCurtFragranceName() {
            return curtFragranceName;
        }

        public void setCurtFragranceName(String curtFragranceName) {
            this.curtFragranceName = curtFragranceName;
        }

        public int getCurtFragranceNumber() {
            return curtFragranceNumber;
        }

        public void setCurtFragranceNumber(int curtFragranceNumber) {
            this.curtFragranceNumber = curtFragranceNumber;
        }

        public List<FragranceData.PayloadBean> getFragranceData() {
            return fragranceData;
        }

        public void setFragranceData(List<FragranceData.PayloadBean> fragranceData) {
            this.fragranceData = fragranceData;
        }
    }
}
