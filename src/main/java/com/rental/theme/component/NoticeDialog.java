/*
 * A centered notice dialog with a title and one confirm button, built on JPopWindow. Callers set
 * the title, the button text and an optional JConfirmEvent before showing, because getContainer
 * reads them when it inflates the layout. Pressing confirm runs the event, if one is set, and then
 * dismisses the dialog.
 */
package com.rental.theme.component;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

public class NoticeDialog extends JPopWindow implements View.OnClickListener {

    private View view;

    private String title;

    private String confirm;

    private View confirmBtn;

    private JConfirmEvent event;


    /**
     * Inflates dialog_notice, fills the title and button text from the fields, and makes this
     * class the confirm button's click listener. A null field leaves its TextView empty.
     */
    @Override
    public View getContainer() {
        //dialog view
        view = inflater.inflate(R.layout.dialog_notice, null);
        TextView titleTxt = view.findViewById(R.id.textView1);
        TextView confirmTxt = view.findViewById(R.id.confirmBtnText);

        //dialog content
        titleTxt.setText(title);
        confirmTxt.setText(confirm);

        //dialog event
        confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 70% of the screen width, truncated to int, so 1080 px gives 756 px. Height
        // wraps the content.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        return dialogParams;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A visible instance is dismissed before show is called again.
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

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
            dismiss();
        }
    }
}
