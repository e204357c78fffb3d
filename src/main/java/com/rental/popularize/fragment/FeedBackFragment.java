/*
 * Builds the feedback form from its arguments and wires it to a FeedBackPresenter and a
 * FeedBackViewImpl. newInstance puts the order id, order type and source page into the arguments,
 * and onCreateView reads them back. initData creates the presenter and initEvent then uses it, so
 * initData has to run first. For an issue upload the fragment adds a MultipleChoiceFragment of
 * tags and asks the presenter for the order's details according to its type; otherwise the tag
 * area is hidden. Picked photos come back through FeedBackActivity into dealImageData, which keeps
 * up to three paths, shows thumbnails and passes the list to the presenter.
 */
package com.rental.popularize.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rental.popularize.R;
import com.rental.popularize.activity.FeedBackActivity;
import com.rental.popularize.enu.OrderType;
import com.rental.popularize.presenter.FeedBackPresenter;
import com.rental.popularize.view.impl.FeedBackViewImpl;
import com.rental.theme.enu.FeedbackFromSource;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 / 问题投稿：联系方式、问题描述、照片；问题投稿另有问题标签，并取订单信息随反馈提交
 */
public class FeedBackFragment extends AbstractBaseFragment {
    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String ORDER_ID = "order_id";
    private static final String ORDER_TYPE = "order_type";
    private static final String FROM_PAGE = "from_page";
    /** 选图请求码，FeedBackActivity 按此码把结果交回 */
    private static final int PICK_PHOTO_CODE = 233;
    /** 最多可选照片数 */
    private static final int MAX_PHOTOS = 3;

    private View view;
    private EditText contacts;
    private EditText content;
    private Button submit;
    private LinearLayout photos;
    private FeedBackPresenter presenter;
    /**
     * Paths of the chosen photos in pick order, never more than MAX_PHOTOS.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String orderId;
    private int orderType;
    private int fromPageFlage;

    public static FeedBackFragment newInstance(String orderId, int orderType, int fromPageFlage) {
        FeedBackFragment fragment = new FeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, orderId);
        bundle.putInt(ORDER_TYPE, orderType);
        bundle.putInt(FROM_PAGE, fromPageFlage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.more_frag_feedback, null);
        // The arguments are read here, so the fragment must be created through newInstance;
        // without arguments, getArguments returns null.
        orderId = getArguments().getString(ORDER_ID);
        orderType = getArguments().getInt(ORDER_TYPE);
        fromPageFlage = getArguments().getInt(FROM_PAGE);
        return view;
    }

    @Override
    protected void initView() {
        contacts = (EditText) view.findViewById(R.id.contacts);
        content = (EditText) view.findViewById(R.id.content);
        submit = (Button) view.findViewById(R.id.submit);
        photos = (LinearLayout) view.findViewById(R.id.photos);
    }

    @Override
    protected void initData() {
        // The cast ties this fragment to FeedBackActivity; any other host throws
        // ClassCastException.
        FeedBackActivity activity = (FeedBackActivity) getActivity();
        FeedBackViewImpl feedBackView = new FeedBackViewImpl(activity, contacts, content, submit, fromPageFlage);
        presenter = new FeedBackPresenter(activity, feedBackView);
        // Only the issue-upload code selects issue mode; any other flag is handled as plain
        // feedback.
        boolean issueUpload = fromPageFlage == FeedbackFromSource.FROM_ISSUE_UPLOAD.getCode();
        presenter.setFromPageSource(issueUpload ? FeedbackFromSource.FROM_ISSUE_UPLOAD : FeedbackFromSource.FROM_FEEDBACK);
        // The order type reaches the presenter as text; for example, 2 becomes "2".
        presenter.setSourceIdAndType(orderId, String.valueOf(orderType));
        if (issueUpload) {
            // 问题投稿：按订单类型给出问题标签，并取订单的车辆与网点
            OrderType type = OrderType.get(orderType);
            // OrderType.get falls back to RENTAL, so an unknown type gets rental tags and a rental
            // order request.
            MultipleChoiceFragment choiceFragment = new MultipleChoiceFragment();
            choiceFragment.setParam(presenter, type);
            // commitAllowingStateLoss lets the swap go through even after state has been saved,
            // though the change is then lost if the state is restored.
            getChildFragmentManager().beginTransaction().replace(R.id.issueTags, choiceFragment).commitAllowingStateLoss();
            if (type == OrderType.CHARGE) {
                presenter.requestCharge(orderId);
            } else if (type == OrderType.BOOK) {
                presenter.requestBookOrderDetail();
            } else {
                presenter.requestRental(orderId);
            }
        } else {
            view.findViewById(R.id.issueTags).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Text watching and the submit binding both need the presenter created in initData.
        presenter.dealTextChange();
        ((FeedBackActivity) getActivity()).getBinding().clicks(submit, presenter.getSubmitAction());
        presenter.changeSubmitButton(false);
        view.findViewById(R.id.addPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing once three photos are held; dealImageData applies the same cap
                // to each item it receives.
                if (selectedPhotos.size() >= MAX_PHOTOS) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Started from the activity, so the result arrives in FeedBackActivity's
                // onActivityResult and not in this fragment's.
                getActivity().startActivityForResult(intent, PICK_PHOTO_CODE);
            }
        });
    }

    /**
     * 处理选图结果：照片选择器给出 "SELECTED_PHOTOS" 路径列表，系统选图给出一个 Uri
     */
    public void dealImageData(Intent data) {
        if (data == null) {
            return;
        }
        // A photo-picker list takes priority; a single Uri is used only when that list is absent.
        List<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (paths == null && data.getData() != null) {
            Uri uri = data.getData();
            paths = new ArrayList<>();
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            // Picks beyond the cap are dropped without notice; with two photos held and three
            // returned, only the first is added.
            if (selectedPhotos.size() < MAX_PHOTOS) {
                selectedPhotos.add(path);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageURI(Uri.parse(path));
                // 72 dp converted to pixels; at density 3.0 this is 216 px.
                int size = (int) (72 * getResources().getDisplayMetrics().density);
                // Inserted before the row's last child, so that child stays at the end.
                photos.addView(imageView, photos.getChildCount() - 1, new LinearLayout.LayoutParams(size, size));
            }
        }
        // Runs even when nothing new was added, so the presenter always gets the current list.
        presenter.checkHavePhoto(selectedPhotos);
    }

    public List<String> getSelectedPhotos() {
        // Returns the live list, so the caller sees later picks and any change it makes alters
        // this fragment's state.
        return selectedPhotos;
    }
}
