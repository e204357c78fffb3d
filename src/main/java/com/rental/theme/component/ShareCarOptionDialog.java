/*
 * Shows a non-cancelable dialog with a title, an explanation line, and a bulleted list built from
 * the "shareCarOptionItems" string-list argument, plus confirm and cancel buttons. getContainer
 * inflates the layout, initView fills in the texts given through the setters and wires the
 * buttons, and initData then appends one row per item to content_view. show never skips a request:
 * a visible instance is dismissed first and then shown again. Clicks go to the JConfirmEvent, and
 * this class does not dismiss the dialog on a click.
 */
package com.rental.theme.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

import java.util.ArrayList;
import java.util.List;

public class ShareCarOptionDialog extends JPopWindow implements View.OnClickListener {

    private View view;
    private View confirmBtn;
    private View cancelBtn;
    private ViewGroup content_view;
    private String title;
    private String explain;
    private String cancel;
    private String confirm;
    private TextView confirmTxt;
    private List<FragranceData.PayloadBean> datas;
    private JConfirmEvent event;
    private int mCurPosition = -1;
    private Context mContext;

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_share_car_option, null);
        initView();
        initData();
        return view;
    }

    private void initView() {
        TextView tvTitle = ((TextView) view.findViewById(R.id.tv_title));
        TextView tvExplain = ((TextView) view.findViewById(R.id.tv_explain));
        TextView tvLeft = ((TextView) view.findViewById(R.id.cancelBtnText));
        confirmTxt = ((TextView) view.findViewById(R.id.confirmBtnText));
        tvTitle.setText(title);
        tvExplain.setText(explain);
        tvLeft.setText(cancel);
        confirmTxt.setText(confirm);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setEnabled(true);
        confirmBtn.setOnClickListener(this);
        content_view = view.findViewById(R.id.content_view);
    }

    @Override
    protected void resetDialog() {
        super.resetDialog();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initData() {
        // This needs arguments that hold this key. Each string becomes its own 14sp TextView,
        // added in list order. For example, "A" renders as "•   A".
        ArrayList<String> items = getArguments().getStringArrayList("shareCarOptionItems");
        for (String s : items) {
            TextView tvContent = new TextView(getActivity());
            tvContent.setText(String.format("•   %s", s));
            tvContent.setTextSize(14);
            tvContent.setTextColor(getResources().getColor(R.color.hkr_color_1));
            tvContent.setGravity(Gravity.LEFT);
            content_view.addView(tvContent);
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The width is 70% of the screen, truncated to an int. The height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext
                ()) * 0.7),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike a tag check, this dismisses any visible instance and then calls super.show, so a
        // repeated call shows the dialog again instead of being ignored.
        if (isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // The else-if runs at most one callback per click.
        if (v == confirmBtn) {
            event.executeConfirm();
        } else if (v == cancelBtn) {
            event.executeCancel();
        }
    }

    /**
     * Returns early when the fragment has no context. Otherwise it re-enables confirm and sets its
     * text to the hkr_color_45 resource.
     */
    public void onCheckedChanged() {
        if (getContext() == null) {
            return;
        }
        confirmBtn.setEnabled(true);
        confirmBtn.setOnClickListener(this);
        confirmTxt.setTextColor(getContext().getResources().getColor(R.color.hkr_color_45));
    }


    /**
     * Creates the list on first use and replaces its contents with payload instead of appending to
     * them.
     */
    public void setDatas(List<FragranceData.PayloadBean> payload) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.clear();
        datas.addAll(payload);
    }

}
