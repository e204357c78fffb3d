/*
 * Centered, non-cancellable dialog at 70% of the screen width that lists dispatch-cost rules under
 * a fixed explanatory paragraph and offers one confirm button. getContainer inflates the layout,
 * then initView binds the title and buttons and finds the content container, and initData fills
 * that container. This order matters because initData adds rows to content_view, which only
 * initView sets. The rules come from the fragment arguments, not from setDatas. Any tap on a
 * button reaches the JConfirmEvent's confirm action.
 */
package com.rental.theme.component;

import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DispatchCostDialog extends JPopWindow implements View.OnClickListener {
  private String title;
  private Spanned titleSpanned;
  private String confirm;
  private String cancel;
  private View view;
  private View cancelBtn;
  private View confirmBtn;
  private JConfirmEvent event;
  private int mCurPosition = -1;
  private List<FragranceData.PayloadBean> datas;
  private TextView confirmTxt;
  private ViewGroup content_view;
  private Context mContext;

  @Override public View getContainer() {
    view = inflater.inflate(R.layout.dialog_dipatch_cost, null);
    initView();
    initData();
     return view;
  }

  /**
   * The cancel button and its separator line are hidden, so confirm is the only visible action.
   */
  private void initView() {
    TextView title = (TextView) view.findViewById(R.id.tv_title);
    title.setVisibility(View.VISIBLE);
    TextView cancelBtnText = (TextView) view.findViewById(R.id.cancelBtnText);
    confirmTxt = (TextView) view.findViewById(R.id.confirmBtnText);
    title.setText(this.title);
    // A Spanned title set through setTitle(Spanned) replaces the plain title text.
    if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
      title.setText(titleSpanned);
    }
    cancelBtnText.setText(cancel);
    confirmTxt.setText(confirm);
    cancelBtn = view.findViewById(R.id.cancelBtn);
    confirmBtn = view.findViewById(R.id.confirmBtn);
    cancelBtn.setOnClickListener(this);
    //取消按钮隐藏
    cancelBtn.setVisibility(View.GONE);
    view.findViewById(R.id.line).setVisibility(View.GONE);
    confirmBtn.setEnabled(true);
    confirmBtn.setOnClickListener(this);
    this.content_view=(ViewGroup)view.findViewById(R.id.content_view);
  }

  /**
   * Blocks the back key and outside taps, so the dialog closes only through the confirm handler.
   */
  @Override protected void resetDialog() {
    super.resetDialog();
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
  }
  /**
   * Adds one TextView per rule after the intro text, prefixing each with a bullet, e.g. "rule A"
   * becomes "• rule A".
   */
  private void initData(){
    TextView tip = new TextView(getActivity());
    tip.setText("由于网点区域是收费停车场或处于当地交通局扣罚违停时段，此时用户还车需要支付一定的还车调度费，费用收取时段和标准具体信息如下：");
    tip.setTextSize(14);
    tip.setTextColor(this.getResources().getColor(R.color.hkr_color_3));
    tip.setGravity(Gravity.LEFT);
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams2.setMargins(0,0,0, ScreenUtil.dip2px(getActivity(),10));
    view.setLayoutParams(layoutParams2);
    content_view.addView(tip);
    // Precondition: the arguments must hold an ArrayList of strings under "dispatchCostRules";
    // missing arguments or a missing key throws NullPointerException here or in the loop.
    List<String> list=(ArrayList<String>)getArguments().getSerializable("dispatchCostRules");
    for (String item : list) {
      TextView tv_item = new TextView(getActivity());
      tv_item.setText("• "+item);
      tv_item.setTextSize(14);
      tv_item.setTextColor(this.getResources().getColor(R.color.hkr_color_1));
      tv_item.setGravity(Gravity.LEFT);
      content_view.addView(tv_item);
    }

  };
  @Override public FrameLayout.LayoutParams getLayoutParams() {

    // Width is 70% of the screen, e.g. 1080 px gives 756 px; height wraps the content.
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7),
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    return layoutParams;
  }

  @Override public void show(FragmentManager manager, String tag) {
    // A visible instance is dismissed first, then shown again through the base show, so repeated
    // calls re-show it instead of stacking.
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

  /**
   * Both buttons lead here and always call executeConfirm; setEvent must be called before the user
   * can tap.
   */
  @Override public void onClick(View v) {
    event.executeConfirm();
  }

  /**
   * Re-enables confirm and changes its text color; it must run after getContainer, which assigns
   * confirmBtn and confirmTxt, and it returns early once the fragment is detached.
   */
  public void onCheckedChanged() {
    if (getContext() == null) {
      return;
    }
    confirmBtn.setEnabled(true);
    confirmBtn.setOnClickListener(this);
    confirmTxt.setTextColor(getContext().getResources().getColor(R.color.hkr_color_45));
  }

  public void setDatas(List<FragranceData.PayloadBean> datas) {
    // Copies the given elements into a list the dialog owns, replacing any earlier contents.
    if(this.datas==null){
      this.datas=new ArrayList<>();
    }
     this.datas.clear();
    this.datas.addAll(datas);
  }
}
