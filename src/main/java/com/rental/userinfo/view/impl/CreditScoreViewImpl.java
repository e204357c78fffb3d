/*
 * Carries out credit score screen actions for CreditScoreActivity: opening the user help page with
 * an operation code, and showing and refilling a promotion dialog. A single PromoteDialogFragment
 * is created with this object and reused for every show and update. updatePromoteDialog forwards
 * its content to that same instance, whether or not it is currently on screen.
 */
package com.rental.userinfo.view.impl;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.utils.PageUtil;
import com.rental.userinfo.activity.CreditScoreActivity;
import com.rental.userinfo.fragment.PromoteDialogFragment;
import com.rental.userinfo.view.ICreditScoreView;

import java.util.List;

public class CreditScoreViewImpl implements ICreditScoreView {

    private static final String PROMOTE = "Promote";
    private CreditScoreActivity activity;
    private PromoteDialogFragment promoteDialogFragment;

    public CreditScoreViewImpl(CreditScoreActivity activity){
        this.activity = activity;
        // Built once here, so later showPromoteDialog and updatePromoteDialog calls all act on
        // this one fragment.
        promoteDialogFragment = new PromoteDialogFragment();
    }

    @Override
    public void toHelpCenter() {
        toCreditScoreHelp();
    }

    /**
     * The string passed to getOperationCode below equals this method's name and is looked up
     * together with this class, so renaming the method means changing that string as well.
     */
    @OperationStamp(operationCode = 1, pageCode = 3110)
    private void toCreditScoreHelp() {
        PageUtil.toUserHelp(OperationManager.getOperationCode("toCreditScoreHelp",CreditScoreViewImpl.class), activity);
    }

    @Override
    public void showPromoteDialog() {
        // Made non-cancelable before showing, so back presses and outside touches do not dismiss
        // it; it is added under the "Promote" tag.
        promoteDialogFragment.setCancelable(false);
        promoteDialogFragment.show(activity.getSupportFragmentManager(), PROMOTE);
    }

    @Override
    public void updatePromoteDialog(String url,List<CreditRecordInfo.CreditIncreaseDataBean> list ,String popupWindowPicLink) {
        promoteDialogFragment.updateContent(url,list,popupWindowPicLink);
    }

    public PromoteDialogFragment getPromoteDialogFragment() {
        return promoteDialogFragment;
    }
}
