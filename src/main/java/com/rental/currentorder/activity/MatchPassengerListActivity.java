/*
 * Shows a full-screen list of matched carpool passengers. The passengers come as a serializable
 * list in the launching intent, and the user ticks which of them to accept. A non-empty list fills
 * mData behind a RecyclerView; an empty one shows the empty-state layout instead. Confirming
 * collects the ticked entries into mResultData, posts that list on EventBus and closes. The close
 * transition comes from the theme, read before any finish can happen.
 */
package com.rental.currentorder.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jaeger.library.StatusBarUtil;
import com.soltevio.netmodule.bean.rentalandsale.OpenShareCarDriveData;
import com.rental.currentorder.R;
import com.rental.currentorder.adapter.MatchPassengerListAdapter;
import com.rental.theme.activity.BaseActivity;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.HKRStatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchPassengerListActivity extends BaseActivity {
    private RecyclerView mMatchPassengerListRList;
    private MatchPassengerListAdapter mMatchPassengerListAdapter;
    /**
     * Backing list handed to the adapter; entries are ticked in place through their check flag.
     */
    private List<OpenShareCarDriveData.CarpoolMatchPayloadBean> mData = new ArrayList<>();
    /**
     * Reused list of confirmed entries, cleared and refilled on every confirm.
     */
    private List<OpenShareCarDriveData.CarpoolMatchPayloadBean> mResultData = new ArrayList<>();
    private int activityCloseEnterAnimation;
    private int activityCloseExitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_passenger_list);
        LinearLayout llmatchPassengerListEmpty = findViewById(R.id.flEmptyData);
        mMatchPassengerListRList = findViewById(R.id.matchPassengerListRList);
        // Colours the status bar and switches it to dark icons to suit a light background.
        StatusBarUtil.setColor(this, getResources().getColor(com.rental.theme.R.color.hkr_color_4), 0);
        HKRStatusBarUtil.StatusBarLightMode(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Loads the close animations early, so every finish below has them.
        handleCloseAnim();
        Bundle extra = getIntent().getExtras();
        // With no extras, neither visibility is changed and no adapter is created, so the layout's
        // defaults remain.
        if (EmptyUtils.isNotEmpty(extra)) {
            List<OpenShareCarDriveData.CarpoolMatchPayloadBean> matingList = (List<OpenShareCarDriveData.CarpoolMatchPayloadBean>) extra.getSerializable("matingList");
            if (EmptyUtils.isNotEmpty(matingList)) {
                mMatchPassengerListRList.setVisibility(View.VISIBLE);
                llmatchPassengerListEmpty.setVisibility(View.GONE);

                // The adapter exists only in this branch, so notifyDataSetChanged below must stay
                // inside it.
                initView();
                mData.clear();
                mData.addAll(matingList);
                // The adapter was built over mData, so refilling that list and notifying shows the
                // new entries.
                mMatchPassengerListAdapter.notifyDataSetChanged();
            } else {
                mMatchPassengerListRList.setVisibility(View.GONE);
                llmatchPassengerListEmpty.setVisibility(View.VISIBLE);
            }
        }


        findViewById(R.id.matchPassengerListConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResultData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    // Keeps the checked entries in list order; with none checked, or no data
                    // loaded, an empty list is posted.
                    if (mData.get(i).getCheck()) {
                        mResultData.add(mData.get(i));
                    }
                }
                // The same mResultData instance is posted each time, so it is cleared on the next
                // confirm.
                EventBus.getDefault().post(mResultData);
                finish();
            }
        });
        FrameLayout frameLayout = findViewById(R.id.flNotEmptyData);
        // Passing null still makes the frame clickable, so taps on the list area are consumed
        // instead of reaching enclosing views.
        frameLayout.setOnClickListener(null);
        findViewById(R.id.reMatchPassengerLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The re-match area just closes the page without posting anything.
                finish();
            }
        });
    }

    private void initView() {
        mMatchPassengerListRList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) mMatchPassengerListRList.getItemAnimator()).setSupportsChangeAnimations(false);
        mMatchPassengerListAdapter = new MatchPassengerListAdapter(this, mData);
        mMatchPassengerListRList.setAdapter(mMatchPassengerListAdapter);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the theme's window animations when closing, in place of the default transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    private void handleCloseAnim() {
        //加载出系统弹出的动画
        int[] attrsAnimStyle = new int[]{
                android.R.attr.windowAnimationStyle
        };
        TypedArray typedArrayAnimStyle = this.getTheme().obtainStyledAttributes(attrsAnimStyle);
        // Resource id of the theme's window animation style, or 0 when the theme defines none.
        int windowAnimationStyleResId = typedArrayAnimStyle.getResourceId(0, 0);

        int[] attrsOfActivity = new int[]{
                android.R.attr.windowEnterAnimation,
                android.R.attr.windowExitAnimation,
        };
        typedArrayAnimStyle = this.getTheme().obtainStyledAttributes(windowAnimationStyleResId, attrsOfActivity);
        // Index 0 is the enter animation and index 1 the exit animation, following the attribute
        // order above.
        activityCloseEnterAnimation = typedArrayAnimStyle.getResourceId(0, 0);
        activityCloseExitAnimation = typedArrayAnimStyle.getResourceId(1, 0);
        typedArrayAnimStyle.recycle();
    }
}
