/*
 * Fills a list of cities from CityData through BaseHeaderBottomAdapter, whose mDataList holds the
 * items. getContentNewInstance inflates a comp_city row and wraps it in CityListHolder. Each time
 * a row is bound, fillViewPage draws it and bindClick wires its tap. Positions before the last
 * show a city card with image, name and remarks, while the last position shows only the back
 * layer. Taps on a card pass that city to the listener given to the constructor.
 */
package com.rental.deta.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.framework.view.ViewBinding;
import com.rental.deta.R;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

import rx.functions.Action1;

public class CityAdapter extends BaseHeaderBottomAdapter<CityData> {

    private Context context;
    private OnRecycleViewItemClickListener listener;

    public CityAdapter(Context context, OnRecycleViewItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected BaseHeaderBottomAdapter<CityData>.ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.comp_city, parent, false);
        return new CityListHolder(view);
    }

    @Override
    public void setDataList(List mDataList) {
        // Replaces the base-class list; holders read the new items the next time they are bound.
        this.mDataList = mDataList;
    }

    private class CityListHolder extends BaseHeaderBottomAdapter<CityData>.ContentViewHolder {

        private ImageView cityMarker;
        private TextView cityName;
        private TextView cityDeclare;
        private View frontLayer;
        private View backLayer;

        public CityListHolder(View itemView) {
            super(itemView);
            cityMarker = (ImageView) itemView.findViewById(R.id.cityMarker);
            cityName = (TextView) itemView.findViewById(R.id.cityName);
            cityDeclare = (TextView) itemView.findViewById(R.id.cityDeclare);
            frontLayer = itemView.findViewById(R.id.frontLayer);
            backLayer = itemView.findViewById(R.id.backLayer);

        }

        @Override
        public void fillViewPage(int position) {
            // The last item is never drawn as a city; its row shows backLayer instead. With five
            // items, positions 0 to 3 are cards and position 4 is the back layer.
            if (position < mDataList.size() - 1) {
                CityData couponsAdvertisementData = mDataList.get(position);
                // bg_city is shown while loading and on failure. SOURCE keeps the downloaded
                // original on disk, and dontAnimate shows the result without a transition.
                Glide.with(context)
                        .load(couponsAdvertisementData.getPictureUrl())
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.bg_city))
                        .error(ContextCompat.getDrawable(context, R.mipmap.bg_city))
                        .fitCenter()
                        .dontAnimate()
                        .into(cityMarker);
                cityName.setText(couponsAdvertisementData.getName());
                cityDeclare.setText(couponsAdvertisementData.getRemarks());

                // Both layers are set on every bind because a recycled holder may last have shown
                // the back layer.
                frontLayer.setVisibility(View.VISIBLE);
                backLayer.setVisibility(View.GONE);
            } else if (position == mDataList.size() - 1) {
                frontLayer.setVisibility(View.GONE);
                backLayer.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void bindClick(final int position) {

            // Only frontLayer is clickable, and it is hidden on the last row. The position is
            // captured at bind time, and the tap is ignored when no listener is set.
            new ViewBinding().clicks(frontLayer, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    CityData couponsAdvertisementData = mDataList.get(position);
                    if (listener != null)
                        listener.click(couponsAdvertisementData);
                }
            });

        }
    }
}
