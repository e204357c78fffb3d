/*
 * Shows credit footprint entries in a JRecycleView whose layout manager the constructor sets
 * through RecycleViewUtil. Each showList call builds a fresh CreditHistoryAdapter, gives it the
 * list and attaches it, replacing the previous adapter. getAdapter returns the latest one, or null
 * before the first showList.
 */
package com.rental.userinfo.view.impl;

import android.content.Context;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.utils.RecycleViewUtil;
import com.rental.userinfo.adapter.CreditHistoryAdapter;
import com.rental.userinfo.view.ICreditHistoryView;

import java.util.List;

public class CreditHistoryViewImpl implements ICreditHistoryView<CreditRecordInfo.CreditFootprintDataBean> {

    private Context mContext;
    private CreditHistoryAdapter adapter;
    private JRecycleView mRecycleView;

    public CreditHistoryViewImpl(Context mContext, JRecycleView mRecycleView){
        this.mContext = mContext;
        this.mRecycleView = mRecycleView;
        RecycleViewUtil.setManager(mContext, mRecycleView);
    }

    @Override
    public void showList(List<CreditRecordInfo.CreditFootprintDataBean> dataList) {
        adapter = null;
        updateListData(dataList);
    }

    private void updateListData(List<CreditRecordInfo.CreditFootprintDataBean> dataList) {
        adapter = new CreditHistoryAdapter(mContext);
        // A non-empty list is passed on as is and null stays null, while an empty list is also
        // turned into null, so the adapter gets null for both missing and empty data.
        if(null == dataList || !dataList.isEmpty()){
            adapter.setDataList(dataList);
        }else{
            adapter.setDataList(null);
        }
        mRecycleView.setAdapter(adapter);
    }

    public CreditHistoryAdapter getAdapter() {
        return adapter;
    }
}
