/*
 * Shows photos full screen in a ViewPager on black, with an optional delete text in the top end
 * corner. The photos list is the shared state: the adapter reads it, deleteCurrent removes from
 * it, and onBackPressed returns it under PhotoPicker.KEY_SELECTED_PHOTOS with RESULT_OK. Deleting
 * the last photo closes the page.
 */
package com.rental.commonlib.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * PhotoPreview 的界面：照片左右翻页，可删除当前照片；返回时交回剩下的照片
 */
public class PhotoPagerActivity extends Activity {
    private ArrayList<String> photos;
    private ViewPager pager;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are PhotoPreview's extras, and a missing list becomes empty so the adapter
        // count is 0.
        photos = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // ViewPager needs a view id to save and restore its state.
        pager.setId(View.generateViewId());
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page's image is loaded by Glide from the path at its position when the page
                // is created.
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so after
                // a removal the pages show the shifted photos.
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        // ViewPager clamps an out-of-range start index to the valid pages.
        pager.setCurrentItem(getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The delete option is shown unless the caller turned it off.
        if (getIntent().getBooleanExtra(PhotoPreview.EXTRA_SHOW_DELETE, true)) {
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            // This converts 16 dp into pixels; for example, at density 3 the padding is 48 px.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            delete.setPadding(pad, pad, pad, pad);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }

    private void deleteCurrent() {
        if (photos.isEmpty()) {
            return;
        }
        // This removes the photo at the pager's index. For example, with 3 photos on index 2, the
        // third is removed and the pager moves to index 1 after the refresh.
        photos.remove(pager.getCurrentItem());
        adapter.notifyDataSetChanged();
        // Removing the last photo goes through onBackPressed, so the caller receives an empty
        // list.
        if (photos.isEmpty()) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        // The result is RESULT_OK even when nothing was deleted, and then it carries the full
        // original list.
        result.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
        setResult(RESULT_OK, result);
        // The result is set before super so that finishing the page delivers it.
        super.onBackPressed();
    }
}
