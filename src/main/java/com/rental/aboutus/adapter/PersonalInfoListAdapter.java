/*
 * Flattens a list of categories into one list of rows, each category followed by its items, and
 * shows it with two row layouts. getItemViewType picks the layout by the row's class.
 * onBindViewHolder fills in the name, plus the purpose for item rows.
 */
package com.rental.aboutus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息清单：按类别分组，每个类别一行标题，其下每项一行"名称 / 用途"
 */
public class PersonalInfoListAdapter extends RecyclerView.Adapter<PersonalInfoListAdapter.RowHolder> {
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_ITEM = 2;

    private LayoutInflater inflater;
    /** 展开后的行：CategoryData 为标题行，InfoItemData 为信息行 */
    private List<Object> rows = new ArrayList<>();

    public PersonalInfoListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setData(List<CategoryData> data) {
        // Replaces all rows: categories A with items a1, a2 and B with item b1 give A, a1, a2, B,
        // b1, which is five rows, with row 3 a category.
        rows.clear();
        for (CategoryData category : data) {
            rows.add(category);
            rows.addAll(category.getInfoItems());
        }
        // The whole list is redrawn because the rows are rebuilt from scratch.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a CategoryData is treated as an item row.
        return rows.get(position) instanceof CategoryData ? TYPE_CATEGORY : TYPE_ITEM;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CATEGORY ? com.rental.aboutus.R.layout.more_item_info_category
                : com.rental.aboutus.R.layout.more_item_info;
        return new RowHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof CategoryData) {
            holder.name.setText(((CategoryData) row).getName());
        } else {
            // Only item rows read purpose, so category rows never touch that view.
            InfoItemData item = (InfoItemData) row;
            holder.name.setText(item.getName());
            holder.purpose.setText(item.getPurpose());
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView purpose;

        RowHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(com.rental.aboutus.R.id.infoName);
            purpose = (TextView) itemView.findViewById(com.rental.aboutus.R.id.infoPurpose);
        }
    }

    /**
     * 一类个人信息及其各项
     */
    public static class CategoryData {
        private String name;
        /**
         * Starts empty; addInfoItem appends to it, and getInfoItems returns this same list, so
         * changes to it show up at the next setData.
         */
        private List<InfoItemData> infoItems = new ArrayList<>();

        public CategoryData(String name) {
            this.name = name;
        }

        public void addInfoItem(InfoItemData item) {
            infoItems.add(item);
        }

        public String getName() {
            return name;
        }

        public List<InfoItemData> getInfoItems() {
            return infoItems;
        }
    }

    /**
     * 一项信息：名称与用途
     */
    public static class InfoItemData {
        private String name;
        private String purpose;

        public InfoItemData(String name, String purpose) {
            this.name = name;
            this.purpose = purpose;
        }

        public String getName() {
            return name;
        }

        public String getPurpose() {
            return purpose;
        }
    }
}
