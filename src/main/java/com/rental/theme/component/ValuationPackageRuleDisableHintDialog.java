/*
 * Builds a centered dialog that lists the time ranges in which a pricing package can be used.
 * Callers set the rows, the confirm label and the callback through the chained setters before
 * show(), because onCreateView and initView read those fields when the view is created. initView
 * adds a fixed heading row and then one row per list entry. getContentView splits each entry at
 * its first ASCII colon into a label and a value, and wraps the value two items per line. Tapping
 * the confirm button runs the callback, if one is set, and then dismisses the dialog.
 */
package com.rental.theme.component;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.ScreenUtil;

import java.util.List;

/**
 * 计价套餐规则不可用提示弹窗
 */
public class ValuationPackageRuleDisableHintDialog extends DialogFragment implements View.OnClickListener {

    private LayoutInflater inflater;
    private View dialog;
    private FrameLayout confirmBtn;
    private LinearLayout contentLayout;
    private TextView tvConfirm;
    private FrameLayout room;
    private View view;
    private List<String> contentArray = null;
    private JConfirmEvent event;
    private String confirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The transparent background removes the default dialog frame around the layout, and the
        // no-title feature has to be requested before the dialog's content view is set.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog = inflater.inflate(R.layout.pop_layer, container, false);
        initView();
        return dialog;
    }

    /**
     * 初始化根View
     */
    public void initView() {
        room = (FrameLayout) dialog.findViewById(R.id.room);
        // The content view is inflated without a parent and is attached to the room container at
        // the end of this method with explicit layout params.
        view = inflater.inflate(R.layout.dialog_valuation_package_rule_disable_layout, null);
        tvConfirm = (TextView) view.findViewById(R.id.confirmBtnText);
        contentLayout = view.findViewById(R.id.content_layout);
        contentLayout.addView(getContentView("当前时段不可用，可用时段如下："));
        // A null list shows only the heading row, and each entry is trimmed before it is split.
        if (contentArray != null) {
            for (String content: contentArray) {
                contentLayout.addView(getContentView(content.trim()));
            }
        }
        tvConfirm.setText(confirm);
        confirmBtn = (FrameLayout) view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        // The width is 85% of the screen, so on a 1080-pixel-wide screen the card is 918 pixels
        // wide, and its height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (com.soltevio.framework.utils.ScreenUtils.getScreenWidth(getContext()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        room.addView(view, params);
    }

    private LinearLayout getContentView(String content) {
        LinearLayout tempLinearLayout = new LinearLayout(getContext());
        tempLinearLayout.setPadding(0, ScreenUtil.dip2px(getContext(), 20), 0, 0);
        tempLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Only an ASCII colon triggers the split. The first one found ends the label, so any later
        // colons, such as those in times, stay in the value.
        if (content.contains(":")) {
            int index = content.indexOf(":");
            String hintText = content.substring(0, index + 1);
            String contentText = content.substring(index + 1, content.length());
            // Trace: "A:x，y，z" gives the label "A:" and the parts x, y and z, split on the
            // full-width comma. Odd positions are appended as they are, and even positions get a
            // comma before them and a newline after, which produces "x，y\nz". When there is one
            // part, the value is used unchanged.
            String[] data = contentText.split("，");
            StringBuilder builder = new StringBuilder();
            if (data != null && data.length > 1) {
                for (int i = 1; i <= data.length; i++) {
                    String a = data[i - 1];
                    if (i % 2 == 0) {
                        builder.append("，").append(a).append("\n");
                    } else {
                        builder.append(a);
                    }
                }
            } else {
                builder.append(contentText);
            }
            TextView tvHint = new TextView(getContext());
            tvHint.setTextColor(Color.parseColor("#000000"));
            tvHint.setTextSize(16);
            tvHint.setIncludeFontPadding(false);
            tvHint.setText(hintText);
            TextView tvContent = new TextView(getContext());
            tvContent.setTextColor(Color.parseColor("#000000"));
            tvContent.setTextSize(16);
            tvContent.setLineSpacing(ScreenUtil.dip2px(getContext(), 10), 1);
            tvContent.setPadding(ScreenUtil.dip2px(getContext(), 2), 0, 0, 0);
            tvContent.setIncludeFontPadding(false);
            // Trimming drops the trailing newline that is left when the part count is even.
            tvContent.setText(builder.toString().trim());
            tempLinearLayout.addView(tvHint);
            tempLinearLayout.addView(tvContent);
        } else {
            // Entries without a colon render as a single text view with the same style and line
            // spacing.
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTextSize(16);
            textView.setIncludeFontPadding(false);
            textView.setLineSpacing(ScreenUtil.dip2px(getContext(), 10), 1);
            textView.setText(content);
            tempLinearLayout.addView(textView);
        }
        return tempLinearLayout;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // When the dialog is already visible, it is dismissed and shown again, so a repeated call
        // rebuilds it from the current fields.
        if (isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }

    public ValuationPackageRuleDisableHintDialog content(List<String> contentArray) {
        this.contentArray = contentArray;
        return this;
    }

    public ValuationPackageRuleDisableHintDialog confirmText(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public ValuationPackageRuleDisableHintDialog event(JConfirmEvent event) {
        this.event = event;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the dismissal. Without a callback, the button only closes the
        // dialog.
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
            dismiss();
        }
    }
}
