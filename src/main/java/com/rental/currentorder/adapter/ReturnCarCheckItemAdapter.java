/*
 * Lays out the return-car check items in a RecyclerView. Each row shows a title, an image loaded
 * by Glide from the item's image id, a 1-based number, failure text and an optional mask, and the
 * first row also carries a header with the branch name. Callers set the list with setItemViewBean,
 * which does not notify, and then call freshView. modifyCheckItemShowStatus rewrites the beans'
 * mask flags and refreshes. getItemViewBeans hands out the same list, so changes made through it
 * show after the next refresh.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rental.currentorder.R;
import com.rental.currentorder.custom.ReturnCarCheckItemViewBean;
import com.rental.theme.component.GlideRoundTransform;

import java.util.List;

public class ReturnCarCheckItemAdapter extends RecyclerView.Adapter<ReturnCarCheckItemAdapter.ItemViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ReturnCarCheckItemViewBean> itemViewBeans;
    /**
     * May be empty or null; then the first row keeps its header area but hides the location
     * background and the name.
     */
    private String mBranchName;

    public ReturnCarCheckItemAdapter(Context mContext, String branchName) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mBranchName = branchName;
    }

    public List<ReturnCarCheckItemViewBean> getItemViewBeans() {
        return itemViewBeans;
    }

    /**
     * Stores the reference only; call freshView afterwards to redraw.
     */
    public void setItemViewBean(List<ReturnCarCheckItemViewBean> beans) {
        this.itemViewBeans = beans;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = inflater.inflate(R.layout.item_return_car_check_item_layout, parent, false);
        return new ItemViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int position) {
        // A null or empty list binds nothing, and getItemCount returns 0 in that case anyway.
        if (itemViewBeans != null && itemViewBeans.size() > 0) {
            // Only the first row shows the header area. Every other row hides it with GONE, which
            // also clears a header left over on a recycled view.
            if (position == 0) {
                itemViewHolder.branchNameArea.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mBranchName)) {
                    itemViewHolder.bgLocationLayout.setVisibility(View.VISIBLE);
                    itemViewHolder.branchName.setVisibility(View.VISIBLE);
                    itemViewHolder.branchName.setText("您在" + mBranchName + "附近");
                } else {
                    // INVISIBLE rather than GONE, so both views keep their space in the header
                    // layout.
                    itemViewHolder.bgLocationLayout.setVisibility(View.INVISIBLE);
                    itemViewHolder.branchName.setVisibility(View.INVISIBLE);
                }
                // Each bind of position 0 adds one more pre-draw listener, and none is ever
                // removed. The listener centers a single-line name and left-aligns a wrapped one,
                // because the line count is only known at draw time. The gravity is given with its
                // vertical part, as LinearLayout stores it, so an unchanged gravity asks for no new
                // layout.
                itemViewHolder.branchName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (itemViewHolder.branchName.getLineCount() <= 1) {
                            itemViewHolder.locationLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        } else {
                            itemViewHolder.locationLayout.setGravity(Gravity.LEFT | Gravity.TOP);
                        }
                        return true;
                    }
                });
            } else {
                itemViewHolder.branchNameArea.setVisibility(View.GONE);
            }
            itemViewHolder.descriptTitle.setText(itemViewBeans.get(position).getDescriptTitle());
            // Loads the image id as an Integer resource model, shows the placeholder until the
            // image arrives, fades it in, rounds it with GlideRoundTransform and caches the source
            // data on disk.
            Glide.with(mContext)
                    .load(Integer.valueOf(itemViewBeans.get(position).getImageId()))
                    .placeholder(R.mipmap.return_car_check)
                    .crossFade()
                    .transform(new GlideRoundTransform(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(itemViewHolder.image);
            itemViewHolder.mask.setVisibility(View.GONE);  //每次刷新默认隐藏蒙层
            if (itemViewBeans.get(position).isShowMask()) {
                itemViewHolder.mask.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mask.setVisibility(View.GONE);
            }
            // Shows the bean's stored position plus one, not the adapter position, so a bean
            // stored with position 0 shows "1".
            itemViewHolder.positonStr.setText("" + (itemViewBeans.get(position).getPosition() + 1));

            // Failure text is set only for adapter positions 0, 1 and 2 and the last position. A
            // row at any other position keeps the text already in its view.
            if (position == 0) {
                itemViewHolder.failureStr.setText(itemViewBeans.get(position).getFailureStr());
            }

            if (position == 1) {
                itemViewHolder.failureStr.setText(itemViewBeans.get(position).getFailureStr());
            }

            if (position == 2) {
                itemViewHolder.failureStr.setText(itemViewBeans.get(position).getFailureStr());
            }

            if (position == itemViewBeans.size() - 1) {
                itemViewHolder.failureStr.setText(itemViewBeans.get(position).getFailureStr());
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemViewBeans == null ? 0 : itemViewBeans.size();
    }

    public void freshView() {
        notifyDataSetChanged();
    }

    /**
     * 修改 蒙层显示状态
     *
     * @param condition false 表示position对应位置显示蒙层true 表示所有图片不显示蒙层
     * @param position  要操作蒙层的下标
     */
    public void modifyCheckItemShowStatus(boolean condition, int[] position) {
        // Clears every mask first. Then, when condition is false, it masks each bean whose stored
        // position equals any entry of position: position {0, 2} masks the beans stored with 0 and
        // 2, and values that match no bean are ignored. For a null or empty list it returns early
        // without refreshing.
        if (dataIsEmpty()) {
            return;
        }
        for (ReturnCarCheckItemViewBean bean : itemViewBeans) {
            bean.setShowMask(false);
        }
        if (!condition) {
            for (int p : position) {
                for (ReturnCarCheckItemViewBean bean : itemViewBeans) {
                    if (p == bean.getPosition()) {
                        bean.setShowMask(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True for a null list or a list with no items.
     */
    private boolean dataIsEmpty() {
        if (itemViewBeans == null || itemViewBeans.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Looks up each child view once, when the holder is created, so binding only sets values.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView descriptTitle;
        private ImageView image;
        private FrameLayout mask;
        private TextView positonStr;
        private TextView failureStr;
        private FrameLayout branchNameArea;
        private TextView branchName;
        private LinearLayout locationLayout;
        private LinearLayout bgLocationLayout;


        public ItemViewHolder(View convertView) {
            super(convertView);
            descriptTitle = (TextView) convertView.findViewById(R.id.descriptTitle);
            image = (ImageView) convertView.findViewById(R.id.image);
            mask = (FrameLayout) convertView.findViewById(R.id.mask);
            positonStr = (TextView) convertView.findViewById(R.id.positon_str);
            failureStr = (TextView) convertView.findViewById(R.id.failure_str);
            branchNameArea = (FrameLayout) convertView.findViewById(R.id.branchNameArea);
            branchName = (TextView) convertView.findViewById(R.id.branchName);
            locationLayout = (LinearLayout) convertView.findViewById(R.id.location_layout);
            bgLocationLayout = (LinearLayout) convertView.findViewById(R.id.bg_location_layout);
        }
    }
}
