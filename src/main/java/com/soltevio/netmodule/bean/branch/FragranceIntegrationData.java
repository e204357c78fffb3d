/*
 * Pairs a FragranceData with a FragranceCostData in public fields. The constructor takes the base
 * data first and the cost data second, and stores both as given, null included.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * Describe:运营香氛,各网点,各车辆统合对象,用于封装基本数据和计费数据
 */
public class FragranceIntegrationData extends ResponseDataBean {


    public FragranceCostData fragranceCostData;


    public FragranceData fragranceData;

    public FragranceIntegrationData(FragranceData fragranceData, FragranceCostData fragranceCostData) {
        this.fragranceCostData = fragranceCostData;
        this.fragranceData = fragranceData;
    }
}
