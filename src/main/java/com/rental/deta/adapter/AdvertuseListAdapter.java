/*
 * Binds advertisement entries to rows of a header/footer list. The constructor supplies the base
 * adapter's icon and texts for the empty and no-more states. Each row loads one image of its entry
 * through Glide. A row tap copies the entry's title, link, ad id and share text and image into an
 * AdDetailParam and passes it to the listener.
 */
package com.rental.deta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.rental.deta.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.component.GlideRoundTransform;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

import rx.functions.Action1;

/**
 * 广告 列表 adapter
 */
public class AdvertuseListAdapter extends BaseHeaderBottomAdapter<InterstitialBean.PayloadBean> {
    private Context context;
    private OnRecycleViewItemClickListener listener;


    /**
     * These inherited fields set the icon and texts the base adapter uses when there is no data or
     * no more data.
     */
    public AdvertuseListAdapter(Context context, OnRecycleViewItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        emptyIcon = R.mipmap.icon_empty_no_advertuse_detail;
        noDataDesc = context.getResources().getString(R.string.no_advertuse_detail);
        noMoreDesc = context.getResources().getString(R.string.expect_advertuse);
    }


    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false);
        return new MessageListHolder(view);
    }


    @Override
    public void setDataList(List<InterstitialBean.PayloadBean> mDataList) {
        // The caller's list is kept as is and read by position in the holders.
        this.mDataList = mDataList;
    }

    private class MessageListHolder extends ContentViewHolder {
        private ImageView image;

        public MessageListHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);

        }

        @Override
        public void fillViewPage(int position) {
            // If there are two or more images the second is shown, else the first; an empty
            // list shows nothing.
            if (mDataList != null && mDataList.get(position).getAdContent() != null) {
                if (mDataList.get(position).getAdContent().size() > 1) {
                    // SOURCE caches the original downloaded image on disk, the transform rounds
                    // the image, and dontAnimate shows it without a fade-in.
                    Glide.with(context).load(mDataList.get(position).getAdContent().get(1)).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(context)).dontAnimate().into(image);
                } else if (mDataList.get(position).getAdContent().size() > 0) {
                    Glide.with(context).load(mDataList.get(position).getAdContent().get(0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(context)).dontAnimate().into(image);
                }
            }
        }

        @Override
        public void bindClick(final int position) {

            ViewBinding binding = new ViewBinding();
            // Each bind creates a new ViewBinding and captures this row's position; the parameter
            // is built from the list only when the row is tapped.
            binding.clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {

                    AdDetailParam adDetailParam = new AdDetailParam();
                    adDetailParam.setTitle(mDataList.get(position).getTarget().getName());
                    adDetailParam.setUrl(mDataList.get(position).getTarget().getPageLink());
                    adDetailParam.setAdvertiseId(mDataList.get(position).getAdId());
                    adDetailParam.setShareDesc(mDataList.get(position).getShare().getDescription());
                    adDetailParam.setShareImage(mDataList.get(position).getShare().getImage());
                    adDetailParam.setShareTitle(mDataList.get(position).getShare().getTitle());
                    // With no listener a tap still builds the parameter but goes nowhere.
                    if (listener!=null){
                        listener.click(adDetailParam);
                    }

                }
            });
        }

    }



}
