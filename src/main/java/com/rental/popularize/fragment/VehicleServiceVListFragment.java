/*
 * Lets the user choose one vehicle from a shop's list and return it to the caller. initView reads
 * the preselected "vno" and sets up the RecyclerView and the adapter, whose tap callback records
 * index and refreshes the changed rows. initData loads the list for "rentalShopId", then
 * updateView shows the count and pre-checks the matching vehicle. The confirm button returns "vno"
 * and "vehicleId" with RESULT_OK, which the upload form reads in onActivityResult.
 */
package com.rental.popularize.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.R;
import com.rental.popularize.activity.VehicleServiceVListActivity;
import com.rental.popularize.adapter.VehicleServiceVListAdapter;
import com.rental.popularize.bean.VehicleVnoBean;
import com.rental.popularize.presenter.VehicleServicePresenter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.ScreenUtil;
import com.rental.theme.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VehicleServiceVListFragment extends AbstractBaseFragment {
    private VehicleServiceVListAdapter adapter;
    /**
     * Filled by the list request; the adapter, updateView and the confirm handler all read from
     * it.
     */
    private List<VehicleVnoBean> arrayList = new ArrayList<>();
    private View view;
    private VehicleServiceVListActivity activity;

    private Button btnConform;
    private TextView tv_vehicle_num;
    private RecyclerView recyclerView;

    /**
     * Position of the last tapped or pre-checked item; it starts at 0, so confirming without a tap checks the
     * first item.
     */
    private int index;
    private String vno;
    private String rentalShopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_vehicle_service_vlist, null);
        return view;
    }

    @Override
    protected void initView() {
        activity = (VehicleServiceVListActivity) getActivity();
        vno = activity.getIntent().getStringExtra("vno");

        tv_vehicle_num = view.findViewById(R.id.tv_vehicle_num);
        recyclerView = view.findViewById(R.id.recycler_view);
        btnConform = view.findViewById(R.id.btn_vehicle_service_vlist_conform);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getContext(), 10.0F)));
        // lastPosition is -1 when nothing was selected before, so only the tapped row is rebound;
        // otherwise the old row is rebound too, so it shows its new state.
        adapter = new VehicleServiceVListAdapter(getContext(), arrayList, (currentPosition, lastPosition) -> {
            index = currentPosition;

            adapter.notifyItemChanged(currentPosition);
            if (-1 != lastPosition) {
                adapter.notifyItemChanged(lastPosition);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        rentalShopId = getActivity().getIntent().getStringExtra("rentalShopId");
        VehicleServicePresenter presenter = new VehicleServicePresenter(getContext());
        activity.showLoading();
        presenter.getVehicleList(rentalShopId, new OnGetDataListener<List<VehicleVnoBean>>() {
            @Override
            public void success(List<VehicleVnoBean> data) {
                activity.hideLoading();
                // Loaded vehicles are appended to the list before the count and pre-check are
                // applied.
                arrayList.addAll(data);
                updateView();
            }

            @Override
            public void fail(List<VehicleVnoBean> data, String desc) {
                activity.showError(desc);
            }

            @Override
            public void complete() {

            }
        });
    }

    private void updateView() {
        // Builds a three-part HTML label with the count in the middle in #FF635E; for 5 vehicles
        // the middle part is 5.
        String text = String.format("<font color='#333333'>%s</font> <font color='#FF635E'>%s</font> <font color='#333333'>%s</font>", "共", arrayList.size(), "辆");
        Spanned spanned = Html.fromHtml(text);
        tv_vehicle_num.setText(spanned);

        // Pre-checks the vehicle passed in as "vno" and moves index to it, so confirming
        // without a tap returns that vehicle.
        if(!TextUtils.isEmpty(vno)){
            // Every vehicle whose vno matches is checked, and index ends at the last match found.
            for(VehicleVnoBean vehicleVnoBean:arrayList){
                if(vno.equals(vehicleVnoBean.getVno())){
                    vehicleVnoBean.setChecked(true);
                    index = arrayList.indexOf(vehicleVnoBean);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        btnConform.setOnClickListener(v -> {
            // Confirm is refused when the list is empty or the item at index is not checked; the
            // empty test comes first, so get(0) is never called on an empty list.
            if (arrayList.isEmpty() || !arrayList.get(index).isChecked()) {
                new JMessageNotice(getContext(), "您还没有选择车辆哦").show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("vno", arrayList.get(index).getVno());
                intent.putExtra("vehicleId", arrayList.get(index).getVehicleId());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }
}
