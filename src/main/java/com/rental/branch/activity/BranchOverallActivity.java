/*
 * Shows a branch's pictures full size in a ViewPager, with a row of thumbnails underneath. init
 * reads the BranchOverallViewData stored under branch_info and builds one page and one thumbnail
 * per picture in the same order, so a page index equals a thumbnail index. Tapping a thumbnail
 * sets the pager's page, and scrolling the pager calls thumbList.moveByIndex with the current
 * position. A no-data overlay covers the screen when offline or when the list is empty.
 */
package com.rental.branch.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.soltevio.framework.utils.NetUtils;
import com.rental.branch.R;
import com.rental.branch.command.AlbumPagerAdapter;
import com.rental.branch.command.AlbumThumbList;
import com.rental.commonlib.data.branch.BranchOverallViewData;
import com.rental.theme.activity.JStructsBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点全貌页面
 */
public class BranchOverallActivity extends JStructsBase implements AlbumThumbList.ScrollLifeCircle {

    private ViewPager pager;
    private AlbumThumbList thumbList;

    private LinearLayout thumbListContainer;

    //网点统一图片宽高
    private int height;

    private static final String BRANCH_INFO = "branch_info";

    @Override
    protected void init() {
        // The extra must be present, or bean is null and the next line throws; the key matches the
        // one BranchDetailActivity puts.
        BranchOverallViewData bean = (BranchOverallViewData) getIntent().getSerializableExtra(BRANCH_INFO);
        title.setText(bean.getTitle());
        View.inflate(this, R.layout.view_overall, (FrameLayout) findViewById(R.id.container));

        FrameLayout fl = findViewById(R.id.noData);
        // Pages and thumbnails are still built below when offline; the overlay only covers them.
        if (!NetUtils.isConnected(this) || bean.getPictureList().isEmpty()){
            fl.setVisibility(View.VISIBLE);
        }else {
            fl.setVisibility(View.GONE);
        }

        this.pager = (ViewPager) findViewById(R.id.ablum);
        this.thumbList = (AlbumThumbList) findViewById(R.id.thumbList);
        this.thumbListContainer = (LinearLayout) findViewById(R.id.thumbListContainer);//网点全貌的列表

        this.thumbList.setScrollLife(this);

        // Example on a density-2.0 screen: the 70dp strip is 140px and each 50dp thumbnail is
        // 100px. Its border is then 110px, because the extra 10 is added in pixels.
        this.height = dp2px(getApplicationContext(), 70);
        int imageHeight = dp2px(getApplicationContext(), 50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.height);
        params.gravity = Gravity.BOTTOM;
        this.thumbList.setLayoutParams(params);

        int width = getResources().getDisplayMetrics().widthPixels;

        final AlbumPagerAdapter adapter = new AlbumPagerAdapter();
        final List<View> lists = new ArrayList<View>();
        LayoutInflater layout = LayoutInflater.from(getApplicationContext());
        for (int i = 0; i < bean.getPictureList().size(); i++) {

            final ImageView image = new ImageView(getApplicationContext());
            ViewGroup.LayoutParams tmpParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(tmpParams);

            // SIZE_ORIGINAL loads the full bitmap, and FIT_CENTER keeps its aspect ratio. The load
            // is asynchronous, so the empty ImageView joins the page list now and gets its bitmap
            // later.
            Glide.with(this).load(bean.getPictureList().get(i).getUrl()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    int bitmapWidth = resource.getWidth();
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setImageBitmap(resource);
                }
            });
            lists.add(image);
            // Inflated with no parent, so the layout root's own params are dropped and the square
            // cell of strip height is set by hand.
            FrameLayout item = (FrameLayout) layout.inflate(R.layout.picturethumbitem, null);
            int thumbItemHeight = this.height;
            item.setLayoutParams(new ViewGroup.LayoutParams(thumbItemHeight, thumbItemHeight));
            final ImageView img = item.findViewById(R.id.img);
            // override plus centerCrop makes each thumbnail a square imageHeight pixels wide,
            // centred in its cell.
            Glide.with(this).load(bean.getPictureList().get(i).getUrl()).override(imageHeight, imageHeight).centerCrop().into(img);
            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(imageHeight, imageHeight);
            imgParams.gravity = Gravity.CENTER;
            img.setLayoutParams(imgParams);
            View border = item.findViewById(R.id.border);
            // Only the first thumbnail's border is made visible here, matching the pager's
            // starting page 0.
            if (i == 0) {
                border.setVisibility(View.VISIBLE);
            } else {
                border.setVisibility(View.INVISIBLE);
            }
            FrameLayout.LayoutParams imgBorderparams = new FrameLayout.LayoutParams(imageHeight + 10, imageHeight + 10);
            imgBorderparams.gravity = Gravity.CENTER;
            border.setLayoutParams(imgBorderparams);
            // The anonymous listener can only capture a final local, so it needs this copy of the
            // changing loop index.
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectThumb(finalI);
                }
            });
            this.thumbListContainer.addView(item);//网点小图
        }
        // The list order is the page order, so thumbnail finalI opens page finalI.
        adapter.setViewContainter(lists);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // onPageScrolled fires on every scroll frame with arg0 as the first visible page,
                // so the strip follows during a swipe, not only once a page settles.
                thumbList.moveByIndex(arg0);
            }
        });
    }

    private void selectThumb(int index) {
        this.pager.setCurrentItem(index);
    }

    /**
     * applyDimension multiplies dpValue by the screen density, and the int cast drops any
     * fraction; for example, 50dp at density 1.5 gives 75.
     */
    public int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * AlbumThumbList calls this after setScrollLife; the selected index is not acted on here.
     */
    @Override
    public void scrolling(int selectedIndex) {

    }
}
