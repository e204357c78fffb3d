/*
 * Base RecyclerView adapter that shows the subclass's items or, when the list is null or empty, a
 * single placeholder row built from the network_retry layout. Subclasses supply row holders
 * through getContentNewInstance and load data through setDataList. The placeholder's text, icon
 * and optional button come from protected fields that they set before the list is refreshed.
 */
package com.rental.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.map.R;
import com.rental.map.view.holder.ContentViewHolder;

import java.util.List;

public abstract class BaseSlideAdapter<T extends BaseSlideListItemData> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 空数据时的item类型
     */
    public static final int ITEM_TYPE_EMPTY = -1;
    /**
     * Item count reported while there is no data, so exactly one placeholder row is drawn.
     */
    private static final int EMPTY_ITEM_COUNT = 1;
    protected List<T> mDataList = null;
    protected View.OnClickListener mOnClickListener;

    /**
     * 是否没有数据
     */
    protected boolean hasNoData;

    protected String noDataDesc;
    protected int emptyIcon;
    protected String mButtonText;

    @Override
    public int getItemViewType(int position) {
        // This matches getItemCount: with no data the only position is the placeholder at 0, so
        // the list is never indexed.
        if (mDataList == null || mDataList.isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mDataList.get(position).getItemType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // These fields are read only here, when an empty holder is created; onBindViewHolder
        // leaves that holder untouched, so later changes show only on a newly inflated one.
        if (viewType == ITEM_TYPE_EMPTY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_retry, parent, false);
            TextView textView = itemView.findViewById(R.id.nofindresult_tv);
            ImageView emptyImage = itemView.findViewById(R.id.emptyIcon);
            Button button = itemView.findViewById(R.id.button);
            // The button appears only when a click listener is set; a null noDataDesc or a zero
            // emptyIcon keeps what the layout already shows.
            if (mOnClickListener != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(mButtonText);
                button.setOnClickListener(mOnClickListener);
            } else {
                button.setVisibility(View.GONE);
            }
            if (noDataDesc != null) {
                textView.setText(noDataDesc);
            }
            if (emptyIcon != 0) {
                emptyImage.setImageResource(emptyIcon);
            }
            holder = new EmptyViewHolder(itemView);
        } else {
            holder = getContentNewInstance(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind, so only ContentViewHolder rows are filled
        // and given click handlers.
        if (!(holder instanceof ContentViewHolder)) {
            return;
        }
        ((ContentViewHolder) holder).fillViewPage(position);
        ((ContentViewHolder) holder).bindClick(position);
    }

    public void updateListView(List<T> dataList) {
        // Stores the caller's list object itself, so changes the caller makes to it appear after
        // the next notify.
        mDataList = dataList;
        hasNoData = dataList == null || dataList.isEmpty();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mDataList == null || mDataList.isEmpty()) ? EMPTY_ITEM_COUNT : mDataList.size();
    }

    /**
     * 返回子类的ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract ContentViewHolder getContentNewInstance(final ViewGroup parent, final int viewType);

    /**
     * 加载数据的公共方法
     *
     * @param list
     */
    public abstract void setDataList(List<T> list);

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
