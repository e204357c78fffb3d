/*
 * Lists balance amounts that are about to expire, one row per ExpiringSoonBalanceData.DataBean,
 * using the same header/footer base adapter and empty-state setup as the balance detail list. Each
 * holder copies four prepared strings from the bean straight into its text views: expiry date,
 * amount, account name and type name. It applies no formatting or sign handling, so any display
 * formatting must already be in the bean.
 */
package com.rental.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.netmodule.bean.personal.ExpiringSoonBalanceData;
import com.rental.personal.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;

import java.util.List;

public class ExpiringSoonBalanceDetailAdapter extends BaseHeaderBottomAdapter<ExpiringSoonBalanceData.DataBean> {

    private Context context;

    /**
     * Sets the inherited empty-state fields with the same text and icon as the balance detail
     * list.
     */
    public ExpiringSoonBalanceDetailAdapter(Context context) {
        this.context = context;
        noDataDesc = "暂无明细";
        emptyIcon=R.mipmap.icon_empty_no_detail;
        isShowHalf=true;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.expiring_soon_balance_detail_item, parent, false);
        return new BalanceListHolder(view);
    }

    private class BalanceListHolder extends ContentViewHolder {

        private TextView tvExpireDate;
        private TextView tvExpireAmount;
        private TextView tvAccountName;
        private TextView tvTypeName;


        BalanceListHolder(View itemView) {
            super(itemView);
            tvExpireDate = (TextView) itemView.findViewById(R.id.tvExpireDate);//到期日期
            tvExpireAmount = (TextView) itemView.findViewById(R.id.tvExpireAmount);//到期金额
            tvAccountName = (TextView) itemView.findViewById(R.id.tvAccountName);//账户名称
            tvTypeName = (TextView) itemView.findViewById(R.id.tvTypeName);//账户类型
        }

        @Override
        public void bindClick(int position) {

        }

        /**
         * Reads the bean at position from mDataList once per field; position must lie within the
         * list last passed to setDataList.
         */
        @Override
        public void fillViewPage(int position) {
            tvExpireDate.setText(mDataList.get(position).getExpireDateStr());
            tvExpireAmount.setText(mDataList.get(position).getExpireAmountStr());
            tvAccountName.setText(mDataList.get(position).getAccountName());
            tvTypeName.setText(mDataList.get(position).getTypeName());
        }

    }

    @Override
    public void setDataList(List<ExpiringSoonBalanceData.DataBean> mDataList) {
        this.mDataList = mDataList;
    }


}
