/*
 * Binds personal-center menu entries into item_personal_center_item rows through
 * BaseRecyclerAdapter, which calls onCreate for holders and onBind with each entry. Every optional
 * view is set on each bind, either filled or cleared, so recycled rows never show another entry's
 * text, arrow or badge.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soltevio.netmodule.bean.user.PersonalCenterData;
import com.brarolix.userinfo.R;
import com.rental.theme.adapter.BaseRecyclerAdapter;
import com.rental.theme.component.FocusedTextView;

public class PersonalCenterAdapter extends BaseRecyclerAdapter<PersonalCenterData.ListDataBean> {

    private Context mContext;

    public PersonalCenterAdapter(Context mContext){
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_personal_center_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, PersonalCenterData.ListDataBean data) {

        ViewHolder holder = (ViewHolder) viewHolder;

        holder.itemName.setText(data.getTitle());

        // Empty or null text is replaced by "" rather than skipped, which clears whatever a
        // recycled row showed before.
        if(!TextUtils.isEmpty(data.getGuideContent())){
            holder.hintDesc.setText(data.getGuideContent());
        }else{
            holder.hintDesc.setText("");
        }

        if(!TextUtils.isEmpty(data.getStatusContent())){
            holder.result.setText(data.getStatusContent());
        }else{
            holder.result.setText("");
        }

        // The arrow appears only when the entry has a target with a non-empty page code; INVISIBLE
        // keeps its space so the row layout stays the same.
        if(data.getTarget() != null && !TextUtils.isEmpty(data.getTarget().getPageCode())){
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }else{
            holder.arrowIcon.setVisibility(View.INVISIBLE);
        }

        // The highlight string is handed to Glide as the image source for the badge.
        if(!TextUtils.isEmpty(data.getHighlight())){
            holder.newFlag.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(data.getHighlight()).into(holder.newFlag);
        }else{
            holder.newFlag.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Holds the five views of one row, looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView itemName;
        ImageView newFlag;
        FocusedTextView hintDesc;
        TextView result;
        View arrowIcon;

        public ViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.tv_item_name);
            newFlag = view.findViewById(R.id.iv_new_flag);
            hintDesc = view.findViewById(R.id.ftv_hint_desc);
            result = view.findViewById(R.id.tv_result);
            arrowIcon = view.findViewById(R.id.fi_arrow_icon);
        }
    }
}
