/*
 * Lists avatar choices in a RecyclerView where position 0 is the user's own avatar slot and every
 * later position is a default avatar. Selection is single: tapping an avatar or calling updateData
 * rewrites the checked flags over the whole list and rebinds it. While binding, the checked item
 * is passed to ItemClickListener, so the listener hears the selection on every rebind. Tapping the
 * add icon or the change text opens a bottom sheet whose camera and album entries both start
 * PhotoPicker for one photo.
 */
package com.rental.userinfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltevio.framework.utils.DensityUtils;
import com.soltevio.netmodule.bean.user.UserAvatarInfoData;
import com.brarolix.userinfo.R;
import com.rental.commonlib.picture.PhotoPicker;
import com.rental.theme.adapter.BaseViewHolder;
import com.rental.theme.component.CircleRectangleImageView;
import com.rental.theme.utils.EmptyUtils;

import java.util.List;

public class HeadIconAdapter extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<UserAvatarInfoData.AvatarList> mData;
    /**
     * View type for position 0, inflated from the edit layout; TYPE_TWO covers every other
     * position.
     */
    private final int TYPE_ONE = 0;
    private final int TYPE_TWO = 1;
    /**
     * Built on the first showBottomDialog call and reused afterwards.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ItemClickListener itemClickListener;

    public HeadIconAdapter(Context context, List<UserAvatarInfoData.AvatarList> data, ItemClickListener itemClickListener) {
        mContext = context;
        mData = data;
        this.itemClickListener = itemClickListener;
    }

    /**
     * 刷新数据
     */
    public void updateData(String url) {
        // Puts the new url on item 0 and checks it, unchecking the rest; on an empty list nothing
        // changes but the refresh still runs.
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                mData.get(i).setChecked(true);
                mData.get(i).setUrl(url);
            } else {
                mData.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == TYPE_ONE) {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_icon_edit, parent, false));
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_icon_default, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ONE) {
            ImageView ivAddIcon = holder.getView(R.id.ivAddIcon);
            CircleRectangleImageView ivCustomerAvatar = holder.getView(R.id.ivCustomerAvatar);
            TextView tvCustomerChange = holder.getView(R.id.tvCustomerChange);
            ImageView ivCustomerChoose = holder.getView(R.id.ivCustomerChoose);

            /**
             * 如果url为空，说明未上传头像
             */
            if (EmptyUtils.isEmpty(mData.get(position).getUrl())) {
                // In this state only the add icon shows and no check state or avatar click is
                // bound, so item 0 cannot be selected until it has a url.
                ivAddIcon.setVisibility(View.VISIBLE);
                ivCustomerAvatar.setVisibility(View.GONE);
                tvCustomerChange.setVisibility(View.GONE);
                ivCustomerChoose.setVisibility(View.GONE);
                ivAddIcon.setOnClickListener(choosePicOnClick);
            } else {
                ivAddIcon.setVisibility(View.GONE);
                ivCustomerAvatar.setVisibility(View.VISIBLE);
                tvCustomerChange.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mData.get(position).getUrl()).into(ivCustomerAvatar);
                tvCustomerChange.setOnClickListener(choosePicOnClick);
                // setCheckStatus may call the listener here, during binding.
                setCheckStatus(position, ivCustomerChoose, ivCustomerAvatar);
                ivCustomerAvatar.setOnClickListener(new HeadIconOnClick(position));
            }
        } else {
            CircleRectangleImageView ivDefaultAvatar = holder.getView(R.id.ivDefaultAvatar);
            ImageView ivDefaultChoose = holder.getView(R.id.ivDefaultChoose);
            Glide.with(mContext).load(mData.get(position).getUrl()).into(ivDefaultAvatar);
            setCheckStatus(position, ivDefaultChoose, ivDefaultAvatar);
            // Each bind creates a new listener capturing this position.
            ivDefaultAvatar.setOnClickListener(new HeadIconOnClick(position));
        }
    }

    /**
     * Both states use a 2 dp border and differ only in colour and in whether the tick shows;
     * INVISIBLE rather than GONE keeps the tick's space in the layout. A checked item is reported
     * to itemClickListener on every bind, for example after each notifyDataSetChanged.
     */
    private void setCheckStatus(int position, ImageView ivCustomerChoose, CircleRectangleImageView ivCustomerAvatar) {
        if (mData.get(position).isChecked()) {
            ivCustomerChoose.setVisibility(View.VISIBLE);
            ivCustomerAvatar.setBorderWidth(DensityUtils.dp2px(mContext, 2));
            ivCustomerAvatar.setBorderColor(mContext.getResources().getColor(R.color.hkr_color_56));
            if (itemClickListener != null) {
                itemClickListener.onItemClick(mData.get(position));
            }
        } else {
            ivCustomerChoose.setVisibility(View.INVISIBLE);
            ivCustomerAvatar.setBorderWidth(DensityUtils.dp2px(mContext, 2));
            ivCustomerAvatar.setBorderColor(mContext.getResources().getColor(R.color.hkr_color_4));
        }
    }

    /**
     * Shared by the add icon and the change text of item 0.
     */
    private View.OnClickListener choosePicOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showBottomDialog();
        }
    };

    private void showBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(mContext);
            // Inflated with no parent because the sheet supplies its own container; this adapter
            // handles clicks on all three entries.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_choose, null, false);
            view.findViewById(R.id.tvCamera).setOnClickListener(this);
            view.findViewById(R.id.tvAlbum).setOnClickListener(this);
            view.findViewById(R.id.tvCancel).setOnClickListener(this);
            bottomSheetDialog.setContentView(view);
        }
        bottomSheetDialog.show();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        // Camera and album both run the same picker call; the camera is offered inside the picker
        // through setShowCamera(true).
        if (v.getId() == R.id.tvCamera) {   //拍照
            bottomSheetDialog.dismiss();
            goToChoosePic();
        }
        if (v.getId() == R.id.tvAlbum) {    //相册
            bottomSheetDialog.dismiss();
            goToChoosePic();
        }
        if (v.getId() == R.id.tvCancel) {   //取消
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * 选择头像图片
     */
    private void goToChoosePic() {
        // mContext must be an Activity, or this cast throws ClassCastException; the picker is
        // limited to one photo with preview turned off.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start((Activity) mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the edit layout, whatever its data holds.
        return position == 0 ? TYPE_ONE : TYPE_TWO;
    }

    class HeadIconOnClick implements View.OnClickListener {
        private int position;

        private HeadIconOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Checks the tapped position and unchecks all others, then rebinds so setCheckStatus
            // reports the new choice to the listener.
            for (int i = 0; i < mData.size(); i++) {
                if (position == i) {
                    mData.get(i).setChecked(true);
                } else {
                    mData.get(i).setChecked(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the checked avatar each time it is bound with its checked flag set.
     */
    public interface ItemClickListener {
        void onItemClick(UserAvatarInfoData.AvatarList avatarInfo);
    }
}
