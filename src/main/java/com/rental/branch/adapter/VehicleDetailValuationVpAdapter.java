/*
 * Builds one ViewPager page per valuation rule entry, each holding a RecyclerView driven by a
 * VehicleDetailValuationListAdapter that receives the whole rule list plus its page position. The
 * three listeners set through the setters are handed to each list adapter when its page is
 * created, so they must be set before the pager builds pages. The pager also registers itself as
 * every list adapter's update listener, and a change reported from any page refreshes all list
 * adapters created so far.
 */
package com.rental.branch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.rental.branch.R;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailValuationVpAdapter extends PagerAdapter implements VehicleDetailValuationListAdapter.UpdateDataListener {

    private Context context;
    private List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> data;
    private BranchVehicleDetailValuationAdapter.SelectValuationRulePackageIdListener selectValuationRulePackageIdListener;
    private BranchVehicleDetailValuationAdapter.ShowValuationRulePackageDisableListener showValuationRulePackageDisableListener;
    private OnRecycleViewItemClickListener listener;
    /**
     * Collects each list adapter built in instantiateItem so updateData can refresh all of them
     * together; destroyItem does not remove entries from it.
     */
    private List<VehicleDetailValuationListAdapter> listAdapters = new ArrayList<>();

    public VehicleDetailValuationVpAdapter(Context context, List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> valuationRulesVOSBeans) {
        this.context = context;
        this.data = valuationRulesVOSBeans;
    }

    public void setSelectValuationRulePackageIdListener(BranchVehicleDetailValuationAdapter.SelectValuationRulePackageIdListener selectValuationRulePackageIdListener) {
        this.selectValuationRulePackageIdListener = selectValuationRulePackageIdListener;
    }

    public void setShowValuationRulePackageDisableListener(BranchVehicleDetailValuationAdapter.ShowValuationRulePackageDisableListener showValuationRulePackageDisableListener) {
        this.showValuationRulePackageDisableListener = showValuationRulePackageDisableListener;
    }

    public void setListener(OnRecycleViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null rule list yields zero pages rather than an exception.
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by their root view, which is exactly the object instantiateItem
        // returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_detail_valuation, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.vehicleDetailValuationList);
        // The full list plus position lets the list adapter pick its own entry; listeners are read
        // now, so setter calls made later do not reach pages already built.
        VehicleDetailValuationListAdapter listAdapter = new VehicleDetailValuationListAdapter(context, position, data, listener, selectValuationRulePackageIdListener, showValuationRulePackageDisableListener, this);
        recyclerView.setAdapter(listAdapter);
        listAdapters.add(listAdapter);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);
    }

    @Override
    public void updateData(int currentPosition) {
        // The currentPosition argument is not consulted; every collected adapter is told to
        // redraw.
        for (int i = 0; i < listAdapters.size(); i++) {
            VehicleDetailValuationListAdapter adapter = listAdapters.get(i);
            adapter.notifyDataSetChanged();
        }
    }
}
