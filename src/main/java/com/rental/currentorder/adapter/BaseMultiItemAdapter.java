/*
 * Base RecyclerView adapter for typed items that adds two extra row kinds: an empty/retry row when
 * there is no data and an optional trailing "no more" footer. Item rows take their type from each
 * item's getItemType, and the two extra kinds use negative codes. Subclasses only supply content
 * holders through getContentNewInstance and fill mDataList through setDataList. The empty row's
 * text, icon, button and colors, and the footer's text, click handler and background, are read
 * from fields at bind time, so setters take effect on the next bind.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.m7.imkfsdk.utils.DensityUtil;
import com.rental.currentorder.holder.ContentViewHolder;
import com.rental.theme.R;

import java.util.List;

public abstract class BaseMultiItemAdapter<T extends BaseSlideListItemData> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclasses fill this list in setDataList; null and empty both lead to the single empty row.
     */
    protected List<T> mDataList = null;
    private Context context;
    /**
     * One placeholder row is reported when there is nothing to show, so the empty layout has a
     * position to bind.
     */
    private static final int EMPTY_ITEM_COUNT = 1;
    /**
     * The two extra row kinds use negative codes; getItemViewType checks for them before asking
     * any item for its type.
     */
    private static final int ITEM_TYPE_EMPTY = -2;
    private static final int ITEM_TYPE_NO_MORE = -3;
    protected String mButtonText;
    protected View.OnClickListener mOnClickListener;
    protected String noDataDesc;
    protected int emptyIcon;
    protected int noDataDescTextViewSize = 0;
    protected int noDataDescTextViewColor = 0;

    protected int emptyLayoutBackgroundResId = 0;

    /**
     * When true the empty row fills the parent height less a bottom margin; otherwise it wraps its
     * content.
     */
    protected boolean fullEnableWithEmptyLayout = false;

    /**
     * Adds the trailing footer row only when the list has items; an empty list still shows only
     * the empty row.
     */
    protected boolean showBottomEnable = false;
    protected String bottomLayoutDesc = null;
    protected View.OnClickListener bottomLayoutClickListener = null;

    protected boolean bottomLayoutClickable = false;
    protected int bottomLayoutBackgroundResId = 0;

    protected boolean isShowbottomLayoutLine = false;




    public BaseMultiItemAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setNoDataDesc(String noDataDesc) {
        this.noDataDesc = noDataDesc;
    }

    public void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
    }

    public void setmButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public void setmOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void setEmptyLayoutBackgroundResId(int resId){
        // The field holds a color, as subclasses set it, so the resource is resolved here.
        this.emptyLayoutBackgroundResId = context.getResources().getColor(resId);
    }

    public void setFullEnableWithEmptyLayout(boolean enable){
        fullEnableWithEmptyLayout = enable;
    }

    public void setShowBottomEnable(boolean showBottomEnable) {
        this.showBottomEnable = showBottomEnable;
    }

    public void setBottomLayoutDesc(String bottomLayoutDesc) {
        this.bottomLayoutDesc = bottomLayoutDesc;
    }

    /**
     * Setting a listener also makes the footer clickable; a later setBottomLayoutClickable(false)
     * can turn that off again.
     */
    public void setBottomLayoutClickListener(View.OnClickListener bottomLayoutClickListener) {
        this.bottomLayoutClickListener = bottomLayoutClickListener;
        this.bottomLayoutClickable = true;
    }

    public void setBottomLayoutClickable(boolean bottomLayoutClickable) {
        this.bottomLayoutClickable = bottomLayoutClickable;
    }

    @Override
    public int getItemViewType(int position) {

        if (mDataList == null || mDataList.isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }

        // A position past the last item exists only when showBottomEnable added the footer.
        // Example: 3 items with the footer on gives a count of 4, and position 3 gives 3 < 4 →
        // ITEM_TYPE_NO_MORE.
        if(mDataList.size() < position+1){
            return ITEM_TYPE_NO_MORE;
        }

        return mDataList.get(position).getItemType();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == ITEM_TYPE_NO_MORE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_layout, parent, false);
            return new NoMoreViewHolder(view);
        } else if (viewType == ITEM_TYPE_EMPTY) {//网络error
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_retry, parent, false);

            LinearLayout.LayoutParams params = null;
            // In full mode the row matches the parent's height and keeps a 45dp bottom margin
            // converted to pixels by DensityUtil.
            if(fullEnableWithEmptyLayout){
                params= new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.bottomMargin = DensityUtil.dip2px(45);
            }else{
                params= new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            view.setLayoutParams(params);
            return new EmptyViewHolder(view);
        }
        // Any other view type is an item type and goes to the subclass.
        return getContentNewInstance(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder realHolder = (ContentViewHolder) holder;
            // Content holders get only the adapter position, for both filling and click binding.
            realHolder.fillViewPage(position);
            realHolder.bindClick(position);
        } else if(holder instanceof NoMoreViewHolder){
            // An empty footer text falls back to the no_more_desc string and is stored in the
            // field, so later binds reuse it.
            if(TextUtils.isEmpty(bottomLayoutDesc)){
                bottomLayoutDesc = context.getResources().getString(R.string.no_more_desc);
            }
            NoMoreViewHolder realHolder = (NoMoreViewHolder) holder;
            realHolder.desc.setText(bottomLayoutDesc);
            realHolder.noMoreLayout.setOnClickListener(bottomLayoutClickListener);
            // setOnClickListener makes a view clickable, so the clickable flag is applied
            // afterwards to have the final say; both are reapplied on each bind because holders
            // are recycled.
            realHolder.noMoreLayout.setClickable(bottomLayoutClickable);
            // Zero means no color was chosen, so the background is cleared to transparent, which
            // also resets recycled footers.
            if(bottomLayoutBackgroundResId != 0){
                realHolder.noMoreLayout.setBackgroundColor(bottomLayoutBackgroundResId);
            }else{
                realHolder.noMoreLayout.setBackgroundColor(0);
            }
            if(isShowbottomLayoutLine){
                realHolder.topLine.setVisibility(View.VISIBLE);
            }else{
                realHolder.topLine.setVisibility(View.GONE);
            }

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            // The retry button appears only when a click listener has been set, and it shows
            // mButtonText.
            if (mOnClickListener != null) {
                emptyHolder.mButton.setVisibility(View.VISIBLE);
                emptyHolder.mButton.setText(mButtonText);
                emptyHolder.mButton.setOnClickListener(mOnClickListener);
            } else {
                emptyHolder.mButton.setVisibility(View.GONE);
            }

            // When these values are unset (null text, zero color, zero icon, zero background), the
            // layout's own defaults stay in place.
            if (noDataDesc != null) {
                emptyHolder.textView.setText(noDataDesc);
            }

            if (noDataDescTextViewSize > 0) {
                emptyHolder.textView.setTextSize(16);
            }

            if (noDataDescTextViewColor != 0) {
                emptyHolder.textView.setTextColor(noDataDescTextViewColor);
            }


            if (emptyIcon != 0) {
                emptyHolder.emptyIconId.setImageResource(emptyIcon);
            }

            if(emptyLayoutBackgroundResId != 0){
                emptyHolder.rootLayout.setBackgroundColor(emptyLayoutBackgroundResId);
            }

        }
    }


    protected abstract ContentViewHolder getContentNewInstance(ViewGroup parent,
                                                               int viewType);

    public abstract void setDataList(List<T> dataList);

    public List<T> getmDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        // With the footer on, 0 items → 1 (empty row) and 3 items → 4 (items plus footer). With it
        // off, null or 0 items → 1 and 3 items → 3.
        if(showBottomEnable){
            if (mDataList == null || mDataList.isEmpty()) {
                return EMPTY_ITEM_COUNT;
            } else {
                return mDataList.size() + 1;
            }
        }else{
            if (mDataList == null) {
                return EMPTY_ITEM_COUNT;
            } else {
                return mDataList.size() > 0 ? mDataList.size() : EMPTY_ITEM_COUNT;
            }
        }

    }

    /**
     * The holders for the two extra rows look up their views once at creation; binding then only
     * sets values.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView textView;
        private ImageView emptyIconId;
        private Button mButton;

        private EmptyViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            textView = (TextView) itemView.findViewById(R.id.nofindresult_tv);
            emptyIconId = (ImageView) itemView.findViewById(R.id.emptyIcon);
            mButton = (Button) itemView.findViewById(R.id.button);
        }
    }

    private static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private TextView desc;
        private FrameLayout noMoreLayout;
        private View topLine;

        private NoMoreViewHolder(View itemView) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            noMoreLayout = (FrameLayout) itemView.findViewById(R.id.no_more_layout);
            topLine = itemView.findViewById(R.id.line);
        }
    }
}
