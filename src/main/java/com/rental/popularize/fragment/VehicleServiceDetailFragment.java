/*
 * Shows one work order's details, looked up by the "workOrderNo" intent extra, and offers a cancel
 * button while the order is RECEIVED or NOT_STARTED. initView binds the views and casts the host
 * activity, initData creates the presenter and loads the order at once, and initEvent wires the
 * button to the cancel request. initView must run before initData, because showWorkOrder calls
 * activity.showLoading immediately and its callback writes into the bound views. Both requests
 * share workOrderNo and presenter, and both report through the host activity's loading, error and
 * finish methods.
 */
package com.rental.popularize.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.WorkOrderDetailData;
import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.R;
import com.rental.popularize.activity.VehicleServiceUploadDetailActivity;
import com.rental.popularize.enu.WorkOrderStatus;
import com.rental.popularize.presenter.VehicleServicePresenter;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.FormatUtil;

public class VehicleServiceDetailFragment extends AbstractBaseFragment {
    private View view;
    /**
     * Host cast in initView and used for loading, error display and finishing, so the fragment
     * only works inside VehicleServiceUploadDetailActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private VehicleServiceUploadDetailActivity activity;
    /**
     * Read from the host intent in initData and used by both the detail request and the cancel
     * request; it is null if the extra is absent.
     */
    private String workOrderNo;
    private VehicleServicePresenter presenter;

    private TextView statusEdit;
    private LinearLayout layoutNameEdit;
    private LinearLayout layoutContactEdit;
    private TextView nameEdit;
    private TextView contactEdit;
    private TextView depEdit;
    private TextView updaterEdit;
    private TextView contact_2Edit;
    private TextView update_timeEdit;
    private TextView update_vehicleEdit;
    private TextView content;

    private Button cancelBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // container; the view is kept so initView can look up its children.
        view = inflater.inflate(R.layout.frag_vehicle_service_detail, null);
        return view;
    }

    @Override
    protected void initView() {
        activity = (VehicleServiceUploadDetailActivity) getActivity();

        statusEdit = view.findViewById(R.id.vehicle_service_detail_status);
        layoutNameEdit = view.findViewById(R.id.layout_vehicle_service_detail_name);
        layoutContactEdit = view.findViewById(R.id.layout_vehicle_service_detail_contact);
        nameEdit = view.findViewById(R.id.vehicle_service_detail_name);
        contactEdit = view.findViewById(R.id.vehicle_service_detail_contact);
        depEdit = view.findViewById(R.id.vehicle_service_detail_dep);
        updaterEdit = view.findViewById(R.id.vehicle_service_detail_updater);
        contact_2Edit = view.findViewById(R.id.vehicle_service_detail_contact_2);
        update_timeEdit =view.findViewById(R.id.vehicle_service_detail_update_time);
        update_vehicleEdit =view.findViewById(R.id.vehicle_service_detail_update_vehicle);
        content =view.findViewById(R.id.vehicle_service_detail_content);
        
        cancelBtn = view.findViewById(R.id.btn_cancel_upload);
    }

    @Override
    protected void initData() {
        workOrderNo = getActivity().getIntent().getStringExtra("workOrderNo");
        presenter = new VehicleServicePresenter(getContext());
        showWorkOrder();
    }
    
    /**
     * Requests the order and fills every field in the success callback, which also hides the
     * loading indicator; on failure the description goes to activity.showError.
     */
    private void showWorkOrder() {
        activity.showLoading();
        presenter.getWorkOrderDetail(workOrderNo, new OnGetDataListener<WorkOrderDetailData>() {
            @Override
            public void success(WorkOrderDetailData data) {
                activity.hideLoading();
                WorkOrderListData.PayLoad payload = data.getPayload();

                // A null status is replaced by 1 before unboxing, which avoids a
                // NullPointerException on the int assignment; the same value then picks both the
                // label and the colour case.
                int workOrderStatus = payload.getWorkOrderStatus() != null ? payload.getWorkOrderStatus() : 1;
                statusEdit.setText(WorkOrderStatus.get(workOrderStatus).getName());
                // The button is hidden on every load and shown again only in the RECEIVED and
                // NOT_STARTED cases, so a status that no longer allows cancelling never leaves it
                // visible.
                cancelBtn.setVisibility(View.INVISIBLE);
                switch (WorkOrderStatus.get(workOrderStatus)) {
                    case RECEIVED:
                        statusEdit.setTextColor(getResources().getColor(R.color.hkr_color_85));
                        cancelBtn.setVisibility(View.VISIBLE);
                        break;
                    case NOT_STARTED:
                        statusEdit.setTextColor(getResources().getColor(R.color.hkr_color_85));
                        cancelBtn.setVisibility(View.VISIBLE);
                        break;
                    // FINISH falls through to CANCEL, so both get hkr_color_3 and keep the button
                    // hidden.
                    case FINISH:
                    case CANCEL:
                        statusEdit.setTextColor(getResources().getColor(R.color.hkr_color_3));
                        break;
                    case IN_PROGRESS:
                        statusEdit.setTextColor(getResources().getColor(R.color.hkr_color_84));
                        break;
                    // Any other status keeps the layout's text colour and the hidden button.
                    default:
                        break;
                }
                // Each executor row is collapsed with GONE when its value is null or empty, so an
                // order without an executor shows no blank rows.
                if (TextUtils.isEmpty(payload.getExecutorName())) {
                    layoutNameEdit.setVisibility(View.GONE);
                } else {
                    layoutNameEdit.setVisibility(View.VISIBLE);
                    nameEdit.setText(payload.getExecutorName());
                }
                if (TextUtils.isEmpty(payload.getExecutorPhone())) {
                    layoutContactEdit.setVisibility(View.GONE);
                } else {
                    layoutContactEdit.setVisibility(View.VISIBLE);
                    contactEdit.setText(payload.getExecutorPhone());
                }
                
                // These fields are set whatever their values; createTime is passed through
                // FormatUtil.formateDate before display.
                contact_2Edit.setText(payload.getCreatorPhone());
                updaterEdit.setText(payload.getCreatorName());
                depEdit.setText(payload.getDeptName());
                nameEdit.setText(payload.getExecutorName());
                update_timeEdit.setText(FormatUtil.formateDate(payload.getCreateTime()));
                update_vehicleEdit.setText(payload.getVno());
                content.setText(payload.getReason());
                
            }

            @Override
            public void fail(WorkOrderDetailData data, String desc) {
                activity.showError(desc);
            }

            @Override
            public void complete() {

            }
        });
    }

    @Override
    protected void initEvent() {
        // Each tap shows loading and sends the cancel request for the same workOrderNo that was
        // loaded.
        cancelBtn.setOnClickListener(v -> {
            activity.showLoading();
            presenter.cancelWorkOrder(workOrderNo, new OnGetDataListener<EmptyData>() {
                @Override
                public void success(EmptyData data) {
                    // Success reports a fixed message through showError and then finishes the host
                    // with true.
                    activity.showError("任务已取消");
                    activity.finishActivity(true);
                }

                @Override
                public void fail(EmptyData data, String desc) {
                    activity.showError(desc);
                    // The error text is always shown; the host is also finished when a response
                    // body exists and its code is 50006, 50060 or 50061, so code 50060 closes the
                    // screen while, for example, 50001 leaves it open.
                    if(data != null){
                        if(data.getCode() == 50006 || data.getCode() == 50060 || data.getCode() == 50061){
                            activity.finishActivity(true);
                        }
                    }
                }

                @Override
                public void complete() {

                }
            });
        });
    }
    
}
