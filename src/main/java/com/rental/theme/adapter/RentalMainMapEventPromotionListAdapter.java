/*
 * RecyclerView adapter that shows event promotion banners as rounded images sized from the screen
 * width. The size is fixed once in the constructor and passed both to each holder, which resizes
 * its root frame, and to Glide, which loads the icon at that size.
 */
package com.rental.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.system.EventPromotionData;
import com.rental.theme.R;
import com.rental.theme.component.GlideRoundTransform;
import com.rental.theme.utils.ScreenUtil;

/**
 * 活动推广列表适配器
 */

public class RentalMainMapEventPromotionListAdapter extends BaseRecyclerAdapter<EventPromotionData.PayLoad.EventPromotionBean> {

    private Context           mContext;
    private int               imgWidth;
    private int               imgHeight;

    public RentalMainMapEventPromotionListAdapter(Context context) {
        mContext = context;
        // The banner spans the screen width less 24dp, and its height is 28% of that width; for
        // example, on a 1080px screen where dip2px gives 72, the banner is 1008 wide and (int)
        // 282.24 = 282 high.
        imgWidth  = ScreenUtils.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext,24);
        imgHeight = (int)(imgWidth * 0.28);
    }

    /**
     * Exposes the computed banner height to callers.
     */
    public int getImgHeight() {
        return imgHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rental_main_map_event_promotion_layout, parent, false),imgWidth,imgHeight);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, EventPromotionData.PayLoad.EventPromotionBean data) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Loads the item's icon with a rounding transform built with 10, caches the source
            // data on disk, and decodes at the banner size.
            Glide.with(mContext).load(data.getIcon()).crossFade().transform(new GlideRoundTransform(mContext, 10))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().override(imgWidth, imgHeight).into(itemViewHolder.imgvActive);

        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout itemRoot;
        private ImageView imgvActive;

        public ItemViewHolder(View itemView,int width,int height) {
            super(itemView);
            itemRoot = (FrameLayout) itemView.findViewById(R.id.item_root);
            imgvActive = (ImageView) itemView.findViewById(R.id.imgv_active);

            // Fixes the root frame to the computed size, so every banner takes the same space
            // whatever the image's own size.
            ViewGroup.LayoutParams layoutParams = itemRoot.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            itemRoot.setLayoutParams(layoutParams);
        }
    }

}
