/*
 * Renders mixed search results in one list, with the holder for each row chosen by the item's
 * getItemType: rental branches (type 0), charging sites (type 1), POI results (type 2) and POI
 * history entries (type 3). setDataList and setSelectReturnBranchSearchHistoryList switch this one
 * adapter between result mode and history mode. Each resets the shared empty-state and footer
 * fields and then refills the held list, while showSearchError swaps the list for an error row.
 * The keyword from setKeyWord is highlighted in each row's name, and taps go back through
 * ItemClickListener with the item and its type.
 */
package com.rental.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.branch.type.BranchType;
import com.rental.currentorder.adapter.BaseMultiItemAdapter;
import com.rental.currentorder.holder.ContentViewHolder;
import com.rental.map.R;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.utils.ScreenUtil;
import com.rental.theme.utils.SearchStyleSpan;
import com.rental.theme.view.data.PoiData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseMultiItemAdapter<BaseSlideListItemData> {
    private Context context;

    /**
     * Used both as the lowest valid indexOf result and as the count at or below which the usable
     * count gets hkr_color_3.
     */
    private static final int MIN_LENGTH = 0;

    /**
     * Starts empty, and indexOf of an empty string is 0, so until setKeyWord runs each name gets a
     * zero-length span at its start and no characters are highlighted.
     */
    private String keyWord = "";

    /**
     * onlineType value that gives an otherwise operating branch the offline label.
     */
    private static final int OFF_LINE = 2;

    private ItemClickListener itemClickListener;


    public SearchResultAdapter(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        // These set up the empty and footer layouts whose fields live in BaseMultiItemAdapter;
        // each data setter resets the footer text and line again because history mode changes
        // them.
        this.showBottomEnable = true;
        // 初始化
        this.fullEnableWithEmptyLayout = true;
        this.emptyLayoutBackgroundResId = Color.parseColor("#F1F3F6");
        this.noDataDescTextViewSize = 16;
        this.noDataDescTextViewColor = Color.parseColor("#333333");
        this.mButtonText = "重新加载";
        setBottomLayoutDesc(context.getResources().getString(R.string.no_more_desc));
        this.bottomLayoutBackgroundResId = 0;
        this.isShowbottomLayoutLine = false;
    }

    /**
     * Applies from the next bind; rows already on screen keep their old highlight until the
     * adapter is notified.
     */
    public void setKeyWord(String key) {
        keyWord = key;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(final ViewGroup parent, int viewType) {
        ContentViewHolder holder;
        // Item types map to holders here; types 0 and 1 share the branch layout and differ only in
        // what they fill in, and any other type yields null.
        switch (viewType) {
            case 3:
                holder = new SearchPoiHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_poi_history, parent, false), context);
                break;
            case 2:
                holder = new SearchPoiResultViewHolder(LayoutInflater.from(context).inflate(R.layout.search_result_position, parent, false), context);
                break;
            case 0:
                holder = new SearchRentalResultViewHolder(LayoutInflater.from(context).inflate(R.layout.search_result_branch, parent, false), context);
                break;
            case 1:
                holder = new SearchChargeResultViewHolder(LayoutInflater.from(context).inflate(R.layout.search_result_branch, parent, false), context);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void setDataList(List<BaseSlideListItemData> list) {
        // Result mode: this resets every shared field that the history setter changes (footer
        // background, text and divider) and drops any retry listener left by showSearchError, so
        // the empty row shows no button.
        this.noDataDesc = "没有查询到结果";
        this.emptyIcon = R.mipmap.icon_empty_data;
        this.bottomLayoutBackgroundResId = 0;
        setBottomLayoutDesc(context.getResources().getString(R.string.no_more_desc));
        this.isShowbottomLayoutLine = false;
        this.mOnClickListener = null;
        // The list is null after showSearchError, so it is recreated here; it is then cleared and
        // refilled, so the adapter keeps its own list rather than the caller's, and a null
        // argument leaves it empty.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 历史记录
     *
     * @param list
     */
    public void setSelectReturnBranchSearchHistoryList(List<BaseSlideListItemData> list) {
        // History mode: a footer labelled for clearing history, a background id of -1 and a
        // divider line, all of which setDataList puts back.
        this.noDataDesc = "历史记录为空";
        this.emptyIcon = R.mipmap.icon_empty_no_exchange_record;
        this.bottomLayoutBackgroundResId = -1;
        setBottomLayoutDesc("清空历史记录");
        this.isShowbottomLayoutLine = true;
        this.mOnClickListener = null;
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without touching the empty or footer state; it needs mDataList to be non-null, as
     * left by either setter, and after showSearchError it is null.
     */
    public void addDataList(List<BaseSlideListItemData> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Footer fields stay as the last setter left them.
     */
    public void showSearchError(View.OnClickListener onClickListener) {
        // Setting the list to null makes the base adapter render one empty-state row. The click
        // listener passed in is set here, so that row shows a retry button.
        this.noDataDesc = "没有查询到结果";
        this.mDataList = null;
        this.emptyIcon = R.mipmap.icon_empty_data;
        this.mOnClickListener = onClickListener;
        notifyDataSetChanged();
    }

    /**
     * History row: a name with the keyword highlighted, the address beneath it, and a divider
     * above each row except the first.
     */
    private class SearchPoiHistoryViewHolder extends ContentViewHolder {
        private TextView name;
        private TextView address;
        private LinearLayout itemLayout;
        private View line;

        public SearchPoiHistoryViewHolder(final View itemView, Context context) {
            super(itemView, context);
            name = (TextView) itemView.findViewById(R.id.name);
            address = (TextView) itemView.findViewById(R.id.address);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_root);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void finish() {

        }

        @Override
        public void fillViewPage(int position) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            itemLayout.setLayoutParams(params);
            // The cast expects items of this view type to be PoiData.
            PoiData data = (PoiData) mDataList.get(position);
            SpannableString spannableString = new SpannableString(data.getName());
            // Only the first occurrence is highlighted; for example, the name "Central Station"
            // with the keyword "Station" gives indexOf 8 and a span from 8 to 15.
            if (data.getName().contains(keyWord)) {
                int startIndex = data.getName().indexOf(keyWord);
                int endIndex = keyWord.length() + startIndex;
                spannableString.setSpan(new SearchStyleSpan(0), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            name.setText(spannableString);
            address.setText(data.getAddress());
        }

        @Override
        public void bindClick(final int position) {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The item is looked up at click time by the position captured at bind,
                        // and it is passed with its own item type so the listener can tell row
                        // kinds apart.
                        itemClickListener.itemClick(mDataList.get(position), mDataList.get(position).getItemType());
                    }
                }
            });
        }
    }

    /**
     * 搜索进去的poi
     */
    private class SearchPoiResultViewHolder extends ContentViewHolder {
        private TextView name;
        private TextView address;
        private LinearLayout itemLayout;
        private View line;

        public SearchPoiResultViewHolder(final View itemView, Context context) {
            super(itemView, context);
            name = (TextView) itemView.findViewById(R.id.name);
            address = (TextView) itemView.findViewById(R.id.address);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_root);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void finish() {

        }

        @Override
        public void fillViewPage(int position) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A POI result that follows a row of another type starts a new section, with a 10 dp
            // top margin and no divider, while one that follows another POI result gets no margin
            // and a divider. For example, with types [0, 2, 2], position 1 follows type 0 and gets
            // the margin, and position 2 follows type 2 and gets the divider.
            if (position > 0) {
                int itemType = mDataList.get(position - 1).getItemType();
                if (itemType == 2) {
                    params.topMargin = 0;
                    if (position == 0) {
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                } else {
                    params.topMargin = ScreenUtil.dp2px(context, 10);
                    line.setVisibility(View.GONE);
                }
            } else {
                // The first row has no predecessor, so it gets no margin and no divider.
                params.topMargin = 0;
                if (position == 0) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }
            // Fresh params are built on every bind, so a recycled view does not keep the margin
            // from an earlier position.
            itemLayout.setLayoutParams(params);
            PoiData data = (PoiData) mDataList.get(position);
            SpannableString spannableString = new SpannableString(data.getName());
            if (data.getName().contains(keyWord)) {
                int startIndex = data.getName().indexOf(keyWord);
                int endIndex = keyWord.length() + startIndex;
                spannableString.setSpan(new SearchStyleSpan(0), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            name.setText(spannableString);
            address.setText(data.getAddress());
        }

        @Override
        public void bindClick(final int position) {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(mDataList.get(position), mDataList.get(position).getItemType());
                    }
                }
            });
        }
    }

    /**
     * Rental branch row: highlighted name, distance, usable car count, and a status label with a
     * matching pin image.
     */
    private class SearchRentalResultViewHolder extends ContentViewHolder {
        private TextView address;
        private TextView distance;
        private TextView icon;
        private TextView usableTxt;
        private ImageView branchIcon;
        private LinearLayout itemLayout;
        private View line;

        public SearchRentalResultViewHolder(final View itemView, Context context) {
            super(itemView, context);

            address = (TextView) itemView.findViewById(R.id.address);
            distance = (TextView) itemView.findViewById(R.id.distance);
            usableTxt = (TextView) itemView.findViewById(R.id.carCount);
            branchIcon = (ImageView) itemView.findViewById(R.id.branchIcon);

            icon = (TextView) itemView.findViewById(R.id.branchStatus);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_root);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void finish() {

        }

        @Override
        public void fillViewPage(int position) {
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            MapBranchViewData data = (MapBranchViewData) mDataList.get(position);
            SpannableString spannableString = new SpannableString(data.name);
            // Here indexOf is checked directly instead of contains; a missing keyword gives -1,
            // which is below MIN_LENGTH, so no span is set.
            int startIndex = data.name.indexOf(keyWord);
            int endIndex = keyWord.length() + startIndex;
            if (startIndex >= MIN_LENGTH) {
                spannableString.setSpan(new SearchStyleSpan(0), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            address.setText(spannableString);
            // getDistance turns the raw distance string into metres or kilometres.
            String distanStr = context.getResources().getString(R.string.branch_distance) + getDistance(data.distance);
            distance.setText(distanStr);
            usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
            usableTxt.setText(data.car + context.getResources().getString(R.string.can_use_number));
            // Counts of zero or less use hkr_color_3, and positive counts use hkr_color_66.
            if (data.car <= MIN_LENGTH) {
                usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
            } else {
                usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_66));
            }


            //网点状态
            if (data.type == BranchType.OPERATE.getValue() && data.onlineType != OFF_LINE) {
                if (data.returnFlag == 1) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setBackgroundResource(R.drawable.state_identical_free_returen);
                    icon.setText(R.string.backcar_samewhere);
                    branchIcon.setImageResource(R.mipmap.samepot);
                } else if (data.returnFlag == 2) {
                    icon.setVisibility(View.GONE);
                    branchIcon.setImageResource(R.mipmap.samepot);
                }
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.off_line);
                branchIcon.setImageResource(R.mipmap.unusepot);
            }
            // These checks run after the block above, so for building, maintenance or disabled
            // branches their text, background and pin replace what that block set.
            if (data.type == BranchType.CREATE.getValue()) {
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.building);
                branchIcon.setImageResource(R.mipmap.unusepot);
            }
            if (data.type == BranchType.MAINTENANCE.getValue()) {
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.maintenance);
                branchIcon.setImageResource(R.mipmap.unusepot);
            }
            if (data.type == BranchType.DISABLE.getValue()) {
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.disable);
                branchIcon.setImageResource(R.mipmap.unusepot);
            }
        }

        @Override
        public void bindClick(final int position) {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        itemClickListener.itemClick(mDataList.get(position), mDataList.get(position).getItemType());
                    }

                }
            });
        }

    }

    /**
     * Charging-site row: the same layout and name highlighting as the rental row, but it shows the
     * usable pile count and charging icons.
     */
    private class SearchChargeResultViewHolder extends ContentViewHolder {
        private TextView address;
        private TextView distance;
        private TextView icon;
        private TextView usableTxt;
        private LinearLayout itemLayout;
        private ImageView branchIcon;
        private View line;

        public SearchChargeResultViewHolder(final View itemView, Context context) {
            super(itemView, context);
            address = (TextView) itemView.findViewById(R.id.address);
            distance = (TextView) itemView.findViewById(R.id.distance);
            usableTxt = (TextView) itemView.findViewById(R.id.carCount);
            branchIcon = (ImageView) itemView.findViewById(R.id.branchIcon);
            icon = (TextView) itemView.findViewById(R.id.branchStatus);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_root);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void finish() {

        }

        @Override
        public void fillViewPage(int position) {
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            MapBranchViewData data = (MapBranchViewData) mDataList.get(position);
            SpannableString spannableString = new SpannableString(data.name);
            int startIndex = data.name.indexOf(keyWord);
            int endIndex = keyWord.length() + startIndex;
            if (startIndex >= MIN_LENGTH) {
                spannableString.setSpan(new SearchStyleSpan(0), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            address.setText(spannableString);
            String distanStr = context.getResources().getString(R.string.branch_distance) + getDistance(data.distance);
            distance.setText(distanStr);
            usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
            // An operating, online site hides the label and uses the enabled icon, and any other
            // site shows the offline label; the count color set here is then replaced by the pile
            // rule below.
            if (data.type == BranchType.OPERATE.getValue() && data.onlineType != OFF_LINE) {
                usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_66));
                icon.setVisibility(View.GONE);
                branchIcon.setImageResource(R.mipmap.icon_search_list_charge_enable);
            } else {
                icon.setVisibility(View.VISIBLE);
                usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.off_line);
                branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }

            usableTxt.setText(data.pile + context.getResources().getString(R.string.lot_can_use));
            // Same color rule as the rental row, applied to the pile count.
            if (data.pile <= MIN_LENGTH) {
                usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
            } else {
                usableTxt.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_66));
            }
            //网点状态
            if (data.type == BranchType.CREATE.getValue()) {
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.building);
                branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }
            if (data.type == BranchType.MAINTENANCE.getValue()) {
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.maintenance);
                branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }
            if (data.type == BranchType.DISABLE.getValue()) {
                icon.setBackgroundResource(R.drawable.state_office_line);
                icon.setText(R.string.disable);
                branchIcon.setImageResource(R.mipmap.icon_search_list_charge_unenable);
            }

        }

        @Override
        public void bindClick(final int position) {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        itemClickListener.itemClick(mDataList.get(position), mDataList.get(position).getItemType());
                    }

                }
            });
        }
    }

    /**
     * Formats a distance string given in metres as whole metres below 1000 and as kilometres with
     * two decimals from 1000 up, with DecimalFormat's default half-even rounding. For example, "0"
     * gives 0 plus the metres string, "356.7" gives 357 metres, and "1234" gives 1.23 kilometres.
     */
    private String getDistance(String distance) {
        DecimalFormat df = new DecimalFormat("0");
        DecimalFormat df2 = new DecimalFormat(".00");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // Fixes the decimal separator to '.' whatever the device locale.
        dfs.setDecimalSeparator('.');
        df2.setDecimalFormatSymbols(dfs);
        String output = null;
        // Double.parseDouble throws on null or non-numeric text, so distance has to be a number
        // string.
        Double length = Double.parseDouble(distance);
        if (length.compareTo((double) 0) == 0) {
            output = 0 + context.getResources().getString(R.string.metres);
        } else if (length.compareTo((double) 1000) < 0) {
            output = df.format(Double.parseDouble(distance)) + context.getResources().getString(R.string.metres);
        } else {
            output = df2.format(Double.parseDouble(distance) / 1000) + context.getResources().getString(R.string.kilometre);
        }
        return output;
    }

    /**
     * Receives the tapped item and the same item type that chose its holder.
     */
    public interface ItemClickListener {

        void itemClick(BaseSlideListItemData data, int type);
    }
}
