/*
 * Converts between network payload beans, the entities stored by DBManager, and the PoiData items
 * shown in the search-history list. Each converter builds fresh objects field by field and only
 * reads its input. Rental shop payloads keep their nested rail and tag lists as Gson JSON strings
 * on the entity. Future switch payloads are flattened from their nested switches object into one
 * entity per city. Search history goes both ways: a PoiData plus a phone number becomes a stored
 * row, and stored rows come back as list items.
 */
package com.rental.persistencelib;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.bean.order.RentalShopBaseDataList;
import com.rental.persistencelib.bean.FutureSwitchData;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.persistencelib.bean.SelectReturnBranchSearchHistoryData;
import com.rental.theme.view.data.PoiData;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private static helpers, called from DBManager's insert and query methods.
 */
class Converter {

    /**
     * Builds one RentalShopData per payload, in input order. The list must be non-null; an empty
     * list gives an empty result. One Gson instance is shared across the loop for both JSON
     * fields.
     */
    static List<RentalShopData> convertRentalShopData(List<RentalShopBaseDataList.PayloadBean> list) {
        List<RentalShopData> rentalShopDataList = new ArrayList<>();
        Gson gson = new Gson();
        RentalShopData rentalShopData;
        for (RentalShopBaseDataList.PayloadBean payloadBean : list) {
            rentalShopData = new RentalShopData();
            rentalShopData.setCityId(payloadBean.getCityId());
            rentalShopData.setId(payloadBean.getRentalShopId());
            rentalShopData.setRentalShopNo(payloadBean.getRentalShopNo());
            rentalShopData.setName(payloadBean.getName());
            rentalShopData.setAddress(payloadBean.getAddress());
            rentalShopData.setLatitude(payloadBean.getLatitude());
            rentalShopData.setLongitude(payloadBean.getLongitude());
            rentalShopData.setStatus(payloadBean.getStatus());
            rentalShopData.setOnlineType(payloadBean.getOnlineType());
            rentalShopData.setReturnFlag(payloadBean.getReturnFlag());
            rentalShopData.setReturnMode(payloadBean.getReturnMode());
            rentalShopData.setRailFlag(payloadBean.getRailFlag());
            rentalShopData.setDelFlag(payloadBean.getDelFlag());
            rentalShopData.setHiddenFlag(payloadBean.getHiddenFlag());
            rentalShopData.setBookPicUrl(payloadBean.getBookPicUrl());
            rentalShopData.setReturnPicUrl(payloadBean.getReturnPicUrl());
            rentalShopData.setCarportTotalCount(payloadBean.getCarportTotalCount());
            rentalShopData.setDispatchFeeTag(payloadBean.getDispatchFeeTag());
            rentalShopData.setSupportRentalReservation(payloadBean.isSupportRentalReservation());
            rentalShopData.setSupportTestDriveImmediately(payloadBean.isSupportTestDriveImmediately());
            rentalShopData.setSupportTestDriveReservation(payloadBean.isSupportTestDriveReservation());
            // When the rail flag is anything but 1, the rail list is serialized whatever it holds.
            // When the flag is 1, the field is set only for a non-empty list and otherwise keeps
            // the entity's default. Example: flag 0 with an empty list stores "[]", while flag 1
            // with an empty list leaves the field unset.
            if (!isThereRailInfo(payloadBean)) { // the case of no rail info
                rentalShopData.setRailList(getTargetJson(gson, payloadBean.getRailList()));
            } else { // the case of there is rail info
                if (payloadBean.getRailList()!=null && !payloadBean.getRailList().isEmpty()) { // there is rail info
                    rentalShopData.setRailList(getTargetJson(gson, payloadBean.getRailList()));
                }
            }
            // A null or empty tag list leaves the field at the entity's default instead of storing
            // a JSON string.
            if (payloadBean.getRentalShopTagList()!=null && !payloadBean.getRentalShopTagList().isEmpty()) { // there is rental shop tag info
                rentalShopData.setRentalShopTagList(getTargetJson(gson, payloadBean.getRentalShopTagList()));
            }
            rentalShopDataList.add(rentalShopData);
        }
        return rentalShopDataList;
    }

    /*
     * 是否有车轨信息
     */
    private static boolean isThereRailInfo(RentalShopBaseDataList.PayloadBean payloadBean) {
        // Only the exact value 1 counts as having rail info; 0 or any other value is treated as
        // none.
        return payloadBean.getRailFlag()==1;
    }

    /*
     * 获取目标列表的JSON串
     */
    private static String getTargetJson(Gson gson, Object object) {
        // Accepts any object Gson can serialize; used for both the rail and the tag lists.
        return gson.toJson(object);
    }

    /**
     * Flattens each payload's nested switches object into one FutureSwitchData keyed by the
     * payload's city id. getSwitches() is read for every field, so it must be non-null for every
     * payload or the loop throws before returning. The list itself must also be non-null.
     */
    static List<FutureSwitchData> convertFutureSwitchData(List<FutureSwitch.PayloadBean> list) {
        List<FutureSwitchData> futureSwitchDataList = new ArrayList<>();
        FutureSwitchData futureSwitchData;
        for (FutureSwitch.PayloadBean payloadBean : list) {
            futureSwitchData = new FutureSwitchData();
            futureSwitchData.setCityId(payloadBean.getCityId());
            futureSwitchData.setBookPreLicensing(payloadBean.getSwitches().getBookPreLicensing());
            futureSwitchData.setCarSale(payloadBean.getSwitches().getCarSale());
            futureSwitchData.setChargeSwitch(payloadBean.getSwitches().getChargeSwitch());
            futureSwitchData.setProvisionalPassSwitch(payloadBean.getSwitches().getProvisionalPassSwitch());
            futureSwitchData.setRefund(payloadBean.getSwitches().getRefund());
            futureSwitchData.setRentalPreLicensing(payloadBean.getSwitches().getRentalPreLicensing());
            futureSwitchData.setRentalSwitch(payloadBean.getSwitches().getRentalSwitch());
            futureSwitchData.setReservationSwitch(payloadBean.getSwitches().getReservationSwitch());
            futureSwitchData.setNewReservationSwitch(payloadBean.getSwitches().getNewReservationSwitch());
            futureSwitchData.setSesameCredit(payloadBean.getSwitches().getSesameCredit());
            futureSwitchData.setTestDrive(payloadBean.getSwitches().getTestDrive());
            futureSwitchData.setValuationPackage(payloadBean.getSwitches().getValuationPackage());
            futureSwitchData.setCarReminder(payloadBean.getSwitches().getCarReminder());
            futureSwitchData.setMaxKm(payloadBean.getSwitches().getMaxKm());
            futureSwitchData.setDisinfection(payloadBean.getSwitches().getDisinfection());
            futureSwitchData.setOperationGuide(payloadBean.getSwitches().getOperationGuide());
            futureSwitchData.setDiscountPrepose(payloadBean.getSwitches().getDiscountPrepose());
            futureSwitchData.setShareCarSwitch(payloadBean.getSwitches().getShareCarSwitch());
            futureSwitchDataList.add(futureSwitchData);
        }
        return futureSwitchDataList;
    }

    /*
     * convert SelectReturnBranchSearchHistory from PoiData
     */
    static SelectReturnBranchSearchHistoryData convertSelectReturnBranchSearchHistory(PoiData poiData, String phoneNumber) {
        // phoneNumber scopes the row to one user; DBManager queries, trims and clears history per
        // phone number.
        SelectReturnBranchSearchHistoryData selectReturnBranchSearchHistoryData = new SelectReturnBranchSearchHistoryData();
        selectReturnBranchSearchHistoryData.setPhoneNumber(phoneNumber);
        selectReturnBranchSearchHistoryData.setPoiAddress(poiData.getAddress());
        selectReturnBranchSearchHistoryData.setPoiName(poiData.getName());
        selectReturnBranchSearchHistoryData.setPoiLat(poiData.getLat());
        selectReturnBranchSearchHistoryData.setPoiLng(poiData.getLng());
        selectReturnBranchSearchHistoryData.setTypeDes(poiData.getTypeDes());
        // Temp holds the creation time in epoch milliseconds, taken when the row is built here.
        selectReturnBranchSearchHistoryData.setTemp(System.currentTimeMillis());
        return selectReturnBranchSearchHistoryData;
    }

    /*
     * convert List<PoiData> from List<SelectReturnBranchSearchHistoryData>
     */
    static List<BaseSlideListItemData> convertSelectReturnBranchSearchHistory(List<SelectReturnBranchSearchHistoryData> selectReturnBranchSearchHistoryDataList) {
        // Starts as null so that a null or empty history list returns null rather than an empty
        // list, and callers must handle null. Example: zero stored rows give null, while three
        // rows give a three-item list in input order.
        List<BaseSlideListItemData> poiDataList = null;
        if (selectReturnBranchSearchHistoryDataList!=null && selectReturnBranchSearchHistoryDataList.size()>0) {
            poiDataList = new ArrayList<>();
            PoiData poiData;
            for (SelectReturnBranchSearchHistoryData selectReturnBranchSearchHistoryData : selectReturnBranchSearchHistoryDataList) {
                poiData = new PoiData();
                poiData.setName(selectReturnBranchSearchHistoryData.getPoiName());
                poiData.setAddress(selectReturnBranchSearchHistoryData.getPoiAddress());
                poiData.setLat(selectReturnBranchSearchHistoryData.getPoiLat());
                poiData.setLng(selectReturnBranchSearchHistoryData.getPoiLng());
                poiData.setTypeDes(selectReturnBranchSearchHistoryData.getTypeDes());
                poiData.setItemType(3); // item type of a search history entry
                poiDataList.add(poiData);
            }
        }
        return poiDataList;
    }

}
