/*
 * Shows a grid of menu entries, each with a title and an optional icon. A tap opens a router
 * destination chosen by the entry's page code, then passes the entry's action, if it has one, to
 * DataGrabHandler along with the owning fragment. setDataBeans swaps the whole list and triggers a
 * redraw. getView reuses recycled cells through a ViewHolder stored in the view's tag.
 */
package com.rental.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.app.LeftSilderData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.map.R;
import com.rental.map.fragment.SliderFragment;

import java.util.List;

public class SliderGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<LeftSilderData.PayloadBean.VerticalListDataBean> dataBeans;
    private SliderFragment fragment;
    public SliderGridAdapter(Context mContext, SliderFragment fragment, List<LeftSilderData.PayloadBean.VerticalListDataBean> dataBeans){

        this.mContext = mContext;
        this.dataBeans = dataBeans;
        this.fragment = fragment;
    }

    /**
     * Only the list reference is swapped; getCount calls size() on it, so the list must not be
     * null.
     */
    public void setDataBeans(List<LeftSilderData.PayloadBean.VerticalListDataBean> beans){
        this.dataBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is replaced.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        // A cell is inflated only when there is no recycled view to reuse. The holder goes into
        // the tag so later calls skip findViewById.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comp_left_slider_item_layout,null);
                holder = new ViewHolder();
                holder.textView=(TextView)convertView.findViewById(R.id.left_silder_item_title);
                holder.imageView=(ImageView)convertView.findViewById(R.id.left_silder_item_icon);
                convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.textView.setText(dataBeans.get(position).getTitle());
        // Glide is skipped when there is no context or the icon URL is empty.
        if (mContext != null && !TextUtils.isEmpty(dataBeans.get(position).getIcon())) {
            Glide.with(mContext).load(dataBeans.get(position).getIcon()).into(holder.imageView);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page code picks the route; for example "1014001000" opens "myWallet". An
                // unknown code opens nothing but still reaches the reporting step below.
                switch (dataBeans.get(position).getTarget().getPageCode()){
                    case "1005001000":
                        Router.build("moreAction").go(mContext);
                        break;
                    case "1007004000":
                        Router.build("advertise").go(mContext);
                        break;
                    case "1007003000":
                        Router.build("p2pShare").go(mContext);
                        break;

                    case "1014001000":
                        Router.build("myWallet").go(mContext);
                        break;
                    case "1016001000":
                        Router.build("historyOrder").go(mContext);
                        break;
                    default:
                        break;
                }
                // The action is reported on its own terms, whether or not a route was opened.
                if (dataBeans.get(position) != null && dataBeans.get(position).getAction() != null){
                        DataGrabHandler.getInstance().leftSliderDataGrab(fragment,dataBeans.get(position).getAction());

                }
            }
        });
        return convertView;
    }


    /**
     * Holds the title and icon views of one cell so they are looked up only once.
     */
    class ViewHolder{
        TextView textView;
        ImageView imageView;
    }
}
