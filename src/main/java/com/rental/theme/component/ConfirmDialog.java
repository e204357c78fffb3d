/*
 * Builds a centered confirm dialog from text, spans and button labels stored by setters, then
 * routes button taps to a JConfirmEvent. The setters must run before the view is built, because
 * getContainer reads every field once when it inflates the layout and later setter calls do not
 * update it. show adds the fragment only when it is not already visible and no fragment holds the
 * same tag. Touch-outside and back-key cancelling stay on by default; turning them off through
 * setCanceledOnTouchOutside takes effect in resetDialog.
 */
package com.rental.theme.component;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.JudgeNullUtil;

import java.lang.reflect.Field;

public class ConfirmDialog extends JPopWindow implements View.OnClickListener {
  private String title;
  private Spanned titleSpanned;
  private SpannableString titleSpann;
  private String confirm;
  private String cancel;
  private View view;
  private View cancelBtn;
  private View confirmBtn;
  private JConfirmEvent event;
  private String subTitle;
  private boolean isMultiLineContentCenterHorizontal = false;
  private SpannableString subSpanned;

  /**
   * Fills the inflated layout from the stored fields, decides which title and subtitle views are
   * shown, and keeps references to both buttons so onClick can tell them apart.
   */
  @Override public View getContainer() {
    view = inflater.inflate(R.layout.dialog_jconfirm, null);
    final TextView titleView = (TextView) view.findViewById(R.id.textView1);
    TextView titleSpannTxt = (TextView) view.findViewById(R.id.titleSpann);
    TextView subTitleTxt = (TextView) view.findViewById(R.id.subTitle);
    TextView subSpann = (TextView) view.findViewById(R.id.subSpannTitle);
    TextView confirmBtnText = (TextView) view.findViewById(R.id.confirmBtnText);
    TextView cancelBtnText = (TextView) view.findViewById(R.id.cancelBtnText);
    View divideLineRight = view.findViewById(R.id.divideLineRight);
    // The plain title string wins; titleSpann is shown in its own view only when title is empty
    // and titleSpann has text, and then the plain title view is hidden.
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
      titleSpannTxt.setVisibility(View.GONE);
    } else {
      if (titleSpann != null) {
        if (!titleSpann.toString().equals("")) {
          titleView.setVisibility(View.GONE);
          titleSpannTxt.setVisibility(View.VISIBLE);
          titleSpannTxt.setText(titleSpann);
        }
      }
    }
    // Runs before every draw, so alignment follows the current line count: one line is always
    // centered, and two or more lines are left-aligned unless
    // setMultiLineContentCenterHorizontal(true) was called. Returning true lets the draw go ahead.
    titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override public boolean onPreDraw() {
        if (titleView.getLineCount() > 1) {
          if (isMultiLineContentCenterHorizontal) {
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
          } else {
            titleView.setGravity(Gravity.LEFT);
          }
        } else {
          //居中
          titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        return true;
      }
    });

    // A non-empty subSpanned takes precedence over subTitle; in that case subTitleTxt keeps
    // whatever visibility the layout gives it.
    if (subSpanned != null && !subSpanned.toString().equals("")) {
      subSpann.setVisibility(View.VISIBLE);
      subSpann.setText(subSpanned);
    } else {
      subSpann.setVisibility(View.GONE);
      if (subTitle != null && !"".equals(subTitle)) {
        subTitleTxt.setVisibility(View.VISIBLE);
        subTitleTxt.setText(subTitle);
      } else {
        subTitleTxt.setVisibility(View.GONE);
      }
    }
    // Applied after the branch above, so a Spanned title replaces any plain title text in
    // titleView, though that view stays hidden if titleSpann was chosen.
    if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
      titleView.setText(titleSpanned);
    }
    confirmBtnText.setText(confirm);
    cancelBtnText.setText(cancel);
    confirmBtn = view.findViewById(R.id.confirmBtn);
    // An empty label hides its button; for example, setCancel never called leaves a single confirm
    // button.
    cancelBtn = view.findViewById(R.id.cancelBtn);
    //隐藏事件
    if (EmptyUtils.isEmpty(cancel)) {
      cancelBtn.setVisibility(View.GONE);
      divideLineRight.setVisibility(View.GONE);
    } else {
      divideLineRight.setVisibility(View.VISIBLE);
      cancelBtn.setVisibility(View.VISIBLE);
    }
    // This check runs after the cancel check, so the divider's final visibility follows the
    // confirm label alone.
    if (EmptyUtils.isEmpty(confirm)) {
      confirmBtn.setVisibility(View.GONE);
      divideLineRight.setVisibility(View.GONE);
    } else {
      divideLineRight.setVisibility(View.VISIBLE);
      confirmBtn.setVisibility(View.VISIBLE);
    }
    // Listeners are attached even to hidden buttons; a GONE view receives no taps.
    confirmBtn.setOnClickListener(this);
    cancelBtn.setOnClickListener(this);

    return view;
  }

  @Override public FrameLayout.LayoutParams getLayoutParams() {

    // Width is 80% of the screen, e.g. 1080 px gives 864 px; height wraps the content.
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8),
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;

    return layoutParams;
  }

  /**
   * True keeps the base dialog's cancel behaviour; it must be set before the dialog is shown to
   * matter.
   */
  private boolean canceledOnTouchOutside = true;

  public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    this.canceledOnTouchOutside = canceledOnTouchOutside;
  }

  /**
   * With cancelling disabled, the dialog ignores outside taps and back presses, so the user can
   * leave it only through a button.
   */
  @Override protected void resetDialog() {
    if (canceledOnTouchOutside) {
      return;
    }
    super.resetDialog();
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it; other keys are passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
      }
    });
  }

  @Override public void show(FragmentManager manager, String tag) {
    // Skipping the add when a fragment with this tag already exists stops repeated calls from
    // stacking duplicate dialogs.
    if (!isVisible() && manager.findFragmentByTag(tag) == null) {
      try {
        Class<?> cls = Class.forName("android.support.v4.app.DialogFragment");
        Object obj = cls.getConstructor().newInstance();
        Field mDismiss = cls.getDeclaredField("mDismissed");
        mDismiss.setAccessible(true);
        mDismiss.set(obj, false);
        Field mShown = cls.getDeclaredField("mShownByMe");
        mShown.setAccessible(true);
        mShown.set(obj, true);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Committing with state loss allowed avoids the exception a normal commit throws after the
      // activity has saved its state.
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      ft.commitAllowingStateLoss();
    }
  }

  /**
   * Dismissing this way also works after state has been saved, matching show's commit.
   */
  @Override public void dismiss() {
    dismissAllowingStateLoss();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Stored separately from the plain title and applied last in getContainer, so it overrides
   * setTitle(String).
   */
  public void setTitle(Spanned titleSpanned) {
    this.titleSpanned = titleSpanned;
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

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  /**
   * @param isMultiLineContentCenterHorizontal 多行文本是否居中显示(默认：居左显示)
   * */
  public void setMultiLineContentCenterHorizontal(boolean isMultiLineContentCenterHorizontal) {
    this.isMultiLineContentCenterHorizontal = isMultiLineContentCenterHorizontal;
  }

  /**
   * Only forwards the tap; the dialog does not dismiss itself, so the event handler must do that.
   * A null event makes taps do nothing.
   */
  @Override public void onClick(View v) {
    if (confirmBtn == v) {
      if (event != null) {
        event.executeConfirm();
      }
    }
    if (cancelBtn == v) {
      if (event != null) {
        event.executeCancel();
      }
    }
  }

  /**
   * Takes precedence over setSubTitle when it is non-null and non-empty.
   */
  public void setSubSpanned(SpannableString subSpanned) {
    this.subSpanned = subSpanned;
  }

  /**
   * Used only when the plain title is empty.
   */
  public void setTitleSpann(SpannableString titleSpann) {
    this.titleSpann = titleSpann;
  }
}
