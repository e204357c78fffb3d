/*
 * Card view that shows one branch: name, address, a status line, a return-type marker and style
 * tags. init inflates the layout and wires clicks to a BranchInfoComponentPresenter. setData then
 * fills the views and sets the status text and marker visibility from the branch type, line type
 * and return flag, plus the order and business types set beforehand. It also asks the presenter
 * for style tags through freshly built callbacks, so setOrderType, setBizType and
 * setFragmentManager belong before setData and before the marker can be tapped.
 */
package com.rental.commonlib.component.branch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.view.ViewBinding;
import com.rental.commonlib.R;
import com.rental.commonlib.component.enums.BranchType;
import com.rental.commonlib.presenter.branch.BranchInfoComponentPresenter;
import com.rental.commonlib.presenter.branch.IBranchOverViewCallBack;
import com.rental.commonlib.presenter.branch.IBranchStyleTagCallBack;
import com.rental.commonlib.presenter.branch.impl.BranchOverViewCallBackImpl;
import com.rental.commonlib.presenter.branch.impl.BranchStyleTagCallBackImpl;
import com.rental.theme.component.FlowGroupView;
import com.rental.theme.component.NoticeImageDialog;

import rx.functions.Action1;

/*****************************************
 * 门店控件 显示门店一些信息
 *****************************************/
public class BranchInfoComponent extends LinearLayout {
    /**
     * lineType value that setData treats as offline.
     */
    private static final int OFF_LINE = 2;


    private TextView tvAddress;
    private TextView tvName;
    private View typeMarker;

    private View brachStatus;
    private TextView brachStatusTxt;
    private View branchInfo;


    private ImageView toOverall;
    private FlowGroupView flowView;
    private BranchInfoComponentPresenter presenter;

    private String branchId;
    private View leftBtnBar, leftBtn;
    private Context context;
    // 门店详情dialog
    private IBranchOverViewCallBack overViewCallBack;
    private IBranchStyleTagCallBack styleCallBack;

    private FragmentManager manager;
    private FragmentManager fragmentManager;

    private int orderType;
    private int bizType;

    /**
     * Supplies the manager that the marker's notice dialog is shown with.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }


    public void setOrderType(int type) {
        this.orderType = type;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }


    public BranchInfoComponent(Context context) {
        super(context);
        init(context);
    }

    public BranchInfoComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BranchInfoComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * setData compares orderType with RENTAL and ORDER_CHARGE, and bizType with CHARGE.
     */
    private final int RENTAL = 1;
    private final int CHARGE = 2;
    private final int BOOK_VECHILE = 1;
    private final int ORDER_NONE = 1;
    private final int ORDER_RENTAL = 2;//租车
    private final int ORDER_CHARGE = 4;

    private void init(Context context) {
        this.context = context;
        // Inflated with no parent, so the root's layout params are lost; they are set explicitly
        // to full width and content height before addView.
        branchInfo = LayoutInflater.from(context).inflate(R.layout.view_branch_info, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        branchInfo.setLayoutParams(params);
        tvAddress = branchInfo.findViewById(R.id.address);
        tvName = branchInfo.findViewById(R.id.name);
        toOverall = branchInfo.findViewById(R.id.toOverall);
        typeMarker = branchInfo.findViewById(R.id.typeMarker);
        flowView = branchInfo.findViewById(R.id.flowView);
        brachStatus = branchInfo.findViewById(R.id.brachStatus);
        brachStatusTxt = branchInfo.findViewById(R.id.brachStatusTxt);
        leftBtnBar = branchInfo.findViewById(R.id.backTitleBar);
        leftBtn = leftBtnBar.findViewById(R.id.leftArrow);
        addView(branchInfo);

        presenter = new BranchInfoComponentPresenter(context);

        ViewBinding binding = new ViewBinding();
        // Uses the branchId from the most recent setData; before any setData it is null.
        binding.clicks(toOverall, new Action1<Object>() {
            @Override
            public void call(Object o) {
                presenter.askOverView(branchId);
            }
        });
        // Shows a non-cancelable image notice with one confirm button, using the manager given to
        // setFragmentManager.
        binding.clicks(typeMarker, new Action1<Object>() {
            @Override
            public void call(Object o) {

                NoticeImageDialog sameReBackDialog = new NoticeImageDialog();
                sameReBackDialog.setImageId(R.mipmap.same_reback_prompt);
                sameReBackDialog.setConfirm(getContext().getResources().getString(R.string.dialog_warn_yes));
                sameReBackDialog.setCancelable(false);
                sameReBackDialog.show(manager, "same reback");
            }
        });


        // An empty listener still makes the card clickable, so taps on it are consumed instead of
        // reaching views underneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        setBackgroundColor(Color.WHITE);
    }


    public void hideTopBar() {
        leftBtnBar.setVisibility(GONE);
    }

    public View getLeftArrow() {
        return leftBtn;
    }

    /**
     * A null argument leaves every view as it was. The marker is hidden first and shown again only
     * on the branches below.
     */
    public void setData(BranchinfoComponentData branchinfoData) {// 对门店字段设置
        if (branchinfoData == null) {
            return;
        }
        typeMarker.setVisibility(GONE);
        branchId = branchinfoData.branchId;
        // Order type RENTAL hides the marker when bizType is CHARGE; any other order type hides it
        // only when it equals ORDER_CHARGE. For example orderType 1 with bizType 2 hides it,
        // orderType 4 hides it, orderType 2 keeps it.
        boolean hideVehicle = false;
        if (orderType == RENTAL) {
            if (bizType == CHARGE) {
                hideVehicle = true;
            } else {
                hideVehicle = false;
            }
        } else {
            if (ORDER_CHARGE == orderType) {
                hideVehicle = true;
            } else {
                hideVehicle = false;
            }
        }


        // Recomputes the data object's distance field from its lat and lng before the texts are
        // set.
        branchinfoData.updateDistance(context);
        tvAddress.setText(branchinfoData.address);
        tvName.setText(branchinfoData.name);
        brachStatus.setVisibility(VISIBLE);
        typeMarker.setClickable(true);
        // Only an operating branch that is online hides the status line, and it shows the marker
        // when returnFlag is 1 or 2 unless hideVehicle is set. Every other case keeps the status
        // line with the offline text and no marker.
        if (branchinfoData.type == BranchType.OPERATE.getValue()) {
            if (branchinfoData.lineType == OFF_LINE) {
                brachStatusTxt.setText("未联网");
                typeMarker.setVisibility(GONE);
            } else {
                brachStatus.setVisibility(GONE);
                if (branchinfoData.returnFlag == 1) {
                    typeMarker.setVisibility(VISIBLE);
                } else if (branchinfoData.returnFlag == 2) {
                    typeMarker.setVisibility(VISIBLE);
                }
                if (hideVehicle) {
                    typeMarker.setVisibility(GONE);
                }

            }
        } else {
            brachStatusTxt.setText("未联网");
            typeMarker.setVisibility(GONE);
        }
        // These checks run after the block above, so a branch being built, under maintenance or
        // disabled replaces the offline text with its own label.
        if (branchinfoData.type == BranchType.CREATE.getValue()) {
            brachStatusTxt.setText("兴建中");
        }
        if (branchinfoData.type == BranchType.MAINTENANCE.getValue()) {
            brachStatusTxt.setText("维护中");
        }
        if (branchinfoData.type == BranchType.DISABLE.getValue()) {
            brachStatusTxt.setText("禁用中");
        }

        // New callbacks are built on each call so the overview callback carries this branch's
        // name; the style tag callback receives this view.
        styleCallBack = new BranchStyleTagCallBackImpl(this, context);
        overViewCallBack = new BranchOverViewCallBackImpl(context, branchinfoData.name);
        presenter.setOverViewCallBack((BranchOverViewCallBackImpl) overViewCallBack);
        presenter.setStyleTagCallBack(styleCallBack);
        presenter.setOverViewCallBack(this.overViewCallBack);
        presenter.setStyleTagCallBack(this.styleCallBack);
        // Requested on every setData, so each rebind issues a new style tag request for the
        // current branchId.
        presenter.askBranchStyleTag(branchId);
    }

    public View getToOverall() {
        return toOverall;
    }

    public View getTypeMarker() {
        return typeMarker;
    }

    public FlowGroupView getStyleTagRoom() {
        return flowView;
    }
}
