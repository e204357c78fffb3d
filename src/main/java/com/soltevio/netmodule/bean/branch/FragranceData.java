/*
 * Fragrance options for a car; each payload item is one name with its number.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆可选香氛
 */
public class FragranceData extends ResponseDataBean<List<FragranceData.PayloadBean>> {

    /**
     * 香氛名称与编号
     */
    public static class PayloadBean implements Serializable {
        /**
         * Display name.
         */
        private String name;
        /**
         * Number of the fragrance; 0 when unset.
         */
        private int number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
