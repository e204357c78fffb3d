/*
 * Runs the self-payment screen. requestData loads the self-service types and the payment channels;
 * it builds a single-choice picker from the types and passes the channels to the view. Picking a
 * type records its name and index, rechecks the amount through InputMoneyWatcher and shows the
 * name. submit passes the chosen name followed by ";" to the view to pay. The watcher is attached
 * to the amount field in the constructor, before any data loads.
 */
package com.rental.userinfo.presenter;

import com.soltevio.netmodule.bean.user.SelfPaymentData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.userinfo.R;
import com.rental.theme.component.wheelview.SinglePicker;
import com.rental.userinfo.activity.SelfPaymentActivity;
import com.rental.userinfo.event.InputMoneyWatcher;
import com.rental.userinfo.model.SelfPaymentModel;
import com.rental.userinfo.view.ISelfPayView;
import com.rental.userinfo.view.holder.SelfPaymentViewHolder;

import java.util.List;

public class SelfPaymentPresenter implements SinglePicker.OnItemPickListener<SelfPaymentData.PayloadBean.SelfServiceTypeGroupBean>{

    private ISelfPayView view;
    private SelfPaymentViewHolder viewHolder;
    private SelfPaymentActivity context;
    private SelfPaymentModel model;
    private SinglePicker<SelfPaymentData.PayloadBean.SelfServiceTypeGroupBean> picker;

    private InputMoneyWatcher inputMoneyWatcher;
    /**
     * Stays empty until a type is picked, so a submit without a pick passes just ";".
     */
    private String selfPayType="";
    /**
     * Lets showPicker reopen on the last choice; it starts at 0.
     */
    private int selfPayIndex;
    /**
     * Only ever set to true, by a pick.
     */
    private boolean alreadySelectType;

    public SelfPaymentPresenter(SelfPaymentActivity context, SelfPaymentViewHolder viewHolder, ISelfPayView view) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.view = view;
        model = new SelfPaymentModel(context);
        initInputListener();
    }


    public void requestData() {
        view.showLoading();
        model.requestData(new OnGetDataListener<SelfPaymentData.PayloadBean>() {
            @Override
            public void success(SelfPaymentData.PayloadBean payloadBean) {
                view.hideLoading();
                // Each successful load builds a new picker in place of the old one, while
                // selfPayIndex keeps its value.
                initPicker(payloadBean.getSelfServiceTypeGroup());
                view.onPaymentChannelFinish(payloadBean.getPaymentChannelGroup());
            }

            @Override
            public void fail(SelfPaymentData.PayloadBean payloadBean, String s) {
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }


    private void initInputListener() {
        inputMoneyWatcher = new InputMoneyWatcher(this,view);
        // The watcher sees every change to the amount field from construction onward.
        viewHolder.getInputMoney().addTextChangedListener(inputMoneyWatcher);
    }

    private void initPicker(List<SelfPaymentData.PayloadBean.SelfServiceTypeGroupBean> data) {
        picker = new SinglePicker<>(context, data);
        picker.initPicker(view.getSubmitText(), context.getResources().getString(R.string.user_info_pay_type));
        picker.setOnItemPickListener(this);
    }

    public void toPaymentRecord() {
        view.toPaymentRecord();
    }

    public void showPicker() {
        // Without a picker, this loads the data instead; success builds the picker but does not
        // show it, so a second call is needed to open it.
        if(picker == null) {
            requestData();
            return;
        }
        picker.setSelectedIndex(selfPayIndex);
        picker.show();
    }

    public void submit() {
        view.showLoading();
        view.confirmPay(selfPayType+";");
    }

    public void resetPicker() {
        // Needs an earlier successful load to have built the picker.
        picker.setSelectedIndex(0);
    }


    @Override
    public void onItemPicked(int index, SelfPaymentData.PayloadBean.SelfServiceTypeGroupBean selfServiceTypeGroupBean) {
        alreadySelectType=true;
        this.selfPayIndex=index;
        selfPayType=selfServiceTypeGroupBean.getName();
        // Checks the current amount against the new selection so the button state follows it.
        inputMoneyWatcher.checkButtonSelect(view.getInputMoney());
        view.setSelfPayType(selfServiceTypeGroupBean.getName());
    }

    public boolean isAlreadySelectType() {
        return alreadySelectType;
    }
}
