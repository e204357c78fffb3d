/*
 * Shows one violation record, loaded by the id in the intent, and lets the user attach proof
 * photos and submit them. `showDataSuccess` fills the fields and sets the status styling. For
 * every status other than 0 it also loads the certificates already on record into a 4-column photo
 * grid. Picking photos sends local paths to the presenter for upload, and `setUploadPhotos`
 * appends the returned certificates. Submit sends the violation id with every certificate in the
 * grid. A completed record blocks the screen and closes it after 5 seconds through `handler`.
 * Tapping the order number opens either the map's current-order card or the order history page.
 */
package com.rental.userinfo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.user.PeccancyDetailData;
import com.brarolix.userinfo.R;
import com.rental.commonlib.picture.PhotoPicker;
import com.rental.commonlib.picture.PhotoPreview;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.FontIcon;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.ShowBookOrderCardEvent;
import com.rental.theme.router.HkrRouter;
import com.rental.userinfo.adapter.PeccancyDetailPhotoAdapter;
import com.rental.userinfo.presenter.PeccancyDetailPresenter;
import com.rental.userinfo.view.IPeccancyDetailView;
import com.rental.userinfo.viewcontroller.PeccancyPhotoPicker;
import com.rental.userinfo.viewcontroller.PeccancyPhotoPreview;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  违章记录详情
 */

public class PeccancyDetailActivity extends JStructsBase implements IPeccancyDetailView, View.OnClickListener{
    private View view;
    private PeccancyDetailPresenter presenter;
    /**
     * Read with `getIntExtra`, so it must be passed as an int extra. A missing extra gives 0.
     */
    private long violationId;

    private TextView vno;
    private TextView orderNo;
    private TextView time;
    private TextView score;
    private TextView money;
    private TextView address;
    private TextView action;
    private TextView reason;
    private TextView status;
    private RecyclerView recyclerView;
    private RelativeLayout reasonLayout;
    private FontIcon fontIcon;
    //照片上传相关
    private ArrayList<PeccancyDetailData.PayloadBean.HandleCertificateBean> selectedPhotos = new ArrayList<>();
    /**
     * Local paths picked in the latest picker session. Cleared each time the add tile is tapped,
     * then handed to the picker and to `uploadPhotos`.
     */
    private ArrayList<String> needUploadPhotos = new ArrayList<>();
    private PeccancyDetailPhotoAdapter photoAdapter;
    private Button  submit;
    private int orderType;

    /**
     * Set to 1 only for a completed record. Once set, it triggers the delayed close in
     * `showDataSuccess`.
     */
    private int peccancyStatus; //处理状态

    /**
     * Decides between the current-order and history branches in `onClick`. It is also stored in
     * the bundle under `order_type`.
     */
    private int orderStatus;    //订单状态

    private String orderId;

    @Override
    protected void init() {

       // Views must exist before the presenter's callbacks fill them.
       initView();
       initData();
    }

    private void initView() {

        title.setText(getResources().getString(R.string.peccancy));

        view = View.inflate(this, R.layout.fragment_peccancy_detail, ((FrameLayout) findViewById(R.id.container)));

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reasonLayout = (RelativeLayout) view.findViewById(R.id.reason_layout);
        reason = (TextView) view.findViewById(R.id.reason);
        vno = (TextView) view.findViewById(R.id.vno);
        status = (TextView) view.findViewById(R.id.status);
        orderNo = (TextView) view.findViewById(R.id.orderNo);
        time = (TextView) view.findViewById(R.id.time);
        score = (TextView) view.findViewById(R.id.score);
        money = (TextView) view.findViewById(R.id.money);
        address = (TextView) view.findViewById(R.id.address);
        action = (TextView) view.findViewById(R.id.action);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        submit = (Button) view.findViewById(R.id.submit);

        orderNo.setOnClickListener(this);
        submit.setOnClickListener(this);
        fontIcon = (FontIcon) view.findViewById(R.id.font_icon);
        fontIcon.setVisibility(View.VISIBLE);
        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        photoAdapter = new PeccancyDetailPhotoAdapter(this,selectedPhotos);
        // The adapter limit of 9 matches the picker's total below.
        photoAdapter.setMAX(9);
        photoAdapter.setOnItemClickLitener(new PeccancyDetailPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择
                if (R.id.add_pic == view.getId()) {
                    // Clearing stops paths from an earlier session being uploaded a second time.
                    needUploadPhotos.clear();
                    int photoNum = 9;
                    if (selectedPhotos != null) {
                        // The picker offers only the remaining slots. With 3 certificates shown,
                        // it allows 6 more.
                        photoNum = 9 - selectedPhotos.size();
                    }
                    PeccancyPhotoPicker.builder().setPhotoCount(photoNum)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(needUploadPhotos)
                            .start(PeccancyDetailActivity.this);
                }
                //删除
                if (R.id.deleteBtn == view.getId()) {
                    // Positions outside the list are ignored.
                    if (selectedPhotos != null && position < selectedPhotos.size()) {
                        selectedPhotos.remove(position);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
                //预览
                if (R.id.iv_photo == view.getId()) {
                    // Preview opens at the tapped photo, with deletion turned off.
                    PeccancyPhotoPreview
                            .builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(PeccancyDetailActivity.this);
                }
            }
        });
        recyclerView.setAdapter(photoAdapter);
    }

    private void initData() {
         violationId = getIntent().getIntExtra("violationId",0);
        presenter = new PeccancyDetailPresenter(this,this);
        presenter.getPeccancyDetailInfo(violationId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker or the preview is handled.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                case PhotoPreview.REQUEST_CODE:
                    dealImageData(data);
                    break;
            }
        }
    }

    public void dealImageData(Intent data) {

        ArrayList<String> photos = null;
        if (data != null) {
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        }
        if (photos!= null && photos.size() > 0) {
            // If the first path is a URL, the list is only redrawn and nothing is uploaded.
            if (photos.get(0).startsWith("http")) {  //链接请求
                photoAdapter.notifyDataSetChanged();
            } else {
                // The cover stays until `setUploadPhotos` or `uploadPhotosFail` removes it.
                addCover();
                for (int i =0; i<photos.size(); i++){
                    needUploadPhotos.add(photos.get(i));
                }
                presenter.uploadPhotos(needUploadPhotos);
            }
        }
    }

    @Override
    public void showDataSuccess(PeccancyDetailData data) {
        if (null != data) {
            if (null != data.getPayload()) {
                PeccancyDetailData.PayloadBean payload = data.getPayload();
                status.setText(payload.getHandleStatusDescription());
                int handleStatus = payload.getHandleStatus();   //处理状态：0 待处理，1 处理完成,2 提交处理中,3 被驳回
                // Status 0 only sets the pending background. Status 2 hides deletion and disables
                // submit. Status 3 shows the reject reason. Status 1 marks the record complete.
                if (payload.getHandleStatus() == 0) {
                    status.setBackground(getResources().getDrawable(R.drawable.bg_peccancy_record_status_pending));
                } else if (payload.getHandleStatus() == 2) { //提交处理中
                    photoAdapter.setDeleteShow(false);
                    status.setBackground(getResources().getDrawable(R.drawable.bg_peccancy_record_status_check_pending));
                    submit.setBackground(getResources().getDrawable(R.drawable.bg_peccancy_detail_un_submit));
                    submit.setClickable(false);
                } else if (payload.getHandleStatus() == 3) { //被驳回
                    status.setBackground(getResources().getDrawable(R.drawable.bg_peccancy_record_status_reject));
                    reasonLayout.setVisibility(View.VISIBLE);
                    reason.setText(payload.getRejectReason());
                }else if (payload.getHandleStatus() == 1) { //处理完成
                    peccancyStatus = 1;
                }
                vno.setText(payload.getVno());
                orderNo.setText(payload.getOrderId());
                // Colored as a link because tapping it is handled in `onClick`.
                orderNo.setTextColor(Color.parseColor("#32C699"));
                time.setText(payload.getViolationTime());
                // Units are appended to the numbers: a deduction of 3 shows "3分" and a fine of 200
                // shows "200元".
                score.setText(payload.getViolationDeduction() + "分");
                money.setText(payload.getViolationFine() + "元");
                address.setText(payload.getViolationLocation());
                action.setText(payload.getViolationDescription());
                if (handleStatus != 0){ //待处理不需要加载
                    selectedPhotos.addAll(payload.getHandleCertificate());
                    photoAdapter.notifyDataSetChanged();
                }
                orderId = payload.getOrderId();
                orderType = payload.getOrderType();
                orderStatus = payload.getOrderStatus();
            }
        }
        // For a completed record, the cover blocks input, a notice is shown, and message 1 is
        // queued to finish the screen after 5000 ms.
        if (peccancyStatus == 1){
            addCover();
            JMessageNotice   message   = new JMessageNotice(this.getApplicationContext(), "该违章记录已完成");
            message.show();
            handler.sendEmptyMessageDelayed(1,5000);
        }
    }

    @Override
    public void showDataFail(PeccancyDetailData data, String msg) {
        JMessageNotice message   = new JMessageNotice(this, this.getResources().getString(R.string.net_error));
        message.show();
    }

    @Override
    public void showNetError() {
        JMessageNotice message   = new JMessageNotice(this, this.getResources().getString(R.string.net_error));
        message.show();
    }

    @Override
    public void submitSuccess() {
        removeCover();
        finish();
    }

    @Override
    public void submitFail() {
        removeCover();
        JMessageNotice message   = new JMessageNotice(this, this.getResources().getString(R.string.net_error));
        message.show();
    }

    @Override
    public void onClick(View v) {
        if (v == orderNo){
            //点击订单
            Bundle bundle=new Bundle();
            bundle.putString("his_order_id",orderId);
            bundle.putInt("order_type",orderStatus);
            // Only `orderType` 1 is handled; taps for any other order type do nothing.
            if (orderType == 1){
                // For order statuses 1, 2 and 4, a sticky `ShowBookOrderCardEvent` is posted so
                // the map screen receives it when it registers, and this screen closes. Any other
                // status opens the history order route with the bundle.
                if (orderStatus == 1 || orderStatus == 2 || orderStatus == 4){  //当前订单
                    ShowBookOrderCardEvent showBookOrderCardEvent = new ShowBookOrderCardEvent();
                    showBookOrderCardEvent.setShowCurrentOrder(true);
                    EventBus.getDefault().postSticky(showBookOrderCardEvent);
                    Router.build("MapActivity").go(this);
                    finish();
                }else { //历史订单
                    new HkrRouter().build("1016002000").with(bundle).go(this);
                }
            }
        }else if (v == submit){
            //提交处理
            if (this.selectedPhotos != null && this.selectedPhotos.size() > 0) {
                presenter.submitDetail(violationId,selectedPhotos);
            }else {
                JMessageNotice   message   = new JMessageNotice(this, "处理凭证未上传，请上传后再次提交");
                message.show();
            }
        }
    }

    public void setUploadPhotos(final List<PeccancyDetailData.PayloadBean.HandleCertificateBean> data) {
        // Callers may be on a background thread, so views are only touched through
        // `runOnUiThread`.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeCover();
                if (data != null && data.size() > 0) {
                    selectedPhotos.addAll(data);
                    photoAdapter.notifyDataSetChanged();
                    // The presenter's upload state is reset only when certificates actually came
                    // back.
                    presenter.clearUploadPhototStatus();
                }
            }
        });
    }

    public void uploadPhotosFail() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeCover();
                showNetError();
            }
        });
    }

    /**
     * Created on the main thread during construction, so it handles messages on the main looper.
     * Only message 1, the delayed close, is acted on.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                removeCover();
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null){
            // Drops the pending delayed close so it cannot fire after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
