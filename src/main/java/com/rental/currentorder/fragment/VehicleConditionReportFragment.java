/*
 * Builds the vehicle condition report screen: a text field, a submit button and a three-column
 * grid of photos held in photoMap, keyed by the slot's adapter position. Tapping the add slot
 * opens a one-photo picker. The picker result comes back through dealImageData, which stores the
 * path under the tapped position. Tapping delete removes that entry, and tapping a photo opens a
 * preview at its index. After each change, changeCheckPhotoView sends the current paths to the
 * presenter. initEvent uses the activity and presenter created in initView.
 */
package com.rental.currentorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rental.commonlib.picture.PhotoPicker;
import com.rental.commonlib.picture.PhotoPreview;
import com.rental.commonlib.picture.adapter.VehicleConditionReportPhotoAdapter;
import com.rental.currentorder.R;
import com.rental.currentorder.activity.VehicleConditionReportActivity;
import com.rental.currentorder.presenter.VehicleConditionReportPresenter;
import com.rental.currentorder.view.impl.VehicleConditionReportViewImpl;
import com.rental.theme.enu.FeedbackFromSource;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleConditionReportFragment extends AbstractBaseFragment {
    private View view;
    private EditText content;
    private Button submit;
    private VehicleConditionReportPresenter presenter;
    public static final String ORDER_ID = "order_Id";
    public static final String ORDER_TYPE = "order_type";
    private String orderId;
    private VehicleConditionReportPhotoAdapter photoAdapter;
    private RecyclerView recyclerView;
    private VehicleConditionReportActivity activity;
    /**
     * Rebuilt on every preview tap from photoMap's values.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private HashMap<Integer, String> photoMap = new HashMap<Integer, String>();
    /**
     * The last tapped slot, read later by dealImageData to decide where a picked photo goes.
     */
    int position;
    /**
     * True only after an add tap; a preview tap clears it, so a result arriving after a preview
     * stores nothing.
     */
    boolean  clickFlag;
    /**
     * 加载页面
     *
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vehicle_condition_report, null);
        return view;
    }

    /**
     * 初始化view
     *
     */
    @Override
    protected void initView() {
        content = view.findViewById(R.id.content);
        content.requestFocus();
        submit = view.findViewById(R.id.submit);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Three columns, filled vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        photoAdapter = new VehicleConditionReportPhotoAdapter(getActivity(), photoMap);
        photoAdapter.setOnItemClickListener(new VehicleConditionReportPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap type updates position first, including delete and preview taps.
                setPosition(position);
                if (R.id.add_pic == view.getId()) {
                    clickFlag = true;
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .start(getActivity());
                }
                if (R.id.deleteBtn == view.getId()) {
                    // The int is boxed to an Integer key, so this removes the photo stored for
                    // that slot, not an entry by index.
                    photoMap.remove(position);
                    photoAdapter.notifyDataSetChanged();
                    changeCheckPhotoView();
                }

                if (R.id.iv_photo == view.getId()) {
                    clickFlag = false;
                    selectedPhotos.clear();
                    int index = 0;
                    int current = 0;

                    // current is the index in photoMap's iteration order, not the key. Because
                    // selectedPhotos is filled in the same order, it still points at the tapped
                    // photo. Example: {0:a, 2:b} with a tap on key 2 gives [a, b] and current 1.
                    for (Integer photoKey: photoMap.keySet()
                         ) {
                        if(position == photoKey) {
                            current = index;
                        }
                        selectedPhotos.add(photoMap.get(photoKey));
                        index++;
                    }

                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(current)
                            .setShowDeleteButton(false)
                            .start(getActivity());
                }
            }
        });
        // The host must be a VehicleConditionReportActivity, or this cast throws.
        activity = (VehicleConditionReportActivity) getActivity();
        VehicleConditionReportViewImpl vehicleConditionReportView = new VehicleConditionReportViewImpl(activity, content, submit);
        presenter = new VehicleConditionReportPresenter(activity, vehicleConditionReportView);
        recyclerView.setAdapter(photoAdapter);
    }

    private void setPosition(int pos) {
        position = pos;
    }

    /**
     * 初始化点击事件
     */
    @Override
    protected void initEvent() {
        //提交
        activity.getBinding().clicks(submit, presenter.getSubmitAction());
        // orderId is read from the arguments under ORDER_ID.
        orderId = getArguments() != null ? getArguments().getString(ORDER_ID) : null;
        // The second argument, the type, is passed as null.
        presenter.setSourceIdAndType(orderId,null);
        // A report may go with a photo or text alone, as an issue upload does.
        presenter.setFromPageSource(FeedbackFromSource.FROM_ISSUE_UPLOAD);
        presenter.dealTextChange();
        // Submit starts unclickable at 30% opacity.
        submit.setClickable(false);
        submit.setAlpha(0.3f);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }
    //处理图片相关数据
    public void dealImageData(Intent data) {
        // A missing intent or extra yields null, so nothing is stored. Only the first path is
        // used, which matches setPhotoCount(1).
        List<String> photoPaths = data != null ? data.getStringArrayListExtra("SELECTED_PHOTOS") : null;
        if(clickFlag && photoPaths != null && !photoPaths.isEmpty()) {
            photoMap.put(position, photoPaths.get(0));
        }
        // The adapter refresh and presenter check run even when nothing was stored.
        photoAdapter.notifyDataSetChanged();
        changeCheckPhotoView();
    }

    public Map<Integer, String> getSelectedPhotos() {
        // Returns the live map, so callers see and can change the fragment's own state.
        return photoMap;
    }

    public void changeCheckPhotoView() {
        // The presenter receives a new list of the current paths, not the map itself.
        presenter.checkHavePhoto(new ArrayList<>(photoMap.values()));
    }
}
