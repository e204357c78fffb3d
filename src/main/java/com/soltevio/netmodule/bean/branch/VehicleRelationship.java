/*
 * Response carrying one integer flag for the user–brand relationship, wrapped in a static
 * PayloadBean that can be created without an enclosing response instance.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 用户品牌关系 (标记）
 */
public class VehicleRelationship extends ResponseDataBean<VehicleRelationship.PayloadBean> {

    public static class PayloadBean {
        private int hasRelationship;

        public int getHasRelationship() {
            return hasRelationship;
        }

        public void setHasRelationship(int hasRelationship) {
            this.hasRelationship = hasRelationship;
        }
    }
}
