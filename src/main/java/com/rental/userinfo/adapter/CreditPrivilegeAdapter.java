/*
 * Adapts credit privilege records into rows of icon, title and content, loading each icon address
 * with Glide, and shows a top view above the first row only. The empty state is set from resources
 * in the constructor, and the same context serves inflation and image loading.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.brarolix.userinfo.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;

import java.util.List;

public class CreditPrivilegeAdapter extends BaseHeaderBottomAdapter<CreditRecordInfo.CreditPrivilegeDataBean> {

    private CreditPrivilegeHolder mListHolder;

    private Context context;

    public CreditPrivilegeAdapter(Context context) {
        this.context = context;
        // Empty-state text and icon come from resources via the constructor's context.
        noDataDesc = context.getResources().getString(R.string.credit_no_data);
        emptyIcon = R.mipmap.icon_no_credit_data;
        isShowHalf = true;

    }

    @Override
    public ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_privilege, parent, false);
        // Only the latest created holder is kept in mListHolder.
        mListHolder = new CreditPrivilegeHolder(view);
        return mListHolder;
    }

    @Override
    public void setDataList(List<CreditRecordInfo.CreditPrivilegeDataBean> mDataList) {
        // Assigns the list reference without notifying; the caller refreshes the adapter.
        this.mDataList = mDataList;
    }

    public List<CreditRecordInfo.CreditPrivilegeDataBean> getDataList() {
        return mDataList;
    }

    public class CreditPrivilegeHolder extends ContentViewHolder {

        private ImageView icon;
        private TextView tvTitle;
        private TextView tvContent;
        private View topView;

        public CreditPrivilegeHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_credit_privilege_icon);
            tvTitle = view.findViewById(R.id.tv_credit_privilege_title);
            tvContent = view.findViewById(R.id.tv_credit_privilege_content);
            topView = view.findViewById(R.id.topView);
        }

        @Override
        public void fillViewPage(int position) {
            // Loading into the recycled ImageView through Glide replaces any earlier request for
            // that view, so a reused row shows the new icon.
            Glide.with(context)
                    .load(mDataList.get(position).getIcon()).into(icon);
            tvTitle.setText(mDataList.get(position).getTitle());
            tvContent.setText(mDataList.get(position).getContent());

            // Set in both branches because holders are reused; only position 0 shows topView.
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
