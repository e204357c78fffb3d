package com.rental.currentorder.model.convert;

import com.soltevio.netmodule.bean.branch.FragranceData;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前订单的香氛列表转为选择框的数据
 */
public class CurFragranceConvert {

    /**
     * Maps each fragrance to a grid item, with the name as label and the number as id, keeping
     * server order. An empty or null list yields null.
     */
    public List<FragranceGridViewData> getFragranceViewData(List<FragranceData.PayloadBean> data) {
        // Callers must check for null, since an empty list is never returned.
        if (data == null || data.size() == 0) {
            return null;
        }
        List<FragranceGridViewData> dataList = new ArrayList<>();
        for (FragranceData.PayloadBean bean : data) {
            FragranceGridViewData item = new FragranceGridViewData();
            item.setName(bean.getName());
            // The number becomes the item's id. Duplicate numbers are kept as separate items.
            item.setId(bean.getNumber());
            dataList.add(item);
        }
        return dataList;
    }
}
