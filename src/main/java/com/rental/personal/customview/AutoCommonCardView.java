/*
 * Wraps the self-service verification card screen in a FrameLayout that inflates its layout once
 * and drives it through IAutoCommonCardView. initIDCardDescribe or initDriveCardDescribe fills the
 * labels, hint images and sample card pictures for one document type. Photos come in through
 * showFrontImage and showBackImage for local files, or showBelowImage for URLs. After recognition,
 * updateUserInfo or updateDriveInfo swaps the hint layout for the editable result rows and fills
 * whichever values are present. Click and text listeners are attached from outside, and the
 * getters read the trimmed text back.
 */
package com.rental.personal.customview;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rental.personal.R;
import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.personal.view.data.IDCardFrontViewData;
import com.rental.personal.view.impl.IAutoCommonCardView;
import com.rental.theme.component.GlideRoundTransform;

import java.io.File;

/**
 * <pre>
 *     desc   : 自助认证主页UI的简单封装
 * </pre>
 */
public class AutoCommonCardView extends FrameLayout implements IAutoCommonCardView {

    private Context mContext;
    /**
     * Tappable front and back photo areas; the take-photo listeners are attached to these
     * containers rather than to the image views inside them.
     */
    private LinearLayout frontLayout;
    private LinearLayout backLayout;
    private EditText etContentID;
    private EditText etContentName;
    private EditText etTermOfValidity;
    private EditText etArchiveNo;
    /**
     * Show the sample card picture first, then the captured or remote photo; their size is set
     * once from the front view's width after layout.
     */
    private ImageView ivFrontBelow;
    private ImageView ivBackBelow;
    private Button btnNext;
    private TextView tvTermOfValidity;
    private TextView tvArchiveNo;
    private TextView tvArtificialEntrance;
    private TextView tvFrontDescribe;
    private TextView tvBackDescribe;
    private TextView cardTips;
    private TextView tvIdentifyStatement;
    private TextView tvFrontMask;
    private TextView tvBackMask;
    private TextView tvFieldID;
    private TextView tvFieldName;
    private ImageView ivFrontCardExpire;
    private ImageView ivBackCardExpire;
    private TextView artificialEntranceDes;

    /**
     * Wraps the licence-only rows (validity date and archive number); it is made visible only by
     * updateDriveInfo.
     */
    private LinearLayout mLayoutDriveCard;
    /**
     * Wraps the name and number rows; both init methods hide it and both update methods show it.
     */
    private LinearLayout mLayoutIdCard;

    //由于自助认证标记提示的内容，ID卡和驾驶证不一样，所以添加自助认证提示布局
    private LinearLayout autoAuthenticationHintLayout;
    /**
     * Hint images whose drawables are chosen by the init method for the card type.
     */
    private ImageView imgvAutoAuthenticationHint1;
    private ImageView imgvAutoAuthenticationHint2;
    private ImageView imgvAutoAuthenticationHint3;

    /**
     * Inflates the layout with this view as parent and attaches it, so every findViewById in
     * initView searches the inflated children.
     */
    public AutoCommonCardView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_auto_identify_common_card, this, true);
        initView();
    }

    /**
     * Looks up each child view once; the description and mask views are searched inside their own
     * front or back container, and both masks start hidden.
     */
    private void initView() {
        frontLayout = (LinearLayout) findViewById(R.id.id_card_front);
        tvFrontDescribe = (TextView) frontLayout.findViewById(R.id.id_card_front_describe);
        ivFrontBelow = (ImageView) frontLayout.findViewById(R.id.id_card_front_auto_upload_image);
        tvFrontMask = (TextView) frontLayout.findViewById(R.id.id_card_front_mask);
        tvFrontMask.setVisibility(GONE);

        backLayout = (LinearLayout) findViewById(R.id.id_card_back);
        tvBackDescribe = (TextView) backLayout.findViewById(R.id.id_card_back_describe);
        ivBackBelow = (ImageView) backLayout.findViewById(R.id.id_card_back_auto_upload_image);
        tvBackMask = (TextView) backLayout.findViewById(R.id.id_card_back_mask);
        tvBackMask.setVisibility(GONE);

        //姓名和证件号
        tvFieldID = (TextView) findViewById(R.id.tv_id_num);
        etContentID = (EditText) findViewById(R.id.et_id_num);
        tvFieldName = (TextView) findViewById(R.id.tv_name);
        etContentName = (EditText) findViewById(R.id.et_name);

        tvArtificialEntrance = (TextView) findViewById(R.id.tv_artificial_entrance);
        tvArtificialEntrance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        artificialEntranceDes = (TextView) findViewById(R.id.tv_artificial_entrance_des);

        btnNext = (Button) findViewById(R.id.btn_next);

        mLayoutDriveCard = (LinearLayout) findViewById(R.id.layout_drive_card);

        //驾驶证特有
        tvTermOfValidity = (TextView) findViewById(R.id.tv_term_of_validity);
        etTermOfValidity = (EditText) findViewById(R.id.et_term_of_validity);
        tvArchiveNo = (TextView) findViewById(R.id.tv_archive_no);
        etArchiveNo = (EditText) findViewById(R.id.et_archive_no);

        ivFrontCardExpire = (ImageView) findViewById(R.id.iv_front_card_expire);
        ivBackCardExpire = (ImageView) findViewById(R.id.iv_back_card_expire);

        tvIdentifyStatement = (TextView) findViewById(R.id.auto_user_identify_statement);
        cardTips = (TextView) findViewById(R.id.card_tips);
        mLayoutIdCard = (LinearLayout) findViewById(R.id.layout_id_card);

        autoAuthenticationHintLayout = (LinearLayout) findViewById(R.id.auto_authentication_hint_layout);
        imgvAutoAuthenticationHint1 = (ImageView) findViewById(R.id.imgv_auto_authentication_hint_1);
        imgvAutoAuthenticationHint2 = (ImageView) findViewById(R.id.imgv_auto_authentication_hint_2);
        imgvAutoAuthenticationHint3 = (ImageView) findViewById(R.id.imgv_auto_authentication_hint_3);

        // Posted so it runs after the first layout pass, when the front image has a real width;
        // while the width is still 0 the layout's sizes are kept.
        ivFrontBelow.post(new Runnable() {
            @Override
            public void run() {
                int width = ivFrontBelow.getWidth();
                if (width > 0){
                    // Height is 60% of width, e.g. a 500 px wide view becomes 500 by 300, and the
                    // back image gets the same size so both cards match.
                    int height = (int) (width * 0.6);
                    ivFrontBelow.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    ivBackBelow.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                }
            }
        });
    }

    /**
     * 设置身份证UI的描述符
     */
    public void initIDCardDescribe() {
        cardTips.setText("为防止恶意用车，需要您认证身份信息");
        // The result rows and the recognition statement stay hidden until updateUserInfo; the hint
        // layout takes their place.
        mLayoutIdCard.setVisibility(GONE);
        tvIdentifyStatement.setVisibility(GONE);
        autoAuthenticationHintLayout.setVisibility(VISIBLE);
        artificialEntranceDes.setText("*军人、港澳台及外籍人士请进行");

        imgvAutoAuthenticationHint1.setImageResource(R.mipmap.id_card_auto_authentication_hint_1);
        imgvAutoAuthenticationHint2.setImageResource(R.mipmap.id_card_auto_authentication_hint_2);
        imgvAutoAuthenticationHint3.setImageResource(R.mipmap.id_card_auto_authentication_hint_3);

        tvFrontDescribe.setText("身份证人像面");
        tvBackDescribe.setText("身份证国徽面");
        tvFieldName.setText("姓名");
        tvFieldID.setText(mContext.getString(R.string.user_identify_check_info_id_no));
        // Labels get a fixed width of 3 ems so the inputs line up; the driving-licence variant
        // uses 4 because its labels are four characters long.
        tvFieldName.setEms(3);
        tvFieldID.setEms(3);
        // Sample pictures are loaded from resources with disk and memory caching off, use the same
        // image as placeholder, and pass through GlideRoundTransform.
        Glide.with(mContext).load(R.mipmap.auto_identity_card_front).placeholder(R.mipmap.auto_identity_card_front).crossFade()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivFrontBelow);
        Glide.with(mContext).load(R.mipmap.auto_identity_card_back).placeholder(R.mipmap.auto_identity_card_back).crossFade()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackBelow);
        btnNext.setText("下一步");

    }

    /**
     * Counterpart of initIDCardDescribe for a driving licence: it hides both result row groups,
     * shows the licence hint images, sets four-em labels and makes the archive number field
     * editable with a prompt.
     */
    public void initDriveCardDescribe(boolean isMC01s) {
        cardTips.setText("为防止恶意用车，需要您认证驾驶证信息");
        mLayoutIdCard.setVisibility(GONE);
        mLayoutDriveCard.setVisibility(GONE);
        tvIdentifyStatement.setVisibility(GONE);
        artificialEntranceDes.setText("如果驾驶证上传遇到问题，可进行");
        autoAuthenticationHintLayout.setVisibility(VISIBLE);


        imgvAutoAuthenticationHint1.setImageResource(R.mipmap.driver_card_auto_authentication_hint_1);
        imgvAutoAuthenticationHint2.setImageResource(R.mipmap.driver_card_auto_authentication_hint_2);
        imgvAutoAuthenticationHint3.setImageResource(R.mipmap.driver_card_auto_authentication_hint_3);

        tvFrontDescribe.setText("驾驶证正本照片");
        tvBackDescribe.setText("驾驶证副本照片");
        tvFieldName.setText("姓名");
        tvFieldID.setText("驾驶证号");
        tvTermOfValidity.setText("有效期至");
        tvArchiveNo.setText("档案编号");
        tvFieldName.setEms(4);
        tvFieldID.setEms(4);
        tvTermOfValidity.setEms(4);
        tvArchiveNo.setEms(4);
        etArchiveNo.setEnabled(true);
        etArchiveNo.setHint("请输入档案编号");
        // The sample pictures are also set as backgrounds and stay behind the loaded photo until
        // showFrontMask(false) or showBackMask(false) clears them.
        ivFrontBelow.setBackgroundResource(R.mipmap.auto_drive_card_front);
        ivBackBelow.setBackgroundResource(R.mipmap.auto_drive_card_back);
        Glide.with(mContext).load(R.mipmap.auto_drive_card_front).placeholder(R.mipmap.auto_drive_card_front).crossFade()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivFrontBelow);
        Glide.with(mContext).load(R.mipmap.auto_drive_card_back).placeholder(R.mipmap.auto_drive_card_back).crossFade()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 10)})
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivBackBelow);
        // The statement text is set now but stays hidden until updateDriveInfo shows it.
        tvIdentifyStatement.setText("如果核验信息有误，请重新上传驾驶证正本照片");
        btnNext.setText("提交");
    }

    /**
     * Loads remote photos for either side; a null or empty URL leaves that side as it is. Each
     * loaded side is center-cropped before the round transform, cached on disk as source, and has
     * its background cleared through the mask call.
     */
    @Override
    public void showBelowImage(String front, String back) {
        if (!TextUtils.isEmpty(front)) {
            Glide.with(mContext).load(front)
                    .crossFade()
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 10)})
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(ivFrontBelow);

            showFrontMask(false);
        }
        if (!TextUtils.isEmpty(back)) {
            Glide.with(mContext).load(back)
                    .crossFade()
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 10)})
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(ivBackBelow);
            showBackMask(false);
        }
    }

    @Override
    public void showFrontImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The path becomes a file URI, and caching is off in memory and on disk, so each call
        // decodes the file again and a new photo saved under the same path is not shown from an
        // older cached copy. This method leaves the background in place.
        Glide.with(mContext).load(Uri.fromFile(new File(path)))
                .crossFade()
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 10)})
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(ivFrontBelow);

    }

    @Override
    public void showBackImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Same loading rules as showFrontImage, applied to the back image view.
        Glide.with(mContext).load(Uri.fromFile(new File(path)))
                .crossFade()
                .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 10)})
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(ivBackBelow);
    }

    @Override
    public void showFrontMask(boolean isShow) {
        // The mask ends up hidden for either argument; only false also removes the background
        // sample picture.
        if (isShow) {
            tvFrontMask.setVisibility(GONE); // 不需要遮罩层
        } else {
            tvFrontMask.setVisibility(GONE);
            ivFrontBelow.setBackgroundResource(0);
        }
    }

    @Override
    public void showBackMask(boolean isShow) {
        if (isShow) {
            tvBackMask.setVisibility(GONE); //不需要遮罩层
        } else {
            tvBackMask.setVisibility(GONE);
            ivBackBelow.setBackgroundResource(0);
        }

    }

    @Override
    public void setTakeFrontPhotoListener(OnClickListener onClickListener) {
        // setOnClickListener replaces any listener set earlier on the front container.
        frontLayout.setOnClickListener(onClickListener);
    }

    @Override
    public void setTakeBackPhotoListener(OnClickListener onClickListener) {
        backLayout.setOnClickListener(onClickListener);
    }

    @Override
    public void setArchiveNoListener(TextWatcher contentArchiveNoTv) {
        // addTextChangedListener adds to the existing watchers, so each call stacks another
        // watcher instead of replacing one.
        etArchiveNo.addTextChangedListener(contentArchiveNoTv);
    }

    @Override
    public boolean checkArchiveNo() {
        // Returns false when the trimmed text is empty, e.g. three spaces give false and "A1 "
        // gives true.
        if ("".contentEquals(etArchiveNo.getText().toString().trim())) {
            return false;
        }
        return true;
    }


    @Override
    public String getUserName() {
        // Whitespace at both ends is removed, so " abc " is returned as "abc".
        return etContentName.getText().toString().trim();
    }

    @Override
    public String getArchiveNo() {
        return etArchiveNo.getText().toString().trim();
    }

    @Override
    public void setGoToArtificialAction(OnClickListener goToArtificialOnClickListener) {
        tvArtificialEntrance.setOnClickListener(goToArtificialOnClickListener);
    }

    @Override
    public void setNextStepAction(OnClickListener onClickListener) {
        btnNext.setOnClickListener(onClickListener);
    }


    @Override
    public void setNameContentAction(TextWatcher contentNameTv) {
        etContentName.addTextChangedListener(contentNameTv);
    }

    /**
     * true enables the button with the dark selector background; false disables it and swaps in
     * the unable background.
     */
    public void setNextBtnState(boolean b) {
        if (b) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.dark_btn_selector);
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.black_btn_unable_bg);
        }
    }

    @Override
    public void updateUserInfo(IDCardFrontViewData idCardFrontViewData) {
        // Shows the name and number rows and the statement, and hides the licence rows and hints.
        // A null data object or an empty value leaves the field's current text unchanged.
        mLayoutIdCard.setVisibility(VISIBLE);
        tvIdentifyStatement.setVisibility(VISIBLE);
        mLayoutDriveCard.setVisibility(GONE);
        autoAuthenticationHintLayout.setVisibility(GONE);
        if (idCardFrontViewData != null) {
            if (!TextUtils.isEmpty(idCardFrontViewData.getName())) {
                etContentName.setText(idCardFrontViewData.getName());
                // Moves the cursor to the end of the filled name so further typing appends.
                etContentName.setSelection(idCardFrontViewData.getName().length());
            }
            if (!TextUtils.isEmpty(idCardFrontViewData.getIdCardNo())) {
                etContentID.setText(idCardFrontViewData.getIdCardNo());
            }
        }
    }

    @Override
    public void updateDriveInfo(DriveCardFrontViewData driveCardFrontViewData) {
        // Like updateUserInfo but also shows the licence rows; the number field gets the licence
        // number, and validity and archive number are filled only when present.
        mLayoutIdCard.setVisibility(VISIBLE);
        tvIdentifyStatement.setVisibility(VISIBLE);
        mLayoutDriveCard.setVisibility(VISIBLE);
        autoAuthenticationHintLayout.setVisibility(GONE);
        if (driveCardFrontViewData != null) {
            if (!TextUtils.isEmpty(driveCardFrontViewData.getName())) {
                etContentName.setText(driveCardFrontViewData.getName());
                etContentName.setSelection(driveCardFrontViewData.getName().length());
            }
            if (!TextUtils.isEmpty(driveCardFrontViewData.getDrivingLicenseNo())) {
                etContentID.setText(driveCardFrontViewData.getDrivingLicenseNo());
            }
            if (!TextUtils.isEmpty(driveCardFrontViewData.getExpireDate())) {
                etTermOfValidity.setText(driveCardFrontViewData.getExpireDate());
            }
            if (!TextUtils.isEmpty(driveCardFrontViewData.getArchiveNo())) {
                etArchiveNo.setText(driveCardFrontViewData.getArchiveNo());
            }
        }
    }

    /**
     * Returns the front image view, typed as View.
     */
    public View getImage() {
        return ivFrontBelow;
    }
}
