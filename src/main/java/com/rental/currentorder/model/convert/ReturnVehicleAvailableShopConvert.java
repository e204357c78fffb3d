/*
 * Narrows locally stored shops to those listed in a successful server response. The local list is
 * first indexed by id in a map, and then the response entries are walked in order. The result
 * therefore follows the response's order and drops ids that have no local match.
 */
package com.rental.currentorder.model.convert;

import com.soltevio.netmodule.bean.order.RentalOrderShopHotDataList;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.error.ServerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnVehicleAvailableShopConvert {
    /**
     * The map is rebuilt on each successful convert call; when two local shops share an id, the
     * later one replaces the earlier.
     */
    private Map<String, RentalShopData> rentalShopDataMap;

    public List<RentalShopData> convert(List<RentalShopData> rentalShopDataList, RentalOrderShopHotDataList response) {
        List<RentalShopData> rentalShopIdList = new ArrayList<>();

        // A non-success code returns the empty list, never null, and the map is left unbuilt.
        if (ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS) {
            rentalShopDataMap = new HashMap<>();
            convertShopDataToMap(rentalShopDataList);
            convertOrderShopData(response.getPayload(), rentalShopIdList);
        }
        return rentalShopIdList;
    }

    /**
     * 将OrderShopData转换为rentalShopIdList
     *
     * @param rentalOrderShopHotDataPayloadBeans rentalOrderShopHotDataPayloadBeans
     * @param rentalShopIdList                   rentalShopIdList
     */
    private void convertOrderShopData(List<RentalOrderShopHotDataList.PayloadBean>
                                              rentalOrderShopHotDataPayloadBeans, List<RentalShopData> rentalShopIdList) {
        if (rentalOrderShopHotDataPayloadBeans != null && !rentalOrderShopHotDataPayloadBeans.isEmpty()) {
            for (RentalOrderShopHotDataList.PayloadBean payloadBean : rentalOrderShopHotDataPayloadBeans) {
                // An id repeated in the response adds the same shop again, and ids with no local
                // shop are skipped; response ids A, B, A with only A stored give [A, A].
                RentalShopData rentalShopData = rentalShopDataMap.get(payloadBean.getRentalShopId());
                if (rentalShopData != null) {
                    rentalShopIdList.add(rentalShopData);
                }
            }
        }
    }

    private void convertShopDataToMap(List<RentalShopData> rentalShopDataList) {
        // A null or empty local list leaves the map empty, so every response id is then skipped.
        if (rentalShopDataList != null && !rentalShopDataList.isEmpty()) {
            for (RentalShopData rentalShopData : rentalShopDataList) {
                rentalShopDataMap.put(rentalShopData.getId(), rentalShopData);
            }
        }
    }
}
