/*
 * An explanation dialog built on JPopWindow that shows a title, detail text and a single close
 * control. Callers set the title and detail before the view is built. getContainer inflates the
 * layout and copies both strings in, and getLayoutParams sizes it. resetDialog makes the dialog
 * non-cancelable, so the close control is what dismisses it.
 */
package com.rental.theme.component;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.utils.EmptyUtils;

public class GuestExplainDialog extends JPopWindow implements View.OnClickListener {
    private String title;
    private String detail;
    private TextView guest_explain;
    private TextView guest_detail;

    public GuestExplainDialog() {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public View getContainer() {
        View v = inflater.inflate(R.layout.guest_explain_dialog, null);
        v.findViewById(R.id.guestFinishDialog).setOnClickListener(this);

        guest_explain= (TextView) v.findViewById(R.id.guest_explain);
        guest_detail= (TextView) v.findViewById(R.id.guest_detail);
        // An empty or null title or detail leaves the layout's own text in place.
        if(EmptyUtils.isNotEmpty(title)){
            guest_explain.setText(title);
        }
        if(EmptyUtils.isNotEmpty(detail)){
            guest_detail.setText(detail);
        }
        return v;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The width is 80 percent of the screen width, e.g. a 1080 px screen gives 864 px; the
        // dialog is centred and its height wraps its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.guestFinishDialog) {
            getDialog().dismiss();
        }
    }

    @Override
    protected void resetDialog() {
        // The superclass reset runs first; then back-key cancel and outside-touch cancel are
        // turned off.
        super.resetDialog();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

}
