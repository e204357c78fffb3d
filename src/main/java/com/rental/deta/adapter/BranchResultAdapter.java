/*
 * Feeds a ListView with branch search results, one row per MapBranchViewData. Each row shows the
 * name with the keyword highlighted, a formatted distance, an availability count and a status
 * badge with an icon. Callers supply the list with setData and the highlight text with setKeyWord.
 * getView inflates or recycles a row and passes its ViewHolder to fillViewPage, which uses
 * AppContext.SWITCH_BIZ_TYPE to choose car counts (value 1) or charging-pile counts (any other
 * value). getDistance turns the raw distance string into metre or kilometre text.
 */
package com.rental.deta.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rental.branch.type.BranchType;
import com.rental.deta.R;
import com.rental.map.data.MapBranchViewData;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.SearchStyleSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class BranchResultAdapter extends BaseAdapter {
    /**
     * Count reported while no list has been set, so a new adapter shows no rows.
     */
    private static final int MIN_LENGTH = 0;
    /**
     * onlineType value for an offline branch; such a branch gets the offline badge even when its
     * type is OPERATE.
     */
    private static final int OFF_LINE = 2;

    private LayoutInflater mInflater;
    private Context context;

    private List<MapBranchViewData> data;
    /**
     * Initialised so the field is non-null before setKeyWord runs, because fillViewPage calls
     * indexOf and length on it.
     */
    private String keyWord = "";

    public BranchResultAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置Item内容
     *
     * @param data
     */
    public void setData(List<MapBranchViewData> data) {
        // Stores the caller's list itself; getCount, getItem and fillViewPage all read this same
        // list by position.
        this.data = data;
    }

    /**
     * 设置关键字
     *
     * @param keyWord 关键字
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getCount() {
        return data == null ? MIN_LENGTH : this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the tag, so findViewById runs once per inflated
        // row. Because the holder still shows the previous row's values, fillViewPage has to set
        // every property it uses again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.search_result_branch, null);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.usableTxt = (TextView) convertView.findViewById(R.id.carCount);
            holder.branchIcon = convertView.findViewById(R.id.branchIcon);
            holder.icon = (TextView) convertView.findViewById(R.id.branchStatus);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        fillViewPage(holder, position);
        return convertView;
    }


    private void fillViewPage(ViewHolder holder, int position) {
        // The local name hides the field, so the list itself is reached below as this.data.
        MapBranchViewData data = this.data.get(position);
        SpannableString string = new SpannableString(data.name);
        // Only the first occurrence is highlighted, and a name without the keyword gives -1 and no
        // span. For the name "East Gate" and the keyword "Gate", start is 5 and end is 9.
        int start = data.name.indexOf(keyWord);
        int end = start + keyWord.length();
        if (start >= 0) {
            string.setSpan(new SearchStyleSpan(0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.address.setText(string);

        // Resource prefix followed by getDistance's text; for example, a raw "523.6" appends "524"
        // and the metres string.
        holder.distance.setText(context.getResources().getString(R.string.branch_distance) + getDistance(data.distance));
        holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));

        // The divider is hidden only under the last row of the list.
        if (position == this.data.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        if (AppContext.SWITCH_BIZ_TYPE == 1) {
            holder.usableTxt.setText(data.car + context.getResources().getString(R.string.can_use_number));
            if (data.car <= 0) {
                holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
            } else {
                holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_66));
            }

            // Only an online OPERATE branch reaches the return-flag badges. returnFlag 1 shows the
            // same-place return badge, and 2 hides the badge; other values change neither view
            // here.
            if (data.type == BranchType.OPERATE.getValue() && data.onlineType != OFF_LINE) {
                if (data.returnFlag == 1) {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setBackgroundResource(R.drawable.state_identical_free_returen);
                    holder.icon.setText(R.string.backcar_samewhere);
                    holder.branchIcon.setImageResource(R.mipmap.samepot);
                } else if (data.returnFlag == 2) {
                    // The badge is set to GONE here; the other paths make it visible again on a
                    // recycled row.
                    holder.icon.setVisibility(View.GONE);
                    holder.branchIcon.setImageResource(R.mipmap.samepot);
                }
            } else {
                // An offline branch or a non-OPERATE type first gets the visible offline badge.
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.off_line);
                holder.branchIcon.setImageResource(R.mipmap.unusepot);
            }

            // These checks only swap text, background and icon, relying on the visible badge set
            // just above. For example, a CREATE branch fails the OPERATE test, gets the off_line
            // badge, and this block relabels it as building.
            if (data.type == BranchType.CREATE.getValue()) {
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.building);
                holder.branchIcon.setImageResource(R.mipmap.unusepot);
            }
            if (data.type == BranchType.MAINTENANCE.getValue()) {
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.maintenance);
                holder.branchIcon.setImageResource(R.mipmap.unusepot);
            }

            if (data.type == BranchType.DISABLE.getValue()) {
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.disable);
                holder.branchIcon.setImageResource(R.mipmap.unusepot);
            }

        } else {
            // Charging mode: an online OPERATE branch hides the badge and uses the enabled charge
            // icon; anything else shows the offline badge and the disabled icon.
            if (data.type == BranchType.OPERATE.getValue() && data.onlineType != OFF_LINE) {
                holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_66));
                holder.icon.setVisibility(View.GONE);
                holder.branchIcon.setImageResource(R.mipmap.icon_search_list_charge_enable);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.off_line);
                holder.branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }

            // The colour set from the pile count comes after the colours above, so it is the one
            // that stays. Zero or less gives hkr_color_3.
            holder.usableTxt.setText(data.pile + context.getResources().getString(R.string.lot_can_use));
            if (data.pile <= 0) {
                holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
            } else {
                holder.usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_66));
            }

            // As in the car layout, these checks relabel the visible badge for building,
            // maintenance and disabled branches.
            if (data.type == BranchType.CREATE.getValue()) {
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.building);
                holder.branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }
            if (data.type == BranchType.MAINTENANCE.getValue()) {
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.maintenance);
                holder.branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }

            if (data.type == BranchType.DISABLE.getValue()) {
                holder.icon.setBackgroundResource(R.drawable.state_office_line);
                holder.icon.setText(R.string.disable);
                holder.branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }

        }


    }

    /**
     * 格式化显示的距离大小
     *
     * @param distanceText 距离的对象
     */
    private String getDistance(String distanceText) {
        final String zeroDistance = "0";
        final String meterPattern = "0";
        final String kilometrePattern = ".00";
        final double metresPerKilometre = 1000;

        // meterFormat rounds to whole numbers. decimalFormat keeps two decimals and gets '.' as
        // its separator, so its output does not depend on the device locale.
        DecimalFormat meterFormat = new DecimalFormat(meterPattern);
        DecimalFormat decimalFormat = new DecimalFormat(kilometrePattern);
        DecimalFormatSymbols symbol = new DecimalFormatSymbols();
        symbol.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbol);

        // Non-numeric text throws NumberFormatException here, and nothing in this method catches
        // it.
        Double distance = Double.parseDouble(distanceText);
        if (distance.compareTo((double) 0) == 0) {
            return zeroDistance + context.getResources().getString(R.string.metres);
        }

        // Below 1000 the value is shown in whole metres, so "523.6" becomes "524". From 1000 up it
        // is divided by 1000, so "1234" becomes 1.234 and is shown as "1.23".
        if (distance.compareTo(metresPerKilometre) < 0) {
            return meterFormat.format(Double.parseDouble(distanceText)) + context.getResources().getString(R.string.metres);
        } else {
            return decimalFormat.format(Double.parseDouble(distanceText) / metresPerKilometre) + context.getResources().getString(R.string.kilometre);
        }
    }

    /**
     * Row views found once per inflated row and kept in the row's tag.
     */
    private class ViewHolder {
        private TextView address, distance, usableTxt, icon;
        private ImageView branchIcon;
        private View line;
    }
}
