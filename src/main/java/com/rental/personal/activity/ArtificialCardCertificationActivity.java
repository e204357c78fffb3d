/*
 * Runs an identity-document screen where the user picks a credential type, supplies a front photo,
 * an optional back photo and a selfie, and submits them through the presenter. The credential list
 * reaches showView, which applies the first item through onItemPicked; each applied item resets
 * the three photo paths and fills in any photo URLs the server already holds. Photo taps open a
 * routed bottom menu, which answers over EventBus with AutoAuthenticationSelectPhotoEvent. Gallery
 * picks carry their path in that event, while camera shots come back through onActivityResult.
 * Both routes end in handleSelectPicture, which compresses the image with Luban, stores the path,
 * shows it and works out again whether submit is enabled.
 */
package com.rental.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.rental.personal.R;
import com.rental.personal.bean.UploadArgumentBean;
import com.rental.personal.dialog.TakeSelfImageHintDialog;
import com.rental.personal.enu.PersonalAudit;
import com.rental.personal.enu.PhotoType;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.presenter.ArtificialCardCertificationPresenter;
import com.rental.personal.router.CertificationRouter;
import com.rental.personal.view.IArtificialCardCertificationView;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.GlideRoundTransform;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.wheelview.SinglePicker;
import com.rental.theme.enu.PhotoCoverType;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.event.AutoAuthenticationSelectPhotoEvent;
import com.rental.theme.event.CloseAutoAuthenticationEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.functions.Action1;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Description: 身份证件认证页面（证件照片与自拍上传）
 */

public class ArtificialCardCertificationActivity extends JStructsBase implements IArtificialCardCertificationView, View.OnClickListener, SinglePicker.OnItemPickListener<ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean>, SinglePicker.OnCancelListener<ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean>, JConfirmEvent {

    private TextView tvCardFrontDescribe;
    private TextView tvCardBackDescribe;
    private ImageView imgCardFrontUploadImage;
    private ImageView imgCardBackUploadImage;
    private ImageView imgSelfUploadImage;
    private Button btSubmit;
    private TextView tvSafetyTips;
    private TextView tvSelectionTips;
    private TextView tvSelfPhotoTitle;
    private TextView tvSelfPhotoContent;
    private TextView tvSelectionName;

    private View selectionLayout;//证件选择布局
    private View backCardLayout;//背面布局
    private View btSelectionLayout;//证件选择点击"编辑"布局

    /**
     * Credential types from the server, set in showView and handed to the picker; item 0 is the
     * one applied by default.
     */
    private List<ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean> credentialInfoGroup;
    private ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean currentSelectionBean;//当前选择的证件

    private ArtificialCardCertificationPresenter presenter;
    private List<UploadArgumentBean> uploadArgumentBeans;
    /**
     * Each of these three paths holds either a local compressed file path or a remote URL filled
     * in from the selected credential; null or empty means the slot is not yet supplied, and
     * submit flags a value starting with "http" as a net path.
     */
    private String frontPhotoPath = null;
    private String backPhotoPath = null;
    private String takeSelfPath = null;
    /**
     * False when the selected credential has no back-photo title; the front photo and selfie alone
     * then enable submit.
     */
    private boolean showBackPhotoEnable = true;
    private boolean isFirst = true;//标识是否是第一次选择证件（首次不上报埋点）
    /**
     * Code read from the TITLE_RIGHT_TEXT_TYPE extra, kept so the success path can pass the same
     * title-button type on to the driver certification page.
     */
    private int rightTextType;
    private ViewBinding binding = new ViewBinding();
    private boolean isShowSelfImageHint = true;//是否显示自拍图片提示（只显示一次）
    private TakeSelfImageHintDialog takeSelfImageHintDialog;
    /**
     * A fresh UUID for each submit tap, sent both with the behavior report and with
     * presenter.submit so the two can be matched.
     */
    private String submitRequestId;

    @Override
    protected void init() {
        // Registration happens before any photo menu can open, so the subscriber is live when its
        // events arrive; the isRegistered check avoids a second register, which EventBus rejects
        // by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflates the screen into the base class's container frame; the findViewById calls in
        // initView only find their views after this line.
        View.inflate(this, R.layout.activity_artificial_card_certification_layout, (FrameLayout) findViewById(R.id.container));
        title.setText(getResources().getString(R.string.user_identity_authentication_str));
        initView();
        initData();
    }

    private void initView() {
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle; a missing key falls back to NONE, which hides the right title button.
        rightTextType = getIntent().getExtras().getInt("TITLE_RIGHT_TEXT_TYPE", UserIdentifyTitleRightTextType.NONE.getCode());
        if (rightTextType != UserIdentifyTitleRightTextType.NONE.getCode()) {
            rightBtnText.setVisibility(View.VISIBLE);
            rightBtnText.setText(UserIdentifyTitleRightTextType.get(rightTextType).getName());
            // Only the SKIP type gets a click handler; other non-NONE types show their name but do
            // nothing when tapped.
            if (rightTextType == UserIdentifyTitleRightTextType.SKIP.getCode()) {
                rightBtnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uploadNativeBehavior("1002009000", "1002009004", 8, "", "");
                        // Notifies any CloseAutoAuthenticationEvent subscribers before this screen
                        // finishes.
                        EventBus.getDefault().post(new CloseAutoAuthenticationEvent());
                        finish();
                    }
                });
            }
        } else {
            rightBtnText.setVisibility(View.GONE);
        }
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNativeBehavior("1002009000", "1002009003", 8, "", "");
                finish();
            }
        });


        tvCardFrontDescribe = (TextView) findViewById(R.id.id_card_front_describe);
        tvCardBackDescribe = (TextView) findViewById(R.id.id_card_back_describe);
        imgCardFrontUploadImage = (ImageView) findViewById(R.id.id_card_front_auto_upload_image);
        imgCardBackUploadImage = (ImageView) findViewById(R.id.id_card_back_auto_upload_image);
        imgSelfUploadImage = (ImageView) findViewById(R.id.imgSelf);
        btSubmit = (Button) findViewById(R.id.btSubmit);
        tvSafetyTips = (TextView) findViewById(R.id.tvSafetyTips);
        tvSelectionTips = (TextView) findViewById(R.id.tvSelectionTips);
        tvSelfPhotoTitle = (TextView) findViewById(R.id.selfPhotoTitle);
        tvSelfPhotoContent = (TextView) findViewById(R.id.selfPhotoContent);
        tvSelectionName = (TextView) findViewById(R.id.tvSelectionName);

        selectionLayout = findViewById(R.id.selectionLayout);
        backCardLayout = findViewById(R.id.backCardLayout);
        btSelectionLayout = findViewById(R.id.btSelectionLayout);

        //默认设置提交按钮不能点击或为浅色样式
        setSubmitBtnState(false);
        //设置监听
        imgCardFrontUploadImage.setOnClickListener(this);
        // Both card tiles and the selection button share this activity's onClick, which tells them
        // apart by view identity; submit has its own listener.
        imgCardBackUploadImage.setOnClickListener(this);
        btSelectionLayout.setOnClickListener(this);
        btSubmit.setOnClickListener(submitClickListener);

        // The first selfie tap only shows the hint dialog, whose confirm (executeConfirm) opens
        // the selfie menu; later taps open the menu directly. The flag is cleared before the
        // dialog shows, so dismissing it without confirming still keeps it from appearing again.
        binding.clicks(imgSelfUploadImage, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (isShowSelfImageHint) {
                    isShowSelfImageHint = false;
                    showTakeSelfImageHintDialog();
                } else {
                    uploadNativeBehavior("1002009000", "1002009010", 8, "", "");
                    openSelectPhotoMenu(PhotoType.TYPE_SELF_PORTRAIT.getCode());
                }

            }
        });
    }

    private void initData() {
        presenter = new ArtificialCardCertificationPresenter(this, this);
        // The credential list arrives in showView, which selects the first item. Until then
        // currentSelectionBean is null and the card-tile clicks below are ignored.
        presenter.getCardCredentialInfo();
    }

    @Override
    public void onClick(View v) {
        // Card tiles are ignored until a credential is applied, because both branches below read
        // the id and text of currentSelectionBean.
        if ((v == imgCardFrontUploadImage || v == imgCardBackUploadImage) && currentSelectionBean == null) {
            return;
        }
        if (v == imgCardFrontUploadImage) {
            uploadNativeBehavior("1002009000", "1002009008", 8, "", getArg(new String[]{"certificateTypeId"}, new String[]{String.valueOf(currentSelectionBean.getId())}));
            // The requested photo type depends on whether the credential text contains "身份证": any
            // such text maps to TYPE_ID_FRONT and anything else to TYPE_OTHER_CARD_FRONT, and
            // selectPhotoEvent later picks different camera params for each.
            if (currentSelectionBean.getText().contains("身份证")) {
                openSelectPhotoMenu(PhotoType.TYPE_ID_FRONT.getCode());
            } else {
                openSelectPhotoMenu(PhotoType.TYPE_OTHER_CARD_FRONT.getCode());
            }
        } else if (v == imgCardBackUploadImage) {
            uploadNativeBehavior("1002009000", "1002009009", 8, "", getArg(new String[]{"certificateTypeId"}, new String[]{String.valueOf(currentSelectionBean.getId())}));
            if (currentSelectionBean.getText().contains("身份证")) {
                openSelectPhotoMenu(PhotoType.TYPE_ID_BACK.getCode());
            } else {
                openSelectPhotoMenu(PhotoType.TYPE_OTHER_CARD_BACK.getCode());
            }
        } else if (v == btSelectionLayout) {
            uploadNativeBehavior("1002009000", "1002009005", 8, "", "");
            // A new picker is built on each tap over credentialInfoGroup with the current item
            // preselected; confirming goes to onItemPicked and cancelling to onCancel.
            SinglePicker<ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean> picker = new SinglePicker<ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean>(this, credentialInfoGroup);
            picker.initPicker("确定", "证件类型");
            picker.setOnItemPickListener(this);
            picker.setOnCancelListener(this);
            picker.setSelectedItem(currentSelectionBean);
            picker.show();
        }
    }

    /**
     * The mark is this class's simple name and comes back in AutoAuthenticationSelectPhotoEvent,
     * so selectPhotoEvent can drop events meant for other screens; photoType also comes back and
     * tells which slot the result belongs to.
     */
    public void openSelectPhotoMenu(int photoType) {
        Bundle bundle = new Bundle();
        bundle.putInt("photoType", photoType);
        bundle.putString("mark", getClass().getSimpleName());
        Router.build("autoAuthenticationBottomSelectPhotoActivity").with(bundle).go(this);
    }


    /**
     * 选择拍照或从文件选择后的事件
     */
    @Subscribe
    public void selectPhotoEvent(AutoAuthenticationSelectPhotoEvent event) {
        if (event == null)
            return;
        if (!TextUtils.equals(event.getMark(), getClass().getSimpleName())) {
            return;
        }
        // Way 0 sets camera params and starts the camera, way 1 processes the picked image path
        // directly, and way 2 is only recorded.
        if (event.getSelectPhotoWay() == 0) {
            uploadNativeBehavior("1002009000", "1002009012", 8, "", "");
            if (event.getPhotoType() == PhotoType.TYPE_OTHER_CARD_FRONT.getCode()) {
                // The shared camera params in AutoAuthenticationHandler are written here and read
                // back in startTakePhoto once permission is granted; their code, a PhotoCoverType
                // value, becomes the request code that later routes the shot to its slot.
                AutoAuthenticationHandler.getCameraParams()
                        .setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode())
                        .setType("" + PhotoFromWhere.FROM_OTHER_FRONT.getCode())
                        .setFileName(PhotoFromWhere.FROM_OTHER_FRONT.getName())
                        .setPhotoType(event.getPhotoType());
            } else if (event.getPhotoType() == PhotoType.TYPE_OTHER_CARD_BACK.getCode()) {
                AutoAuthenticationHandler.getCameraParams()
                        .setCode(PhotoCoverType.TAKE_BACK_CODE.getCode())
                        .setType("" + PhotoFromWhere.FROM_OTHER_BACK.getCode())
                        .setFileName(PhotoFromWhere.FROM_OTHER_BACK.getName())
                        .setPhotoType(event.getPhotoType());
            } else if (event.getPhotoType() == PhotoType.TYPE_SELF_PORTRAIT.getCode()) {
                AutoAuthenticationHandler.getCameraParams()
                        .setCode(PhotoCoverType.SELF_PORTRAIT_CODE.getCode())
                        .setType("" + PhotoFromWhere.FROM_SELF.getCode())
                        .setFileName(PhotoFromWhere.FROM_SELF.getName())
                        .setPhotoType(event.getPhotoType());
            } else if (event.getPhotoType() == PhotoType.TYPE_ID_FRONT.getCode()) {
                // ID-card front and back both use the FROM_ID type but keep the FROM_OTHER file
                // names, so only the type and code separate them from the other-card cases.
                AutoAuthenticationHandler.getCameraParams()
                        .setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode())
                        .setType("" + PhotoFromWhere.FROM_ID.getCode())
                        .setFileName(PhotoFromWhere.FROM_OTHER_FRONT.getName())
                        .setPhotoType(event.getPhotoType());
            } else if (event.getPhotoType() == PhotoType.TYPE_ID_BACK.getCode()) {
                AutoAuthenticationHandler.getCameraParams()
                        .setCode(PhotoCoverType.TAKE_BACK_CODE.getCode())
                        .setType("" + PhotoFromWhere.FROM_ID.getCode())
                        .setFileName(PhotoFromWhere.FROM_OTHER_BACK.getName())
                        .setPhotoType(event.getPhotoType());
            }
            startTakePhoto();
        } else if (event.getSelectPhotoWay() == 1) {
            uploadNativeBehavior("1002009000", "1002009013", 8, "", "");
            // An empty picked path ends handling after the choice has already been reported.
            if (TextUtils.isEmpty(event.getImagePathForSelectPicture()))
                return;

            // Only the side matters here, not whether the card is an ID or another type; the
            // PhotoCoverType code passed on is the same key the camera route uses as its request
            // code.
            if (event.getPhotoType() == PhotoType.TYPE_OTHER_CARD_FRONT.getCode() || event.getPhotoType() == PhotoType.TYPE_ID_FRONT.getCode()) {
                handleSelectPicture(PhotoCoverType.TAKE_FRONT_CODE.getCode(), event.getImagePathForSelectPicture());
            } else if (event.getPhotoType() == PhotoType.TYPE_OTHER_CARD_BACK.getCode() || event.getPhotoType() == PhotoType.TYPE_ID_BACK.getCode()) {
                handleSelectPicture(PhotoCoverType.TAKE_BACK_CODE.getCode(), event.getImagePathForSelectPicture());
            } else if (event.getPhotoType() == PhotoType.TYPE_SELF_PORTRAIT.getCode()) {
                handleSelectPicture(PhotoCoverType.SELF_PORTRAIT_CODE.getCode(), event.getImagePathForSelectPicture());
            }
        } else if (event.getSelectPhotoWay() == 2) {
            uploadNativeBehavior("1002009000", "1002009014", 8, "", "");
        }
    }

    /**
     * 开始拍照
     */
    protected void startTakePhoto() {
        // The camera opens only when the permission stream emits true; a denial or an error does
        // nothing, and the slot stays as it was.
        permission.request("android.permission.CAMERA").subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // The params are read when the permission result arrives, so they reflect the
                    // most recent selectPhotoEvent.
                    takePhoto(AutoAuthenticationHandler.getCameraParams().getCode(),
                            AutoAuthenticationHandler.getCameraParams().getType(),
                            AutoAuthenticationHandler.getCameraParams().getFileName());
                }
            }
        });
    }

    /**
     * 拍照
     */
    protected void takePhoto(int kind, String type, String fileName) {
        Bundle bundle = new Bundle();
        // Types "6", "7", "0" and "1" open the certificate camera and "3" the selfie camera; any
        // other type opens nothing. In both cases kind is the request code, which onActivityResult
        // hands to handleSelectPicture as the slot code.
        if (TextUtils.equals(type, "6")
                || TextUtils.equals(type, "7")
                || TextUtils.equals(type, "0")
                || TextUtils.equals(type, "1")) {
            bundle.putString("type", type);
            bundle.putString("fileName", fileName);
            bundle.putInt("kind", kind);
            Router.build("certificateCameraActivity")
                    .requestCode(kind)
                    .with(bundle)
                    .go(this);
        } else if (TextUtils.equals(type, "3")) {
            bundle.putString("fileName", fileName);
            Router.build("takeSelfCameraActivity")
                    .requestCode(kind)
                    .with(bundle)
                    .go(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with an extras bundle goes on; requestCode is the kind from takePhoto, a
        // PhotoCoverType code, so it names the slot directly.
        if (resultCode == RESULT_OK) {
            if (data == null || data.getExtras() == null)
                return;

            String filePath = data.getExtras().getString("filePath");

            handleSelectPicture(requestCode, filePath);
        }
    }

    /**
     * requestCode is always a PhotoCoverType code here, whether it came from the camera request
     * code or from selectPhotoEvent.
     */
    protected void handleSelectPicture(final int requestCode, String filePath) {
        compressionPicture(requestCode, filePath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                ImageView imgView;
                //显示图片
                if (requestCode == PhotoCoverType.TAKE_FRONT_CODE.getCode()) {
                    imgView = imgCardFrontUploadImage;
                    frontPhotoPath = file.getAbsolutePath();
                } else if (requestCode == PhotoCoverType.TAKE_BACK_CODE.getCode()) {
                    imgView = imgCardBackUploadImage;
                    backPhotoPath = file.getAbsolutePath();
                } else if (requestCode == PhotoCoverType.SELF_PORTRAIT_CODE.getCode()) {
                    imgView = imgSelfUploadImage;
                    takeSelfPath = file.getAbsolutePath();
                } else {
                    // A code that matches no slot returns before loading an image or touching the
                    // submit button.
                    return;
                }
                // The rename listener gives each slot a fixed file name in one folder, so retakes
                // reuse the same path; skipping both Glide caches makes the view show the new file
                // rather than an earlier one.
                Glide.with(ArtificialCardCertificationActivity.this).load(Uri.fromFile(file)).crossFade()
                        .transform(new CenterCrop(ArtificialCardCertificationActivity.this), new GlideRoundTransform(ArtificialCardCertificationActivity.this, 10))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(imgView);

                //根据用户选择的照片类型设置提交按钮的颜色
                if (!TextUtils.isEmpty(frontPhotoPath) && !TextUtils.isEmpty(backPhotoPath) && !TextUtils.isEmpty(takeSelfPath)) {
                    setSubmitBtnState(true);
                } else if (!TextUtils.isEmpty(frontPhotoPath) && !TextUtils.isEmpty(takeSelfPath) && !showBackPhotoEnable) {
                    setSubmitBtnState(true);
                } else {
                    setSubmitBtnState(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure shows the generic network error notice and leaves the
                // slot's stored path unchanged.
                showNetError();
            }
        });
    }


    /**
     * 压缩图片
     */
    protected void compressionPicture(final int requestCode, String filePath, OnCompressListener onCompressListener) {
        // Images at or below 1024 KB are left at their size, and the filter keeps empty paths and
        // .gif files out of compression; the result goes to the caller's listener.
        Luban.with(this)
                .load(filePath)
                .setTargetDir(getCompressionPath())
                .ignoreBy(1024)
                .setFocusAlpha(true)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(onCompressListener)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Names depend only on the slot code, so ID and other-card photos of the
                        // same side share one file name, and a new capture replaces the previous
                        // file in the target folder.
                        if (requestCode == PhotoCoverType.TAKE_FRONT_CODE.getCode()) {
                            return PhotoFromWhere.FROM_OTHER_FRONT.getName();
                        } else if (requestCode == PhotoCoverType.TAKE_BACK_CODE.getCode()) {
                            return PhotoFromWhere.FROM_OTHER_BACK.getName();
                        } else if (requestCode == PhotoCoverType.SELF_PORTRAIT_CODE.getCode()) {
                            return PhotoFromWhere.FROM_SELF.getName();
                        } else {
                            return null;
                        }
                    }
                })
                .launch();
    }

    /**
     * 获取压缩后文件保存路径
     */
    private String getCompressionPath() {
        // Compressed files land in the app-specific external pictures folder, with a trailing
        // separator added to the path.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";
    }

    private void setSubmitBtnState(boolean enable) {
        // The enabled state and the background drawable always change together, so the look
        // matches whether the button responds.
        if (enable) {
            btSubmit.setEnabled(true);
            btSubmit.setBackgroundResource(R.drawable.dark_btn_selector);
        } else {
            btSubmit.setEnabled(false);
            btSubmit.setBackgroundResource(R.drawable.black_btn_unable_bg);
        }
    }

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The list is reused and cleared on each tap, so every submit is built only from the
            // current paths.
            if (uploadArgumentBeans == null) {
                uploadArgumentBeans = new ArrayList<>();
            }
            uploadArgumentBeans.clear();

            if (!TextUtils.isEmpty(frontPhotoPath)) {
                UploadArgumentBean bean = new UploadArgumentBean();
                bean.setPath(frontPhotoPath);
                bean.setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode());
                // Paths filled in from server URLs start with "http" and are flagged with
                // setNetPath; the selfie bean never sets this flag, since onItemPicked fills in
                // only front and back URLs.
                bean.setNetPath(frontPhotoPath.startsWith("http"));
                uploadArgumentBeans.add(bean);
            }
            if (!TextUtils.isEmpty(backPhotoPath)) {
                UploadArgumentBean bean = new UploadArgumentBean();
                bean.setPath(backPhotoPath);
                bean.setCode(PhotoCoverType.TAKE_BACK_CODE.getCode());
                bean.setNetPath(backPhotoPath.startsWith("http"));
                uploadArgumentBeans.add(bean);
            }
            if (!TextUtils.isEmpty(takeSelfPath)) {
                UploadArgumentBean bean = new UploadArgumentBean();
                bean.setPath(takeSelfPath);
                bean.setCode(PhotoCoverType.SELF_PORTRAIT_CODE.getCode());
                uploadArgumentBeans.add(bean);
            }

            // With no photos at all, the tap returns without a request id, a report or a presenter
            // call.
            if (uploadArgumentBeans.size() <= 0) {
                return;
            }

            submitRequestId = UUID.randomUUID().toString();
            uploadNativeBehavior("1002009000", "1002009011", 8, submitRequestId, "");
            presenter.submit(uploadArgumentBeans, currentSelectionBean.getId(),submitRequestId);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps photo events from reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onItemPicked(int position, ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean item) {
        // showView also calls this for the initial item while isFirst is still true, so only user
        // picks are reported; the flag is cleared even when the same item is picked again.
        if (!isFirst) {
            uploadNativeBehavior("1002009000", "1002009007", 8, "", getArg(new String[]{"certificateTypeId", "certificateTypeName"}, new String[]{String.valueOf(item.getId()), item.getText()}));
        }
        isFirst = false;
        // Picking the item already applied returns early and keeps its photos; the identity
        // comparison relies on the picker returning the same objects held in credentialInfoGroup.
        if (currentSelectionBean == item) {
            return;
        }
        currentSelectionBean = item;
        // Switching credentials discards all three paths, so photos taken for the previous type
        // are never submitted under the new id.
        frontPhotoPath = null;
        backPhotoPath = null;
        takeSelfPath = null;

        setSubmitBtnState(false);
        tvSelectionName.setText(currentSelectionBean.getText());

        tvCardFrontDescribe.setText(currentSelectionBean.getFrontPhotoTitle());
        tvCardBackDescribe.setText(currentSelectionBean.getBackPhotoTitle());

        int idCardFrontRes = R.mipmap.auto_identity_card_front;
        int idCardBackRes = R.mipmap.auto_identity_card_back;

        // Placeholder artwork follows the text: anything containing "身份证" keeps the ID-card images
        // and anything else uses the other-card images; for example "军人身份证" contains "身份证" and
        // keeps the ID artwork.
        if (!item.getText().contains("身份证") && !item.getText().contains("军人身份证")) {
            idCardFrontRes = R.mipmap.other_card_front;
            idCardBackRes = R.mipmap.other_card_back;
        }

        //身份证正面
        if (!TextUtils.isEmpty(currentSelectionBean.getFrontPhotoUrl())) {
            // A server front URL becomes frontPhotoPath and counts as supplied for submit; if it
            // fails to load, the card artwork is shown in its place.
            frontPhotoPath = currentSelectionBean.getFrontPhotoUrl();
            Glide.with(this).load(currentSelectionBean.getFrontPhotoUrl()).crossFade()
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 10)).error(idCardFrontRes).placeholder(idCardFrontRes)
                    .dontAnimate()
                    .into(imgCardFrontUploadImage);

        } else {
            Glide.with(this).load(idCardFrontRes).placeholder(idCardFrontRes).crossFade()
                    .transform(new CenterCrop(this), new GlideRoundTransform(this, 10))
                    .dontAnimate()
                    .into(imgCardFrontUploadImage);
        }
        //身份证反面
        if (TextUtils.isEmpty(currentSelectionBean.getBackPhotoTitle())) {
            //隐藏身份证反面区域，相当于没有身份证反面照片
            backCardLayout.setVisibility(View.INVISIBLE);
            // The back tile stops taking taps and showBackPhotoEnable becomes false, so front plus
            // selfie can enable submit; backPhotoPath stays null from the reset above.
            imgCardBackUploadImage.setClickable(false);
            showBackPhotoEnable = false;
        } else {
            showBackPhotoEnable = true;
            imgCardBackUploadImage.setClickable(true);
            backCardLayout.setVisibility(View.VISIBLE);

            tvSelfPhotoTitle.setText(currentSelectionBean.getSelfiePhotoTitle());
            tvSelfPhotoContent.setText(currentSelectionBean.getSelfiePhotoContent());
            if (!TextUtils.isEmpty(currentSelectionBean.getBackPhotoUrl())) {
                // As with the front, a server back URL becomes backPhotoPath and counts toward
                // enabling submit.
                backPhotoPath = currentSelectionBean.getBackPhotoUrl();
                Glide.with(this).load(currentSelectionBean.getBackPhotoUrl()).crossFade()
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 10)).error(idCardBackRes).placeholder(idCardBackRes)
                        .dontAnimate()
                        .into(imgCardBackUploadImage);

            } else {
                Glide.with(this).load(idCardBackRes).placeholder(idCardBackRes).crossFade()
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 10))
                        .dontAnimate()
                        .into(imgCardBackUploadImage);
            }
        }

        // takeSelfPath was cleared above, so the selfie tile always returns to the default artwork
        // when a credential is applied.
        Glide.with(this).load(R.mipmap.auto_identity_profile_photo).placeholder(R.mipmap.auto_identity_profile_photo).crossFade()
                .transform(new CenterCrop(this), new GlideRoundTransform(this, 10))
                .dontAnimate()
                .into(imgSelfUploadImage);

        selectionLayout.setVisibility(View.VISIBLE);
        tvCardFrontDescribe.setVisibility(View.VISIBLE);
        tvCardBackDescribe.setVisibility(View.VISIBLE);
        tvSelfPhotoTitle.setVisibility(View.VISIBLE);
        tvSelfPhotoContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The loading cover comes from the base class and is driven by the presenter through this
        // view interface.
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }

    @Override
    public void showNetError() {
        new JMessageNotice(this, getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void showView(ArtificialCardCertificationSubmittedData.PayloadBean bean) {
        // The list must hold at least one item, since the reports and the default selection below
        // read index 0.
        credentialInfoGroup = bean.getCredentialInfoGroup();

        // Reports the auto-identify switch as "1" or "0" together with the first credential's id.
        uploadNativeBehavior("1002009000","1002009001",4,"",getArg(new String[]{"autoVerifySwitch", "certificateType"},new String[]{AppContext.isAutoIdentify ? "1" : "0",String.valueOf(credentialInfoGroup.get(0).getId())}));
        // Reports as "1" or "0" whether the first credential already has a front and a back photo
        // URL.
        uploadNativeBehavior("1002009000","1002009002",8,"",getArg(new String[]{"isFrontDriverCardReflected", "isBackDriverCardReflected"},new String[]{TextUtils.isEmpty(credentialInfoGroup.get(0).getFrontPhotoUrl()) ? "0" : "1",TextUtils.isEmpty(credentialInfoGroup.get(0).getBackPhotoUrl()) ? "0" : "1"}));

        tvSelectionTips.setText("军人、港澳台及外籍人士可切换认证信息");
        tvSafetyTips.setText("为防止恶意用车，需要您认证身份信息\n信息仅用于平台审核，示例平台保障您的信息安全");
        tvSelectionTips.setVisibility(View.VISIBLE);
        tvSafetyTips.setVisibility(View.VISIBLE);
        // Applying item 0 here fills the tiles; isFirst is still true, so this selection is not
        // reported as a pick.
        onItemPicked(0, credentialInfoGroup.get(0));
    }

    @Override
    public void submitCredentialInfoWithCardSuccess(boolean didRentCarHour) {
        // Subscribers are told to close before the notice shows; the screen then finishes in both
        // branches.
        EventBus.getDefault().post(new CloseAutoAuthenticationEvent());

        new JMessageNotice(this, "身份认证信息提交成功").show();
        if (didRentCarHour) {
            // When didRentCarHour is true, the driver certification page opens with ALREADY_AUDIT
            // and the same title-button type this screen was started with.
            new CertificationRouter(this).goToDriverCertificationPage(false,PersonalAudit.ALREADY_AUDIT.getCode(),false, UserIdentifyTitleRightTextType.get(rightTextType));
            finish();
        } else {
            finish();
        }
    }


    @Override
    public void onCancel(int position, ArtificialCardCertificationSubmittedData.PayloadBean.CredentialInfoGroupBean item) {
        // Cancelling only reports the item that was preselected; the current selection and photos
        // stay as they are.
        uploadNativeBehavior("1002009000", "1002009006", 8, "", getArg(new String[]{"certificateTypeId", "certificateTypeName"}, new String[]{String.valueOf(item.getId()), item.getText()}));
    }

    /**
     * 显示自拍提示对话框
     */
    private void showTakeSelfImageHintDialog() {
        // The dialog is created once and reused; this activity is its JConfirmEvent, so confirm
        // comes back to executeConfirm.
        if (takeSelfImageHintDialog == null) {
            takeSelfImageHintDialog = new TakeSelfImageHintDialog();
            takeSelfImageHintDialog.setConfirm("知道了").setEvent(this);
        }
        takeSelfImageHintDialog.show(getSupportFragmentManager(), "layer");
    }

    @Override
    public AppBaseActivity getAppBaseActivity() {
        // Gives the view interface's callers this activity as its AppBaseActivity.
        return this;
    }

    @Override
    public void executeConfirm() {
        // Confirming the hint does the same report and opens the same menu as any later selfie
        // tap.
        uploadNativeBehavior("1002009000", "1002009010", 8, "", "");
        openSelectPhotoMenu(PhotoType.TYPE_SELF_PORTRAIT.getCode());
    }

    @Override
    public void executeCancel() {

    }

    @Override
    public void executeMiddle() {

    }
}
