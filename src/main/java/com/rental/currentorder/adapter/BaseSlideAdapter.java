/*
 * Base RecyclerView adapter for typed items with an empty/retry row; content holders come from
 * getContentNewInstance. The empty row's button, text and icon are applied when its holder is
 * created. updateListView swaps in a new list, records whether it has no data and refreshes
 * everything.
 */
package com.rental.currentorder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.holder.ContentViewHolder;
import com.rental.theme.R;

import java.util.List;

public abstract class BaseSlideAdapter<T extends BaseSlideListItemData> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 空的item项
    public static final int ITEM_TYPE_EMPTY = -1;
    protected List<T> mDataList = null;
    protected boolean hasNoData;

    private static final int EMPTY_ITEM_COUNT = 1;
    protected String mButtonText;
    protected View.OnClickListener mOnClickListener;
    protected String noDataDesc;
    protected int emptyIcon;

    @Override
    public int getItemViewType(int position) {
        // Null or empty data maps every position to the empty row; otherwise the type comes from
        // the item at that position.
        if (mDataList == null || mDataList.isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mDataList.get(position).getItemType();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Button, text and icon are set here at creation, so later changes to mButtonText, the
        // listener, noDataDesc or emptyIcon only show on newly created empty holders.
        if (viewType == ITEM_TYPE_EMPTY) {//网络error
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_retry, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.nofindresult_tv);
            ImageView emptyIconId = (ImageView) view.findViewById(R.id.emptyIcon);
            Button mButton = (Button) view.findViewById(R.id.button);
            if (mOnClickListener != null) {
                mButton.setVisibility(View.VISIBLE);
                mButton.setText(mButtonText);
                mButton.setOnClickListener(mOnClickListener);
            } else {
                mButton.setVisibility(View.GONE);
            }

            if (noDataDesc != null) {
                textView.setText(noDataDesc);
            }
            if (emptyIcon != 0) {
                emptyIconId.setImageResource(emptyIcon);
            }
            return new EmptyViewHolder(view);
        }
        return getContentNewInstance(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only content holders are bound per position; the empty holder was fully set up when it
        // was created.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder realHolder = (ContentViewHolder) holder;
            realHolder.fillViewPage(position);
            realHolder.bindClick(position);
        }
    }

    protected abstract ContentViewHolder getContentNewInstance(ViewGroup parent,
                                                               int viewType);

    public void updateListView(List<T> itemList) {
        this.mDataList = itemList;
        // hasNoData is true for null or empty lists and false otherwise.
        hasNoData = itemList == null || itemList.isEmpty();
        notifyDataSetChanged();
    }

    public abstract void setDataList(List<T> dataList);

    @Override
    public int getItemCount() {
        // Only a null list reports the one placeholder row; a non-null list reports its size, so
        // an empty list has zero rows.
        if (mDataList == null) {
            return EMPTY_ITEM_COUNT;
        } else {
            return mDataList.size();
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
