/*
 * List adapter for operator filter rows that reuses the interface_type layout: each row is a
 * checkbox showing the operator's name field, ticked from its checked field. The public listener
 * switches the text between the two colors and shows or hides the corner triangle that getView
 * stores in the checkbox tag.
 */
package com.rental.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.rental.theme.R;
import com.rental.theme.view.data.PartnerOperatorViewData;

import java.util.List;

public class FilterOperatorAdapter extends BaseAdapter {

    private List<PartnerOperatorViewData> datas;
    /**
     * Any checkbox this listener is attached to needs an ImageView as its tag; without one, the
     * setVisibility call throws.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            ImageView tag = (ImageView) buttonView.getTag();
            if (isChecked) {
                buttonView.setTextColor(mContext.getResources().getColor(R.color.hkr_color_6));
                tag.setVisibility(View.VISIBLE);
            } else {
                buttonView.setTextColor(mContext.getResources().getColor(R.color.hkr_color_2));
                tag.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Assigned in the constructor; the listener reads it whenever a checkbox changes.
     */
    private Context mContext;

    public FilterOperatorAdapter(Context context, List<PartnerOperatorViewData> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.interface_type, null);
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.check_box);
        checkbox.setOnCheckedChangeListener(onCheckedChangeListener);

        ImageView top_right_triangle = (ImageView) view.findViewById(R.id.top_right_triangle);
        // Defaults are applied before setChecked, since only a real state change fires the
        // listener.
        top_right_triangle.setVisibility(View.GONE);
        checkbox.setTag(top_right_triangle);

        checkbox.setTextColor(mContext.getResources().getColor(R.color.hkr_color_2));
        checkbox.setText(datas.get(position).name);
        view.setTag(datas.get(position));
        // Runs last, after the tag and listener are in place, so a true flag applies the checked
        // styling.
        checkbox.setChecked(datas.get(position).checked);
        return view;
    }

    public void updateData(List<PartnerOperatorViewData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

}
