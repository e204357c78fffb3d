/*
 * Lays out a list of image addresses as square, centre-cropped ImageViews, each a third of the
 * given width. Each bind loads its image through Glide.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 推车费明细的照片：每行三张，按屏幕宽度排成正方形
 */
public class PaymentDetailPhotoAdapter extends BaseAdapter {

    private static final int COLUMNS = 3;

    private Context context;
    private int widthPx;
    private List<String> list;

    public PaymentDetailPhotoAdapter(Context context, int widthPx, List<String> list) {
        this.context = context;
        this.widthPx = widthPx;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no items and the other methods never
        // touch it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused only when it is an ImageView. It already has the size and crop
        // it was given at creation.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            // Integer division: a width of 1080 px gives 360 px cells, and 1000 px gives 333 px
            // with 1 px left over.
            int size = widthPx / COLUMNS;
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loading into a reused view replaces whatever Glide was still loading there for an
        // earlier position.
        Glide.with(context).load(list.get(position)).into(imageView);
        return imageView;
    }
}
