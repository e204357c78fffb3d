/*
 * Shows a page over a FrameLayout that holds a cycling pager of text, sized to fit the screen.
 * Both show methods drop empty strings and pass the rest to the pager. They then add the page to
 * the container and size the pager to the screen width less 80 dp, with a height 1.4 times that
 * width, moved down by the bottom status height. Tapping the image view stops the pager, removes
 * the page and then notifies the callback. The top margin last added is kept in a field, so a
 * later show replaces it instead of stacking.
 */
package com.rental.currentorder.comp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.soltevio.framework.utils.DensityUtils;
import com.soltevio.framework.utils.ScreenUtils;
import com.rental.currentorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用规范说明弹窗
 **/

public class UseSpecificationPage implements View.OnClickListener {

    /**
     * Margin in dp taken from the whole screen width, not from each side; it is converted to
     * pixels before use.
     */
    private static final int MARGIN = 80;
    private static final double aspectRatio = 1.4;
    private Context context;
    private FrameLayout container;
    private View page;
    private SpecificationCycleViewPager cyclePage;
    private OnHiddenCallBack hiddenCallBack = null;
    /**
     * Pixels last added to the pager's top margin; it is 0 before any show, or when the last
     * height was not positive.
     */
    private int addedTopMargin = 0;

    public interface OnHiddenCallBack {
        void hiddenCallBack();
    }

    public UseSpecificationPage(Context context, FrameLayout view, Activity target){
        this.context = context;
        this.container = view;
        init(target);
    }

    private void init(Activity activity){
        page = View.inflate(context, R.layout.index_specification_page, null);
        cyclePage = page.findViewById(R.id.view);
        cyclePage.setTarget(activity);
        page.findViewById(R.id.imageView).setOnClickListener(this);
        // Only the image view closes the page; taps anywhere else on the page are consumed here
        // and do nothing.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截事件
            }
        });
    }

    public void show(final String... text){
        List<String> dataList = convertList(text);
        requestData(dataList);
    }

    public void showTextModel(String feeDescription, String textModel,final String... text){
        List<String> dataList = convertList(text);

        requestData(feeDescription, textModel, dataList);
    }

    private List<String> convertList(String[] text) {
        List<String> dataList = new ArrayList<>();

        // Null and empty entries are skipped, so show("a", "", null, "b") gives the list [a, b]; a
        // call with no arguments gives an empty list.
        for (String str : text){
            if (!TextUtils.isEmpty(str)){
                dataList.add(str);
            }
        }
        return dataList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            hidden();
        }
    }

    public void setHiddenCallBack(OnHiddenCallBack hiddenCallBack) {
        this.hiddenCallBack = hiddenCallBack;
    }

    /**
     * The pager is stopped before the page leaves the container, and the callback runs only after
     * the page is removed.
     */
    private void hidden(){
        cyclePage.stopPlay();
        container.removeView(page);
        if (null != hiddenCallBack) {
            hiddenCallBack.hiddenCallBack();
        }
    }

    /**
     * Real screen height minus usable screen height, e.g. 2340 - 2214 = 126 px; it is 0 when the
     * two match.
     */
    private int getBottomStatusHeight(){
        int totalHeight = ScreenUtils.getRealScreenHeight(context);
        return totalHeight - ScreenUtils.getScreenHeight(context);
    }

    private void requestData(String feeDescription, String textModel, List<String> dataList) {
        cyclePage.initData(feeDescription, textModel, dataList);
        container.addView(page);
        // This cast holds only if the pager sits in a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cyclePage.getLayoutParams();
        addTopAndBottomMargin(params, getBottomStatusHeight());
        // 宽高比 1:1.4，page宽度为屏幕宽度减去边距，赋值给viewpager
        int pageWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, MARGIN);
        params.width = pageWidth;
        // The int cast drops any fraction; on a 1080 px wide screen where 80 dp is 240 px, the
        // width is 840 and the height is (int)(840 * 1.4) = 1176.
        params.height = (int) (pageWidth * aspectRatio);
        cyclePage.setLayoutParams(params);
    }
    /**
     * Same steps as the three-argument overload, except that the pager gets only the text list.
     */
    private void requestData(List<String> dataList) {
        cyclePage.initData(dataList);
        container.addView(page);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cyclePage.getLayoutParams();
        addTopAndBottomMargin(params, getBottomStatusHeight());
        // 宽高比 1:1.4，page宽度为屏幕宽度减去边距，赋值给viewpager
        int pageWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, MARGIN);
        params.width = pageWidth;
        params.height = (int) (pageWidth * aspectRatio);
        cyclePage.setLayoutParams(params);
    }

    /**
     * Only a positive height is added, and it is added to the layout's own top margin, replacing any
     * height added by an earlier show; the bottom margin is left as is.
     */
    private void addTopAndBottomMargin(RelativeLayout.LayoutParams params, int statusHeight) {
        // The earlier addition is undone first: with a layout top margin of 20 and a height of
        // 126, every show ends at 146 rather than 146, then 272, and so on.
        params.topMargin -= addedTopMargin;
        addedTopMargin = 0;
        if (statusHeight > 0) {
            params.topMargin += statusHeight;
            addedTopMargin = statusHeight;
        }
    }

}
