/*
 * Fetches account-management data and binds or unbinds a third-party account through the api
 * inherited from BaseModel. Each method runs its request on the IO scheduler and delivers the
 * result on the Android main thread. A response with code 0 goes to success, any other code goes
 * to fail with the server's description, and a transport error goes to fail with the
 * ServerCode.CODE_ERROR message. The observers leave onCompleted empty, so callers hear only
 * success or fail.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.AccountManagerInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManagerModel extends BaseModel {


	public AccountManagerModel(Context context) {
		super(context);

	}

	/**
	 * 请求账户管理页面数据
	 *
	 * @param listener
	 */
	public void requestAccountManagerInfo(final OnGetDataListener<AccountManagerInfoData> listener) {
		api.requestAccountManagerInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new rx.Observer<AccountManagerInfoData>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, ServerCode.CODE_ERROR.getMessage());
					}

					@Override
					public void onNext(AccountManagerInfoData accountManagerInfoData) {
						// Only code 0 counts as success. A response with code 1, for example,
						// reaches fail(null, description), so the response object itself is not
						// handed to the listener.
						if (accountManagerInfoData.getCode() == 0) {
							listener.success(accountManagerInfoData);
						} else  {
							listener.fail(null, accountManagerInfoData.getDescription());
						}
					}
				});
	}

	public void unThirdBind(final OnGetDataListener<EmptyData> listener) {
		// The second argument is the fixed string "1"; thirdBind sends the same literal, so bind
		// and unbind carry matching values.
		api.unThirdBind("1")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new rx.Observer<EmptyData>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, ServerCode.CODE_ERROR.getMessage());
					}

					@Override
					public void onNext(EmptyData emptyData) {
						if (emptyData.getCode() == 0) {
							listener.success(emptyData);
						} else {
							listener.fail(null, emptyData.getDescription());
						}
					}
				});
	}


	/**
	 * message is passed unchanged as the first api argument, and the result follows the same
	 * code-0 rule as unThirdBind.
	 */
	public void thirdBind(String message, final OnGetDataListener<EmptyData> listener) {
		api.thirdBind(message, "1")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new rx.Observer<EmptyData>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, ServerCode.CODE_ERROR.getMessage());
					}

					@Override
					public void onNext(EmptyData emptyData) {
						if (emptyData.getCode() == 0) {
							listener.success(emptyData);
						} else {
							listener.fail(null, emptyData.getDescription());
						}
					}
				});
	}
}
