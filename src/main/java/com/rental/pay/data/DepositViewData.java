/*
 * Pairs a DepositData and a DepositRecord in one response bean; both fields are public and start
 * as null.
 */
package com.rental.pay.data;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.user.DepositData;
import com.soltevio.netmodule.bean.user.DepositRecord;

public class DepositViewData extends ResponseDataBean{
    public DepositData depositData;
    public DepositRecord depositRecord;
}
