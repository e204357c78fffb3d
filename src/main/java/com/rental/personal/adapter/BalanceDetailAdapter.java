/*
 * Binds balance-history rows into a list through the theme module's header/footer base adapter.
 * The constructor sets the inherited empty-state fields, and getContentNewInstance inflates one
 * balance_detail_item per row. The inner holder then reads its row from the shared mDataList,
 * which setDataList fills. The sign of each row's change amount decides its whole look: a value
 * containing a minus is drawn as a deduction, anything else as an addition. The three sub-account
 * lines take the same prefix as the main amount.
 */
package com.rental.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.rental.personal.R;
import com.rental.personal.tools.ToolsUtil;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.utils.FormatUtil;

import java.util.List;

public class BalanceDetailAdapter extends BaseHeaderBottomAdapter<MyBalanceData.BalanceDetailVOListBean> {

    private Context context;

    /**
     * Sets the inherited noDataDesc, emptyIcon and isShowHalf fields during construction, so they
     * are in place before the base adapter draws anything.
     */
    public BalanceDetailAdapter(Context context) {
        this.context = context;
        noDataDesc = "暂无明细";
        emptyIcon=R.mipmap.icon_empty_no_detail;
        isShowHalf=true;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.balance_detail_item, parent, false);
        return new BalanceListHolder(view);
    }

    /**
     * Holder for one row; it looks up the seven text views once, so fillViewPage only sets text
     * and colour when the row is rebound.
     */
    private class BalanceListHolder extends ContentViewHolder {

        private TextView variable_amount_title;
        private TextView variable_amount;
        private TextView total_balance_amount;
        private TextView base_account;
        private TextView activity_account;
        private TextView give_account;
        private TextView detail_date;


        BalanceListHolder(View itemView) {
            super(itemView);
            variable_amount_title = (TextView) itemView.findViewById(R.id.tv_variable_amount_title);
            variable_amount = (TextView) itemView.findViewById(R.id.tv_variable_amount);
            total_balance_amount = (TextView) itemView.findViewById(R.id.balance_amount);
            base_account = (TextView) itemView.findViewById(R.id.tv_base_account);
            activity_account = (TextView) itemView.findViewById(R.id.tv_activity_account);
            give_account = (TextView) itemView.findViewById(R.id.tv_give_account);
            detail_date = (TextView) itemView.findViewById(R.id.date);
        }

        @Override
        public void bindClick(int position) {

        }

        @Override
        public void fillViewPage(int position) {
            // The running total always gets the plain currency prefix, whatever the sign of this
            // row's change.
            total_balance_amount.setText(context.getString(R.string.rmb_prefix) + ToolsUtil.formatePrice(mDataList.get(position).getDetailTotalMoney()));
            variable_amount_title.setText(mDataList.get(position).getDesc() + "：");
            // Only getDescMoney picks the branch. In the deduction branch every sub-account line
            // gets the rmb_derate prefix, and a sub-account value that carries its own minus
            // merely has it stripped.
            if (isNegative(mDataList.get(position).getDescMoney())) {
                variable_amount.setTextColor(context.getResources().getColor(R.color.hkr_color_23));
                // substring(1) drops the first character, so the minus sign is expected at index
                // 0; for "-12.50" the text becomes the rmb_derate string followed by
                // formatePrice("12.50").
                variable_amount.setText(context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getDescMoney().substring(1)));
                // Stripping is decided per sub-account: "-3.00" is passed to formatePrice as
                // "3.00", while "0" or "5.00" is passed unchanged. Both end up after the same
                // rmb_derate prefix.
                if (isNegative(mDataList.get(position).getCommonChange())) {
                    base_account.setText("基本账户：" + context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getCommonChange().substring(1)));
                } else {
                    base_account.setText("基本账户：" + context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getCommonChange()));
                }
                if (isNegative(mDataList.get(position).getBenefitChange())) {
                    activity_account.setText("活动账户：" + context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getBenefitChange().substring(1)));
                } else {
                    activity_account.setText("活动账户：" + context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getBenefitChange()));
                }
                if (isNegative(mDataList.get(position).getGiftChange())) {
                    give_account.setText("赠送账户：" + context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getGiftChange().substring(1)));
                } else {
                    give_account.setText("赠送账户：" + context.getString(R.string.rmb_derate) + ToolsUtil.formatePrice(mDataList.get(position).getGiftChange()));
                }
            } else {
                // Addition branch: colour hkr_color_56 and the rmb_prefix_add prefix, with every
                // value handed to formatePrice as received and no per-account sign check.
                variable_amount.setTextColor(context.getResources().getColor(R.color.hkr_color_56));
                variable_amount.setText(context.getString(R.string.rmb_prefix_add) + ToolsUtil.formatePrice(mDataList.get(position).getDescMoney()));
                base_account.setText("基本账户：" + context.getString(R.string.rmb_prefix_add) + ToolsUtil.formatePrice(mDataList.get(position).getCommonChange()));
                activity_account.setText("活动账户：" + context.getString(R.string.rmb_prefix_add) + ToolsUtil.formatePrice(mDataList.get(position).getBenefitChange()));
                give_account.setText("赠送账户：" + context.getString(R.string.rmb_prefix_add) + ToolsUtil.formatePrice(mDataList.get(position).getGiftChange()));
            }
            // The creation time is formatted by FormatUtil.formateDate for every row, independent
            // of the sign branch.
            detail_date.setText(FormatUtil.formateDate(mDataList.get(position).getCreatedAt()));
        }

        /**
         * Treats a value as negative if it contains "-" anywhere, not only at the start; a null
         * value throws NullPointerException because contains is called on it.
         */
        private boolean isNegative(String num) {
            if(num.contains("-")){
                return true;
            }else {
                return false;
            }
        }
    }

    /**
     * Stores the caller's list reference itself, so fillViewPage reads whatever that list holds at
     * bind time; nothing here triggers a refresh.
     */
    @Override
    public void setDataList(List<MyBalanceData.BalanceDetailVOListBean> mDataList) {
        this.mDataList = mDataList;
    }


}
