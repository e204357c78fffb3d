/*
 * Shows credit privilege entries in a list: the constructor sets the layout manager through
 * RecycleViewUtil, and each showList call builds a new CreditPrivilegeAdapter, fills it and
 * attaches it in place of the old one. getAdapter returns the newest adapter, or null until
 * showList has run once.
 */
package com.rental.userinfo.view.impl;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.utils.RecycleViewUtil;
import com.rental.userinfo.adapter.CreditPrivilegeAdapter;
import com.rental.userinfo.view.ICreditHistoryView;

import java.util.List;

public class CreditPrivilegeViewImpl implements ICreditHistoryView<CreditRecordInfo.CreditPrivilegeDataBean> {

    private Context mContext;
    private CreditPrivilegeAdapter adapter;
    /**
     * Typed as the plain RecyclerView although the constructor receives a JRecycleView, since only
     * setAdapter is called on it.
     */
    private RecyclerView mRecycleView;

    public CreditPrivilegeViewImpl(Context mContext, JRecycleView mRecycleView){
        this.mContext = mContext;
        this.mRecycleView = mRecycleView;
        RecycleViewUtil.setManager(mContext, mRecycleView);
    }

    @Override
    public void showList(List<CreditRecordInfo.CreditPrivilegeDataBean> dataList) {
        adapter = null;
        updateListData(dataList);
    }

    private void updateListData(List<CreditRecordInfo.CreditPrivilegeDataBean> dataList) {
        adapter = new CreditPrivilegeAdapter(mContext);
        // Empty lists are passed to the adapter as null; null and non-empty lists go through
        // unchanged.
        if(null == dataList || !dataList.isEmpty()){
            adapter.setDataList(dataList);
        }else{
            adapter.setDataList(null);
        }
        mRecycleView.setAdapter(adapter);
    }

    public CreditPrivilegeAdapter getAdapter() {
        return adapter;
    }
}
