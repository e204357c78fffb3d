/*
 * Adapts work order history records to list rows on top of BaseHeaderBottomAdapter, which supplies
 * the content holder pattern, the data list and the empty-state fields set in the constructor.
 * Each row shows the formatted creation time, the vehicle number and a status name colored by
 * WorkOrderStatus. A click on a row passes its record to the listener given at construction.
 */
package com.rental.popularize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.rental.popularize.R;
import com.rental.popularize.enu.WorkOrderStatus;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.utils.FormatUtil;

import java.util.List;

import rx.functions.Action1;

public class VehicleServiceHistoryAdapter extends BaseHeaderBottomAdapter<WorkOrderListData.PayLoad> {

    private Context context;
    private OnRecycleViewItemClickListener listener;

    public VehicleServiceHistoryAdapter(Context context, OnRecycleViewItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // noDataDesc and emptyIcon are inherited fields. The values set here are the no-record
        // string and the empty-record icon.
        noDataDesc = context.getString(R.string.vehicle_service_no_record);
        emptyIcon = R.mipmap.icon_empty_no_rental_record;

    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_vehicle_service_history, parent, false);
        return new HistoryOrderListHolder(v);
    }

    @Override
    public void setDataList(List<WorkOrderListData.PayLoad> dataList) {
        // Stores the given list as is, with no copy and no notify call here. fillViewPage and
        // bindClick read rows from it by position.
        this.mDataList = dataList;
    }

    private class HistoryOrderListHolder extends BaseHeaderBottomAdapter<WorkOrderListData.PayLoad>.ContentViewHolder {
        private TextView date;
        private TextView title;
        private TextView status;
        public HistoryOrderListHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            title = view.findViewById(R.id.title);
            status = view.findViewById(R.id.status);
        }

        @Override
        public void fillViewPage(int position) {
            date.setText(FormatUtil.formateDate(mDataList.get(position).getCreateTime()));
            title.setText("上报车辆：" + mDataList.get(position).getVno());

            // A null status is treated as 1, so the lookup below always gets a code. For example,
            // a record whose getWorkOrderStatus returns null shows the same name and color as
            // status code 1.
            int workOrderStatus = mDataList.get(position).getWorkOrderStatus() != null ? mDataList.get(position).getWorkOrderStatus() : 1;
            status.setText(WorkOrderStatus.get(workOrderStatus).getName());
            // NOT_STARTED and RECEIVED share hkr_color_85, IN_PROGRESS uses hkr_color_84, and
            // FINISH and CANCEL share hkr_color_3. Any other constant leaves the text color
            // unchanged.
            switch (WorkOrderStatus.get(workOrderStatus)) {
                case NOT_STARTED:
                    status.setTextColor(context.getResources().getColor(R.color.hkr_color_85));
                    break;
                case RECEIVED:
                    status.setTextColor(context.getResources().getColor(R.color.hkr_color_85));
                    break;
                case IN_PROGRESS:
                    status.setTextColor(context.getResources().getColor(R.color.hkr_color_84));
                    break;
                case FINISH:
                    status.setTextColor(context.getResources().getColor(R.color.hkr_color_3));
                    break;
                case CANCEL:
                    status.setTextColor(context.getResources().getColor(R.color.hkr_color_3));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void bindClick(int position) {
            // Clicks go through ViewBinding's clicks with an RxJava Action1 callback, which hands
            // the record at this position to the listener.
            new ViewBinding().clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    listener.click(mDataList.get(position));
                }
            });
        }
    }
}
