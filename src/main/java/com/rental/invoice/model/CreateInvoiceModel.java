/*
 * Submits a new invoice application. request serialises the CreateInvoicePara with Gson into a
 * JSON body and picks one of two endpoints by order type. The call runs on an io thread and its
 * callbacks run on the Android main thread. A rejection carrying the invoice-parameter error code
 * passes that code's message to the listener; any other rejection passes only the code, and stream
 * errors pass neither.
 */
package com.rental.invoice.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.EmptyUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateInvoiceModel extends BaseModel {

    public CreateInvoiceModel(Context context) {
        super(context);
    }

    /**
     * listener has a raw type, so success receives the EmptyData without a type check.
     */
    public void request(final OnGetDataListener listener, CreateInvoicePara para) {
        Gson gson = new Gson();
        // The body is built once, before the branch, so both endpoints get the same JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(para));
        Observable<EmptyData> createObservable;
        // Only an order type exactly equal to "4" goes to createBookInvoice. isNotEmpty is checked
        // first, so equals is not called on a null order type; every other value goes to
        // creatInvoice.
        if (EmptyUtils.isNotEmpty(para.getOrderType()) && para.getOrderType().equals("4")){
            createObservable = api.createBookInvoice(body);
        }else {
            createObservable = api.creatInvoice(body);
        }
        createObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData data) {
                        if (isRequestSuccess(data)) {
                            listener.success(data);
                        } else {
                            // Only this one server code carries a message; for example, a
                            // different rejection code such as 500 reaches fail with a null
                            // message and "500".
                            if (data.getCode() == ServerCode.CODE_INVOICE_PARMA_ERRO.getCode()){
                                listener.fail(ServerCode.CODE_INVOICE_PARMA_ERRO.getMessage(), Integer.toString(data.getCode()));
                            }else {
                                listener.fail(null, Integer.toString(data.getCode()));
                            }
                        }
                    }
                });
    }
}
