/*
 * Fills a branch component's style-tag container with one inflated view per tag in
 * BranchInfo.rentalshopActivityStyleTag. Each view gets a font icon, a color and a label from its
 * tag payload. The private IconMatch enum maps a payload's icon code to an icon string resource.
 * Both success and failure first empty the container, so tags from an earlier call never stay on
 * screen.
 */
package com.rental.commonlib.presenter.branch.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.netmodule.bean.branch.RentalShopTag;
import com.rental.commonlib.R;
import com.rental.commonlib.component.branch.BranchInfoComponent;
import com.rental.commonlib.presenter.branch.IBranchStyleTagCallBack;
import com.rental.theme.component.FontIcon;
import com.rental.theme.model.BranchInfo;

public class BranchStyleTagCallBackImpl implements IBranchStyleTagCallBack {
    private Context context;
    private BranchInfoComponent component;

    public BranchStyleTagCallBackImpl(BranchInfoComponent component,Context context) {
        this.context = context;
        this.component = component;
    }

    @Override
    public void onDataSuccess(BranchInfo branchInfo) {
        // Clearing comes before the empty check, so an empty tag list still removes the previous
        // tags.
        component.getStyleTagRoom().removeAllViews();
        if (branchInfo.rentalshopActivityStyleTag.isEmpty()) {
            return;
        }
        for (int i = 0; i < branchInfo.rentalshopActivityStyleTag.size(); i++) {
            View  view = LayoutInflater.from(context)
                    .inflate(R.layout.view_branch_styletag,null);
            FontIcon icon = view.findViewById(R.id.fontIcon);
            TextView style = view.findViewById(R.id.iconName);
            RentalShopTag.PayLoad  load = branchInfo.rentalshopActivityStyleTag.get(i);
            // Unknown icon codes fall back to ICON1 through IconMatch.get, so every tag gets some
            // icon.
            icon.setText(context.getResources().getString(IconMatch.get(load.getIconCode()).getRes()));
            // The trimmed color must be a format Color.parseColor accepts, such as "#FF8800".
            icon.setTextColor(Color.parseColor(load.getColor().trim()));
            style.setText(load.getContent());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            // setMargins takes pixels: 0 on the left and 5 on the top, right and bottom.
            params.setMargins(0,5,5,5);
            view.setLayoutParams(params);
            component.getStyleTagRoom().addView(view);
        }



    }

    @Override
    public void onDataFailed() {
        component.getStyleTagRoom().removeAllViews();
    }

    private enum  IconMatch {
        ICON1("selfBusiness", R.string.icon1),
        ICON2("cooperation",R.string.icon2),
        ICON3("bluetooth",R.string.icon3),
        ICON4("plug",R.string.icon4),
        ICON5("scan",R.string.icon5);
        private String name;
        private int res;

        IconMatch(String name, int res) {
            this.name = name;
            this.res = res;
        }

        public String getName() {
            return name;
        }

        public int getRes() {
            return res;
        }

        /**
         * Linear scan by name. For example, "plug" returns ICON4 and so R.string.icon4, while an
         * unmatched name such as "wifi", or null, returns ICON1.
         */
        public static IconMatch get(String name){
            for (IconMatch iconMatch :values()) {
                if (iconMatch.name.equals(name)){
                    return  iconMatch;
                }
            }
            return ICON1;
        }

    }


}
