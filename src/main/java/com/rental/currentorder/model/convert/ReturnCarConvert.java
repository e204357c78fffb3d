/*
 * Converts return-vehicle responses into ReturnCarViewData for the screen. convertData handles the
 * verification reply and convertDataForReturnResult handles the final return result. Both test
 * success through isRequestSuccess, which null-checks the data before mapping its code through
 * ServerCode. On the copying paths each vehicle check value is taken from the payload or, if there
 * is none, set to a fixed fallback. The result method also records the numeric code and the order
 * status, and takes its message from the caller.
 */
package com.rental.currentorder.model.convert;

import com.soltevio.netmodule.bean.order.ReturnVerifyData;
import com.rental.currentorder.view.data.ReturnCarViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

public class ReturnCarConvert {


    public ReturnCarViewData convertData(ReturnVerifyData data) {
        ReturnCarViewData viewData = new ReturnCarViewData();

        // The server description is set before the success check, so failures carry it too.
        viewData.setMessage(data.getDescription());
        if (isRequestSuccess(data)) {
            viewData.setReturnSuccess(true);
            // The command id and appeal flag are copied only when a payload exists; otherwise they
            // keep the view data defaults.
            if ((data.getPayload() != null)) {
                viewData.setCommandId(data.getPayload().getCommandId());
                viewData.setCanAppeal(data.getPayload().getCanAppeal());
            }

            // Without a payload, each check field and the business type fall back to 1 and the
            // red-packet shop flag to 0; with one, each value is copied as sent.
            viewData.setCharging(data.getPayload() == null ? 1 : data.getPayload().getCharging());
            viewData.setDoor(data.getPayload() == null ? 1 : data.getPayload().getDoor());
            viewData.setEngine(data.getPayload() == null ? 1 : data.getPayload().getEngine());
            viewData.setLight(data.getPayload() == null ? 1 : data.getPayload().getLight());
            viewData.setReturnRentalShop(data.getPayload() == null ? 1 : data.getPayload().getReturnRentalShop());
            viewData.setRedPacketShopFlag(data.getPayload() == null ? 0 : data.getPayload().getRedPacketShopFlag());
            viewData.setTrunk(data.getPayload() == null ? 1 : data.getPayload().getTrunk());
            viewData.setBusinessType(data.getPayload() == null ? 1 : data.getPayload().getBusinessType());
        } else if (data.getCode() == ServerCode.CODE_RETURN_BOOKCAR_5.getCode()){
            viewData.setReturnSuccess(false);
        } else  {
            viewData.setReturnSuccess(false);
        }
        return viewData;
    }

    /**
     * The message shown comes from the caller rather than from the response description.
     */
    public ReturnCarViewData convertDataForReturnResult(ReturnVerifyData data, String errorMessage){
        ReturnCarViewData viewData = new ReturnCarViewData();
        viewData.setMessage(errorMessage);
        if (isRequestSuccess(data)) {
            // Success records code 0 explicitly, where failures record the server's own code.
            viewData.setCode(0);
            viewData.setReturnSuccess(true);
            if ((data.getPayload() != null)) {
                viewData.setCommandId(data.getPayload().getCommandId());
                viewData.setCanAppeal(data.getPayload().getCanAppeal());
            }

            viewData.setCharging(data.getPayload() == null ? 1 : data.getPayload().getCharging());
            viewData.setDoor(data.getPayload() == null ? 1 : data.getPayload().getDoor());
            viewData.setEngine(data.getPayload() == null ? 1 : data.getPayload().getEngine());
            viewData.setLight(data.getPayload() == null ? 1 : data.getPayload().getLight());
            viewData.setReturnRentalShop(data.getPayload() == null ? 1 : data.getPayload().getReturnRentalShop());
            viewData.setRedPacketShopFlag(data.getPayload() == null ? 0 : data.getPayload().getRedPacketShopFlag());
            viewData.setTrunk(data.getPayload() == null ? 1 : data.getPayload().getTrunk());
            // The order status is copied only on the success path and only when a payload exists.
            if (data.getPayload() != null) {
                viewData.setOrderStatus(data.getPayload().getOrderStatus());
            }

        } else if (data.getCode() == 6000){
            // Code 6000 records only the code; the success flag and the check fields are left
            // unset.
            viewData.setCode(data.getCode());
        } else if (data.getCode() == ServerCode.CODE_RETURN_BOOKCAR_5.getCode()){
            viewData.setReturnSuccess(false);
        } else if (data.getCode() == 700){
            //忽略额外的错误
        } else {
            // Any other failure records its code and still copies the check fields, with the same
            // fallbacks as the success path.
            viewData.setCode(data.getCode());
            viewData.setReturnSuccess(false);
            if ((data.getPayload() != null)) {
                viewData.setCommandId(data.getPayload().getCommandId());
                viewData.setCanAppeal(data.getPayload().getCanAppeal());
            }

            viewData.setCharging(data.getPayload() == null ? 1 : data.getPayload().getCharging());
            viewData.setDoor(data.getPayload() == null ? 1 : data.getPayload().getDoor());
            viewData.setEngine(data.getPayload() == null ? 1 : data.getPayload().getEngine());
            viewData.setLight(data.getPayload() == null ? 1 : data.getPayload().getLight());
            viewData.setReturnRentalShop(data.getPayload() == null ? 1 : data.getPayload().getReturnRentalShop());
            viewData.setRedPacketShopFlag(data.getPayload() == null ? 0 : data.getPayload().getRedPacketShopFlag());
            viewData.setTrunk(data.getPayload() == null ? 1 : data.getPayload().getTrunk());
        }
        return viewData;
    }

    private static boolean isRequestSuccess(ReturnVerifyData data) {
        // The null check runs first, so isCodeSuccess is never reached with null data.
        return JudgeNullUtil.isObjectNotNull(data)
                && isCodeSuccess(data);
    }

    private static boolean isCodeSuccess(ReturnVerifyData data) {
        return ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    private static boolean isRentalSuccess(ReturnVerifyData data) {
        return ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_11
                || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_12
                || ServerCode.get(data.getCode()) == ServerCode.CODE_RENTAL_13;
    }

}
