/*
 * A confirm/cancel dialog that shows an HTML rule text, built on JPopWindow. getContainer runs
 * initView for the title, button texts and click listeners. It then runs initData, which reads the
 * rule from the fragment arguments and adds it to content_view as a TextView. resetDialog makes
 * the dialog ignore cancel requests and outside touches. Neither button dismisses it here, so
 * closing is left to the JConfirmEvent handler or the caller.
 */
package com.rental.theme.component;

import android.text.Html;
import android.text.Spanned;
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
import com.rental.theme.utils.ScreenUtil;

import java.util.List;

public class P2pRuleDialog extends JPopWindow implements View.OnClickListener {

    private View view;
    private TextView confirmTxt;

    private List<FragranceData.PayloadBean> datas;

    private String title;
    private Spanned titleSpanned;
    private String confirm;
    private String cancel;

    private View confirmBtn;
    private View cancelBtn;

    private JConfirmEvent event;

    private ViewGroup content_view;


    @Override
    public View getContainer() {
        //dialog view
        view = inflater.inflate(R.layout.dialog_p2p_rule, null);
        initView();
        initData();
        return view;
    }


    private void initView(){
        TextView titleTxt = view.findViewById(R.id.tv_title);
        TextView cancelTxt = view.findViewById(R.id.cancelBtnText);
        confirmTxt = view.findViewById(R.id.confirmBtnText);

        //dialog content

        titleTxt.setText(title);

        //title不为空
        if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
            // A styled title accepted by JudgeNullUtil.isObjectNotNull overrides the plain title.
            titleTxt.setText(titleSpanned);
        }
        cancelTxt.setText(cancel);
        confirmTxt.setText(confirm);

        //dialog event
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setEnabled(true);
        confirmBtn.setOnClickListener(this);

        // initData fills this container, so initView must run first.
        content_view = view.findViewById(R.id.content_view);
    }


    private void initData() {
        TextView textView = new TextView(getActivity());
        // Requires arguments holding a "rule" string before the view is built, because
        // getArguments returns null when none were set.
        String rule = getArguments().getString("rule");
        textView.setTextSize(15);
        // With a multiplier of 0, each line's height is exactly the added spacing: 20 dp converted
        // to pixels by ScreenUtil.dip2px.
        textView.setLineSpacing(Float.valueOf(ScreenUtil.dip2px(getContext(), 20) + ""), 0f);
        textView.setTextColor(getResources().getColor(R.color.hkr_color_1));
        textView.setGravity(Gravity.LEFT);
        // The rule is parsed as HTML, so markup in it renders as styling.
        textView.setText(Html.fromHtml(rule));
        content_view.addView(textView);
    }

    @Override
    protected void resetDialog() {
        // Runs the base setup first, then blocks cancel and outside-touch dismissal.
        super.resetDialog();
        //宿主不能取消
        getDialog().setCancelable(false);
        //点击外面不能取消
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 70% of the screen width, centered, with wrapped height.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        return dialogParams;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A visible instance is dismissed before it is shown again.
        if (isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(Spanned spanned) {
        this.titleSpanned = spanned;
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
            // Both buttons call the event directly, so setEvent must be called before the user can
            // click.
            event.executeConfirm();
        }
        if (cancelBtn == v) {
            event.executeCancel();
        }
    }

}
