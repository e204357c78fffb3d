/*
 * Runs a screen where the user supplies front and back photos of a driving licence and submits
 * them for review. On start it registers with EventBus, wires the views and asks the presenter for
 * the stored credential info, which comes back through showView and fills both images from server
 * URLs. Tapping an image opens a photo-source menu through Router, and the choice comes back as an
 * AutoAuthenticationSelectPhotoEvent. A camera shot returns in onActivityResult, while a gallery
 * path is used directly. Both go through Luban compression and end in frontPhotoPath or
 * backPhotoPath, and submit is enabled only while both are set.
 */
package com.rental.personal.activity;

import android.Manifest;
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
import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.rental.personal.R;
import com.rental.personal.bean.UploadArgumentBean;
import com.rental.personal.enu.PhotoType;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.presenter.ArtificialDriverCertificationPresenter;
import com.rental.personal.view.IArtificialDriverCertificationView;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.GlideRoundTransform;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.PhotoCoverType;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.event.AutoAuthenticationSelectPhotoEvent;
import com.rental.theme.event.CloseAutoDriverLicenseEvent;
import com.rental.theme.setting.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Acts as the view the presenter reports back to, through the loading, error, showView and
 * submit-success callbacks, and as the click handler for both photo images.
 */
public class ArtificialDriveCertificationActivity extends JStructsBase implements IArtificialDriverCertificationView, View.OnClickListener {
    private ImageView imgCardFrontUploadImage;
    private TextView tvCardFrontDescribe;
    private ImageView imgCardBackUploadImage;
    private TextView tvCardBackDescribe;
    private Button btSubmit;
    private ArtificialDriverCertificationPresenter presenter;
    /**
     * Reused on each submit: the click listener creates it on first use and clears it before
     * refilling, so earlier entries never pile up.
     */
    private List<UploadArgumentBean> uploadArgumentBeans;
    /**
     * Holds either a server URL set in showView or the absolute path of a compressed local file.
     * Null or empty means no front photo yet, and this is what the submit-button checks test.
     */
    private String frontPhotoPath = null;
    private String backPhotoPath = null;
    /**
     * Id of the first credential group entry, taken in showView and sent with submit; it stays 0
     * if showView never ran.
     */
    private int mCertificateId;
    private TextView tvSafetyTips;
    private ImageView imgFrontIdentityPastDue;
    private ImageView imgBackIdentityPastDue;
    private boolean overdueEnable = false;
    /**
     * One fresh UUID per submit, passed both to the analytics call and to presenter.submit so the
     * two can be matched.
     */
    private String submitRequestId;

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The screen's own layout is inflated into the container frame supplied by the base
        // activity, so the base title bar stays above it.
        View.inflate(this, R.layout.activity_artificial_driver_certification_layout, (FrameLayout) findViewById(R.id.container));
        title.setText("驾驶证认证");

        // initView must run first because the presenter callbacks triggered by initData use the
        // views found there.
        initView();
        initData();
    }

    private void initView() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly for
        // both flags.
        overdueEnable = getIntent().getExtras().getBoolean("OVER_DUE_ENABLE_FOR_DRIVER", false);
        int titleRightTextType = getIntent().getExtras().getInt("TITLE_RIGHT_TEXT_TYPE", UserIdentifyTitleRightTextType.NONE.getCode());
        // NONE hides the right title button. Every other type shows its name, but only SKIP also
        // gets a click action.
        if (titleRightTextType != UserIdentifyTitleRightTextType.NONE.getCode()) {
            rightBtnText.setVisibility(View.VISIBLE);
            rightBtnText.setText(UserIdentifyTitleRightTextType.get(titleRightTextType).getName());
            if (titleRightTextType == UserIdentifyTitleRightTextType.SKIP.getCode()) {
                rightBtnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Broadcasts the close event to any subscriber and then finishes this
                        // screen without submitting.
                        EventBus.getDefault().post(new CloseAutoDriverLicenseEvent());
                        ArtificialDriveCertificationActivity.this.finish();
                    }
                });
            }

        } else {
            rightBtnText.setVisibility(View.GONE);
        }

        tvCardFrontDescribe = (TextView) findViewById(R.id.id_card_front_describe);
        tvCardBackDescribe = (TextView) findViewById(R.id.id_card_back_describe);
        imgCardFrontUploadImage = (ImageView) findViewById(R.id.id_card_front_auto_upload_image);
        imgCardBackUploadImage = (ImageView) findViewById(R.id.id_card_back_auto_upload_image);
        btSubmit = (Button) findViewById(R.id.btSubmit);
        tvSafetyTips = (TextView) findViewById(R.id.tvSafetyTips);
        imgFrontIdentityPastDue = (ImageView) findViewById(R.id.imgFrontIdentityPastDue);
        imgBackIdentityPastDue = (ImageView) findViewById(R.id.imgBackIdentityPastDue);

        // Submit starts disabled and is enabled only once both photo paths are known.
        setSubmitBtnState(false);

        imgCardFrontUploadImage.setOnClickListener(this);
        imgCardBackUploadImage.setOnClickListener(this);
        btSubmit.setOnClickListener(submitClickListener);
        // The back button logs an analytics event before finishing.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNativeBehavior("1002011000",
                        "1002011003", 8, "", "");
                finish();
            }
        });
    }

    private void initData() {
        // The activity is passed both as context and as the view the presenter calls back.
        presenter = new ArtificialDriverCertificationPresenter(this, this);
        // The answer arrives asynchronously through showView, or through showNetError on failure.
        presenter.getDriverCredentialInfo();
    }

    @Override
    public void showLoading() {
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
    public void showView(ArtificialDriverCertificationSubmittedData.PayloadBean data) {

        // Logs whether auto-identify is on, as "1" or "0", together with the licence status from
        // the response.
        uploadNativeBehavior("1002011000",
                "1002011001", 4, "", getArg(new String[]{"autoVerifySwitch", "status"}, new String[]{AppContext.isAutoIdentify ? "1" : "0", String.valueOf(data.getDriverLicenseInfo().getStatus())}));
        // Each flag is "1" when the server already holds that side's photo URL and "0" otherwise.
        uploadNativeBehavior("1002011000",
                "1002011002", 8, "", getArg(new String[]{"isFrontDriverCardReflected", "isBackDriverCardReflected"}, new String[]{TextUtils.isEmpty(data.getCredentialInfoGroup().get(0).getFrontPhotoUrl()) ? "0" : "1", TextUtils.isEmpty(data.getCredentialInfoGroup().get(0).getBackPhotoUrl()) ? "0" : "1"}));

        // Only the first credential group entry is read here and below, so the response must
        // contain at least one.
        mCertificateId = data.getCredentialInfoGroup().get(0).getId();
        tvSafetyTips.setText("为防止恶意用车，需要您认证驾驶证信息\n信息仅用于平台审核，星途租车保障您的信息安全");
        tvSafetyTips.setVisibility(View.VISIBLE);


        // Paths are reset so that a local photo picked before a refresh does not survive it. They
        // are rebuilt from the server URLs just below.
        frontPhotoPath = null;
        backPhotoPath = null;

        setSubmitBtnState(false);

        tvCardFrontDescribe.setText(data.getCredentialInfoGroup().get(0).getFrontPhotoTitle());
        tvCardBackDescribe.setText(data.getCredentialInfoGroup().get(0).getBackPhotoTitle());
        // A stored URL becomes the path, so a later submit sends it back flagged as a remote path.
        // The sample image serves as both placeholder and error image.
        if (!TextUtils.isEmpty(data.getCredentialInfoGroup().get(0).getFrontPhotoUrl())) {
            frontPhotoPath = data.getCredentialInfoGroup().get(0).getFrontPhotoUrl();
            Glide.with(this).load(data.getCredentialInfoGroup().get(0).getFrontPhotoUrl())
                    .crossFade().transform(new CenterCrop(this), new GlideRoundTransform(this, 10))
                    .error(R.mipmap.auto_drive_card_front)
                    .placeholder(R.mipmap.auto_drive_card_front).dontAnimate().into(imgCardFrontUploadImage);
        } else {
            // With no stored photo, the front sample image is shown and frontPhotoPath stays null.
            Glide.with(this).load(R.mipmap.auto_drive_card_front).placeholder(R.mipmap.auto_drive_card_front).crossFade().transform(new CenterCrop(this), new GlideRoundTransform(this, 10)).dontAnimate().into(imgCardFrontUploadImage);
        }

        if (!TextUtils.isEmpty(data.getCredentialInfoGroup().get(0).getBackPhotoUrl())) {
            backPhotoPath = data.getCredentialInfoGroup().get(0).getBackPhotoUrl();
            Glide.with(this).load(data.getCredentialInfoGroup().get(0).getBackPhotoUrl())
                    .crossFade().transform(new CenterCrop(this), new GlideRoundTransform(this, 10))
                    .error(R.mipmap.auto_drive_card_back)
                    .placeholder(R.mipmap.auto_drive_card_back).dontAnimate().into(imgCardBackUploadImage);
        } else {
            Glide.with(this).load(R.mipmap.auto_drive_card_back).placeholder(R.mipmap.auto_drive_card_back).crossFade().transform(new CenterCrop(this), new GlideRoundTransform(this, 10)).dontAnimate().into(imgCardBackUploadImage);
        }

        tvCardFrontDescribe.setVisibility(View.VISIBLE);
        tvCardBackDescribe.setVisibility(View.VISIBLE);


        if (overdueEnable) {
            imgFrontIdentityPastDue.setVisibility(View.GONE);
            imgBackIdentityPastDue.setVisibility(View.GONE);
        } else {
            imgFrontIdentityPastDue.setVisibility(View.GONE);
            imgBackIdentityPastDue.setVisibility(View.GONE);
        }

        // Submit is enabled from server data only when both URLs exist and the status string is
        // empty. With both URLs and status "", it is enabled; any non-empty status keeps it
        // disabled.
        if (!TextUtils.isEmpty(frontPhotoPath) && !TextUtils.isEmpty(backPhotoPath) && TextUtils.isEmpty(data.getCredentialInfoGroup().get(0).getStatus())) {
            setSubmitBtnState(true);
        }
    }

    @Override
    public void submitCredentialInfoWithCardSuccess() {
        // On success the close event is posted before this screen finishes, and the notice is
        // shown before finishing.
        EventBus.getDefault().post(new CloseAutoDriverLicenseEvent());
        new JMessageNotice(this, "驾驶证认证信息提交成功").show();
        finish();
    }

    @Override
    public AppBaseActivity getAppBaseActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity; each branch logs its own event and opens the
        // menu for that side.
        if (v == imgCardFrontUploadImage) {
            uploadNativeBehavior("1002011000",
                    "1002011004", 8, "", "");
            openSelectPhotoMenu(PhotoType.TYPE_DRIVE_FRONT.getCode());
        } else if (v == imgCardBackUploadImage) {
            uploadNativeBehavior("1002011000",
                    "1002011005", 8, "", "");
            openSelectPhotoMenu(PhotoType.TYPE_DRIVE_BACK.getCode());
        }
    }

    /**
     * The mark is this class's simple name, which selectPhotoEvent checks so it only acts on
     * replies meant for this screen.
     */
    public void openSelectPhotoMenu(int photoType) {
        Bundle bundle = new Bundle();
        bundle.putInt("photoType", photoType);
        bundle.putString("mark", this.getClass().getSimpleName());
        Router.build("autoAuthenticationBottomSelectPhotoActivity").with(bundle).go(this);
    }

    @Subscribe
    public void selectPhotoEvent(AutoAuthenticationSelectPhotoEvent event) {
        // Replies for other screens, identified by a different mark, are ignored.
        if (event == null)
            return;
        if (!TextUtils.equals(event.getMark(), this.getClass().getSimpleName()))
            return;
        // Way 0 means the camera and way 1 the gallery. Way 2 only logs an event and changes
        // nothing else.
        if (event.getSelectPhotoWay() == 0) { // 拍照
            uploadNativeBehavior("1002011000",
                    "1002011007", 8, "", "");
            if (event.getPhotoType() == PhotoType.TYPE_DRIVE_FRONT.getCode()) {
                // The camera settings are stored in the shared object from
                // AutoAuthenticationHandler.getCameraParams(), and startTakePhoto reads them back
                // from there. Any photo type other than front or back leaves the previous settings
                // in place.
                AutoAuthenticationHandler.getCameraParams().setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode()).setType(PhotoFromWhere.FROM_DRIVE.getCode() + "").setFileName(PhotoFromWhere.FROM_OTHER_FRONT.getName()).setPhotoType(event.getPhotoType());
            } else if (event.getPhotoType() == PhotoType.TYPE_DRIVE_BACK.getCode()) {
                AutoAuthenticationHandler.getCameraParams().setCode(PhotoCoverType.TAKE_BACK_CODE.getCode()).setType(PhotoFromWhere.FROM_DRIVE.getCode() + "").setFileName(PhotoFromWhere.FROM_OTHER_BACK.getName()).setPhotoType(event.getPhotoType());
            }
            startTakePhoto();
        } else if (event.getSelectPhotoWay() == 1) { // 相册
            uploadNativeBehavior("1002011000",
                    "1002011008", 8, "", "");
            // An empty gallery path ends handling after the analytics event.
            if (TextUtils.isEmpty(event.getImagePathForSelectPicture()))
                return;

            if (event.getPhotoType() == PhotoType.TYPE_DRIVE_FRONT.getCode()) {
                handleSelectPicture(PhotoCoverType.TAKE_FRONT_CODE.getCode(), event.getImagePathForSelectPicture());
            } else if (event.getPhotoType() == PhotoType.TYPE_DRIVE_BACK.getCode()) {
                handleSelectPicture(PhotoCoverType.TAKE_BACK_CODE.getCode(), event.getImagePathForSelectPicture());
            }
        } else if (event.getSelectPhotoWay() == 2) {
            uploadNativeBehavior("1002011000",
                    "1002011009", 8, "", "");
        }
    }

    protected void startTakePhoto() {
        // The camera opens only when permission is granted; a denial or an error does nothing.
        permission.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted)
                    takePhoto(AutoAuthenticationHandler.getCameraParams().getCode(), AutoAuthenticationHandler.getCameraParams().getType(), AutoAuthenticationHandler.getCameraParams().getFileName());
            }
        });

    }

    /**
     * 自动认证拍照
     */
    protected void takePhoto(int requestCode, String type, String fileName) {
        Bundle bundle = new Bundle();

        // Only types "2" and "3" launch the camera. Any other type builds the bundle but opens
        // nothing.
        if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
            bundle.putString("type", type);
            bundle.putString("fileName", fileName);
            bundle.putInt("kind", requestCode);
            // The request code equals the photo-cover code, TAKE_FRONT_CODE or TAKE_BACK_CODE, so
            // onActivityResult can route the result to the right side.
            Router.build("certificateCameraActivity").requestCode(requestCode).with(bundle).go(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped. The request code is passed on unchanged, and
        // handleSelectPicture ignores codes other than front and back.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                handleSelectPicture(requestCode, data.getExtras().getString("filePath"));
            }
        }
    }

    protected void handleSelectPicture(final int requestCode, String filePath) {

        compressionPicture(requestCode, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                ImageView image;
                // The request code picks which image and path to update. Any other code returns
                // without changing state or the submit button.
                if (requestCode == PhotoCoverType.TAKE_FRONT_CODE.getCode()) {
                    image = imgCardFrontUploadImage;
                    frontPhotoPath = file.getAbsolutePath();
                    imgFrontIdentityPastDue.setVisibility(View.GONE);
                } else if (requestCode == PhotoCoverType.TAKE_BACK_CODE.getCode()) {
                    image = imgCardBackUploadImage;
                    backPhotoPath = file.getAbsolutePath();
                    imgBackIdentityPastDue.setVisibility(View.GONE);
                } else {
                    return;
                }

                // The rename listener gives each side a fixed file name, so a new photo reuses the
                // same path. Skipping the disk and memory caches keeps Glide from showing the
                // previous image.
                Glide.with(ArtificialDriveCertificationActivity.this).load(Uri.fromFile(file)).crossFade()
                        .transform(new CenterCrop(ArtificialDriveCertificationActivity.this), new GlideRoundTransform(ArtificialDriveCertificationActivity.this, 10))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .dontAnimate().into(image);
                // The state is recomputed after each photo, so the button is enabled only once
                // both sides hold a path.
                if (!TextUtils.isEmpty(frontPhotoPath) && !TextUtils.isEmpty(backPhotoPath)) {
                    setSubmitBtnState(true);
                } else {
                    setSubmitBtnState(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure is reported with the same network-error notice.
                showNetError();
            }
        });
    }

    protected void compressionPicture(final int requestCode, String filePath, OnCompressListener listener) {
        // Luban leaves files under 1024 KB uncompressed and keeps alpha. The filter excludes empty
        // paths and GIFs from compression. Output goes to the app's pictures directory under the
        // name chosen by the rename listener.
        Luban.with(this).load(filePath).setTargetDir(getCompressionPath()).ignoreBy(1024).setFocusAlpha(true).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(listener).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String filePath) {
                // The file name depends only on the request code, so repeated shots of the same
                // side land on the same file name. Unknown codes return null.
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
        }).launch();
    }

    private String getCompressionPath() {
        // A trailing slash is appended so the result can be used directly as a directory prefix
        // for the compressed files.
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";
    }

    /**
     * 设置提交按钮状态
     */
    private void setSubmitBtnState(boolean status) {

        // Besides toggling enabled, the background is swapped so the disabled look matches the
        // state.
        if (status) {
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
            // The list is created lazily and cleared each time, so resubmitting sends only the
            // current two paths.
            if (uploadArgumentBeans == null) uploadArgumentBeans = new ArrayList<>();
            uploadArgumentBeans.clear();
            if (!TextUtils.isEmpty(frontPhotoPath)) {
                UploadArgumentBean uploadArgumentBean = new UploadArgumentBean();
                uploadArgumentBean.setPath(frontPhotoPath);
                uploadArgumentBean.setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode());
                // A path starting with "http" is flagged as a network path, as opposed to a local
                // compressed file.
                uploadArgumentBean.setNetPath(frontPhotoPath.startsWith("http"));
                uploadArgumentBeans.add(uploadArgumentBean);
            }

            if (!TextUtils.isEmpty(backPhotoPath)) {
                UploadArgumentBean uploadArgumentBean = new UploadArgumentBean();
                uploadArgumentBean.setPath(backPhotoPath);
                uploadArgumentBean.setCode(PhotoCoverType.TAKE_BACK_CODE.getCode());
                uploadArgumentBean.setNetPath(backPhotoPath.startsWith("http"));
                uploadArgumentBeans.add(uploadArgumentBean);
            }

            // With neither path set, nothing is logged or submitted.
            if (uploadArgumentBeans.size() > 0) {
                // A new id is generated per tap, so two submits never share a request id.
                submitRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002011000",
                        "1002011006", 8, submitRequestId, "");

                presenter.submit(uploadArgumentBeans, mCertificateId,submitRequestId);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy() stops later events from reaching this finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
