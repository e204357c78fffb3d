/*
 * Shows one carpool match offer and lets the user accept it, decline it, or let it lapse after a
 * short countdown. onCreate takes the first element of the serialized "data" list and fills the
 * views through initView. onResume starts a one-second timer that declines the match through
 * NewPoolCarOrderModel when it reaches 19. Cancel sends the same decline request, and confirm
 * posts the match on EventBus instead. Every path ends in finish, which stops the timer and plays
 * the theme's window animations.
 */
package com.rental.currentorder.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.rentalandsale.OpenShareCarDriveData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.model.NewPoolCarOrderModel;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.ButtonUtils;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.HKRStatusBarUtil;
import com.rental.theme.view.DottedLineView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewPoolCarOrderActivity extends AppBaseActivity implements View.OnClickListener {
    /**
     * The match on display, taken from the first list element; it stays null when the intent
     * carries no usable list, and onResume relies on that.
     */
    private OpenShareCarDriveData.CarpoolMatchPayloadBean data;
    private TextView mNewPoolCarOrderConfirm;
    private TextView mNewPoolCarOrderMoney;
    private TextView mNewPoolCarOrderFrom;
    private TextView mNewPoolCarOrderTo;
    private DottedLineView mLineCenter;
    /**
     * Reused for each confirm post; it is cleared first so the posted list holds exactly the
     * current match.
     */
    private List<OpenShareCarDriveData.CarpoolMatchPayloadBean> mResultData=new ArrayList<>();
    private String orderId;
    private NewPoolCarOrderModel newPoolCarOrderModel;
    /**
     * Resource ids read by handleCloseAnim and passed to overridePendingTransition in finish; each
     * is 0 when the theme defines none.
     */
    private int activityCloseEnterAnimation;
    private TextView mTvExpectedTime;
    private int activityCloseExitAnimation;
    private Subscription mSubscription;
    @Override
    protected void onResume() {
        super.onResume();
        // The timer callback reads data and newPoolCarOrderModel, which initView creates, so the
        // timer only starts when a match was loaded.
        if (EmptyUtils.isNotEmpty(data)) {
            // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, … each second on the main
            // thread. The value 19 therefore arrives about 19 seconds after resume. Each resume
            // starts a new count from 0, and onStop unsubscribes.
            mSubscription = Observable.interval(0,1, TimeUnit.SECONDS ).subscribeOn(Schedulers.io())
                    .observeOn( AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            //20秒倒计时
                            if (aLong==19L){
                                // The carpool id is turned into a long through its string form: an
                                // id of 42 becomes "42" and then 42L. orderId is the value
                                // initView read from preferences.
                                newPoolCarOrderModel.ignoreShareCarMatch( orderId , Long.parseLong( "" + data.getCarpoolId() ) , new OnGetDataListener<EmptyData>() {
                                    @Override
                                    public void success(EmptyData emptyData) {
                                        // Closing also unsubscribes the timer in finish, so no
                                        // later tick repeats the request.
                                        finish();
                                    }

                                    @Override
                                    public void complete() {

                                    }

                                    @Override
                                    public void fail(EmptyData emptyData , String message) {
                                        new JMessageNotice( NewPoolCarOrderActivity.this , ServerCode.CODE_ERROR.getMessage() ).show();
                                        new JMessageNotice( NewPoolCarOrderActivity.this , ServerCode.CODE_ERROR.getMessage() ).show();
                                        finish();
                                    }
                                } );
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pool_car_order);
        StatusBarUtil.setColor( this , getResources().getColor( com.rental.theme.R.color.hkr_color_4 ) ,0 );
        HKRStatusBarUtil.StatusBarLightMode( this );
        // Stretches the window to the full screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        handleCloseAnim();
        Bundle bundle = getIntent ().getExtras ();
        if (EmptyUtils.isNotEmpty( bundle )){
            // Only element 0 is shown; any other matches in the list are ignored.
            List< OpenShareCarDriveData.CarpoolMatchPayloadBean > data = (List<OpenShareCarDriveData.CarpoolMatchPayloadBean>) bundle.getSerializable( "data" );
            if (EmptyUtils.isNotEmpty( data )){
                this.data = data.get(0);
                // initView dereferences data, so it is only reached when the list has a match.
                initView();
            }
        }
        // Recorded whether or not a match was loaded.
        uploadNativeBehavior( "1015001000" , "1015001079" , 4 , "" , "" );
    }

    private void initView() {
        // Read from the "orderId" preference, with "" when it is absent; both the timeout and the
        // cancel request send it.
        orderId = (String) SharePreferencesUtil.get( this , "orderId" , "" );
        newPoolCarOrderModel = new NewPoolCarOrderModel( this );
        findViewById(R.id.rNewPoolCarOrder).setOnClickListener(this);
        findViewById( R.id.newPoolCarOrderCancel ).setOnClickListener( this );
        mNewPoolCarOrderConfirm = findViewById(R.id.newPoolCarOrderConfirm);
        mNewPoolCarOrderConfirm.setOnClickListener( this );
        mTvExpectedTime = findViewById( R.id.tvExpectedTime );
        mLineCenter = findViewById(R.id.lineCenter);
        mNewPoolCarOrderFrom = findViewById(R.id.newPoolCarOrderFrom);
        mNewPoolCarOrderTo = findViewById(R.id.newPoolCarOrderTo);
        mNewPoolCarOrderMoney = findViewById(R.id.newPoolCarOrderMoney);
        // Start, end and deduct are each set only when non-empty, so the layout's own text stays
        // otherwise; the expected time below is set unconditionally.
        if (EmptyUtils.isNotEmpty(data.getStartPosName() ) )
            mNewPoolCarOrderFrom.setText(data.getStartPosName() );
        if (EmptyUtils.isNotEmpty(data.getEndPosName() ) )
            mNewPoolCarOrderTo.setText(data.getEndPosName() );
        if (EmptyUtils.isNotEmpty(data.getDeduct() ) )
            mNewPoolCarOrderMoney.setText(data.getDeduct()+"");
        mTvExpectedTime.setText( data.getExpectedByCarTimeText());
        mLineCenter.setLineAttribute(getResources().getColor(R.color.hkr_color_72), 3f, new float[]{5, 5});

    }
    /**
     * Resolves the theme's windowAnimationStyle, then reads the enter and exit animations from
     * that style, so that closing plays the same animations as the theme's windows.
     */
    private void handleCloseAnim() {
        // Yields 0 when the theme names no animation style; the lookup then finds no ids and both
        // fields stay 0.
        int anim = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle}).getResourceId(0, 0);
        int[] attribute = {android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation};
        TypedArray typedArray = getTheme().obtainStyledAttributes(anim, attribute);
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the timer when the screen is hidden keeps the automatic decline from firing in
        // the background.
        if(null!=mSubscription && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
    @Override
    public void finish() {
        super.finish();
        if(null!=mSubscription && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        // With both ids 0 this requests no transition animation.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
    @Override
    public void onClick(View view) {
        // Registering a listener makes the root layout consume taps; this branch deliberately does
        // nothing with them.
        if (view.getId()==R.id.rNewPoolCarOrder){
            return;
        }else if (view.getId()==R.id.newPoolCarOrderCancel){
            //取消
            uploadNativeBehavior( "1015001000" , "1015001080" , 8 ,"" , getArg( new String[]{"userID"}, new String[]{data.getUserId()}) );
            // Sends the same decline request as the timeout. On failure it shows a notice and
            // still closes the screen.
            newPoolCarOrderModel.ignoreShareCarMatch( orderId, Long.parseLong( "" + data.getCarpoolId() ) , new OnGetDataListener<EmptyData>() {
                @Override
                public void success(EmptyData emptyData) {
                    finish();
                }

                @Override
                public void complete() {

                }

                @Override
                public void fail(EmptyData data, String message) {
                    new JMessageNotice( NewPoolCarOrderActivity.this , ServerCode.CODE_ERROR.getMessage() ).show();
                    finish();
                }
            } );
            return;
        }else if (view.getId()==R.id.newPoolCarOrderConfirm){
            // Ignores a rapid second tap so the match is not posted twice.
            if (ButtonUtils.isFastDoubleClick( R.id.newPoolCarOrderConfirm )){
                return;
            }

            //确定
            uploadNativeBehavior( "1015001000" , "1015001081" , 8 ,"" , getArg( new String[]{"userID"}, new String[]{data.getUserId()}) );
            mResultData.clear();
            mResultData.add(data);
            // Subscribers receive this one-element list holding the accepted match.
            EventBus.getDefault().post(mResultData);
            finish();

        }


    }
}
