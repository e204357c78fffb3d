/*
 * Translates the reserve-charge response into flags on an AskChargeResult. Each onNext call sets
 * one flag, plus the order id or a server message for some codes, and passes the result to
 * success. An exception while reading the response, or onError, calls fail with an empty message.
 */
package com.rental.scan.observer;

import com.soltevio.netmodule.bean.order.ChargeOrderResult;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.view.data.AskChargeResult;
import com.rental.theme.error.ServerCode;

import rx.Observer;

public class AskChargeObserver implements Observer<ChargeOrderResult> {
	private OnGetDataListener<AskChargeResult> listener;

	private AskChargeResult result;

	public AskChargeObserver(OnGetDataListener<AskChargeResult> listener) {
		this.listener = listener;
		result = new AskChargeResult();
	}

	@Override
	public void onError(Throwable e) {
		listener.fail(null, "");
	}

	@Override
	public void onNext(ChargeOrderResult t) {
		try {
			// Success is matched on the raw code and the other cases through ServerCode.get, and a
			// code that matches none of them sets unCatched while still calling success.
			if (t.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
				result.orderSuccess = 1;
				result.orderId = t.getPayload().getId();
			} else if (ServerCode.get(t.getCode()) == ServerCode.CODE_CHARGE_6) { // 当前用户不可预约
				result.unableReserve = 1;
			} else if (ServerCode.get(t.getCode()) == ServerCode.CODE_CHARGE_3) { // 账户已禁用
				result.accountForbib = 1;
			} else if (ServerCode.get(t.getCode()) == ServerCode.CODE_CHARGE_2) { // 站点预约人数达到最大值
				result.wrong = 1;
				result.msg = ServerCode.get(t.getCode()).getMessage();
			} else if (ServerCode.get(t.getCode()) == ServerCode.CODE_CHARGE_7) { // 当前管家一键暂停服务中！！！
				result.oneKeyPause = 1;
				result.msg = ServerCode.get(t.getCode()).getMessage();
			} else if (ServerCode.get(t.getCode()) == ServerCode.CODE_RENTAL_10) { // 该网点当前暂停预约
				result.branchForbib = 1;
				result.msg = ServerCode.get(t.getCode()).getMessage();
			} else {
				result.unCatched = 1;
			}
			listener.success(result);
		} catch (Exception e) {
			// This is reached, for example, when a success response has no payload and getId
			// cannot be read.
			e.printStackTrace();
			listener.fail(null, "");
		}
	}

	@Override
	public void onCompleted() {

	}

}
