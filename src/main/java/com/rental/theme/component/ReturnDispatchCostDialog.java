/*
 * Shows a non-cancelable confirmation dialog that states a return dispatch fee, taken from the
 * "dispatchCost" fragment argument, with the amount drawn in red inside fixed surrounding text.
 * getContainer inflates the layout, then initView wires the texts and buttons, then initData adds
 * the message. The title, button texts and event must therefore be set before the dialog is shown.
 * The back key and outside touches do not close it. Confirm and cancel clicks go straight to the
 * JConfirmEvent, and this class's click handler does not dismiss the dialog.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnDispatchCostDialog extends JPopWindow implements View.OnClickListener {

    private View view;
    private View confirmBtn;
    private View cancelBtn;
    private ViewGroup content_view;
    private String title;
    private Spanned titleSpanned;
    private String cancel;
    private String confirm;
    private TextView confirmTxt;
    private List<FragranceData.PayloadBean> datas;
    private JConfirmEvent event;
    private int mCurPosition = -1;
    private Context mContext;

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_dipatch_cost, null);
        initView();
        initData();
        return view;
    }

    private void initView() {
        TextView tvTitle = ((TextView) view.findViewById(R.id.tv_title));
        // The title view is set GONE before its text is assigned. A non-null Spanned title
        // replaces the plain String title.
        tvTitle.setVisibility(View.GONE);
        TextView tvLeft = ((TextView) view.findViewById(R.id.cancelBtnText));
        confirmTxt = ((TextView) view.findViewById(R.id.confirmBtnText));
        tvTitle.setText(title);
        if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
            tvTitle.setText(titleSpanned);
        }
        tvLeft.setText(cancel);
        confirmTxt.setText(confirm);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setEnabled(true);
        confirmBtn.setOnClickListener(this);
        content_view = view.findViewById(R.id.content_view);
    }

    private void initData() {
        TextView tvContent = new TextView(getActivity());
        String text1 = "该网点正处于还车收费时段（收费原因是交通局扣罚违停或停车场收费），还车时将收取“还车调度费”";
        String text2 = "元，您确定现在还车吗？";
        // This needs arguments that carry "dispatchCost". The amount is concatenated between the
        // two fixed strings to form one message.
        String content = getArguments().getString("dispatchCost");
        String totStr = text1 + content + text2;
        tvContent.setTextSize(14);
        tvContent.setTextColor(getResources().getColor(R.color.hkr_color_1));
        tvContent.setGravity(Gravity.LEFT);
        SpannableStringBuilder builder = new SpannableStringBuilder(totStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The red span covers only the amount. If text1 has length L and the amount is "15", the
        // span runs from L to L + 2. SPAN_EXCLUSIVE_INCLUSIVE also colors any text later inserted
        // at the span's end.
        builder.setSpan(redSpan, text1.length(), (text1 + content).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
        content_view.addView(tvContent);
    }

    @Override
    protected void resetDialog() {
        super.resetDialog();
        // These are applied after the superclass reset, so the dialog ignores the back key and
        // touches outside it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The width is 70% of the screen: a 1080 px wide screen gives 756 px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext())
                * 0.7),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (isVisible()) {
            return;
        }
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(Spanned title) {
        this.titleSpanned = title;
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
        if (confirmBtn == v) {
            event.executeConfirm();
        }

        if (cancelBtn == v) {
            event.executeCancel();
        }
    }

    /**
     * Returns early when the fragment has no context, such as before attach or after detach.
     * Otherwise it re-enables confirm, rebinds its listener and sets its text to the hkr_color_45
     * resource.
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
     * Creates the list on first use, then replaces its contents with payload instead of appending
     * to them.
     */
    public void setDatas(List<FragranceData.PayloadBean> payload) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.clear();
        datas.addAll(payload);
    }

}
