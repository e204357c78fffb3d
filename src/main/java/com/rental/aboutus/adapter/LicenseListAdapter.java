/*
 * RecyclerView adapter with one row per ProtocolAndLicenseData, showing its name; a tap hands that
 * item to the listener set with setListener, if there is one.
 */
package com.rental.aboutus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.aboutus.R;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议 / 证照列表：每行显示名称，点击把该项交给监听者打开预览
 */
public class LicenseListAdapter extends RecyclerView.Adapter<LicenseListAdapter.ItemHolder> {
    private Context context;
    private List<ProtocolAndLicenseData> data;
    /**
     * May stay null; taps then do nothing.
     */
    private OnRecycleViewItemClickListener listener;

    public LicenseListAdapter(Context context, List<ProtocolAndLicenseData> data) {
        this.context = context;
        // A missing list shows as empty.
        this.data = data == null ? new ArrayList<ProtocolAndLicenseData>() : data;
    }

    public void setListener(OnRecycleViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context and not attached, since RecyclerView
        // adds them itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.more_item_protocol, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.name.setText(data.get(position).getName());
        // The click handler captures the position it was bound at and looks up the item when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the name view so binding does not search the row each time.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView name;

        ItemHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.protocolName);
        }
    }
}
