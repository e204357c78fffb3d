/*
 * Form for reporting a vehicle service issue: it fills the contact name and phone from a user-info
 * request, lets the user pick a vehicle on a separate screen, and submits a work order of type 103
 * with the typed reason. The picker is opened with request code 10001, and its result sets
 * cacheVno and cacheVehicleId in onActivityResult; submit then sends cacheVehicleId with the built
 * parameter. The submit button is enabled only while a vehicle number is shown and the trimmed
 * reason is not empty. That condition is checked again after each text change and after each
 * vehicle pick.
 */
package com.rental.popularize.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.popularize.WorkOrderCreateParameter;
import com.soltevio.netmodule.bean.user.WorkOrderUserInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.R;
import com.rental.popularize.activity.VehicleServiceUploadActivity;
import com.rental.popularize.presenter.VehicleServicePresenter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;

public class VehicleServiceUploadFragment extends AbstractBaseFragment {
    private View view;
    private VehicleServiceUploadActivity activity;

    private Button submit;
    private TextView name;
    private TextView contacts;
    private EditText content;
    private TextView vno;
    /**
     * Read from the host intent in initData and passed to the vehicle picker, which loads the
     * vehicle list for that shop id.
     */
    private String rentalShopId;

    private VehicleServicePresenter presenter;

    /**
     * cacheVno is sent back to the picker so it can pre-check the current vehicle, and
     * cacheVehicleId is what submit sends; both stay null until the first successful pick.
     */
    private String cacheVno;
    private String cacheVehicleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_vehicle_service_upload, null);
        return view;
    }

    @Override
    protected void initView() {
        activity = (VehicleServiceUploadActivity) getActivity();
        name = view.findViewById(R.id.vehicle_service_upload_name);
        contacts = view.findViewById(R.id.vehicle_service_upload_contacts);
        content = view.findViewById(R.id.vehicle_service_upload_content);
        submit = view.findViewById(R.id.submit);
        vno = view.findViewById(R.id.vehicle_service_upload_vno);
        // Runs once the views are bound, so the button starts in the state that matches the form's
        // initial text.
        updateSubmitButton();
    }

    @Override
    protected void initData() {
        rentalShopId = getActivity().getIntent().getStringExtra("rentalShopId");
        presenter = new VehicleServicePresenter(getContext());
        activity.showLoading();
        // Uses the same work type 103 that submit sends; on success the name and user name fill
        // the two contact fields.
        presenter.getUserInfo(103, new OnGetDataListener<WorkOrderUserInfoData>() {
            @Override
            public void success(WorkOrderUserInfoData data) {
                activity.hideLoading();
                name.setText(data.getPayload().getName());
                contacts.setText(data.getPayload().getUserName());
            }

            @Override
            public void fail(WorkOrderUserInfoData data, String desc) {
                activity.showError(desc);
            }

            @Override
            public void complete() {

            }
        });
    }

    @Override
    protected void initEvent() {
        // Opens the picker through the router with the current vno and shop id; the choice comes
        // back to onActivityResult under request code 10001.
        vno.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("vno", cacheVno);
            bundle.putString("rentalShopId", rentalShopId);
            Router.build("vehicleServiceVList")
                    .requestCode(10001)
                    .with(bundle)
                    .go(this);
        });

        submit.setOnClickListener(v -> {
            activity.showLoading();

            // The city id comes from the switched-city preference; if that is empty it falls back
            // to the local-city preference, and to "1" when that key is also missing.
            String cityId = SharePreferencesUtil.get(getContext(), "switch_city_id", "").toString();
            if (TextUtils.isEmpty(cityId)) {
                cityId = SharePreferencesUtil.get(getContext(), "local_city_id", "1").toString();
            }
            WorkOrderCreateParameter parameter = new WorkOrderCreateParameter();
            parameter.setCityId(cityId);
            parameter.setWorkType(103);
            WorkOrderCreateParameter.MaintenanceParameterBean maintenanceParameterBean = new WorkOrderCreateParameter.MaintenanceParameterBean();
            maintenanceParameterBean.setContactName(name.getText().toString().trim());
            maintenanceParameterBean.setContactPhone(contacts.getText().toString().trim());
            maintenanceParameterBean.setReportFlag(0);
            maintenanceParameterBean.setReason(content.getText().toString().trim());
            parameter.setMaintenanceParameter(maintenanceParameterBean);

            // The vehicle id travels beside the parameter, while name, phone and the trimmed
            // reason go inside it.
            presenter.submitWorkOrders(cacheVehicleId, parameter, new OnGetDataListener<StringData>() {
                @Override
                public void success(StringData data) {
                    // On success the loading indicator is hidden, a notice is shown and the form
                    // screen closes; on failure only the message is shown and the form stays
                    // filled.
                    activity.hideLoading();
                    new JMessageNotice(getContext(), "车务上报已提交成功，我们将第一时间处理").show();
                    activity.finish();
                }

                @Override
                public void fail(StringData data, String desc) {
                    activity.showError(desc);
                }

                @Override
                public void complete() {

                }
            });
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10001 changes the vehicle, so backing out of the picker
        // keeps the earlier choice.
        if (Activity.RESULT_OK == resultCode) {
            if (10001 == requestCode) {
                String vnoValue = data.getStringExtra("vno");
                cacheVehicleId = data.getStringExtra("vehicleId");
                cacheVno = vnoValue;
                vno.setText(vnoValue);
                updateSubmitButton();
            }
        }
    }

    /**
     * Background and enabled state use the same test: the vno text is not empty and the reason has
     * non-whitespace text, so a reason of "   " keeps the button disabled.
     */
    private void updateSubmitButton() {
        submit.setBackgroundResource(!TextUtils.isEmpty(vno.getText()) && !TextUtils.isEmpty(content.getText().toString().trim())
                ? R.drawable.bg_button_default
                : R.drawable.bg_button_unclick);
        submit.setEnabled(!TextUtils.isEmpty(vno.getText()) && !TextUtils.isEmpty(content.getText().toString().trim()));
    }

}
