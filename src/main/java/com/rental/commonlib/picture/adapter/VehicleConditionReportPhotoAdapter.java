/*
 * Shows a fixed set of vehicle-condition photo slots. Each slot either displays a stored photo or
 * offers an add control. The caller owns a map from slot position to photo path. getItemViewType
 * reads that map to pick a layout, and onBindViewHolder reads it again to load the image. Every
 * clickable child in a slot reports the same callback with the slot's position, so the listener
 * tells view, delete and add apart by the clicked view.
 */
package com.rental.commonlib.picture.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rental.commonlib.R;
import com.rental.commonlib.enu.VehicleConditionReportEnu;
import com.rental.commonlib.picture.utils.AndroidLifecycleUtils;
import com.rental.theme.utils.CornersTransform;

import java.io.File;
import java.util.HashMap;

public class VehicleConditionReportPhotoAdapter extends RecyclerView.Adapter<VehicleConditionReportPhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_PHOTO = 0x02;
    public static final int TYPE_ADD = 0x01;
    /**
     * The slot count that getItemCount returns, no matter how many paths the map holds.
     */
    public int max = 6;
    private LayoutInflater inflater;
    /**
     * Keyed by slot position rather than a dense list, so gaps are allowed. With {0: local path,
     * 2: https URL}, slots 0 and 2 show photos and slots 1, 3, 4 and 5 show the add layout.
     */
    private HashMap<Integer, String> photoPaths;
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;

    public VehicleConditionReportPhotoAdapter(Context context, HashMap<Integer, String> mPhotoPaths) {
        this.photoPaths = mPhotoPaths;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickLitener onItemClickListener) {
        this.mOnItemClickLitener = onItemClickListener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.item_photo_vehicle_condition_report, parent, false);
                break;
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add_vehicle_condition_report, parent, false);
                break;
        }
        return new PhotoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // Reads getAdapterPosition when the click happens rather than the bound position, so the
        // reported index follows the holder if items shift after binding.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        };
        // Each child is optional because the holder looks up ids that only one of the two layouts
        // may contain. The label comes from the enum entry matching this position.
        if (holder.tvDes != null)
            holder.tvDes.setText(VehicleConditionReportEnu.get(position).getDes());
        if (holder.ivPhoto != null)
            holder.ivPhoto.setOnClickListener(clickListener);
        if (holder.deleteBtn != null)
            holder.deleteBtn.setOnClickListener(clickListener);
        if (holder.addPic != null)
            holder.addPic.setOnClickListener(clickListener);
        switch (getItemViewType(position)) {
            case TYPE_PHOTO:
                // The file Uri is built for every photo, but it is used only when the path does
                // not start with https.
                Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
                // Nothing loads when canLoadImage rejects the view's context. thumbnail(0.1f)
                // shows a tenth-size preview first, and the center crop runs before the
                // rounded-corner transform.
                if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                    // https 地址直接加载，否则按本地文件加载
                    Glide.with(mContext)
                            .load(photoPaths.get(position).startsWith("https") ? photoPaths.get(position) : uri)
                            .thumbnail(0.1f)
                            .placeholder(R.mipmap.__picker_ic_photo_black_48dp)
                            .error(R.mipmap.__picker_ic_broken_image_black_48dp)
                            .transform(new CenterCrop(mContext), new CornersTransform(mContext, 5))
                            .into(holder.ivPhoto);
                }
                break;
            case TYPE_ADD:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return max;
    }

    @Override
    public int getItemViewType(int position) {
        // A null map, or a missing or empty path for this position, makes the slot an add slot.
        if (photoPaths != null && !TextUtils.isEmpty(photoPaths.get(position))) {
            return TYPE_PHOTO;
        }
        return TYPE_ADD;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private View vSelected;
        private Button deleteBtn;
        private ImageView addPic;
        private TextView tvDes;

        /**
         * findViewById returns null for ids absent from the inflated layout, which is why binding
         * checks each field. The selection overlay is always hidden here.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            deleteBtn = (Button) itemView.findViewById(R.id.deleteBtn);
            addPic = itemView.findViewById(R.id.add_pic);
            tvDes = itemView.findViewById(R.id.tv_vehicle_condition_report);
            if (vSelected != null) {
                vSelected.setVisibility(View.GONE);
            }
        }
    }
}
