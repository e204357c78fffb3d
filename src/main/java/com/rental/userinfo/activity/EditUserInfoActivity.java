/*
 * Lets the user edit profile info. The layout is bound into EditUserInfoViewHolder, and
 * EditUserInfoImpl and EditUserInfoPresenter load the current details, while the title bar's text
 * button saves. Avatar changes run through onActivityResult: the first photo picked with
 * PhotoPicker is cropped square by UCrop into a cache crop directory, and the cropped file path is
 * handed to the view implementation. Before saving, the nickname must be non-empty and pass
 * checkRules. Leaving by the title-bar back button or the back key first asks for confirmation.
 */
package com.rental.userinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarolix.userinfo.R;
import com.rental.commonlib.picture.PhotoPicker;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.FileUtil;
import com.rental.userinfo.presenter.EditUserInfoPresenter;
import com.rental.userinfo.view.binding.EditUserInfoBindingViews;
import com.rental.userinfo.view.holder.EditUserInfoViewHolder;
import com.rental.userinfo.view.impl.EditUserInfoImpl;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditUserInfoActivity extends JStructsBase implements View.OnClickListener {

    private EditUserInfoPresenter mPresenter;
    private EditUserInfoViewHolder mViewHolder;
    private EditUserInfoImpl mViewImpl;

    @Override
    protected void init() {
        // initViews must run first because initData builds EditUserInfoImpl from the filled
        // mViewHolder.
        initViews(View.inflate(this, R.layout.activity_edit_info, container));
        initData();
    }

    private void initViews(View view){
        title.setText("编辑个人信息");
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtnText.setText("完成");
        rightBtnText.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        mViewHolder = new EditUserInfoViewHolder();
        new EditUserInfoBindingViews(view, mViewHolder).binding();
    }

    private void initData() {
        mViewImpl = new EditUserInfoImpl(EditUserInfoActivity.this, mViewHolder);
        mPresenter = new EditUserInfoPresenter(EditUserInfoActivity.this, mViewImpl);
        // Loads the current details for display; saving is a separate presenter call made from
        // onClick.
        mPresenter.requestEditDetail();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Non-OK results, such as a cancelled picker or crop, are ignored.
        if (resultCode== Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                final List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first selected photo is used, and an empty selection leaves the avatar
                // unchanged.
                if (paths.isEmpty()) {
                    return;
                }
                photoClip(Uri.fromFile(new File(paths.get(0))));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri uri = UCrop.getOutput(data);
                mViewImpl.callBackCrop(uri.getPath());
            }
        }
    }
    private void photoClip(Uri uri) {

        // File.mkdir creates only this last directory level, so the cache path itself must already
        // exist for the crop output to be written.
        File cacheFileDir = new File(FileUtil.getCachePath(EditUserInfoActivity.this) + "/crop");
        if(!cacheFileDir.exists()){
            cacheFileDir.mkdir();
        }

        // The file is named after the current time in milliseconds, so each crop writes a new file
        // instead of overwriting the last one.
        Uri destUri = Uri.fromFile(new File(cacheFileDir, System.currentTimeMillis()+".jpg"));

        final UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setToolbarColor(getResources().getColor(R.color.hkr_color_4));
        options.setToolbarTitle("裁剪");
        // Forces a 1:1 crop, and the result comes back to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destUri).withAspectRatio(1,1).withOptions(options).start(EditUserInfoActivity.this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == leftBtn.getId()){
            showBackDialog();
        }else if(v.getId() == rightBtnText.getId()){
            // The nickname is checked for emptiness first and then against the character rule.
            // Each failure shows a notice and returns without saving.
            if(EmptyUtils.isEmpty(mViewHolder.getEdName().getText().toString())){
                new JMessageNotice(EditUserInfoActivity.this,"请输入昵称").show();
                return;
            }
            if(!checkRules(mViewHolder.getEdName().getText().toString())){
                new JMessageNotice(EditUserInfoActivity.this,"昵称只能由中文、英文字母、数字、下划线组成").show();
                return;
            }

            mPresenter.saveEditInfo(mViewImpl.getParamData());
        }
    }

    private boolean checkRules(String name){
        // Allows one or more ASCII letters, digits, underscores or CJK ideographs in U+4E00 to
        // U+9FA5. Because of the anchors, find() must match the whole string: for example "abc_1"
        // passes, and "a b" fails on the space.
        String regex = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        return matcher.find();
    }

    @Override
    public void onBackPressed() {
        // Sends the back key to the same confirmation dialog as the title-bar button, so only
        // Confirm finishes the activity.
        showBackDialog();
    }

    private void showBackDialog() {
        final ConfirmDialog backDialog = new ConfirmDialog();
        backDialog.setTitle("确认要退出编辑吗？");
        backDialog.setConfirm("退出");
        backDialog.setCancel("再想想");
        backDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                backDialog.dismiss();
            }

            @Override
            public void executeConfirm() {
                backDialog.dismiss();
                finish();
            }

            @Override
            public void executeMiddle() {

            }
        });
        backDialog.show(getSupportFragmentManager(), "back_Dialog");
    }
}
