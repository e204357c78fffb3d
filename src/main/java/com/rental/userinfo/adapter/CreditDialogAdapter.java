/*
 * Adapts credit increase records into list rows of title and content on top of
 * BaseHeaderBottomAdapter, which the constructor configures with an empty-state message and icon.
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

public class CreditDialogAdapter extends BaseHeaderBottomAdapter<CreditRecordInfo.CreditIncreaseDataBean> {

    private Context context;
    private CreditDialogHolder mListHolder;

    public CreditDialogAdapter(Context context) {
        this.context = context;
        // Inherited empty-state settings, read from resources through the given context, which is
        // also kept for inflating rows.
        noDataDesc = context.getResources().getString(R.string.credit_no_data);
        emptyIcon = R.mipmap.icon_no_credit_data;
        isShowHalf = true;

    }

    @Override
    public ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_promote_dialog, parent, false);
        // mListHolder keeps only the most recently created holder; each call replaces it.
        mListHolder = new CreditDialogHolder(view);
        return mListHolder;
    }

    @Override
    public void setDataList(List<CreditRecordInfo.CreditIncreaseDataBean> mDataList) {
        // Replaces the list reference without notifying; callers must refresh the adapter
        // themselves for rows to change.
        this.mDataList = mDataList;
    }

    public List<CreditRecordInfo.CreditIncreaseDataBean> getDataList() {
        return mDataList;
    }

    public class CreditDialogHolder extends ContentViewHolder {

        private TextView itemTitle;
        private TextView itemContent;

        public CreditDialogHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.tv_promote_dialog_item_title);
            itemContent = view.findViewById(R.id.tv_promote_dialog_item_content);
        }

        @Override
        public void fillViewPage(int position) {
            // position indexes mDataList directly, so it must lie within the list's bounds.
            itemTitle.setText(mDataList.get(position).getTitle());
            itemContent.setText(mDataList.get(position).getContent());
        }

        @Override
        public void bindClick(int position) {

        }
    }
}
