/*
 * Shows vehicle numbers as checkbox rows in a single-choice list. A click that checks a row clears
 * the first previously checked item, marks the clicked one and reports both positions to
 * OnVnoCheckListener. A click that unchecks a row reports its position with -1. No notify call is
 * made here; the positions passed to onCheck identify the rows whose state changed.
 */
package com.rental.popularize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.popularize.R;
import com.rental.popularize.bean.VehicleVnoBean;

import java.util.List;

public class VehicleServiceVListAdapter extends RecyclerView.Adapter<VehicleServiceVListAdapter.ViewHolder> {
    private Context mContext;
    private List<VehicleVnoBean> dataList;
    private OnVnoCheckListener listener;

    public VehicleServiceVListAdapter(Context context, List<VehicleVnoBean> dataList, OnVnoCheckListener listener) {
        this.mContext = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_service_v, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvVehicleNo.setText(dataList.get(position).getVno());
        holder.checkBoxVno.setChecked(dataList.get(position).isChecked());
        setEvent(holder, position);
    }

    private void setEvent(ViewHolder viewHolder, int position) {
        viewHolder.checkBoxVno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state while the model still holds the old one.
                if (viewHolder.checkBoxVno.isChecked()) {
                    int lastCheckPosition = -1;
                    // The clicked item is still false in the model, so the loop finds the earlier
                    // choice. With item 2 checked and item 5 clicked, item 2 is cleared and
                    // onCheck(5, 2) follows. With nothing checked, it reports onCheck(5, -1).
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).isChecked()) {
                            dataList.get(i).setChecked(false);
                            lastCheckPosition = i;
                            break;
                        }
                    }
                    dataList.get(position).setChecked(true);
                    listener.onCheck(position,lastCheckPosition);
                } else {
                    dataList.get(position).setChecked(false);
                    listener.onCheck(position,-1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvVehicleNo;
        private final CheckBox checkBoxVno;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvVehicleNo = itemView.findViewById(R.id.tv_vehicle_no);
            checkBoxVno = itemView.findViewById(R.id.check_box_vno);
        }
    }

    public interface OnVnoCheckListener {
        /**
         * lastPosition is -1 when this click did not uncheck any other row.
         */
        void onCheck(int position, int lastPosition);
    }
}
