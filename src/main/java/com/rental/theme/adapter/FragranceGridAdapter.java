/*
 * Grid adapter that shows each entry's name and highlights one selected position with the checked
 * background and text color. setData and setSelection only store values and do not notify, so a
 * change appears only after the grid is refreshed.
 */
package com.rental.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rental.theme.R;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.List;

public class FragranceGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * -1 means no cell is highlighted, since getView never receives a negative position.
     */
    private int lastPosition = -1;
    private List<FragranceGridViewData> data = null;

    public FragranceGridAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<FragranceGridViewData> data) {
        this.data = data;
    }

    /**
     * 通过点击选项标识当前选中第几个
     *
     * @param position 选中位置
     */
    public void setSelection(int position) {
        lastPosition = position;
    }

    @Override
    public int getCount() {
        // setData must be called first; the count is the size of that list.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Recycled cells keep their holder in the view tag, so findViewById runs only when a cell
        // is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_fragrance, null);
            holder.text = (TextView) convertView.findViewById(R.id.tv_taste_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(data.get(position).getName());
        // Both branches set background and color, because a recycled cell may still carry the
        // other state's styling.
        if (lastPosition == position) {// 选中
            holder.text.setBackgroundResource(R.mipmap.taste_checked);
            holder.text.setTextColor(mContext.getResources().getColor(R.color.hkr_color_45));
        } else {
            holder.text.setBackgroundResource(R.mipmap.taste_not_check);
            holder.text.setTextColor(mContext.getResources().getColor(R.color.hkr_color_2));
        }
        return convertView;
    }

    class ViewHolder {
        private TextView text;
    }

}
