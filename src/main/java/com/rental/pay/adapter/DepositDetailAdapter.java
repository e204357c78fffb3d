/*
 * Shows DepositRecord.PayloadBean rows in the header/footer base adapter, each row giving a title,
 * a time and a content string. The constructor sets the base class's empty-state text, icon and
 * isShowHalf flag. Each content holder reads mDataList by position and colours the amount by the
 * sign it finds in the content.
 */
package com.rental.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.netmodule.bean.user.DepositRecord;
import com.rental.pay.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;

import java.util.List;

public class DepositDetailAdapter extends BaseHeaderBottomAdapter<DepositRecord.PayloadBean> {
    private Context context;

    /**
     * Holds only the holder created last, so getListHolder returns whichever row was inflated most
     * recently.
     */
    private DepositListHolder mListHolder;

    public DepositDetailAdapter(Context context) {

        this.context = context;

        noDataDesc = context.getResources().getString(R.string.deposit_no_data);
        emptyIcon = R.mipmap.icon_empty_no_detail;
        isShowHalf = true;
    }

    @Override
    public ContentViewHolder getContentNewInstance(ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_deposit_detail, parent, false);

        mListHolder = new DepositListHolder(view);

        return mListHolder;
    }

    @Override
    public void setDataList(List<DepositRecord.PayloadBean> mDataList) {
        // Replaces the list reference without copying and does not call any notify method itself.
        this.mDataList = mDataList;
    }

    public DepositListHolder getListHolder(){

        return mListHolder;
    }


    public class DepositListHolder extends BaseHeaderBottomAdapter<DepositRecord.PayloadBean>.ContentViewHolder {

        private View mItemView;
        private TextView depositType;
        private TextView date;
        private TextView deposit;

        public DepositListHolder(View itemView) {
            super(itemView);

            mItemView = itemView;

            depositType = itemView.findViewById(R.id.depositType);
            date = itemView.findViewById(R.id.date);
            deposit = itemView.findViewById(R.id.deposit);
        }


        @Override
        public void fillViewPage(int pos) {

            depositType.setText(mDataList.get(pos).getTitle());
            date.setText(mDataList.get(pos).getTime());

            String content = mDataList.get(pos).getContent();

            deposit.setText(content);

            // "+" is checked before "-", so content such as "+-5" takes hkr_color_56. Content with
            // neither sign, or null content, leaves the text colour unchanged.
            if (content != null && content.contains("+")) {
                deposit.setTextColor(context.getResources().getColor(R.color.hkr_color_56));
            } else if (content != null && content.contains("-")) {
                deposit.setTextColor(context.getResources().getColor(R.color.hkr_color_61));
            }

        }

        /**
         * Deposit rows have no click handling.
         */
        @Override
        public void bindClick(int pos) {



        }


        public View getItemView(){

            return mItemView;
        }
    }

}
