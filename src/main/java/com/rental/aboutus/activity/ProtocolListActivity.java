/*
 * Lists the protocols passed in the "appProtocolData" extra and opens the preview route for the
 * one tapped.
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

/**
 * 服务协议列表：列出 "appProtocolData" 中的协议，点击打开协议预览
 */
public class ProtocolListActivity extends JStructsBase implements OnRecycleViewItemClickListener {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.more_protocol_list_title));
        View.inflate(this, R.layout.activity_protocol_list, container);
        // A missing extra gives null here, which LicenseListAdapter shows as an empty list.
        ArrayList<ProtocolAndLicenseData> appProtocolData = (ArrayList<ProtocolAndLicenseData>) getIntent().getSerializableExtra("appProtocolData");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LicenseListAdapter adapter = new LicenseListAdapter(this, appProtocolData);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void click(Object obj) {
        Bundle bundle = new Bundle();
        // The item arrives from the adapter as an Object and is passed on under "protocolData",
        // the key ProtocolPreviewActivity reads unless dataKey is overridden.
        bundle.putSerializable("protocolData", (ProtocolAndLicenseData) obj);
        Router.build("protocolPreview").with(bundle).go(this);
    }
}
