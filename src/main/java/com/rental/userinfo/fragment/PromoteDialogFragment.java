/*
 * Pops up a centered dialog with a title, a button label and a list of credit increase records.
 * updateContent stores the three values, and getContainer inflates the layout and copies them into
 * the views through initView, so updateContent has to be called before the view is built for them
 * to appear. The confirm button closes the dialog.
 */
package com.rental.userinfo.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JPopWindow;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.utils.RecycleViewUtil;
import com.rental.theme.utils.SpacesItemDecoration;
import com.rental.userinfo.adapter.CreditDialogAdapter;

import java.util.List;

public class PromoteDialogFragment extends JPopWindow {


    private TextView dialogTitle;
    private JRecycleView recycleView;
    private TextView dialogBtn;
    private String title;
    private String btn;
    private List<CreditRecordInfo.CreditIncreaseDataBean> listData;
    private Context context;


    @Override
    public View getContainer() {
        View view = inflater.inflate(R.layout.dialog_promote, null);
        // The context is kept in a field because getLayoutParams and initView also use it.
        context = getContext();
        FrameLayout confirmBtn = (FrameLayout) view.findViewById(R.id.confirmBtn);
        dialogTitle = (TextView) view.findViewById(R.id.tv_promote_dialog_title);
        dialogBtn =(TextView) view.findViewById(R.id.tv_promote_dialog_btn);
        recycleView = (JRecycleView) view.findViewById(R.id.recycler_view_promote_dialog);

        /**设置录入的记录*/
        RecycleViewUtil.setManager(context,recycleView);
        recycleView.addItemDecoration(new SpacesItemDecoration(1));
        initView();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The width is 80% of the screen width, truncated to an int: on a 1080-pixel-wide screen
        // that is 864; the height wraps the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A dialog that is already visible is dismissed before being shown again with the given
        // manager and tag.
        if (isVisible()) {
            this.dismiss();
        }
        super.show(manager, tag);
    }

    public void updateContent(String title, List<CreditRecordInfo.CreditIncreaseDataBean> listData, String btn){
        this.title = title;
        this.listData = listData;
        this.btn = btn;
    }

    private void initView(){

        dialogTitle.setText(title);
        dialogBtn.setText(btn);
        CreditDialogAdapter adapter = new CreditDialogAdapter(context);
        // An empty list is given to the adapter as null, while a null or non-empty list is passed
        // unchanged.
        if (listData != null && listData.isEmpty()){
            adapter.setDataList(null);
        }else {
            adapter.setDataList(listData);
        }
        recycleView.setAdapter(adapter);
    }

}
