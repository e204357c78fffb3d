/*
 * Reads the evaluation pictures from the intent and puts them in a black ViewPager backed by
 * DeepAndDrivePreviewImgsAdapter. It adds the pager to the base screen's container and selects the
 * requested page.
 */
package com.rental.deta.weex.activity;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.soltevio.netmodule.bean.deepdrive.GetEvaluationInfoData;
import com.rental.deta.adapter.DeepAndDrivePreviewImgsAdapter;
import com.rental.theme.activity.JStructsBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 试驾评价图片预览：pages through the evaluation's pictures (the "imgs" extra), starting at the
 * "position" extra.
 */
public class DeepAndDrivePhotoPreviewActivity extends JStructsBase {
    public static final String IMGS = "imgs";
    public static final String POSITION = "position";

    @Override
    protected void init() {
        List<GetEvaluationInfoData.PayloadBean.ImgsBean> imgs =
                (List<GetEvaluationInfoData.PayloadBean.ImgsBean>) getIntent().getSerializableExtra(IMGS);
        // A missing extra gives an empty list, so the adapter never gets null.
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new DeepAndDrivePreviewImgsAdapter(imgs, this));
        container.addView(pager);
        // Selection comes after setAdapter because a pager with no adapter has nothing to select.
        // A missing position extra means the first page.
        pager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }
}
