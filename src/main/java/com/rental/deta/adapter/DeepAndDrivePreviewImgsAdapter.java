/*
 * Pages through evaluation images in a ViewPager, one zoomable PhotoView per image URL.
 * instantiateItem builds a fresh view and starts its load, and destroyItem removes it. The view
 * itself is the page key, which isViewFromObject compares by identity.
 */
package com.rental.deta.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.soltevio.netmodule.bean.deepdrive.GetEvaluationInfoData;
import com.rental.deta.R;

import java.util.List;

public class DeepAndDrivePreviewImgsAdapter extends PagerAdapter {


    public static final  String TAG = "DeepAndDrivePreviewImgsAdapter";

    private List<GetEvaluationInfoData.PayloadBean.ImgsBean> list;
    private Context context;

    public DeepAndDrivePreviewImgsAdapter(List<GetEvaluationInfoData.PayloadBean.ImgsBean> list, Context context){
        this.list = list;
        this.context = context;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        photoView.setBackgroundColor(context.getResources().getColor(R.color.hkr_color_4));
        // With a null list the view is returned without being added, and getCount reports 0 pages.
        if(list!=null){
            String url = list.get(position).getUrl();
            Glide.with(context).load(url).into(photoView);
            container.addView(photoView);
        }


        return photoView;
    }



    @Override
    public int getCount() {
         return list!=null?list.size():0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so after notifyDataSetChanged the pager rebuilds all pages
        // from the current list.
        return POSITION_NONE;
    }

}
