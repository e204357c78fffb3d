/*
 * Sets up the title bar from intent extras, creates a weex instance and renders the requested
 * page. The page's view arrives in onViewCreated, which swaps it into the base screen's container.
 * Until init runs the instance is null, so the lifecycle hooks skip it. After that each hook
 * forwards its event to the instance. The public methods expose the params map and act on this
 * screen: the title, the hotline dialog, and an EventBus post for the vehicle return.
 */
package com.rental.deta.weex;

import android.text.TextUtils;
import android.view.View;

import com.rental.deta.R;
import com.rental.deta.weex.view.WeexViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.HandleReturnVehicleEvent;
import com.rental.theme.event.JConfirmEvent;
import com.google.gson.Gson;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Hybrid（weex）页面：renders the script page named by the "page" extra (a file name under the
 * app's assets, or a full URL) with the "params" extra as its data, under the "title" extra. The
 * page's script calls back into this screen through the project's weex modules.
 */
public class WeexActivity extends JStructsBase implements IWXRenderListener {
    /**
     * These are the intent extra keys read in init. PARAMS is read as a Serializable and used only
     * when it is a Map.
     */
    public static final String PAGE = "page";
    public static final String TITLE = "title";
    public static final String PARAMS = "params";
    public static final String RIGHT_BTN_TEXT = "rightBtnText";

    protected WXSDKInstance mWXSDKInstance;
    private Map<String, Object> params;
    private ConfirmDialog telDialog;

    @Override
    protected void init() {
        String pageTitle = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(pageTitle)) {
            title.setText(pageTitle);
        }
        // The right button and its label are shown only when a label is given. Otherwise their
        // visibility stays as the base screen set it.
        String rightText = getIntent().getStringExtra(RIGHT_BTN_TEXT);
        if (!TextUtils.isEmpty(rightText)) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtnText.setVisibility(View.VISIBLE);
            rightBtnText.setText(rightText);
        }
        Serializable extra = getIntent().getSerializableExtra(PARAMS);
        // Any other extra type, or no extra, gives an empty HashMap, so later reads need no null
        // check.
        params = extra instanceof Map ? (Map<String, Object>) extra : new HashMap<String, Object>();

        // The render listener is registered before rendering starts so that onViewCreated receives
        // the page's view.
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        mWXSDKInstance.onActivityCreate();
        String page = getIntent().getStringExtra(PAGE);
        // With no page extra nothing is rendered, and the container keeps its current content.
        if (!TextUtils.isEmpty(page)) {
            // params goes in twice, as the options map and as JSON init data; an empty map becomes
            // "{}". The page name also serves as the instance's page name.
            mWXSDKInstance.renderByUrl(page, getPageUrl(page), params, new Gson().toJson(params), WXRenderStrategy.APPEND_ASYNC);
        }
    }

    /**
     * A page name is looked up in the app's assets; a URL is used as it is.
     */
    protected String getPageUrl(String page) {
        if (page.startsWith("http://") || page.startsWith("https://") || page.startsWith("file://")) {
            return page;
        }
        return "file://assets/" + page;
    }

    public WXSDKInstance getWXSDKInstance() {
        return mWXSDKInstance;
    }

    /**
     * 页面参数：the "params" extra, never null.
     */
    public Map<String, Object> getValue() {
        return params;
    }

    /**
     * 车况上报的操作类型：1 取车，2 还车; null when the page was opened without one.
     */
    public Integer getOperationType() {
        Object type = params.get("operationType");
        // A Number of any kind is truncated to an int, so a Double 2.0 gives 2.
        if (type instanceof Number) {
            return ((Number) type).intValue();
        }
        // TextUtils.isDigitsOnly returns true for an empty string, so the isEmpty test is what
        // keeps "" away from Integer.valueOf. "1" gives 1; "1a" or "-1" gives null.
        if (type instanceof String && TextUtils.isDigitsOnly((String) type) && !((String) type).isEmpty()) {
            return Integer.valueOf((String) type);
        }
        return null;
    }

    /**
     * 还车：the order screen handles the return once the report is in.
     */
    public void toReturnVehicle() {
        EventBus.getDefault().post(new HandleReturnVehicleEvent());
    }

    public void updateTitle(String text) {
        title.setText(text);
    }

    /**
     * 联系客服
     */
    public void showTelDialog() {
        // A new dialog is made on each call. The field lets the listener dismiss the dialog it
        // belongs to.
        telDialog = new ConfirmDialog();
        telDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                // Confirm hands the call to a WeexViewImpl built on this screen, then closes the
                // dialog.
                new WeexViewImpl(WeexActivity.this).toCallPhone();
                telDialog.dismiss();
            }

            @Override
            public void executeCancel() {
                telDialog.dismiss();
            }

            @Override
            public void executeMiddle() {
            }
        });
        telDialog.setTitle(getString(R.string.hotline_title));
        telDialog.setConfirm(getString(R.string.hotline_ok));
        telDialog.setCancel(getString(R.string.hotline_cancle));
        telDialog.show(getSupportFragmentManager(), "tel");
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Clearing first means a later view from the instance replaces the earlier one instead of
        // stacking on it.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        // Pause and destroy notify the instance before the base class, and resume notifies it
        // after. The instance's active time therefore nests inside the activity's.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        super.onDestroy();
    }
}
