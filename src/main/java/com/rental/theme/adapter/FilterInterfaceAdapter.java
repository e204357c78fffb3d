/*
 * List adapter for interface-type filter rows, each a checkbox labelled with the item's interface
 * name and ticked from its checked flag. A shared listener restyles a row whenever its checkbox
 * changes: checked rows get the highlight text color and show the corner triangle stored in the
 * checkbox tag.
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
import com.rental.theme.view.data.PileInterfaceViewData;

import java.util.List;

public class FilterInterfaceAdapter extends BaseAdapter {
    private List<PileInterfaceViewData> datas;
    private final Context mContext;
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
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

    public FilterInterfaceAdapter(Context context, List<PileInterfaceViewData> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
        CheckBox check_box = (CheckBox) view.findViewById(R.id.check_box);
        check_box.setOnCheckedChangeListener(onCheckedChangeListener);
        ImageView top_right_triangle = (ImageView) view.findViewById(R.id.top_right_triangle);
        // Unchecked styling is set explicitly because setChecked(false) on a new checkbox does not
        // change its state and so never fires the listener.
        top_right_triangle.setVisibility(View.GONE);
        // The listener reads the triangle from this tag, so the tag must be set before setChecked
        // can trigger the listener.
        check_box.setTag(top_right_triangle);
        check_box.setTextColor(mContext.getResources().getColor(R.color.hkr_color_2));
        check_box.setText(datas.get(position).getInterfaceName());
        // The row's tag holds its data item.
        view.setTag(datas.get(position));
        // Called after the listener is attached, so a true flag fires it and applies the checked
        // styling.
        check_box.setChecked(datas.get(position).isCheked());
        return view;
    }

    public void updateData(List<PileInterfaceViewData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
