/*
 * A selection dialog with a grid of fragrance options and an optional grid of packages, built on
 * JPopWindow. Callers set texts, lists, preselected indexes and an OptionEvent before showing.
 * getContainer then runs initView, which sets texts and visibility with confirm disabled, and
 * initData, which binds both grids. Confirm stays inert until an in-range fragrance index is
 * selected, either preset through setData(int, List) or tapped, which leads to onCheckedChanged.
 * Confirm hands the chosen fragrance, plus the chosen package when packages are supported, to the
 * event. Cancel calls executeCancel, and neither click dismisses the dialog here. Selections reset
 * when the view is destroyed.
 */
package com.rental.theme.component;

import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.adapter.FragranceGridAdapter;
import com.rental.theme.event.OptionEvent;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OptionDialog extends JPopWindow implements View.OnClickListener {

    private View view;
    private TextView confirmTxt;
    private GridView gridView;
    private GridView gridCostView;

    private List<FragranceGridViewData> data;
    private List<FragranceGridViewData> costData;
    private FragranceGridAdapter mAdapter;
    private FragranceGridAdapter mCostAdapter;
    /**
     * Index of the chosen fragrance in data. -1 means none, which keeps confirm disabled.
     */
    private int selectFragrance = -1;
    /**
     * Index of the chosen package in costData. It starts at 0, so the first package is the default
     * highlight.
     */
    private int selectCost;

    private String title;
    private Spanned titleSpanned;
    private String subTitle;
    private String confirm;
    private String cancel;
    private String notice;
    /**
     * Controls whether the package grid is shown and whether confirm passes a package. The grid is
     * still bound whenever costData has entries.
     */
    private boolean isSupportCost;

    private View confirmBtn;
    private View cancelBtn;

    private OptionEvent event;


    @Override
    public View getContainer() {
        //dialog view
        view = inflater.inflate(R.layout.dialog_option, null);
        initView();
        initData();
        return view;
    }


    private void initView(){
        TextView titleTxt = view.findViewById(R.id.tv_title);
        TextView subTitleTxt = view.findViewById(R.id.subTitle);
        TextView noticeTxt = view.findViewById(R.id.notice);
        TextView cancelTxt = view.findViewById(R.id.cancelBtnText);
        gridView = view.findViewById(R.id.gv_taste_radio);
        gridCostView = view.findViewById(R.id.gv_set_meal);
        TextView setMealTitle = view.findViewById(R.id.set_meal_title);
        confirmTxt = view.findViewById(R.id.confirmBtnText);

        //dialog content

        titleTxt.setText(title);

        if (isSupportCost) {
            setMealTitle.setVisibility(View.VISIBLE);
            gridCostView.setVisibility(View.VISIBLE);
        } else {
            setMealTitle.setVisibility(View.GONE);
            gridCostView.setVisibility(View.GONE);
        }

        //dialog subTitle
        handleView(subTitleTxt, subTitle);
        handleView(noticeTxt, notice);

        //title不为空
        if (JudgeNullUtil.isObjectNotNull(titleSpanned)) {
            titleTxt.setText(titleSpanned);
        }
        cancelTxt.setText(cancel);
        confirmTxt.setText(confirm);

        //dialog event
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(this);
        // Confirm starts disabled with no click listener. onCheckedChanged enables it and attaches
        // the listener once a fragrance is selected.
        confirmBtn.setEnabled(false);
    }

    /**
     * Null or empty text hides the view. Otherwise the text is parsed as HTML, so tags such as <b>
     * render as styling.
     */
    private void handleView(TextView textView, String message) {
        if (message == null || "".equals(message)) {
            textView.setVisibility(View.GONE);
        } else {
            //set text view
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(message));
        }
    }

    /**
     * data ==》 气味数据
     * costData ==》 套餐数据
     */
    private void initData() {
        initFragranceData();
        // The package grid is bound and given its default highlight only when there is at least
        // one package.
        if (costData != null && costData.size() > 0) {
            initCostData();
            selectDefaultCost();
        }
    }

    private void initFragranceData() {
        mAdapter = new FragranceGridAdapter(getContext());

        mAdapter.setData(data);
        gridView.setAdapter(mAdapter);

        // Applies an index preset through setData(int, List) before any tap.
        updateSelectFragrance();

        //gridView item点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectFragrance = i;
                updateSelectFragrance();
            }
        });
    }

    private void updateSelectFragrance() {
        // Only valid indexes pass; with three fragrances, only 0 to 2 do. A value of -1 stops the
        // check before data.size() is read, so nothing is highlighted and confirm stays off.
        if (selectFragrance >= 0 && selectFragrance < data.size()) {
            mAdapter.setSelection(selectFragrance);
            mAdapter.notifyDataSetChanged();
            onCheckedChanged();
        }
    }

    private void initCostData() {
        mCostAdapter = new FragranceGridAdapter(getContext());
        mCostAdapter.setData(costData);
        gridCostView.setAdapter(mCostAdapter);
        //gridView item点击事件
        gridCostView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A package tap only moves the highlight and selectCost. It does not affect
                // whether confirm is enabled.
                mCostAdapter.setSelection(i);
                mCostAdapter.notifyDataSetChanged();
                selectCost = i;
            }
        });
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // requireNonNull throws if the fragment has no context. Width is 80% of the screen, so
        // 1080 px gives 864 px.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(Objects.requireNonNull(getContext())) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        return dialogParams;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        if (confirmBtn == v) {
            if (event != null) {
                // Within this class, the confirm listener is attached only after an in-range
                // fragrance was selected, so this index is valid.
                FragranceGridViewData fragrance = data.get(selectFragrance);
                FragranceGridViewData cost = null;
                if (isSupportCost) {
                    if (costData != null && selectCost >= 0 && selectCost < costData.size()) {
                        // An index outside the package list passes no package.
                        cost = costData.get(selectCost);
                    }
                }
                event.executeConfirm(fragrance, cost);
            }
        }
        if (cancelBtn == v) {
            if (event != null) {
                event.executeCancel();
            }
        }
    }

    /**
     * 选中radio后，"确认"按钮变为可点击
     */
    public void onCheckedChanged(){
        // Returns early when the fragment is detached, because the color lookup below needs a
        // context.
        if (getContext() == null) {
            return;
        }
        confirmBtn.setEnabled(true);
        confirmBtn.setOnClickListener(this);
        confirmTxt.setTextColor(getContext().getResources().getColor(R.color.hkr_color_45));
    }

    /**
     * 默认选中套餐
     */
    private void selectDefaultCost() {
        // Highlights selectCost only when it indexes an existing package. For example, selectCost
        // 2 with two packages highlights nothing.
        if (costData != null && costData.size() > selectCost) {
            mCostAdapter.setSelection(selectCost);
            mCostAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the given list into an internal list that is reused across calls, and null leaves it
     * empty. The current fragrance index is kept.
     */
    public void setData(List<FragranceGridViewData> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        if (data != null){
            this.data.addAll(data);
        }
    }

    /**
     * Does the same copy as setData(List) and also stores the fragrance index to preselect when
     * the view is built.
     */
    public void setData(int selectFragrance, List<FragranceGridViewData> data) {
        this.selectFragrance = selectFragrance;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        if (data != null){
            this.data.addAll(data);
        }
    }

    /**
     * Copies packages into a reused internal list. Null or empty input means the package grid is
     * not bound.
     */
    public void setCostData(List<FragranceGridViewData> costData) {
        if (this.costData == null) {
            this.costData = new ArrayList<>();
        }
        this.costData.clear();
        if (costData != null){
            this.costData.addAll(costData);
        }
    }

    public void setCostVisibility(boolean supportCost) {
        isSupportCost = supportCost;
    }

    public void setSelectCost(int position) {
        selectCost = position;
    }

    /**
     * Returns to no fragrance and the first package, so a later show starts fresh unless the
     * caller presets indexes again.
     */
    private void resetTag() {
        selectFragrance = -1;
        selectCost = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetTag();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(Spanned spanned) {
        this.titleSpanned = spanned;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setEvent(OptionEvent event) {
        this.event = event;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
