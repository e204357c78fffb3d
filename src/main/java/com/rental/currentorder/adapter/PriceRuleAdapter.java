/*
 * Shows a non-clickable list of price rules, one row per AppStyle, each with a colored title badge
 * and content text. setData swaps the list and refreshes, and getView binds each row through a
 * cached ViewHolder.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.AppStyle;
import com.rental.currentorder.R;

import java.util.List;

public class PriceRuleAdapter extends BaseAdapter {
    private List<AppStyle> data;
    private LayoutInflater mInflater;

    public PriceRuleAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public List<AppStyle> getData() {
        return data;
    }
 
    public void setData(List<AppStyle> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows before setData is called.
        return data == null ? 0 :data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the AppStyle; getView reads data directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Together with areAllItemsEnabled, this marks every row disabled, so no row can be clicked or
     * selected.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;//声明为内部类对象
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null root, so the row root's layout_ attributes are not applied.
            convertView = mInflater.inflate(R.layout.item_price_rule_list, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Assumes the title background in the layout is a GradientDrawable, otherwise the cast
        // throws. The drawable is mutated so each row keeps its own color state.
        GradientDrawable drawable = (GradientDrawable) viewHolder.title.getBackground().mutate();
        // Any failure falls back to the fixed default color, for example a null color or text that
        // Color.parseColor rejects. Surrounding spaces are trimmed first, so " #00AA00 " still
        // parses.
        try {
            drawable.setColor(Color.parseColor(data.get(position).getColor().trim()));
        } catch (Exception e) {
            drawable.setColor(Color.parseColor("#FF5150"));
        }
        viewHolder.title.setText(data.get(position).getTitle());
        viewHolder.content.setText(data.get(position).getContent());
        return convertView;
    }

    private class ViewHolder {
        private TextView title;
        private TextView content;
    }
}
