/*
 * Adapter for the invoice history list, built on BaseHeaderBottomAdapter; each row is a
 * HistoryHolder inflated from money_item_invoice_history. fillViewPage reads the
 * InvoiceHistoryViewData at its position from mDataList and fills the date, title, amount and a
 * status name looked up through InvoiceStatus.get. bindClick makes a tap pass that same object to
 * the listener. The constructor sets the empty-state text through the base class's noDataDesc.
 */
package com.rental.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rental.invoice.R;
import com.rental.invoice.enu.InvoiceStatus;
import com.rental.invoice.view.data.InvoiceHistoryViewData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the invoice history: apply time, title, amount and state. A tap hands the row to the
 * listener, which opens the invoice detail.
 */
public class InvoiceHistoryAdapter extends BaseHeaderBottomAdapter<InvoiceHistoryViewData> {
    private Context context;
    private OnRecycleViewItemClickListener listener;

    public InvoiceHistoryAdapter(Context context, OnRecycleViewItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // noDataDesc belongs to the base class; setting it here gives an empty list its own
        // message.
        this.noDataDesc = context.getString(R.string.money_invoice_no_record);
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.money_item_invoice_history, parent, false);
        return new HistoryHolder(v);
    }

    /**
     * Only the list reference is replaced and no notify call is made here, so the view learns of
     * the change only through a separate refresh.
     */
    @Override
    public void setDataList(List<InvoiceHistoryViewData> mDataList) {
        this.mDataList = mDataList;
    }

    private class HistoryHolder extends ContentViewHolder {
        private TextView date;
        private TextView content;
        private TextView money;
        private TextView status;
        private View item;

        HistoryHolder(View v) {
            super(v);
            item = v;
            date = (TextView) v.findViewById(R.id.date);
            content = (TextView) v.findViewById(R.id.content);
            money = (TextView) v.findViewById(R.id.money);
            status = (TextView) v.findViewById(R.id.status);
        }

        @Override
        public void fillViewPage(int position) {
            InvoiceHistoryViewData data = mDataList.get(position);
            // The apply time comes as milliseconds; anything else is shown as it is.
            try {
                // A new formatter is built on each bind, using the device's default time zone and
                // locale. Long.parseLong also throws NumberFormatException on null, so a null date
                // lands in the catch as well.
                date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(data.getDate()))));
            } catch (NumberFormatException e) {
                // The fallback shows the raw string, or empty text when it is null.
                date.setText(data.getDate());
            }
            content.setText(data.getContent());
            money.setText(data.getDisbursements());
            status.setText(InvoiceStatus.get(data.getType()).getName());
        }

        @Override
        public void bindClick(final int position) {
            // The listener gets the row's data object, not its index; the position used is the one
            // captured when this holder was last bound.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, taps do nothing.
                    if (listener != null) {
                        listener.click(mDataList.get(position));
                    }
                }
            });
        }
    }
}
