/*
 * Shows a breakdown of consumption amounts for an order. Most of the data arrives in the launching
 * intent: a parcelable view-data object plus several serializable lists that init attaches to it.
 * Two binding helpers set up the view holder and the presenter. The page then relies on a detail
 * view having been injected through setConsumptionsDetailView before initEvent draws viewData with
 * it. The public getters and setters are the access points those bindings use.
 */
package com.rental.currentorder.activity;

import android.view.View;

import com.rental.currentorder.presenter.ConsumptionsDetailPresenter;
import com.rental.currentorder.view.IConsumptionsDetailView;
import com.rental.currentorder.view.binding.ConsumptionsDetalDataBinding;
import com.rental.currentorder.view.binding.ConsumptonsDetailBinding;
import com.rental.currentorder.view.data.ConsumptionDetailsViewData;
import com.rental.currentorder.view.holder.ConsumptionsViewHolder;
import com.rental.theme.activity.JStructsBase;

import java.util.List;

/**
 * 消费金额
 */
public class ConsumptionsDetailActivity extends JStructsBase {

    /**
     * Intent keys for the parcelable view data and for the lists that are carried beside it and
     * attached in init.
     */
    public  static  final String INTENT_REQUEST_CONSUMPTIONS_DATA="INTENT_REQUEST_CONSUMPTIONS_DATA";
    public  static  final String INTENT_REQUEST_CONSUMPTIONS_DATA_TIME_SLOT="INTENT_REQUEST_CONSUMPTIONS_DATA_TIME_SLOT";
    public  static  final String INTENT_REQUEST_CONSUMPTIONS_DATA_MILEAGECOSTDETAILS="INTENT_REQUEST_CONSUMPTIONS_DATA_MILEAGECOSTDETAILS";

    public  static  final String SHARE_LIST = "SHARE_LIST";
    public  static  final String SERVICE_LIST = "SERVICE_LIST";
    public  static  final String INTENT_REQUEST_ORDER_ID="INTENT_REQUEST_ORDER_ID";

    /**
     * Created eagerly, so the bindings can obtain it through getViewHolder while init is still
     * running.
     */
    private ConsumptionsViewHolder viewHolder=new ConsumptionsViewHolder();

    private ConsumptionsDetailPresenter presenter;
    private ConsumptionDetailsViewData viewData;

    private  IConsumptionsDetailView consumptionsDetailView;

    private  String orderId="";


    @Override
    protected void init() {
        // The caller must supply this extra, because the setters below are called on the result
        // directly.
        viewData=getIntent().getParcelableExtra(INTENT_REQUEST_CONSUMPTIONS_DATA);
        // The lists travel as separate serializable extras and are stored on viewData unchecked;
        // an absent extra stores null.
        viewData.setTimeSlotList((List)getIntent().getSerializableExtra(INTENT_REQUEST_CONSUMPTIONS_DATA_TIME_SLOT));//设置时间段内的消费列表
        viewData.setMileageCostDetails((List)getIntent().getSerializableExtra(INTENT_REQUEST_CONSUMPTIONS_DATA_MILEAGECOSTDETAILS));//设置公里数详情

        viewData.setSharedDeductDetailList((List)getIntent().getSerializableExtra(SHARE_LIST));
        viewData.setServiceCostList((List)getIntent().getSerializableExtra(SERVICE_LIST));

        // Replaces the empty default with the intent value, which is null when the extra is
        // missing.
        orderId=getIntent().getStringExtra(INTENT_REQUEST_ORDER_ID);
        // The order matters: the view binding runs first, then the presenter binding, and only
        // then does initEvent use the detail view.
        initView();
        initData();
        initEvent();
    }

    private void initView(){
        title.setText("消费金额");
        title.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadNativeBehavior("1015006000", "1015006002",8,"","");
                // Closes the page after recording the back-button event.
                ConsumptionsDetailActivity.this.finish();
            }
        });


        ConsumptonsDetailBinding viewBinding=new ConsumptonsDetailBinding();
        // The shared viewHolder is handed to the view binding, so the presenter binding in
        // initData works on the same holder.
        viewBinding.build(ConsumptionsDetailActivity.this)
                .holder(viewHolder)
                .init();
    }

    private void initData(){

       ConsumptionsDetalDataBinding bindingPresenter=new ConsumptionsDetalDataBinding();
       // Builds and binds the presenter around the same holder; within this class, setPresenter is
       // the only way the presenter field is assigned.
       bindingPresenter.build(ConsumptionsDetailActivity.this, viewHolder).initPresenter();
        String argKey = "orderId";
        String argValue = orderId;
        // Records the page-view event with the order id passed as a key/value argument.
        uploadNativeBehavior("1015006000", "1015006001",4,"", getArg(new String[]{argKey}, new String[]{argValue}));
    }

    private void initEvent(){
       // Within this class, only setConsumptionsDetailView assigns this field, so it must have
       // been called during the bindings above.
       consumptionsDetailView.showView(viewData);
    }


    public void setPresenter(ConsumptionsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public ConsumptionsDetailPresenter getPresenter() {
        return presenter;
    }

    public void setConsumptionsDetailView(IConsumptionsDetailView consumptionsDetailView) {
        this.consumptionsDetailView = consumptionsDetailView;
    }

    public ConsumptionsViewHolder getViewHolder() {
        return viewHolder;
    }
}
