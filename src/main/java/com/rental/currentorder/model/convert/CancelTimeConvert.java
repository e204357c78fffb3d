/*
 * Turns a user response into view data holding how many orders the user has already cancelled,
 * keeping that count only while it stays below three and storing zero otherwise.
 */
package com.rental.currentorder.model.convert;

import com.soltevio.netmodule.bean.user.User;
import com.rental.currentorder.view.data.AskCancelTimeViewData;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 取消订单已取消的次数
 */
public class CancelTimeConvert {
    //三次
    private static final int CANCEL_TIME_COUNT = 3;
    private AskCancelTimeViewData viewData;

    public AskCancelTimeViewData convertData(User response) {
        viewData = new AskCancelTimeViewData();
        if (isCodeSuccess(response)) {// code为0，表示成功
            int userCancelOrderTime = 0;
            try{
                // A count that cannot be parsed as an integer leaves the value at 0, and 0 then
                // passes the below-three check.
                userCancelOrderTime=Integer.valueOf(response.getPayload().getCancelCnt());
            }catch(NumberFormatException ignored){
            }
            if (isCanCancel(userCancelOrderTime)) {
                //可以取消
                viewData.setCancelTime(userCancelOrderTime);
            } else {
                //不可取消
                viewData.setCancelTime(0);
            }
        }
        return viewData;
    }

    private static boolean isCodeSuccess(User response) {
       return JudgeNullUtil.isObjectNotNull(response)
               && response.getCode() == 0;
    }

    //已经取消的次数大于等于三次显示不可取消,否则可以取消，此次可取消
    private static boolean isCanCancel(int userCancelOrderTime) {
        // For example, a count of 2 gives 3 - 2 = 1 > 0, so 2 is stored; a count of 3 or more
        // gives zero or less, so 0 is stored.
        int canCancelTime = CANCEL_TIME_COUNT - userCancelOrderTime;
        return canCancelTime > 0;
    }
}
