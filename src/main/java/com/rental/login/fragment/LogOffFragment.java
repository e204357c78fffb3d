/*
 * Shows the account-deletion notice screen. It displays a masked form of the stored phone number
 * and a statement taken from the app style data. The deletion button is hidden when no statement
 * is available. Tapping the button asks the ILogOffView passed in through setLogOffView to show a
 * confirmation dialog listing the conditions that block deletion.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.login.R;
import com.rental.login.view.ILogOffView;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.setting.AppContext;

public class LogOffFragment extends AbstractBaseFragment {

    private Context context;

    private View view;

    private Button logOffBtn;

    private ILogOffView logOffView;

    private TextView tvLogOffPhone;

    private TextView tvStatement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return view = inflater.inflate(R.layout.frag_log_off, null);
    }

    /**
     * Must be called before the button is tapped, because the click handler calls the stored view
     * directly. Returns this for chaining.
     */
    public LogOffFragment setLogOffView(ILogOffView logOffView) {
        this.logOffView = logOffView;
        return this;
    }

    @Override
    protected void initView() {
        logOffBtn = view.findViewById(R.id.fragment_agree_log_off_btn);
        tvLogOffPhone = view.findViewById(R.id.tv_log_off_phone);
        tvStatement = view.findViewById(R.id.tv_statement);
    }

    @Override
    protected void initData() {
        String loginPhoneNumber = (String) SharePreferencesUtil.get(context, "phoneNo", "");
        if(!TextUtils.isEmpty(loginPhoneNumber)){
            // Keeps the first three and the characters from position seven onward. An 11-digit
            // value such as 13800001111 shows as 手机号：138****1111. The stored value must have at
            // least seven characters for substring to succeed.
            tvLogOffPhone.setText(String.format("%s****%s", "手机号：" + loginPhoneNumber.substring(0, 3).trim(), loginPhoneNumber.substring(7).trim()));
        }
        if(AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getDeleteUserRemindText())){
            // Shows the configured reminder with every 样例 replaced by 示范.
            tvStatement.setText(AppContext.appStyleData.getDeleteUserRemindText().replace("样例", "示范"));
        }else {
            // Without a statement the button is hidden, so the user cannot reach the confirmation
            // dialog.
            logOffBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        logOffBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a title, a newline-separated list of five blocking conditions and a
                // closing instruction, and leaves the dialog layout to the view.
                logOffView.showConfirmDialog("以下情况会导致注销失败","1.15日内有用车订单\n2.账户有余额\n3.账户有保证金\n4.有未完成的订单\n5.有未处理的违章或事故","请确认上述内容已处理完成，然后联系客服进行注销");
            }
        });
    }
}
