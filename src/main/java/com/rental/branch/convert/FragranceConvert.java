/*
 * Turns a FragranceIntegrationData response into one FragranceViewData for the screen. convertData
 * maps the fragrance payload list and the cost payload's rule list into two lists of
 * FragranceGridViewData, each item holding just a name and an id, then copies the cost payload's
 * selected index across. Both private mappers return null rather than an empty list when there is
 * nothing to map, so readers of the view data must handle null lists.
 */
package com.rental.branch.convert;

import com.soltevio.netmodule.bean.branch.FragranceCostData;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.soltevio.netmodule.bean.branch.FragranceIntegrationData;
import com.rental.branch.view.data.FragranceViewData;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.ArrayList;
import java.util.List;

public class FragranceConvert {

    public FragranceConvert() {
    }

    /**
     * Expects fragranceData, fragranceCostData and the cost payload to be non-null: the selected
     * index is read straight from the cost payload, even though getCostViewData accepts a null
     * payload.
     */
    public FragranceViewData convertData(FragranceIntegrationData fragranceIntegrationData) {
        FragranceViewData fragranceViewData = new FragranceViewData();
        fragranceViewData.setData(getFragranceViewData(fragranceIntegrationData.fragranceData.getPayload()));
        fragranceViewData.setCostData(getCostViewData(fragranceIntegrationData.fragranceCostData.getPayload()));
        fragranceViewData.setSelectCost(fragranceIntegrationData.fragranceCostData.getPayload().getSelectIndex());
        return fragranceViewData;
    }

    private List<FragranceGridViewData> getFragranceViewData(List<FragranceData.PayloadBean> data) {
        List<FragranceGridViewData> dataList = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            FragranceGridViewData fragranceGridViewData = new FragranceGridViewData();
            fragranceGridViewData.setName(data.get(i).getName());
            // The item id is the entry's number, and items keep the source order, so index i here
            // matches index i in the payload.
            fragranceGridViewData.setId(data.get(i).getNumber());
            dataList.add(fragranceGridViewData);
        }
        return dataList;
    }

    private List<FragranceGridViewData> getCostViewData(FragranceCostData.PayloadBean payload) {
        List<FragranceGridViewData> dataList = new ArrayList<>();
        if (payload == null || payload.getFragranceCosts() == null || payload.getFragranceCosts().size() == 0) {
            return null;
        }
        List<FragranceCostData.FragranceCost> fragranceCostList = payload.getFragranceCosts();
        for (int i = 0; i < fragranceCostList.size(); i++) {
            FragranceGridViewData fragranceGridCostViewData = new FragranceGridViewData();
            // The cost item's display name is the rule description and its id is the rule id.
            fragranceGridCostViewData.setName(fragranceCostList.get(i).getDescription());
            fragranceGridCostViewData.setId(fragranceCostList.get(i).getRuleId());
            dataList.add(fragranceGridCostViewData);
        }
        return dataList;
    }
}
