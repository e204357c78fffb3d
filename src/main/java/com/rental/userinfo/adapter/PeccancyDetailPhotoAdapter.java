/*
 * Shows a violation's certificate photos in a RecyclerView grid, followed by an add tile while
 * there is room. getItemCount and getItemViewType together decide the slots from the photo list
 * and the max limit, onCreateViewHolder inflates the matching layout, and onBindViewHolder loads
 * images with Glide and routes every click to one OnItemClickLitener. The controller flag, set
 * through setDeleteShow, hides both the delete buttons and the add tile, and max can be changed
 * with setMAX.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.soltevio.netmodule.bean.user.PeccancyDetailData;
import com.brarolix.userinfo.R;
import com.rental.commonlib.picture.utils.AndroidLifecycleUtils;
import com.rental.theme.utils.CornersTransform;

import java.io.File;
import java.util.List;

public class PeccancyDetailPhotoAdapter extends RecyclerView.Adapter<PeccancyDetailPhotoAdapter.PhotoViewHolder> {

    /**
     * Backing list held by reference; its size, together with max, fixes how many slots the grid
     * has.
     */
    private List<PeccancyDetailData.PayloadBean.HandleCertificateBean> photoPaths;
    private Context         mContext;
    private LayoutInflater  inflater;
    public static final int TYPE_ADD   = 1;
    public static final int TYPE_PHOTO = 2;
    public boolean isEdit;
    /**
     * When false, delete buttons and the add tile are hidden on the next bind.
     */
    private boolean controller = true;
    /**
     * Upper bound on the number of visible slots, the add tile included.
     */
    public int max = 5;


    public PeccancyDetailPhotoAdapter(Context mContext,
            List<PeccancyDetailData.PayloadBean.HandleCertificateBean> paths) {
        this.photoPaths = paths;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public int getMAX() {
        return max;
    }

    public void setMAX(int max) {
        this.max = max;
    }


    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add_custom, parent, false);
                break;
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.picker_item_photo, parent, false);
                break;
            default:
                break;
        }
        // Both view types share PhotoViewHolder; findViewById returns null for ids absent from the
        // inflated layout, which is why binding checks each view before use.
        viewHolder = new PhotoViewHolder(view);
        return viewHolder;
    }


    public void setDeleteShow(boolean controller) {
        this.controller = controller;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // One listener serves the photo, the delete button and the add tile; the receiver tells
        // them apart by the clicked view, and the position is read at click time through
        // getAdapterPosition so it reflects moves since binding.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickLitener.onItemClick(view, holder.getAdapterPosition());
            }
        };
        if (holder.ivPhoto != null) {
            holder.ivPhoto.setOnClickListener(clickListener);
        }
        if (holder.deleteBtn != null) {
            holder.deleteBtn.setOnClickListener(clickListener);
        }
        if (holder.addPic != null) {
            holder.addPic.setOnClickListener(clickListener);
        }
        if (getItemViewType(position) == TYPE_PHOTO) {
            Uri uri = Uri.fromFile(new File(photoPaths.get(position).getImageUrl()));
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext());
            // Delete visibility is set on every bind so a recycled holder reflects the current
            // controller value.
            if (controller) {
                holder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                holder.deleteBtn.setVisibility(View.GONE);
            }
            // Loading is skipped when AndroidLifecycleUtils reports that the view's context cannot
            // load images.
            if (canLoadImage) {
                // Remote images load by URL, local ones through a file URI
                Glide.with(mContext)
                        .load(photoPaths.get(position).getImageUrl().startsWith("https") ? photoPaths.get(position)
                                .getImageUrl() : uri)
                        .thumbnail(0.1f)
                        .placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                        .error(R.mipmap.__picker_ic_broken_image_black_48dp)
                        .transform(new BitmapTransformation[]{new CenterCrop(mContext),
                                new CornersTransform(mContext, 5)})
                        .into(holder.ivPhoto);
            }
        } else if (getItemViewType(position) == TYPE_ADD) {
            if (controller) {
                holder.addPic.setVisibility(View.VISIBLE);
            } else {
                holder.addPic.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // One extra slot for the add tile, capped at max: 3 photos with max 5 give 4 slots, while
        // 5 or more photos give 5.
        int itemCount = photoPaths.size() + 1;
        if (itemCount > max) {
            itemCount = max;
        }

        return itemCount;
    }

    // The slot after the last photo is the add button unless the limit is reached
    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_PHOTO;
        // With 3 photos, position 3 becomes the add tile; with 5 photos and max 5, getItemCount
        // stops at 5, so position 5 is never asked for and every slot is a photo.
        if (position == photoPaths.size() && position != max) {
            viewType = TYPE_ADD;
        }
        return viewType;
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private View     vSelected;
        private Button   deleteBtn;
        private ImageView addPic;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            deleteBtn = (Button) itemView.findViewById(R.id.deleteBtn);
            addPic = (ImageView) itemView.findViewById(R.id.add_pic);

            // The selection overlay from the picker layout is hidden whenever the layout has one.
            if (vSelected != null) {
                vSelected.setVisibility(View.GONE);

            }

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
