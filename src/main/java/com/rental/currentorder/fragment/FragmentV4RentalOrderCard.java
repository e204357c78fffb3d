/*
 * Shows the current rental order as a card: a RecyclerView list inside a bottom-sheet panel, with
 * map, location, customer-service and navigation actions around it. onCreateView builds the view
 * holder, the order view and the presenter. Each onStart (and each UpdateOrderStatusEvent) runs
 * initData, which rebuilds the adapter, wires its callbacks and asks the presenter for the order.
 * Order data comes back through updateData, updateShopData and updateRealTimeData, which edit
 * mDataList in place and notify the adapter. Status changes reported by the adapter start or stop
 * the presenter's polling loop, update the title and guides, and reach the warning views through
 * the Handler. mDataList and headerCount are shared by all of these, and a global-layout listener
 * uses headerCount to measure the panel's peek height and post it on the EventBus.
 */
package com.rental.currentorder.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.soltevio.framework.event.RxBus;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.bean.branch.TakeAndReturnBranchData;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.adapter.OrderInfoAdapter;
import com.rental.currentorder.component.WaitingTakeVehicleHelpHintForRentalOperateGuidePage;
import com.rental.currentorder.enu.CustomServiceFromActivityType;
import com.rental.currentorder.enu.OrderType;
import com.rental.currentorder.enu.ShopTipType;
import com.rental.currentorder.event.UpdateOrderStatusEvent;
import com.rental.currentorder.model.data.RealtimeInfoData;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.IFragmentRentalPagerCard;
import com.rental.currentorder.view.holder.V4CardViewHolder;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.ILayerView;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.card.CardItemRemoveCallBack;
import com.rental.theme.card.CardOrderStatusCallBack;
import com.rental.theme.card.CardWarnOutTimeStatusCallBack;
import com.rental.theme.card.CardWarnStatusCallBack;
import com.rental.theme.card.SelectReturnBranchDataCallBack;
import com.rental.theme.card.VehicleChangedCallBack;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.enu.MapType;
import com.rental.theme.enu.PrePayOrderStatus;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.LocationEvent;
import com.rental.theme.event.RentalOrderPageEvent;
import com.rental.theme.event.ShowOrderOperationGuideEvent;
import com.rental.theme.event.UpdatePanelHeightEvent;
import com.rental.theme.event.UpdateTopMenuHeightEvent;
import com.rental.theme.event.VehicleCardEvent;
import com.rental.theme.event.VehicleLocationChangedEvent;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.map.event.ChangeMapEvent;
import com.rental.theme.map.event.UpdateMapDisplayRangeEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ScreenUtil;
import com.rental.theme.view.bottomBehavior.ViewPagerBottomSheetBehavior;
import com.rental.theme.view.mall.ILoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：租车订单详情
 */
public class FragmentV4RentalOrderCard extends AppBaseFragment implements ILoadingView, View.OnClickListener {
    /**
     * Root of the inflated card layout; the view holder is built from it, and onStop removes the
     * layout listener through its tree observer.
     */
    private View view;
    private Context context;
    private Activity activity;
    /**
     * Same instance the adapter receives in initData; initList clears it in place rather than
     * replacing it, so later edits stay visible to the adapter.
     */
    private ArrayList<BaseSlideListItemData> mDataList;
    /**
     * Scratch list used by removeShopInfoData to hold the non-shop rows while mDataList is cleared
     * and refilled.
     */
    private ArrayList<BaseSlideListItemData> mCacheDataList;
    private OrderInfoAdapter orderAdapter;
    private FragmentManager fragmentManager;
    private ILayerView loadingControl;
    private V4OrderCardPresenter presenter;
    private V4RentalOrderView rentalOrderView;
    /**
     * Last status reported by the adapter's status callback; compared with each new report to
     * detect transitions, and null until the first report.
     */
    private RentalOrderStatus currentOrderStatusCode;
    /**
     * Last prepay status from the same callback; onStart reads it together with
     * currentOrderStatusCode to decide whether to resume polling.
     */
    private PrePayOrderStatus currentPrePayOrderStatus;
    private ViewTreeObserver.OnGlobalLayoutListener recyclerViewGlobalLayoutListener;
    private IFragmentRentalPagerCard mFragmentRentalPagerCard;
    /**
     * peekHeight is recomputed on every layout pass; lastPeekHeight is the last value pushed out,
     * so events only fire when the height actually changes.
     */
    private int peekHeight = 0, lastPeekHeight;
    private V4CardViewHolder viewHolder;
    //页面展示数据的同时，有几个扩展加入到这个mDataList集合中 ，这个值设置为用于记录
    private int headerCount = 0;

    /**
     * Set from outside; when true, the WAIT_RENTAL operation-guide event is suppressed in
     * showOrderOperationGuide.
     */
    private boolean showUseVehicleSpecificationLayerEnable;
    /**
     * Non-null only while the waiting-for-vehicle help guide is shown; its hidden callback sets it
     * back to null.
     */
    private WaitingTakeVehicleHelpHintForRentalOperateGuidePage waitingTakeVehicleHelpHintForRentalOperateGuidePage = null;

    /**
     * Written by the out-time callback just before it posts message 4 or 5, and read by the
     * Handler when that message runs.
     */
    private String outTimeMsg;
    /**
     * Filled in requestData from the presenter's view data; 5 marks a long rental, and it stays 0
     * until the first order load.
     */
    private int useType;
    /**
     * Created lazily on first use and then reused, so the title and content only take effect the
     * first time the dialog is built.
     */
    private ConfirmDialog returnCarDialog;
    /**
     * Makes sure the map display-range event is posted at most once for this fragment instance; it
     * is never reset.
     */
    private boolean updated = false;
    /**
     * Bound to the looper of the thread that constructs the fragment. Codes come in pairs: 0/1
     * show or hide the first warning, 2/3 the title, 4/5 the out-time warning, and 6 retries
     * initPageCard.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                case 1:
                    // For example, what 0 makes the warning VISIBLE and what 1 makes it GONE.
                    viewHolder.getStatusWarn1().setVisibility(msg.what == 0 ? View.VISIBLE : View.GONE);
                    break;
                case 2:
                case 3:
                    viewHolder.getTitleView().setVisibility(msg.what == 2 ? View.VISIBLE : View.GONE);
                    break;
                case 4:
                case 5:
                    viewHolder.getStatusWarnOutTime().setVisibility(msg.what == 4 ? View.VISIBLE : View.GONE);
                    // The text is set even when hiding, so it always matches the last callback.
                    viewHolder.getStatusWarnOutTime().setText(outTimeMsg);
                    break;
                case 6:
                    initPageCard();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.comp_vehicle_and_order_card, container, false);
        // EventBus throws if a subscriber registers twice, so registration is guarded in case the
        // view is recreated while still registered.
        if (!EventBus.getDefault().isRegistered(FragmentV4RentalOrderCard.this)) {
            EventBus.getDefault().register(FragmentV4RentalOrderCard.this);
        }
        context = getContext();
        activity = getActivity();
        // Must run before V4RentalOrderView is built, since that constructor takes the view
        // holder; the presenter in turn needs rentalOrderView.
        initView();
        rentalOrderView = new V4RentalOrderView(context, this, (ViewGroup) view, viewHolder);
        // The hosting activity must implement ILayerView, or this cast throws ClassCastException.
        rentalOrderView.setLayerView((ILayerView) getActivity());
        presenter = new V4OrderCardPresenter(context, rentalOrderView);
        // Only creates the layout listener; onStart attaches it.
        initEvent();
        //检查蓝牙打开状态
        checkBleStatus();
        return view;
    }

    public ArrayList<BaseSlideListItemData> getmDataList() {
        return mDataList;
    }

    /**
     * Both values are passed to the adapter in initData, so they need to be set before onStart;
     * otherwise null is handed over.
     */
    public void setParameters(FragmentManager fragmentManager, ILayerView loadingControl) {
        this.fragmentManager = fragmentManager;
        this.loadingControl = loadingControl;

    }

    /**
     * 检查蓝牙开关状态
     */
    private void checkBleStatus() {
        // getDefaultAdapter returns null on devices without Bluetooth; both that case and a
        // disabled adapter start the enable request.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            //蓝牙没有打开，请求用户打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Started without a result callback, so the user's answer is not observed here.
            startActivity(intent);
        }
    }

    /**
     * Runs on every onStart and on each UpdateOrderStatusEvent, creating a new list and adapter
     * each time and then requesting the order again.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        orderAdapter = new OrderInfoAdapter(context, activity, rentalOrderView, presenter, this, new CardItemRemoveCallBack() {
            @Override
            public void doAfter(int itemType) {
                // Removes only the first row whose type matches. The immediate break after remove
                // avoids a ConcurrentModificationException from the for-each iterator, and
                // headerCount is decremented on the assumption that the removed row is a header.
                for (BaseSlideListItemData data : mDataList) {
                    if (itemType == data.getItemType()) {
                        mDataList.remove(data);
                        headerCount--;
                        orderAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }, new CardWarnStatusCallBack() {
            @Override
            public void statusCallBack(boolean status) {
                // Posts to the Handler instead of touching the view directly, so the visibility
                // change runs on the Handler's looper.
                handler.sendEmptyMessage(status ? 0 : 1);
            }
        }, new CardOrderStatusCallBack() {
            @Override
            public void statusCallBack(boolean status, RentalOrderStatus orderStatusCode, PrePayOrderStatus prePayOrderStatus, String titleStr) {
                //待用车定时获取状态
                if (prePayOrderStatus == PrePayOrderStatus.PRE_PAY_WAIT_TAKE_VEHICLE && prePayOrderStatus != currentPrePayOrderStatus) {
                    presenter.startLoop();
                } else if (orderStatusCode == RentalOrderStatus.RENTALING && currentOrderStatusCode != orderStatusCode) {
                    presenter.startLoop();
                } else {
                    if (currentOrderStatusCode == RentalOrderStatus.RENTALING && currentOrderStatusCode != orderStatusCode) {
                        presenter.stopLoop();
                    }
                }
                // The title view is null-checked here, but the illustrate and red-point views
                // below are used without a check.
                if (viewHolder.getTitleView() != null) {
                    viewHolder.getTitleView().setText(titleStr);
                }
                // The return-instructions label shows only when the title equals the in-use
                // literal exactly; any other title, or an empty one, hides it, clears its text and
                // hides the red point.
                if (TextUtils.isEmpty(titleStr) || !titleStr.equals("用车中")) {
                    viewHolder.getIllustrate().setVisibility(View.GONE);
                    viewHolder.getIllustrate().setText("");
                    viewHolder.getRedPoint().setVisibility(View.GONE);
                } else {
                    viewHolder.getIllustrate().setVisibility(View.VISIBLE);
                    viewHolder.getIllustrate().setText("还车说明");
                }
                // The title's visibility goes through the Handler, like the warning views.
                handler.sendEmptyMessage(status ? 2 : 3);

                // Guides are shown only on a transition, so repeated reports of the same status do
                // not post them again; the first report always counts, because the stored status
                // starts null.
                if (currentOrderStatusCode != orderStatusCode) {
                    showOrderOperationGuide(orderStatusCode);
                    showWaitingTakeVehicleWithHelpOperationGuide(orderStatusCode);
                }
                // Any status other than WAIT_RENTAL hides a help guide that is still showing.
                if (orderStatusCode != RentalOrderStatus.WAIT_RENTAL && waitingTakeVehicleHelpHintForRentalOperateGuidePage != null) {
                    waitingTakeVehicleHelpHintForRentalOperateGuidePage.hidden();
                }
                // Stored only after every comparison above, which all need the previous values.
                currentOrderStatusCode = orderStatusCode;
                currentPrePayOrderStatus = prePayOrderStatus;
            }
        }, new SelectReturnBranchDataCallBack() {
            // Return-branch selection is received but ignored on this card.
            @Override
            public void selectReturnBranchData(TakeAndReturnBranchData branchData, int position) {
            }
        }, new CardWarnOutTimeStatusCallBack() {
            @Override
            public void statusCallBack(boolean status, String outTimeMsg) {
                // Stored before the message is posted so the Handler sees the new text.
                FragmentV4RentalOrderCard.this.outTimeMsg = outTimeMsg;
                handler.sendEmptyMessage(status ? 4 : 5);
            }
        });
        // The adapter holds this exact list, so in-place edits to mDataList followed by notify
        // calls are what update the rows.
        orderAdapter.setDataList(mDataList);
        // setParameters returns the adapter itself, which is then installed on the RecyclerView.
        viewHolder.getRecyclerView().setAdapter(orderAdapter.setParameters(fragmentManager, loadingControl));
        //防止item闪烁
        viewHolder.getRecyclerView().setItemAnimator(null);
        // Called last, because the responses feed updateData, which needs orderAdapter to exist.
        requestData();
    }

    private void initEvent() {
        //监听列表布局变化，据此设置控制面板的高度
        recyclerViewGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reset on each layout pass so the sum is never carried over.
                peekHeight = 0;
                for (int i = 0; i < viewHolder.getRecyclerView().getChildCount(); i++) {
                    // Only attached children count, and only the first headerCount + 2. For
                    // example, with headerCount 1 and child heights 120, 200 and 180 px,
                    // peekHeight is 500.
                    if (i < headerCount + 2) {
                        //只统计头部及其后两个item的高度
                        peekHeight += viewHolder.getRecyclerView().getChildAt(i).getHeight();
                    }
                }
                // Skips zero, meaning empty or not yet laid out, and unchanged heights so the
                // events are not reposted on every layout pass.
                if (lastPeekHeight != peekHeight && 0 != peekHeight) {
                    EventBus.getDefault().post(new UpdatePanelHeightEvent().setControlPanelHeight(peekHeight));
                    EventBus.getDefault().post(new UpdateTopMenuHeightEvent().setTopMenuHeight(0));
                    // mFragmentRentalPagerCard must be set by now, through
                    // setIFragmentRentalPagerCard, or this call throws.
                    mFragmentRentalPagerCard.setBehaviorHeight(peekHeight);
                    lastPeekHeight = peekHeight;
                    // Only the first non-zero height also adjusts the map's display range.
                    if (!updated) {
                        updated = true;
                        EventBus.getDefault().post(new UpdateMapDisplayRangeEvent().setHeight(peekHeight)
                                .setClickShopMarker(false));
                    }
                }
            }
        };
    }

    private void initView() {
        // build() returns the holder itself, so it can be assigned in one step.
        viewHolder = new V4CardViewHolder(view, context).build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.getRecyclerView().setLayoutManager(linearLayoutManager);
        initPageCard();
    }

    /**
     * Waits for the panel callback: until setIFragmentRentalPagerCard has supplied it, this
     * re-posts message 6 every 10 ms, and the click listeners are wired only once it exists.
     */
    private void initPageCard() {
        if (mFragmentRentalPagerCard != null) {
            mFragmentRentalPagerCard.initFinishCallBack(viewHolder);
            viewHolder.getBtnLocation().setOnClickListener(this);
            viewHolder.getBtnCustomService().setOnClickListener(this);
            viewHolder.getBtnToFragrance().setOnClickListener(this);
            viewHolder.getIvCardBack().setOnClickListener(this);
            viewHolder.getIllustrate().setOnClickListener(this);
        } else {
            handler.sendEmptyMessageDelayed(6, 10);
        }

    }


    /**
     * 更新行程实时数据
     */
    public void updateRealTimeData(String mileage, String usedTime, String cur_price) {
        // i tracks the row's position for notifyItemChanged, which assumes mDataList order matches
        // the adapter's positions.
        int i = -1;
        for (BaseSlideListItemData data : mDataList) {
            i++;
            // Type 19 rows are cast to RealtimeInfoData; only the first one is updated.
            if (19 == data.getItemType()) {
                ((RealtimeInfoData) data)
                        .setRunningMileage(mileage)
                        .setSpendsTime(usedTime)
                        .setRealTimeRentalCost(cur_price)
                        .setHaveRealTimeInfo(true);
                // Refreshes just this row instead of the whole list.
                orderAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 对数据进行预处理
     */
    private void initOption(List<BaseSlideListItemData> itemDataList) {
        // Empties the list in place, so the adapter keeps its reference.
        mDataList = initList(mDataList);
        // headerCount is rebuilt from scratch: the loop breaks on the first type-18 row, so it
        // ends at 0 or 1, and shop-info rows added later raise it.
        headerCount = 0;
        for (BaseSlideListItemData data : itemDataList) {
            if (data.getItemType() == 18) {
                headerCount++;
                break;
            }
        }
        // Hides every warning view; the adapter's callbacks show the right ones again once the new
        // rows bind.
        resetWarnView();
    }

    public void updateData(List<BaseSlideListItemData> itemDataList) {
        // initOption clears the list before addAll, so each call replaces the rows, including any
        // shop-info header, rather than appending.
        initOption(itemDataList);
        rentalOrderView.hideLoading();
        mDataList.addAll(itemDataList);
        orderAdapter.notifyDataSetChanged();
        // Runs after the rows are in place.
        rentalOrderView.initBlueToothEvent();
    }

    /**
     * 在一些状态下，不需要更新shopInfo信息
     * 类型为长期租车、待支付状态
     */
    public void updateShopData(String shopId, int returnFlag) {
        // Skipped for long rentals (useType 5) and while the last reported status is WAIT_PAY.
        if (5 != useType && RentalOrderStatus.WAIT_PAY != currentOrderStatusCode) {
            presenter.requestShopInfo(shopId, returnFlag, new OnGetDataListener<RentalShopInfoData>() {
                @Override
                public void success(RentalShopInfoData data) {
                    insertShopInfoData(data);
                }

                @Override
                public void fail(RentalShopInfoData data, String msg) {
                    // A failure shows the network error instead of changing the list.
                    rentalOrderView.showNetError();
                }

                @Override
                public void complete() {

                }
            });
        }
    }

    private void insertShopInfoData(RentalShopInfoData data) {
        // Drops any existing shop row first so repeated calls do not stack headers or over-count
        // headerCount.
        removeShopInfoData();
        if (data != null && data.getPayload() != null) {
            // The payload is placed at index 0 as item type 0; setItemType returns the payload,
            // which is why it can be chained.
            mDataList.add(0, data.getPayload().setItemType(0));
            headerCount++;
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds mDataList without rows of type 0 or 1, decrementing headerCount for each one
     * removed. For example, [shop(0), type 18, type 19] with headerCount 2 becomes [type 18, type
     * 19] with headerCount 1.
     */
    public void removeShopInfoData() {
        if (mDataList != null && mDataList.size() > 0) {
            mCacheDataList = initList(mCacheDataList);
            for (BaseSlideListItemData data : mDataList) {
                if (data.getItemType() == 0) {
                    headerCount--;
                } else if (1 == data.getItemType()) {
                    headerCount--;
                } else {
                    mCacheDataList.add(data);
                }

            }
            // Clears the same instance and refills it from the cache, keeping the adapter's
            // reference valid.
            mDataList = initList(mDataList);
            mDataList.addAll(mCacheDataList);
            orderAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the list and adapter and re-requests the order on every start.
        initData();
        //待取车定时获取状态
        if (currentOrderStatusCode == RentalOrderStatus.WAIT_RENTAL || currentOrderStatusCode == RentalOrderStatus.RENTALING || currentPrePayOrderStatus == PrePayOrderStatus.PRE_PAY_WAIT_TAKE_VEHICLE) {
            presenter.startLoop();
        }
        // Attached on each start, so that height measurement only runs while the fragment is
        // started.
        viewHolder.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(recyclerViewGlobalLayoutListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stops whenever the fragment is no longer visible.
        presenter.stopLoop();
        view.getViewTreeObserver().removeOnGlobalLayoutListener(recyclerViewGlobalLayoutListener);
        // Clears the stored vehicleNo value on every stop.
        SharePreferencesUtil.put(context, "vehicleNo", "");
    }


    public void requestData() {
        // Runs once the order has loaded: it caches useType for updateShopData and back
        // navigation, then builds a RentalOrderPageEvent and handles it directly rather than
        // posting it.
        presenter.showOrder(new CardCallBack() {
            @Override
            public void doAfter() {
                RentalOrderPageEvent event = new RentalOrderPageEvent();
                useType = presenter.getV4ViewData().getUseType();
                if (useType == 5) {
                    //用车类型为5时为长租订单
                    event.orderType = OrderType.LONG_RENTAL.getCode();
                } else {
                    event.orderType = OrderType.RENTAL.getCode();
                }
                event.orderStatus = presenter.getV4ViewData().getOrderStatus().getCode();
                event.branchInfo = presenter.getV4ViewData().getStartRentalShopInfo();
                onRentalOrderPageEvent(event);
            }
        }, new VehicleChangedCallBack() {
            @Override
            public void onVehicleChanged(VehicleLocationData data) {
                VehicleLocationChangedEvent vehicleLocationChangedEvent = new VehicleLocationChangedEvent();
                vehicleLocationChangedEvent.setLongtitude(data.getPayload().getLongitude());
                vehicleLocationChangedEvent.setLatitude(data.getPayload().getLatitude());
                vehicleLocationChangedEvent.setDegree(data.getPayload().getDirection());
                EventBus.getDefault().post(vehicleLocationChangedEvent);
            }
        });
    }

    /**
     * 根据订单页面类型以及订单页面状态更新地图根据订单相关数据(地图显示、地点位置等)
     *
     * @param event
     */
    public void onRentalOrderPageEvent(RentalOrderPageEvent event) {
        if (event == null) {
            return;
        }
        // branchInfo is dereferenced without a check, so it must be non-null; its return flag and
        // branch id are stored in static AppContext fields.
        AppContext.freshType = event.branchInfo.returnFlag;
        AppContext.orderBranchId = event.branchInfo.branchId;
        // Picks one of six map types from two order types and three status groups, with STOP_COST
        // sharing the using-vehicle map. Other statuses post nothing. For example, a long-rental
        // order in RENTALING posts LONG_RENTAL_USING_VEHICLE.
        if (event.orderType == OrderType.RENTAL.getCode()) {
            if (event.orderStatus == RentalOrderStatus.WAIT_RENTAL.getCode()) {
                EventBus.getDefault().post(new ChangeMapEvent().setMapType(MapType.PERIODIC_RENTAL_TO_TAKE_VEHICLE).setBranchInfo(event.branchInfo));
            } else if (event.orderStatus == RentalOrderStatus.WAIT_PAY.getCode()) {
                EventBus.getDefault().post(new ChangeMapEvent().setMapType(MapType.PERIODIC_RENTAL_PAY).setBranchInfo(event.branchInfo));
            } else if (event.orderStatus == RentalOrderStatus.RENTALING.getCode() || event.orderStatus == RentalOrderStatus.STOP_COST.getCode()) {
                EventBus.getDefault().post(new ChangeMapEvent().setMapType(MapType.PERIODIC_RENTAL_USING_VEHICLE).setBranchInfo(event.branchInfo));
            }
        } else if (event.orderType == OrderType.LONG_RENTAL.getCode()) {
            if (event.orderStatus == RentalOrderStatus.WAIT_RENTAL.getCode()) {
                EventBus.getDefault().post(new ChangeMapEvent().setMapType(MapType.LONG_RENTAL_TO_TAKE_VEHICLE).setBranchInfo(event.branchInfo));
            } else if (event.orderStatus == RentalOrderStatus.WAIT_PAY.getCode()) {
                EventBus.getDefault().post(new ChangeMapEvent().setMapType(MapType.LONG_RENTAL_PAY).setBranchInfo(event.branchInfo));
            } else if (event.orderStatus == RentalOrderStatus.RENTALING.getCode() || event.orderStatus == RentalOrderStatus.STOP_COST.getCode()) {
                EventBus.getDefault().post(new ChangeMapEvent().setMapType(MapType.LONG_RENTAL_USING_VEHICLE).setBranchInfo(event.branchInfo));
            }
        }
    }

    @Subscribe
    public void onOrderUpdateEvent(UpdateOrderStatusEvent event) {
        // Any order-status update triggers a full rebuild and reload through initData.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        resetWarnView();

        // Clears every sticky event on the shared RxBus, not just those posted by this card.
        RxBus.getInstance().removeAllStickyEvents();
        EventBus.getDefault().unregister(FragmentV4RentalOrderCard.this);
        EventBus.getDefault().unregister(rentalOrderView);
        EventBus.getDefault().unregister(presenter);
        // Releases the presenter's Rx subscriptions, timer and handler after unregistering from
        // the bus, so no callbacks reach the destroyed view.
        presenter.unSubscribeRx();
        presenter.cancelTimer();
        presenter.removeHandler();
        // Records the CANCEL code under order_card_status when the view is torn down.
        SharePreferencesUtil.put(context, "order_card_status", RentalOrderStatus.CANCEL.getCode());
    }

    /**
     * Always returns an empty, non-null list: a new one for null, otherwise the same instance
     * cleared, so references held elsewhere stay valid.
     */
    private ArrayList<BaseSlideListItemData> initList(ArrayList<BaseSlideListItemData> itemDataList) {
        if (itemDataList == null) {
            itemDataList = new ArrayList<>();
        }
        if (itemDataList.size() > 0) {
            itemDataList.clear();
        }
        return itemDataList;
    }

    /**
     * Each of the five warning views is null-checked; this does nothing before the view holder
     * exists.
     */
    private void resetWarnView() {
        if (viewHolder != null) {
            if (viewHolder.getWaitTimeView() != null) {
                viewHolder.getWaitTimeView().setVisibility(View.GONE);
            }
            if (viewHolder.getWarnTimeView() != null) {
                viewHolder.getWarnTimeView().setVisibility(View.GONE);
            }
            if (viewHolder.getStatusWarn1() != null) {
                viewHolder.getStatusWarn1().setVisibility(View.GONE);
            }
            if (viewHolder.getStatusWarn2() != null) {
                viewHolder.getStatusWarn2().setVisibility(View.GONE);
            }
            if (viewHolder.getStatusWarnOutTime() != null) {
                viewHolder.getStatusWarnOutTime().setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void showLoading() {
        // Loading state is broadcast as a VehicleCardEvent on the default bus rather than drawn
        // here.
        VehicleCardEvent event = new VehicleCardEvent();
        event.setShowLoading(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void hideLoading() {
        VehicleCardEvent event = new VehicleCardEvent();
        event.setHideLoading(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showNetError() {
        rentalOrderView.showNetError();
    }

    public RentalOrderStatus getCurrentOrderStatusCode() {
        return currentOrderStatusCode;
    }

    /**
     * 展示订单操作引导
     *
     * @param orderStatus
     */
    private void showOrderOperationGuide(RentalOrderStatus orderStatus) {

        // Only WAIT_RENTAL and RENTALING have an operation guide.
        if (orderStatus == RentalOrderStatus.WAIT_RENTAL || orderStatus == RentalOrderStatus.RENTALING) {

            //分时等待开锁 且 开关车页面引导与等待开锁引导同时开启了，没有取车操作引导
            if (orderStatus == RentalOrderStatus.WAIT_RENTAL && showUseVehicleSpecificationLayerEnable) {

                // Returns without posting, so the use-specification layer and the waiting guide do
                // not show together.
                return;
            }

            ShowOrderOperationGuideEvent event = new ShowOrderOperationGuideEvent(orderStatus);

            EventBus.getDefault().post(event);
        }
    }

    /**
     * 展示等待取车带人帮引导
     *
     * @param orderStatus
     */
    private void showWaitingTakeVehicleWithHelpOperationGuide(RentalOrderStatus orderStatus) {

        // Help guide is shown only for WAIT_RENTAL, and only if the stored config exists, is not
        // marked as shown, and has non-empty hint text.
        if (orderStatus == RentalOrderStatus.WAIT_RENTAL) {
            //读取本地配置
            OperateGuideData data = DBManager.getInstance(context).queryOperateGuide();
            //如果本地配置存在 且 没有被展示过 且 数据不为空的情况下
            if (data != null && !data.getIsShowedForWaitingVehicleOperationHintWithHelp() && !TextUtils.isEmpty(data.getWaitingTakeVehicleOperationHintWithHelpForRental())) {
                // The container is made visible before the guide page is built into it.
                viewHolder.getWaitingTakeVehicleHelpOperationGuideLayout().setVisibility(View.VISIBLE);
                // The 22 dp value is converted to pixels for the current screen density.
                waitingTakeVehicleHelpHintForRentalOperateGuidePage = new WaitingTakeVehicleHelpHintForRentalOperateGuidePage(getContext(),
                        this,
                        viewHolder.getWaitingTakeVehicleHelpOperationGuideLayout(),
                        data.getWaitingTakeVehicleOperationHintWithHelpForRental(),
                        ScreenUtil.dip2px(context, 22.0F)
                );
                waitingTakeVehicleHelpHintForRentalOperateGuidePage.show();
                //绑定隐藏回调，隐藏后将WaitingTakeVehicleHintOperateGuidePage对象置空
                waitingTakeVehicleHelpHintForRentalOperateGuidePage.setHiddenCallBack(new WaitingTakeVehicleHelpHintForRentalOperateGuidePage.OnHiddenCallBack() {
                    @Override
                    public void hidden() {
                        viewHolder.getWaitingTakeVehicleHelpOperationGuideLayout().setVisibility(View.GONE);
                        waitingTakeVehicleHelpHintForRentalOperateGuidePage = null;
                    }
                });
            }
        }
    }

    /**
     * 是否展示用车规范引导
     */
    public boolean getShowUseVehicleSpecificationLayerEnable(String hint, int shopType) {
        //这里需要做判空处理然后在进行其他操作
        if (TextUtils.isEmpty(hint) && shopType == ShopTipType.NONE.getCode()) {
            // Returns false only when both the hint is empty and shopType is NONE; either one
            // alone is enough to continue.
            return false;
        }

        // Returns true at most once per enable flag: the flag must be true and the stored order id
        // must differ from the current one. A true result clears the flag and stores the current
        // id. For example, flag true, stored empty, current "A" returns true and leaves flag false
        // with stored "A".
        String currentOrderId = (String) SharePreferencesUtil.get(getContext(), "orderId", "");
        String orderId = (String) SharePreferencesUtil.get(getContext(), "order_id_for_use_specification", "");
        boolean isShowEnable = (Boolean) SharePreferencesUtil.get(getContext(), "order_id_for_use_specification_show_enable", false);
        if (!isShowEnable) {
            return false;
        } else if (!TextUtils.isEmpty(orderId) && orderId.equals(currentOrderId)) {
            return false;
        } else {
            SharePreferencesUtil.put(context, "order_id_for_use_specification_show_enable", false);
            SharePreferencesUtil.put(getContext(), "order_id_for_use_specification", currentOrderId);
            return true;
        }
    }

    /**
     * Only showOrderOperationGuide reads this value.
     */
    public void setShowUseVehicleSpecificationLayerEnable(boolean showUseVehicleSpecificationLayerEnable) {
        this.showUseVehicleSpecificationLayerEnable = showUseVehicleSpecificationLayerEnable;
    }

    /**
     * 设置接口，方便对面板进行回调
     *
     * @param fragmentRentalPagerCard
     */
    public void setIFragmentRentalPagerCard(IFragmentRentalPagerCard fragmentRentalPagerCard, ViewPagerBottomSheetBehavior mBottomSheetBehavior) {
        // Once set, the retry loop in initPageCard stops and the click listeners are wired.
        mFragmentRentalPagerCard = fragmentRentalPagerCard;
        // Used by the back button to collapse the sheet before leaving the page.
        this.mBottomSheetBehavior = mBottomSheetBehavior;
    }

    private ViewPagerBottomSheetBehavior mBottomSheetBehavior;

    public void onBackKeyDown() {
        // The back key goes through the same path as tapping the card's back icon.
        viewHolder.getIvCardBack().callOnClick();
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing view ids with the holder's views.
        if (v.getId() == viewHolder.getIvCardBack().getId()) {
            //3为展开状态，4为折叠状态
            if (mBottomSheetBehavior != null && mBottomSheetBehavior.getState() == 3) {
                // Only collapses when expanded; a second back press, with the sheet no longer
                // expanded, then navigates away.
                mBottomSheetBehavior.setState(4);
            } else {
                // Long rental orders go back to the long rental page with setLongRentalRight(true).
                // All other types go to the common page.
                if (5 == useType) {
                    FragmentRouterUtil.create().setLongRentalRight(true).toPage(FragmentType.COMMON_LONG);
                } else {
                    FragmentRouterUtil.create().toPage(FragmentType.COMMON);
                }
            }
        } else if (v.getId() == viewHolder.getBtnLocation().getId()) {
            // The map side handles the location request through this event.
            EventBus.getDefault().post(new LocationEvent());

        } else if (v.getId() == viewHolder.getBtnCustomService().getId()) {
            Bundle bundle = new Bundle();
            // Tells the customer-service screen that it was opened from the map.
            bundle.putInt("fromActivityType", CustomServiceFromActivityType.FROM_MAP.getCode());
            Router.build("customServiceActivity").with(bundle).go(getContext());
        } else if (v.getId() == viewHolder.getBtnToFragrance().getId()) {
            // Both checks are needed because the view data exists only after an order has loaded;
            // the vehicle's vin comes from it.
            if (presenter != null && presenter.getV4ViewData() != null) {
                presenter.getCurFragranceInfo(presenter.getV4ViewData().getVin());
            }
        } else if (v.getId() == viewHolder.getIllustrate().getId()) {
            //还车说明的点击不做处理
        }
    }

    public void showRetrunCarIntroduceDialog(String title, String content) {
        // The defaults for an empty title or content apply only when the dialog is first created.
        if (returnCarDialog == null) {
            returnCarDialog = new ConfirmDialog();
            if (TextUtils.isEmpty(title)) {
                returnCarDialog.setTitle("还车说明");
            } else {
                returnCarDialog.setTitle(title);
            }
            if (TextUtils.isEmpty(content)) {
                returnCarDialog.setSubTitle("当还车网点有免费余量车位时不收取额外网点超停费。若该网点无免费余量车位且网点允许超停，您可以选择停在该网点并缴纳网点超停费。该费用无需向停车场缴纳，您可以在APP订单结算时一并支付。若该网点无免费余量车位且不允许超停，您可选择还至其他指定网点。");
            } else {
                returnCarDialog.setSubTitle(content);
            }
            returnCarDialog.setConfirm("我知道了");
            returnCarDialog.setEvent(new JConfirmEvent() {
                @Override
                public void executeConfirm() {
                    // Dismisses only if showing, so a repeated confirm does not call dismiss
                    // twice.
                    if (returnCarDialog.isVisible()) {
                        returnCarDialog.dismiss();
                    }

                }

                @Override
                public void executeMiddle() {

                }

                @Override
                public void executeCancel() {

                }
            });
        }

        // Guards against showing the same dialog twice; it is shown with an empty tag.
        if (!returnCarDialog.isVisible()) {
            returnCarDialog.show(getFragmentManager(), "");
        }

    }
}
