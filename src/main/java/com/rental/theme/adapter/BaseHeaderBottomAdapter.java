/*
 * Generic RecyclerView adapter base that shows subclass-built content rows, a single empty-state
 * row when the list is null or empty, and an optional trailing "no more" footer. getItemCount and
 * getItemViewType together decide which row type each position gets, and onCreateViewHolder builds
 * the matching holder. Data enters through updateListView, which replaces the list and refreshes
 * every row. Subclasses supply content holders through getContentNewInstance and fill them in
 * fillViewPage and bindClick.
 */
package com.rental.theme.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rental.theme.R;

import java.util.List;

/**
 * 列表适配器：内容项、空布局及“没有更多”底部项
 */
public abstract class BaseHeaderBottomAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null or empty list puts the adapter into its single empty-row state; updateListView
     * replaces it wholesale.
     */
    protected List<T> mDataList = null;
    /**
     * Used both for the single row shown when the list is empty and for the one footer row
     * appended after the data.
     */
    private final static int EMPTY_ITEM_COUNT = 1;
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_EMPTY = 2;
    private static final int ITEM_TYPE_NO_MORE = 3;
    /**
     * The empty-state settings are read only in onCreateViewHolder, so they apply to empty holders
     * created afterwards; isShowHalf picks the empty_half layout over empty.
     */
    protected boolean isShowHalf = false;
    /**
     * getItemCount adds the footer row when this is set; changing it does not notify, so the
     * footer appears on the next refresh.
     */
    protected boolean isShowNoMore = false;
    protected String noMoreDesc = null;
    protected boolean hasNoData;
    protected String noDataDesc; // 显示没有网点时候的文字描述.
    protected int emptyIcon; // 显示没有网点时候的图标.
    protected String mButtonText;
    protected View.OnClickListener mOnClickListener;
    //空布局背景颜色
    protected int emptyLayoutColorResId = -1;

    @Override
    public int getItemViewType(int position) {
        if (mDataList == null || mDataList.isEmpty()) {//加载完成，没有数据
            return ITEM_TYPE_EMPTY;
        }
        // Positions at or past the list size can only be the footer, since getItemCount adds at
        // most one extra row; with 5 items and the footer on, the count is 6, and at position 5
        // the test 5 < 6 gives NO_MORE.
        if (mDataList.size() < position + 1) {//显示noMore
            return ITEM_TYPE_NO_MORE;
        }
        return ITEM_TYPE_CONTENT;
    }

    /**
     * 必须继承ContentViewHolder
     */
    abstract protected ContentViewHolder getContentNewInstance(ViewGroup parent);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_TYPE_CONTENT) {
            return getContentNewInstance(parent);
        } else if (viewType == ITEM_TYPE_NO_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_layout, parent, false);
            // Falls back to the no_more_desc string when no text was set; onBindViewHolder writes
            // this field into the footer.
            if (TextUtils.isEmpty(noMoreDesc)) {
                noMoreDesc = parent.getContext().getResources().getString(R.string.no_more_desc);
            }
            return new NoMoreViewHolder(view);
        } else {
            //noData
            //加载为空
            if (isShowHalf) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_half, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty, parent, false);
            }

            if (emptyLayoutColorResId != -1) {
                View root_layout = view.findViewById(R.id.root_layout);
                root_layout.setBackgroundResource(emptyLayoutColorResId);
            }

            // The local emptyIcon shadows the field, hence this.emptyIcon below; a zero icon or a
            // null description leaves the layout's defaults.
            ImageView emptyIcon = (ImageView) view.findViewById(R.id.emptyIcon);
            TextView emptyDesc = (TextView) view.findViewById(R.id.nofindresult_tv);
            Button button = (Button) view.findViewById(R.id.button);
            // The action button appears only when a listener is set, labelled with mButtonText.
            if (mOnClickListener != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(mButtonText);
                button.setOnClickListener(mOnClickListener);
            } else {
                button.setVisibility(View.GONE);
            }
            if (noDataDesc != null) {
                emptyDesc.setText(noDataDesc);
            }
            if (this.emptyIcon != 0) {
                emptyIcon.setImageResource(this.emptyIcon);
            }
            return new EmptyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Content rows are filled before their clicks are bound; empty holders get no binding
        // because everything was set when they were created.
        if (holder instanceof BaseHeaderBottomAdapter.ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.fillViewPage(position);
            contentHolder.bindClick(position);
        } else if (holder instanceof BaseHeaderBottomAdapter.NoMoreViewHolder) {
            NoMoreViewHolder noMoreHolder = (NoMoreViewHolder) holder;
            noMoreHolder.desc.setText(noMoreDesc);

        }
    }

    /**
     * 更新数据列表
     *
     * @param datas 数据列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateListView(List<T> datas) {
        mDataList = datas;
        hasNoData = (mDataList == null || mDataList.isEmpty());
        // A full refresh rebuilds every row, which covers the switch between the empty row and
        // data rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isShowNoMore) {
            // With data, this is the size plus one footer; without data, it is the single empty
            // row, because getItemViewType returns EMPTY before it checks for the footer.
            return mDataList != null && mDataList.size() > 0 ? mDataList.size() + EMPTY_ITEM_COUNT : EMPTY_ITEM_COUNT;
        } else {
            return mDataList != null && mDataList.size() > 0 ? mDataList.size() : EMPTY_ITEM_COUNT;
        }
    }

    /**
     * 显示无更多数据
     */
    public void showNoMore() {
        isShowNoMore = true;
    }

    /**
     * 设置是否显示无更多数据
     *
     * @param show 是否显示无更多数据
     */
    public void setShowNoMore(boolean show) {
        isShowNoMore = show;
    }

    /**
     * This class is inner, not static, so subclass holders are created against an adapter instance
     * and can read mDataList for the position passed to fillViewPage and bindClick.
     */
    public abstract class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void fillViewPage(int position);

        public abstract void bindClick(int position);
    }

    /**
     * @Desc NoMoreViewHolder
     */
    public class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView desc;
        private FrameLayout noMoreLayout;

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            noMoreLayout = (FrameLayout) itemView.findViewById(R.id.no_more_layout);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }


    /**
     * @Desc EmptyViewHolder
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract void setDataList(List<T> datas);


}
