/*
 * Adapts credit footprint records into rows showing title, time and a score change, colouring the
 * score by its sign and showing a top view above the first row only. The empty state is configured
 * the same way as in the other credit adapters, from resources read through the constructor's
 * context.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.brarolix.userinfo.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;

import java.util.List;

public class CreditHistoryAdapter extends BaseHeaderBottomAdapter<CreditRecordInfo.CreditFootprintDataBean> {

    private CreditHistoryHolder mListHolder;

    private Context context;

    private String score;

    public CreditHistoryAdapter(Context context) {
        this.context = context;
        noDataDesc = context.getResources().getString(R.string.credit_no_data);
        emptyIcon = R.mipmap.icon_no_credit_data;
        isShowHalf = true;
    }

    @Override
    public ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_history, parent, false);
        // mListHolder keeps only the holder made by the latest call.
        mListHolder = new CreditHistoryHolder(view);
        score = context.getResources().getString(R.string.credit_history_score);
        return mListHolder;
    }

    @Override
    public void setDataList(List<CreditRecordInfo.CreditFootprintDataBean> mDataList) {
        // Swaps the list reference only; no notify call is made here, so the caller must refresh
        // the adapter.
        this.mDataList = mDataList;
    }

    public List<CreditRecordInfo.CreditFootprintDataBean> getDataList() {
        return mDataList;
    }

    public class CreditHistoryHolder extends ContentViewHolder {

        private TextView tvDescription;
        private TextView tvDate;
        private TextView tvScore;
        private View topView;

        public CreditHistoryHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.topView);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvDate = view.findViewById(R.id.tvDate);
            tvScore = view.findViewById(R.id.tvScore);
        }

        @Override
        public void fillViewPage(int position) {
            tvDescription.setText(mDataList.get(position).getTitle());
            tvDate.setText(mDataList.get(position).getTime());
            tvScore.setText(mDataList.get(position).getContent());

            // Content containing a plus sign, for example +5, gets hkr_color_6; null, -3 or any
            // text without + gets hkr_color_23. The null check comes first, so contains is never
            // called on null.
            if (mDataList.get(position).getContent() != null && mDataList.get(position).getContent().contains("+")) {
                tvScore.setTextColor(context.getResources().getColor(R.color.hkr_color_6));
            } else {
                tvScore.setTextColor(context.getResources().getColor(R.color.hkr_color_23));
            }

            // Holders are recycled, so visibility is set in both branches: only row 0 shows
            // topView, and a holder reused from row 0 hides it again at any other position.
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindClick(int position) {

        }
    }
}
