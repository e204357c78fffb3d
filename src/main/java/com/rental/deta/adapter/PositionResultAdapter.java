/*
 * Feeds a ListView with place search results, each a map read through its "name" and "address"
 * keys. setSearchList supplies the rows and setKeyWord the text to highlight. getView inflates or
 * recycles a row through its ViewHolder, hides the divider on the last row and highlights the
 * first keyword match in the name.
 */
package com.rental.deta.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rental.deta.R;
import com.rental.theme.utils.SearchStyleSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class PositionResultAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Starts as an empty list; setSearchList may set it to null, which getCount reports as zero
     * rows.
     */
    private List<HashMap<String, String>> searchList = new ArrayList<>();
    private String keyWord = "";

    public PositionResultAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置Item内容
     *
     * @param searchList
     */
    public void setSearchList(List<HashMap<String, String>> searchList) {
        this.searchList = searchList;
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
        return searchList == null ? 0 : searchList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the ViewHolder kept in its tag, and every view is set again below
        // because it still shows the last row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.search_result_position, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (searchList != null) {
            if (position == searchList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            HashMap<String, String> poiInfo = searchList.get(position);
            SpannableString string = new SpannableString(poiInfo.get("name"));
            // Only the first match gets the span; for example, the name "Central Park" with the
            // keyword "Park" is highlighted from 8 to 12.
            if (poiInfo.get("name").contains(keyWord)) {
                int start = poiInfo.get("name").indexOf(keyWord);
                int end = start + keyWord.length();
                string.setSpan(new SearchStyleSpan(0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.name.setText(string);
            holder.address.setText(poiInfo.get("address"));
        }
        return convertView;
    }


    /**
     * Row views looked up once per inflated row and stored as its tag.
     */
    private class ViewHolder {
        private TextView name, address;
        private View line;
    }
}
