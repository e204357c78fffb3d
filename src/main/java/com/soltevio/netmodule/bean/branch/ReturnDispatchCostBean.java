/*
 * Fixes PayloadEntity, which holds a shop id and an expenses string, as the ResponseDataBean
 * payload. PayloadEntity is a non-static inner class, so each instance needs an enclosing
 * ReturnDispatchCostBean.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class ReturnDispatchCostBean  extends ResponseDataBean<ReturnDispatchCostBean.PayloadEntity>{

    public class PayloadEntity {
        private  String expenses;
        private String rentalShopId;

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public String getExpenses() {
            return expenses;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }
    }
}
