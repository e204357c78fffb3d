/*
 * Response bean whose payload carries a single maximum range as an int, which reads as 0 when
 * never set.
 */
package com.soltevio.netmodule.bean.periodic;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class TripPlanMaxRange extends ResponseDataBean<TripPlanMaxRange.PayloadBean> {

    public class PayloadBean {
        private int maxRange;

        public int getMaxRange() {
            return maxRange;
        }

        public void setMaxRange(int maxRange) {
            this.maxRange = maxRange;
        }
    }
}
