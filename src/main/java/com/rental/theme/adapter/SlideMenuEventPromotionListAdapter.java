/*
 * RecyclerView adapter for the promotion banners in the side menu, sizing each banner from a
 * fraction of the screen width. The constructor computes the size once; each holder applies it to
 * its root frame, and Glide loads the icon at the same size.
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
 * 侧滑菜单活动推广列表适配器
 */

public class SlideMenuEventPromotionListAdapter extends BaseRecyclerAdapter<EventPromotionData.PayLoad.EventPromotionBean> {

    private Context           mContext;
    private int               imgWidth;
    private int               imgHeight;

    public SlideMenuEventPromotionListAdapter(Context context) {
        mContext = context;
        // Width is 60% of the screen less 40dp, and height is 53% of that; for example, on a
        // 1080px screen where dip2px gives 120, the banner is 648 - 120 = 528 wide and (int)
        // 279.84 = 279 high.
        imgWidth  = (int) (ScreenUtils.getScreenWidth(mContext) * 0.6) - ScreenUtil.dip2px(mContext,40);
        imgHeight = (int) (imgWidth * 0.53);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_slide_menu_event_promotion_layout, parent, false),imgWidth,imgHeight);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, EventPromotionData.PayLoad.EventPromotionBean data) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The image is requested at exactly the frame size with its source data cached on
            // disk, and rounded by GlideRoundTransform given 10.
            Glide.with(mContext).load(data.getIcon()).crossFade().transform(new GlideRoundTransform(mContext, 10))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().override(imgWidth, imgHeight).into(itemViewHolder.imgvActive);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout itemRoot;
        private ImageView imgvActive;

        public ItemViewHolder(View itemView, int width, int height) {
            super(itemView);
            itemRoot = (FrameLayout) itemView.findViewById(R.id.item_root);
            imgvActive = (ImageView) itemView.findViewById(R.id.imgv_active);

            // The layout's own size is replaced, so the root frame's dimensions from the layout
            // file have no effect here.
            ViewGroup.LayoutParams layoutParams = itemRoot.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            itemRoot.setLayoutParams(layoutParams);
        }
    }

}
