/*
 * Binds a list of IssueUploadCheckBoxData to checkbox rows for multiple choice. Each row's checked
 * state and text color come from its item. A user toggle writes the new state back into the shared
 * list, recolors the text and passes the whole list to the OnIssueCheckedListener.
 * setOnIssueCheckedListener must be called before the user can toggle a row, because the handler
 * calls the listener directly.
 */
package com.rental.popularize.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.popularize.R;
import com.rental.popularize.presenter.listener.OnIssueCheckedListener;
import com.rental.popularize.view.data.IssueUploadCheckBoxData;

import java.util.ArrayList;
import java.util.List;

public class MultipleShoiceAdapter extends RecyclerView.Adapter<MultipleShoiceAdapter.MultipleShoiceHolder> {

    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so toggles change the very list the
     * caller passed in.
     */
    private List<IssueUploadCheckBoxData> itemTexts = new ArrayList<>();
    private Context mContext;
    private OnIssueCheckedListener onIssueCheckedListener;

    public MultipleShoiceAdapter(Context context, List<IssueUploadCheckBoxData> itemTexts) {
        this.mContext = context;
        this.itemTexts = itemTexts;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MultipleShoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_multiple_choice, parent, false);
        return new MultipleShoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleShoiceHolder holder, int position) {
        if (holder.check_box != null) {
            // Detaching the old listener first stops setChecked on a recycled row from firing the
            // previous row's handler and writing its state into the wrong item.
            holder.check_box.setOnCheckedChangeListener(null);
            holder.check_box.setChecked(itemTexts.get(position).isChecked());
            holder.check_box.setText(itemTexts.get(position).getTitle());
            // Checked rows use hkr_color_1 and unchecked rows use hkr_color_3, the same pair the
            // change handler applies on a toggle.
            holder.check_box.setTextColor(mContext.getResources().getColor(
                    itemTexts.get(position).isChecked() ? R.color.hkr_color_1 : R.color.hkr_color_3));
            holder.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.check_box.setTextColor(mContext.getResources().getColor(R.color.hkr_color_1));
                    } else {
                        holder.check_box.setTextColor(mContext.getResources().getColor(R.color.hkr_color_3));
                    }
                    // Updates the model so the state survives rebinding, then reports the full
                    // list rather than only the item that changed.
                    itemTexts.get(position).setChecked(isChecked);
                    onIssueCheckedListener.onCheckedChange(itemTexts);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemTexts.size();
    }

    public static class MultipleShoiceHolder extends RecyclerView.ViewHolder {

        private CheckBox check_box;

        public MultipleShoiceHolder(@NonNull View itemView) {
            super(itemView);
            check_box = (CheckBox) itemView.findViewById(R.id.check_box);
        }
    }

    public void setOnIssueCheckedListener(OnIssueCheckedListener onIssueCheckedListener) {
        this.onIssueCheckedListener = onIssueCheckedListener;
    }
}
