/*
 * Shows license entries passed in through the launching intent as a vertical list and opens a
 * preview screen for the entry tapped. The same "licenseData" key is used both for the incoming
 * list and for the single item passed on.
 */
package com.rental.aboutus.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.aboutus.R;
import com.rental.aboutus.adapter.LicenseListAdapter;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.ArrayList;

public class LicenseListActivity extends JStructsBase implements OnRecycleViewItemClickListener {

    private RecyclerView recyclerView;
    private LicenseListAdapter adapter;
    private ArrayList<ProtocolAndLicenseData> appProtocolData;

    @Override
    protected void init() {
        title.setText("证照信息");
        // Inflates straight into the inherited container, so the activity-level findViewById below
        // can find the recyclerview.
        View.inflate(this, R.layout.activity_protocol_list, container);

        appProtocolData = (ArrayList<ProtocolAndLicenseData>) getIntent().getSerializableExtra("licenseData");

        recyclerView = findViewById(R.id.recyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new LicenseListAdapter(this, appProtocolData);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter hands back the tapped object, which is cast to ProtocolAndLicenseData, put in a
     * Bundle and sent to the licensePreview route.
     */
    @Override
    public void click(Object obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("licenseData", (ProtocolAndLicenseData) obj);
        Router.build("licensePreview").with(bundle).go(this);
    }
}
