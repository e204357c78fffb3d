/*
 * Shows carpool match candidates as selectable rows, each bound from a CarpoolMatchPayloadBean
 * whose check flag holds the selection, so the caller reads the choices back from its own list.
 * Tapping a row toggles that flag. When AppContext.SHARECARDRIVE_MATCHMODEL is 2, several rows may
 * be checked as long as their passenger counts total no more than 3, with the running total kept
 * in count. In any other mode, checking one row clears all the others. onBindViewHolder fills
 * name, ride time, start and end names, passenger count and deduction, writing an empty string for
 * any empty value.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.rentalandsale.OpenShareCarDriveData;
import com.rental.currentorder.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MatchPassengerListAdapter extends RecyclerView.Adapter<MatchPassengerListAdapter.MatchPassengerListHolder> {

    private Context context;
    private List<OpenShareCarDriveData.CarpoolMatchPayloadBean> mList;
    /**
     * Sum of peopleNum over the rows checked in mode 2; getCount returns it. It starts at 0 and is
     * never rebuilt from the beans, so rows already checked when the list was passed in are not
     * counted. The single-select branch does not change it.
     */
    private int count = 0;

    public MatchPassengerListAdapter(Context context, List<OpenShareCarDriveData.CarpoolMatchPayloadBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public MatchPassengerListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchPassengerListHolder(View.inflate(context, R.layout.match_passenger_list_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchPassengerListHolder holder, int position) {
        final OpenShareCarDriveData.CarpoolMatchPayloadBean mData = mList.get(position);
        // The listener is set again on each bind and captures this position and this bean.
        holder.matchPassengerItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with count at 2, tapping an unchecked row of 2 passengers gives 4,
                // which is over the limit, so only the notice appears. A row of 1 brings count to
                // 3 and is checked.
                if (AppContext.SHARECARDRIVE_MATCHMODEL == 2) {//多选，总人数最多3人
                    if (mData.getCheck()) {//选中
                        // Unchecking returns that row's passengers to the total, so later picks
                        // can use them.
                        count -= mData.getPeopleNum();
                        mData.setCheck(false);
                        notifyItemChanged(position);
                    } else {//没选中
                        if ((count + mData.getPeopleNum()) <= 3) {
                            count += mData.getPeopleNum();
                            mData.setCheck(true);
                            notifyItemChanged(position);
                        } else {
                            new JMessageNotice(context, "最多只能3名共享用户").show();
                        }
                    }
                } else {
                    // The tapped row's flag is flipped and every other row is cleared, so at most
                    // one row stays checked, and tapping the checked row leaves none. All rows are
                    // redrawn because any of them may have changed.
                    for (int i = 0; i < mList.size(); i++) {
                        if (position == i) {
                            mList.get(position).setCheck(!mList.get(position).getCheck());
                        } else {
                            mList.get(i).setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
        // Each field is set in both branches because holders are recycled and would otherwise keep
        // text from an earlier row.
        if (EmptyUtils.isNotEmpty(mData.getRealName())) {
            holder.matchPassengerItemName.setText(mData.getRealName());
        } else {
            holder.matchPassengerItemName.setText("");
        }
        if (EmptyUtils.isNotEmpty(mData.getByCarTime())) {
            // byCarTime holds epoch milliseconds as text and is shown in the default time zone as
            // year, month and day with Chinese suffixes, then a 24-hour time.
            Date date = new Date(Long.parseLong(mData.getByCarTime()));
            SimpleDateFormat sdfMatch = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            String strMatch = sdfMatch.format(date);
            holder.matchPassengerItemTime.setText(strMatch);
        } else {
            holder.matchPassengerItemTime.setText("");
        }
        if (EmptyUtils.isNotEmpty(mData.getStartPosName())) {
            holder.matchPassengerItemFrom.setText(mData.getStartPosName());
        } else {
            holder.matchPassengerItemFrom.setText("");
        }
        if (EmptyUtils.isNotEmpty(mData.getEndPosName())) {
            holder.matchPassengerItemTo.setText(mData.getEndPosName());
        } else {
            holder.matchPassengerItemTo.setText("");
        }
        if (EmptyUtils.isNotEmpty(mData.getPeopleNum())) {
            holder.matchPassengerItemPerson.setText(mData.getPeopleNum() + "人");
        } else {
            holder.matchPassengerItemPerson.setText("");
        }
        if (EmptyUtils.isNotEmpty(mData.getDeduct())) {//抵扣金额
            holder.matchPassengerItemMoney.setText(mData.getDeduct() + "");
        } else {
            holder.matchPassengerItemMoney.setText("");
        }
        if (EmptyUtils.isNotEmpty(mData.getCheck())) {
            if (mData.getCheck()) {
                holder.matchPassengerItemCheck.setImageResource(R.mipmap.ic_select_agree);
            } else {
                holder.matchPassengerItemCheck.setImageResource(R.mipmap.ic_select_disagree);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        int itemCount = 0;
        if (mList != null) {
            itemCount = mList.size();
        }
        return itemCount;
    }

    /**
     * Child views are looked up once per inflated row.
     */
    class MatchPassengerListHolder extends RecyclerView.ViewHolder {

        // 外层根布局
        private final ConstraintLayout matchPassengerItemRoot;
        // 姓名
        private final TextView matchPassengerItemName;
        // 人数
        private final TextView matchPassengerItemPerson;
        // 时间
        private final TextView matchPassengerItemTime;
        // 抵扣金额
        private final TextView matchPassengerItemMoney;
        // 起点
        private final TextView matchPassengerItemFrom;
        // 终点
        private final TextView matchPassengerItemTo;
        //选中状态
        private final ImageView matchPassengerItemCheck;

        public MatchPassengerListHolder(View itemView) {
            super(itemView);
            matchPassengerItemRoot = (ConstraintLayout) itemView.findViewById(R.id.matchPassengerItemRoot);
            matchPassengerItemName = (TextView) itemView.findViewById(R.id.matchPassengerItemName);
            matchPassengerItemPerson = (TextView) itemView.findViewById(R.id.matchPassengerItemPerson);
            matchPassengerItemTime = (TextView) itemView.findViewById(R.id.matchPassengerItemTime);
            matchPassengerItemMoney = (TextView) itemView.findViewById(R.id.matchPassengerItemMoney);
            matchPassengerItemFrom = (TextView) itemView.findViewById(R.id.matchPassengerItemFrom);
            matchPassengerItemTo = (TextView) itemView.findViewById(R.id.matchPassengerItemTo);
            matchPassengerItemCheck = (ImageView) itemView.findViewById(R.id.matchPassengerItemCheck);
        }
    }
}
