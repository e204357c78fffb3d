/*
 * Gives Weex script a network fetch. The JSON parameter names a method, URL and header, and a
 * WeexNetModel built for each call performs the request. Replies come back through a listener
 * whose anonymous view restores that call's callback before the JSON reply is converted to a
 * WeexResponsBean for the script. On a network error a notice is shown and the script callback is
 * not answered.
 */
package com.rental.deta.weex.module;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rental.deta.R;
import com.rental.deta.weex.bean.WeexNetBean;
import com.rental.deta.weex.bean.WeexResponsBean;
import com.rental.deta.weex.emun.RequestMethodType;
import com.rental.deta.weex.model.WeexNetModel;
import com.rental.deta.weex.presenter.listener.WeexNetListener;
import com.rental.deta.weex.view.WeexNetImpl;
import com.rental.theme.component.JMessageNotice;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WeexNetModule extends WXModule implements WeexNetImpl {


    /**
     * The callback that callbaclJsResponse answers; each fetch's own listener sets it to that
     * fetch's callback first, so overlapping fetches each get their own answer.
     */
    private JSCallback netRequestJSCallback;
    private WeexNetModel weexNetModel;


    @JSMethod(uiThread = true)
    public void fetch(String param, final JSCallback netRequestJSCallback) {
        this.netRequestJSCallback = netRequestJSCallback;
        // A new model and listener are built for each fetch, so each request's reply path captures
        // its own callback.
        weexNetModel = new WeexNetModel(mWXSDKInstance.getContext(), new WeexNetListener(new WeexNetImpl() {
            @Override
            public void callbaclJsResponse(JsonObject jsonObject) {
                WeexNetModule.this.netRequestJSCallback = netRequestJSCallback;
                WeexNetModule.this.callbaclJsResponse(jsonObject);
            }

            @Override
            public void netError() {
                WeexNetModule.this.netError();
            }
        }));


        WeexNetBean weexNetBean = new Gson().fromJson(param, WeexNetBean.class);
        // The method string is matched against each RequestMethodType description; GET passes the
        // URL and header, the other methods pass nothing, and an unmatched method sends no
        // request.
        if (RequestMethodType.GET.getDescribe().equals(weexNetBean.getMethod())) {
            weexNetModel.get(weexNetBean.getUrl(),weexNetBean.getHeader());
        } else if (RequestMethodType.POST.getDescribe().equals(weexNetBean.getMethod())) {
            weexNetModel.post();
        } else if (RequestMethodType.PUT.getDescribe().equals(weexNetBean.getMethod())) {
            weexNetModel.put();
        } else if (RequestMethodType.DELETE.getDescribe().equals(weexNetBean.getMethod())) {
            weexNetModel.delete();
        }
    }

    @Override
    public void callbaclJsResponse(JsonObject jsonObject) {
        String json=jsonObject.toString();
        // The reply is serialized and parsed again so the script receives it in the
        // WeexResponsBean shape.
        WeexResponsBean weexResponsBean=new Gson().fromJson(json,WeexResponsBean.class);
        netRequestJSCallback.invoke(weexResponsBean);
    }

    @Override
    public void netError() {
        new JMessageNotice(mWXSDKInstance.getContext(),mWXSDKInstance.getContext().getResources().getString(R.string.net_error)).show();

    }
}
