/*
 * ViewHolder that caches findViewById results by id in a SparseArray, so repeated getView calls
 * for the same id search the item view only once.
 */
package com.rental.theme.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 缓存优化
 */

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mSparseArray;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mSparseArray = new SparseArray<>();
    }

    public <S extends View> S getView(int resId) {
        View view = mSparseArray.get(resId);
        if (view == null) {
            view = itemView.findViewById(resId);
            mSparseArray.put(resId, view);
        }
        return (S) view;
    }
}
