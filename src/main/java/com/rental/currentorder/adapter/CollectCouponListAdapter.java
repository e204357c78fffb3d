/*
 * Fills coupon rows for collecting coupons, each bound from a PayloadBean in mDataList, a list the
 * adapter stores as given rather than copying. fillViewPage picks the face by coupon type: types 1
 * and 8 show the amount block, and every other type shows the discount split into integer and
 * decimal parts. It then fills name, description, validity range and the received marker.
 * bindClick sends row taps to itemClickListener and collect-button taps to childClickListener with
 * the row index; updateReceivedStateForItem takes that same index, clears the bean's canGet flag
 * and redraws the row.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.coupon.CouponsWithPackageData;
import com.rental.currentorder.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewChildClickListener;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 领取优惠券列表
 */
public class CollectCouponListAdapter extends BaseHeaderBottomAdapter<CouponsWithPackageData.PayloadBean> {

    /**
     * Receives collect-button taps with the row index and bean; while null, those taps are
     * ignored, as are row taps while itemClickListener is null.
     */
    private OnRecycleViewChildClickListener childClickListener;
    private Context context;
    private OnRecycleViewItemClickListener itemClickListener;


    private static final int AMOUNT_TYPE = 1;//金额券

    private static final int DISCOUNT_TYPE = 2;//折扣券

    private static final int CAP_TYPE = 4;//封顶券

    private static final int FULL_REDUCTION_TYPE = 8;//满减券，按金额展示

    /**
     * The list is kept by reference, so canGet changes made by updateReceivedStateForItem also
     * show in the caller's list.
     */
    public CollectCouponListAdapter(Context context, List<CouponsWithPackageData.PayloadBean> mDataList) {
        super();
        this.context = context;
        this.mDataList = mDataList;
        noDataDesc = "这里空空的，更多优惠敬请期待";
        emptyIcon = R.mipmap.icon_empty_no_useable_coupon;
        isShowHalf = true;
        emptyLayoutColorResId = 0;
    }

    public void setItemClickListener(OnRecycleViewItemClickListener mItemClickListener) {

        this.itemClickListener = mItemClickListener;
    }

    public void setChildClickListener(OnRecycleViewChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_layout, parent, false);
        return new CouponListHolder(view);
    }

    /**
     * 更新数据
     */
    @Override
    public void setDataList(List<CouponsWithPackageData.PayloadBean> mDataList) {
        // Only swaps the reference and makes no notify call, so rows already on screen are not
        // redrawn until the caller notifies.
        this.mDataList = mDataList;
    }

    /**
     * Marks one coupon as collected. The index must be below both the list size and getItemCount,
     * or nothing happens; with three coupons, index 3 is ignored. notifyItemChanged makes
     * fillViewPage run again, so the received icon replaces the button.
     */
    public void updateReceivedStateForItem(int position) {
        if (mDataList != null && mDataList.size() > position && getItemCount() > position) {
            mDataList.get(position).setCanGet(false);
            notifyItemChanged(position);
        }
    }


    /**
     * Each child view is looked up once, when the row is inflated, and reused for every position
     * this holder is bound to.
     */
    private class CouponListHolder extends BaseHeaderBottomAdapter<CouponsWithPackageData.PayloadBean>.ContentViewHolder {

        private final TextView description;
        private final TextView money;
        private final TextView couponName;
        private final TextView dataline;
        private final TextView cutInteger;
        private final TextView cutPoint;
        private final LinearLayout datalineField;
        private final LinearLayout amountType;
        private final LinearLayout cutType;
        private final TextView btCollect;
        private final ImageView imgvReceived;

        public CouponListHolder(View view) {
            super(view);
            money = (TextView) view.findViewById(R.id.money);
            couponName = (TextView) view.findViewById(R.id.couponName);
            datalineField = (LinearLayout) view.findViewById(R.id.dataline_field);
            dataline = (TextView) view.findViewById(R.id.dataline);
            description = (TextView) view.findViewById(R.id.description);
            amountType = (LinearLayout) view.findViewById(R.id.amountType);
            cutType = (LinearLayout) view.findViewById(R.id.cutType);
            cutInteger = (TextView) view.findViewById(R.id.cutInteger);
            cutPoint = (TextView) view.findViewById(R.id.cutPoint);
            imgvReceived = (ImageView) view.findViewById(R.id.imgv_received);
            btCollect = (TextView) view.findViewById(R.id.bt_collect);
        }

        @Override
        public void fillViewPage(int position) {
            int type = mDataList.get(position).getType();
            // Both blocks get their visibility set in each branch because holders are recycled and
            // an earlier row may have left the other block showing. Type 4, like any value other
            // than 1 or 8, takes the discount layout.
            if (type == AMOUNT_TYPE || type == FULL_REDUCTION_TYPE) {
                amountType.setVisibility(View.VISIBLE);
                cutType.setVisibility(View.GONE);

                money.setText(mDataList.get(position).getAmount());

            } else {
                amountType.setVisibility(View.GONE);
                cutType.setVisibility(View.VISIBLE);
                // Discount text such as "8.5" is split at the dot into "8" and ".5", with the
                // decimal part in its own view. Text with no dot, such as "8", goes wholly into
                // cutInteger.
                if (mDataList.get(position).getDiscount().contains(".")) {
                    // The limit of -1 keeps a trailing empty piece, so ss[1] exists for "8.".
                    // Without it, that text would split into one piece and ss[1] would throw.
                    String[] ss = mDataList.get(position).getDiscount().split("\\.", -1);
                    // Only the text "0" is dropped, so "8.00" still shows ".00". A trailing dot
                    // such as "8." shows only "8".
                    if (("0").equals(ss[1]) || ss[1].isEmpty()) {
                        cutInteger.setText(ss[0]);
                        cutPoint.setVisibility(View.GONE);

                    } else {
                        cutInteger.setText(ss[0]);
                        cutPoint.setText("." + ss[1]);
                        cutPoint.setVisibility(View.VISIBLE);
                    }
                } else {
                    cutInteger.setText(mDataList.get(position).getDiscount());
                    cutPoint.setVisibility(View.GONE);
                }
            }
            couponName.setText(mDataList.get(position).getName());
            // INVISIBLE rather than GONE keeps the description's space, so rows with and without a
            // description keep the same layout.
            if(!TextUtils.isEmpty(mDataList.get(position).getDescription())){
                description.setVisibility(View.VISIBLE);
                description.setText(mDataList.get(position).getDescription());
            }else{
                description.setVisibility(View.INVISIBLE);
            }
            // Start and end are epoch-millisecond strings, formatted as yyyy.MM.dd in the default
            // time zone and joined with "~". If either is not a number or is null, Long.parseLong
            // throws NumberFormatException and the date field is hidden but keeps its space.
            try {
                long fromMillis = Long.parseLong(mDataList.get(position).getIndateStart());
                long toMillis = Long.parseLong(mDataList.get(position).getIndateEnd());
                Date dataFrom = new Date(fromMillis);
                Date dataTo = new Date(toMillis);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                dataline.setText(sdf.format(dataFrom) + "~" + sdf.format(dataTo));
                datalineField.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                datalineField.setVisibility(View.INVISIBLE);
            }

            // When canGet is false the coupon counts as collected: the received icon shows and the
            // button goes INVISIBLE. The else branch restores both for recycled rows.
            if(!mDataList.get(position).isCanGet()){
                imgvReceived.setVisibility(View.VISIBLE);
                btCollect.setVisibility(View.INVISIBLE);
            }else{
                imgvReceived.setVisibility(View.GONE);
                btCollect.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void bindClick(final int position) {

            // The listeners capture the position passed here and read mDataList at tap time, so
            // they get whatever bean sits at that index then.
            ViewBinding viewBinding = new ViewBinding();
            viewBinding.clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {

                    if (itemClickListener != null) {
                        itemClickListener.click(mDataList.get(position));
                    }

                }
            });
            viewBinding.clicks(btCollect, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (childClickListener != null) {
                        // The position is the index into mDataList, the same index
                        // updateReceivedStateForItem takes.
                        childClickListener.childClick(position, mDataList.get(position));
                    }
                }
            });
        }
    }
}
