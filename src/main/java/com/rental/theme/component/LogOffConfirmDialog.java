/*
 * Confirmation dialog built on JPopWindow. Callers set the title, optional subtitle, note, button
 * texts and a JConfirmEvent, and getContainer reads them when the fragment creates its view, so
 * they must be set before showing. Button clicks are forwarded to the event; this class does not
 * dismiss itself on click.
 */
package com.rental.theme.component;

import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.JudgeNullUtil;

public class LogOffConfirmDialog extends JPopWindow implements View.OnClickListener {
    private View view;

    private String title;
    private Spanned titleSpanned;
    private String confirm;
    private String cancel;
    private JConfirmEvent event;
    private View confirmBtn;
    private View cancelBtn;
    private String note;
    private String subTitle;

    @Override
    public View getContainer() {

        this.view = inflater.inflate(R.layout.dialog_log_off_confirm, null);
        TextView titleText = view.findViewById(R.id.textView1);
        TextView subTitleText = view.findViewById(R.id.subTitle);
        TextView notesText = view.findViewById(R.id.notes);
        TextView confirmBtnText = view.findViewById(R.id.confirmBtnText);

        TextView cancelBtnText = view.findViewById(R.id.cancelBtnText);
        titleText.setText(title);
        // Checked before each draw of the title, so the gravity follows the current line count: a
        // multi-line title aligns left and a single line is centred. Returning true lets the draw
        // go ahead.
        titleText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (titleText.getLineCount()>1){
                    titleText.setGravity(Gravity.LEFT);
                }else {
                    titleText.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                return true;
            }
        });
        // A null or empty subtitle removes its view entirely rather than leaving a blank gap.
        if (subTitle != null && !"".equals(subTitle)) {
            subTitleText.setVisibility(View.VISIBLE);
            subTitleText.setText(subTitle);
        } else {
            subTitleText.setVisibility(View.GONE);
        }
       notesText.setText(note);
        // Set after the plain title, so a styled title replaces it whenever both are given.
        if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
            titleText.setText(titleSpanned);
        }
        confirmBtnText.setText(confirm);
        cancelBtnText.setText(cancel);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // 70 percent of the screen width, for example 756 px on a 1080 px screen, centred in the
        // room.
        int screenWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when this instance is already visible or any fragment already holds the
        // tag, so repeated calls do not stack dialogs.
        if (!isVisible() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(Spanned spanned) {
        titleSpanned = spanned;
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

    public void setNote(String note) {
        this.note = note;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public void onClick(View v) {
        // Each branch also needs an event; with none set, a click does nothing.
        if (confirmBtn == v && event != null) {
            event.executeConfirm();
        }
        if (cancelBtn == v && event != null) {
            event.executeCancel();
        }
    }

}
