/*
 * Fills one ViewPager page with a single Glide-loaded image that is taken from the shared item
 * list by page position. Tapping the image routes to "shareCarActivity" whatever data was bound.
 * The click listener is attached once in the constructor, while fillViewPage may rebind the same
 * ImageView for different positions.
 */
package com.rental.branch.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.ShareRentalCarData;
import com.rental.branch.R;
import com.rental.currentorder.holder.ContentViewHolder;

import java.util.List;

/****
 * description   门店列表无车 & 车辆维保的 view page 处理
 *
 ****/
public class BranchVehicleShareRentalCarHolder extends ContentViewHolder {

	/**
	 * List shared with the caller and indexed by page position. The item at each position this
	 * holder fills must be a ShareRentalCarData, or the cast in fillViewPage throws
	 * ClassCastException.
	 */
	private List<BaseSlideListItemData> dataList;
	private Context context;
	private ShareRentalCarData shareRentalCarData;
	private ImageView imageView;

	public BranchVehicleShareRentalCarHolder(View view, Context context, List<BaseSlideListItemData> dataList) {
		super(view, context);
		this.context = context;
		this.dataList = dataList;
		// The lookup must come before initEvent(), which attaches the listener to this view.
		imageView = view.findViewById(R.id.share_rental_car_img);
		initEvent();
	}

	private void initEvent() {
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The navigation target is fixed by route name and does not depend on the bound
				// item.
				Router.build("shareCarActivity")
						.go(context);
			}
		});
	}

	@Override
	public void bindClick(int pos) {

	}

	@Override
	public void finish() {

	}

	@Override
	public void fillViewPage(int pos) {

		shareRentalCarData =  (ShareRentalCarData)dataList.get(pos);
		// The maintenance image wins. When both URLs are set, only it is loaded. When both are
		// empty, nothing is loaded and the view keeps whatever image it showed before.
		if(!TextUtils.isEmpty(shareRentalCarData.getShopMaintainImg())){
			Glide.with(context)
					.load(shareRentalCarData.getShopMaintainImg())
					.into(imageView);
		} else if(!TextUtils.isEmpty(shareRentalCarData.getShopNoVehiclesImg())){
			Glide.with(context)
					.load(shareRentalCarData.getShopNoVehiclesImg())
					.into(imageView);
		}
	}

	/**
	 * 获取设备屏幕宽度
	 *
	 * @param context
	 * @return
	 */
	private int getScreenWidth(Context context) {
		// Returns 0 when no window manager is available. Otherwise it returns the default display
		// width in pixels.
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager == null) {
			return 0;
		}
		Display display = windowManager.getDefaultDisplay();
		return display.getWidth();
	}
}
