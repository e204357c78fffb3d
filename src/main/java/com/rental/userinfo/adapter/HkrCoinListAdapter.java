/*
 * Binds a list of HkrCoinViewData entries into rows of the item_hkr_coin layout on top of
 * BaseHeaderBottomAdapter, which asks getContentNewInstance for holders and calls fillViewPage for
 * each row. setDataList swaps in the backing list that every holder reads by position, so the list
 * must hold an entry for each position the base class binds.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.userinfo.view.data.HkrCoinViewData;

import java.util.List;

public class HkrCoinListAdapter extends BaseHeaderBottomAdapter<HkrCoinViewData> {

    private Context context;

    /**
     * Sets the inherited empty-state fields (a no-data string, an empty icon and isShowHalf)
     * before any binding happens.
     */
    public HkrCoinListAdapter(Context context) {
        this.context = context;
        noDataDesc = context.getString(R.string.deposit_no_data);
        emptyIcon = R.mipmap.icon_empty_no_detail;
        isShowHalf = true;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hkr_coin, parent, false);
        return new MessageListHolder(view);
    }

    @Override
    public void setDataList(List<HkrCoinViewData> mDataList) {
        this.mDataList = mDataList;
    }

    private class MessageListHolder extends ContentViewHolder {
        private TextView date;
        private TextView coinCount;
        private TextView surplus;
        private TextView sourceType;

        public MessageListHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            coinCount = itemView.findViewById(R.id.coinCount);
            surplus = itemView.findViewById(R.id.surplus);
            sourceType = itemView.findViewById(R.id.sourceType);
        }

        @Override
        public void bindClick(final int position) {

        }

        @Override
        public void fillViewPage(int position) {
            date.setText(mDataList.get(position).getDate());
            sourceType.setText(mDataList.get(position).getSourceType());
            String count = mDataList.get(position).getCoinCount();
            coinCount.setText(count);
            // Negative amounts (spent coins) use a different color
            if (count.contains("-")) {
                // A count text such as "-20" takes hkr_color_61, while "20" or "+20" takes
                // hkr_color_6; both branches set a color so a recycled row never keeps the
                // previous row's color.
                coinCount.setTextColor(context.getResources().getColor(R.color.hkr_color_61));
            }else {
                coinCount.setTextColor(context.getResources().getColor(R.color.hkr_color_6));
            }
            surplus.setText(mDataList.get(position).getBalance());
        }


    }

}
