/*
 * Inflates the reservation detail layout into the activity's container and copies its widgets into
 * a MyOrderBookViewNewHolder supplied by the caller. Calls must run in the order build, holder,
 * init: init looks up ids that only exist after build inflates the layout, and it writes into the
 * holder given to holder. No callback is made; the caller keeps its holder reference and sees the
 * fields filled in place.
 */
package com.rental.histotyorder.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyOrderBookActivity;
import com.rental.histotyorder.view.holder.MyOrderBookViewNewHolder;
import com.rental.theme.component.DampingScrollview;

public class MyOrderBookViewBinding {

    /**
     * Used both as the inflation context and as the root of every lookup in init.
     */
    private MyOrderBookActivity mActivity;
    private MyOrderBookViewNewHolder mHolder;

    public MyOrderBookViewBinding build(MyOrderBookActivity activity) {
        this.mActivity = activity;
        // With a non-null root, View.inflate attaches the layout to container; the returned view
        // is not kept because init searches the whole activity. container must be a FrameLayout,
        // and calling build twice adds a second copy of the layout.
        View.inflate(activity, R.layout.activity_book_detail, (FrameLayout) activity.findViewById(R.id.container));
        return this;
    }

    /**
     * Only the reference is stored; init fills this same object.
     */
    public MyOrderBookViewBinding holder(MyOrderBookViewNewHolder mHolder) {
        this.mHolder = mHolder;
        return this;
    }

    /**
     * Unlike the other bindings, init hides nothing and calls no updater. A NullPointerException
     * follows if holder was not called first.
     */
    public void init() {
        this.mHolder.setScrollview((DampingScrollview) mActivity.findViewById(R.id.scrollview));
        this.mHolder.setTvCarName((TextView) mActivity.findViewById(R.id.tvCarName));
        this.mHolder.setTvCarDesc((TextView) mActivity.findViewById(R.id.tvCarDesc));
        this.mHolder.setIvCarImage((ImageView) mActivity.findViewById(R.id.ivCarImage));
        this.mHolder.setTvPositionStart((TextView) mActivity.findViewById(R.id.tvPositionStart));
        this.mHolder.setTvPositionEnd((TextView) mActivity.findViewById(R.id.tvPositionEnd));
        this.mHolder.setTvTakeTime((TextView) mActivity.findViewById(R.id.tvTakeTime));
        this.mHolder.setTvAlsoTime((TextView) mActivity.findViewById(R.id.tvAlsoTime));
        this.mHolder.setTvSwitchTimeExpected((TextView) mActivity.findViewById(R.id.tvSwitchTimeExpected));
        this.mHolder.setTvSwitchTimeActual((TextView) mActivity.findViewById(R.id.tvSwitchTimeActual));
        this.mHolder.setTvPackageTitle((TextView) mActivity.findViewById(R.id.tvPackageTitle));
        this.mHolder.setTvPackageDescription((TextView) mActivity.findViewById(R.id.tvPackageDescription));
        this.mHolder.setTvPackageDeserted((TextView) mActivity.findViewById(R.id.tvPackageDeserted));
        this.mHolder.setTvPackageTitle2((TextView) mActivity.findViewById(R.id.tvPackageTitle2));
        this.mHolder.setLlPackageLayout((LinearLayout) mActivity.findViewById(R.id.llPackageLayout));
        this.mHolder.setLlPayLayout((LinearLayout) mActivity.findViewById(R.id.llPayLayout));
        this.mHolder.setTvPayMoney((TextView) mActivity.findViewById(R.id.tvPayMoney));
        this.mHolder.setLlRecordLayout((LinearLayout) mActivity.findViewById(R.id.llRecordLayout));
        this.mHolder.setLlPosition((LinearLayout) mActivity.findViewById(R.id.llPosition));
        this.mHolder.setClTimeLayout((ConstraintLayout) mActivity.findViewById(R.id.clTimeLayout));
        this.mHolder.setLlPushFeeOutLayout((LinearLayout) mActivity.findViewById(R.id.llPushFeeOutLayout));
        this.mHolder.setLlPushFeeLayout((LinearLayout) mActivity.findViewById(R.id.llPushFeeLayout));
    }


}
