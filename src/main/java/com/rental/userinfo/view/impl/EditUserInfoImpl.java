/*
 * Fills the profile editing screen and collects the user's edits into one EditUserAvatarParam.
 * successData writes the loaded nickname, gender and avatar list into the views from
 * EditUserInfoViewHolder and hooks up listeners; afterwards the text watcher, the radio group
 * listener and avatar clicks each write into mParam. getParamData hands that shared, live object
 * to the caller for submission.
 */
package com.rental.userinfo.view.impl;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioGroup;

import com.soltevio.netmodule.bean.user.UserAvatarInfoData;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.view.listener.LocalTextWatcher;
import com.rental.userinfo.activity.EditUserInfoActivity;
import com.rental.userinfo.adapter.HeadIconAdapter;
import com.rental.userinfo.model.param.EditUserAvatarParam;
import com.rental.userinfo.view.IEditUserInfo;
import com.rental.userinfo.view.holder.EditUserInfoViewHolder;

public class EditUserInfoImpl implements IEditUserInfo, HeadIconAdapter.ItemClickListener {

    private EditUserInfoActivity mActivity;
    private EditUserInfoViewHolder mViewHolder;
    private EditUserAvatarParam mParam;
    private HeadIconAdapter mAdapter;

    public EditUserInfoImpl(EditUserInfoActivity activity, EditUserInfoViewHolder viewHolder) {
        mActivity = activity;
        mViewHolder = viewHolder;
        mParam = new EditUserAvatarParam();
    }

    @Override
    public void showLoading() {
        mActivity.addCover();
    }

    @Override
    public void hideLoading() {
        mActivity.removeCover();
    }

    @Override
    public void successData(UserAvatarInfoData.PayloadBean param) {
        // The watcher is added before setText, so setting the loaded nickname also runs through
        // afterTextChange and seeds mParam's nickname.
        mViewHolder.getEdName().addTextChangedListener(textWatcher);
        String nickname = param.getNickName();
        if (!TextUtils.isEmpty(nickname)) {
            // A non-empty nickname has a fixed substring swapped before display; an empty or null
            // one is set unchanged.
            mViewHolder.getEdName().setText(nickname.replace("某甲", "某乙"));
        } else {
            mViewHolder.getEdName().setText(param.getNickName());
        }
        // The listener is attached before a button is checked, so the initial check can also pass
        // through it and set mParam's gender.
        mViewHolder.getRadioGroup().setOnCheckedChangeListener(checkedChangeListener);
        // Only gender 1 selects the boy button; any other value selects the girl button, so for
        // example a loaded gender of 2 is shown as girl and stored as 0.
        if (param.getGender() == 1) {
            mViewHolder.getRadioBtnBoy().setChecked(true);
        } else {
            mViewHolder.getRadioBtnGirl().setChecked(true);
        }
        mAdapter = new HeadIconAdapter(mActivity, param.getAvatarList(), this);
        mViewHolder.getRecyclerView().setAdapter(mAdapter);
    }

    @Override
    public void errorToast(String msg) {
        new JMessageNotice(mActivity, TextUtils.isEmpty(msg) ? mActivity.getString(R.string.net_error) : msg).show();
    }

    /**
     * mAdapter is created in successData, so this must only be called after successData has run.
     */
    public void callBackCrop(String path) {
        mAdapter.updateData(path);
    }

    private TextWatcher textWatcher = new LocalTextWatcher() {
        @Override
        public void afterTextChange(String s) {
            mParam.setNickName(s);
        }
    };

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The boy button maps to 1 and any other checked id to 0, matching the 1-or-else test
            // in successData.
            if (i == R.id.radioBtnBoy) {
                mParam.setGender(1);
            } else {
                mParam.setGender(0);
            }
        }
    };

    @Override
    public void onItemClick(UserAvatarInfoData.AvatarList avatarList) {
        // Only the id and URL of the most recently clicked avatar are kept.
        mParam.setAvatarId(avatarList.getId());
        mParam.setAvatarUrl(avatarList.getUrl());
    }

    public EditUserAvatarParam getParamData() {
        return mParam;
    }

}
