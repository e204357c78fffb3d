/*
 * Builds, shows and routes the four confirm dialogs of the current-order page: take car,
 * daily-rental take car, start order and cancel order. Each dialog is a TConfirmDialog created
 * once in the constructor and reused. Each show method first stores the caller's IDialogConfirm
 * callback and then shows the dialog with this object as its event listener. When the user
 * answers, executeConfirm or executeCancel checks which dialog is visible and acts on that one.
 * setLayerView must run before any dialog is confirmed or cancelled, because both handlers call
 * into layerView.
 */
package com.rental.currentorder.view.dialog;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.rental.currentorder.R;
import com.rental.currentorder.comp.DoAfterUnlock;
import com.rental.currentorder.enu.DialogType;
import com.rental.currentorder.view.IDialogConfirm;
import com.rental.theme.ILayerView;
import com.rental.theme.component.TConfirmDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.JDissmissEvent;

/**
 * Shows and handles the confirm dialogs of the current order page.
 */
public class OrderDialogManager implements JConfirmEvent, JDissmissEvent {
	/**
	 * Activity used both for string resources and for its support fragment manager, which hosts
	 * every dialog.
	 */
	private FragmentActivity context;
	/**
	 * Tag under which both take-car dialogs are added. The guards in showTakeCar,
	 * showDailyRentalTakeCar and showStartOrder all look this tag up.
	 */
	private static final String TAKE_CAR = "take_car_dialog";
	private static final String CANCEL_TIME = "cancel_time_dialog";
	private static final String START_ORDER = "start_order_dialog";
	/**
	 * Callback shared by both take-car dialogs, so whichever of the two show methods ran last owns
	 * it.
	 */
	private IDialogConfirm sureToTakeCar;
	private IDialogConfirm sureStartOrder;
	private ILayerView layerView;
	/**
	 * Callback for the cancel dialog; showCancelTimeNotice replaces it on each call.
	 */
	private IDialogConfirm cancelOrder;
	/**
	 * Opening and closing font tags that wrap the remaining cancel count so it renders in red.
	 */
	private static final String CANCEL_HTML_MSG = "<font color=\"#FF0000\">";
	private static final String CANCEL_HTML_OVER_TIME = "</font>";
	/**
	 * The caller's count is subtracted from this value, so count 1 displays 2.
	 */
	private static final int CANCEL_TIME_COUNT = 3;
	private TConfirmDialog takeCarDialog;
	private TConfirmDialog dailyRentalTakeCarDialog;
	private TConfirmDialog startOrderDialog;
	private TConfirmDialog cancelOrderDialog;

	/**
	 * Only the two take-car dialogs get this object as their dismiss listener; the start-order and
	 * cancel dialogs do not.
	 */
	public OrderDialogManager(FragmentActivity context) {
		this.context = context;
		takeCarDialog = new TConfirmDialog();
		dailyRentalTakeCarDialog = new TConfirmDialog();
		startOrderDialog = new TConfirmDialog();
		cancelOrderDialog = new TConfirmDialog();
		takeCarDialog.setDissmissEvent(this);
		dailyRentalTakeCarDialog.setDissmissEvent(this);
	}

	/**
	 * show the help dialog
	 */
	public void showUseCarHelp(ViewGroup group, ILayerView mainView, String vehicleModeId) {
		// Hands the work to DoAfterUnlock, passing true as the second argument of show.
		new DoAfterUnlock(context, group, mainView).show(vehicleModeId, true);
	}
	
	

	/**
	 * show take car dialog
	 * 
	 * @param sureToTakeCar
	 */
	public void showTakeCar(IDialogConfirm sureToTakeCar) {
		// Clears the execute flag before every show attempt, including one that ends in a dismiss.
		takeCarDialog.setExecuteFlag(false);
		this.sureToTakeCar = sureToTakeCar;
		String info = context.getResources().getString(R.string.take_car_notice);
		final String button = context.getString(R.string.take_car_sure);
		String cancelButton = context.getString(R.string.unlock_car_cancel);
		// The dialog shows only when it is not added, not visible, not being removed, and no
		// fragment tagged TAKE_CAR exists. Otherwise it is dismissed, so a second call while it is
		// up closes it.
		if ((!takeCarDialog.isAdded()) && (!takeCarDialog.isVisible()) && (!takeCarDialog.isRemoving())
				&& (context.getSupportFragmentManager().findFragmentByTag(TAKE_CAR) == null)) {
			// Removes this instance from the fragment manager before show re-adds it under the
			// tag.
			context.getSupportFragmentManager().beginTransaction().remove(takeCarDialog).commit();
			// event(this) sends the button presses back to executeConfirm and executeCancel.
			takeCarDialog.event(this).title(info).confirmText(button).cancelText(cancelButton).show(context.getSupportFragmentManager(), TAKE_CAR);
		} else {
			takeCarDialog.dismiss();
		}

	}
	
	/**
	 * show daily rental take car dialog
	 *
	 * @param sureToTakeCar
	 */
	public void showDailyRentalTakeCar(IDialogConfirm sureToTakeCar) {
		// Same flow as showTakeCar, but with the daily-rental notice text. It shares both the
		// TAKE_CAR tag and the sureToTakeCar callback.
		dailyRentalTakeCarDialog.setExecuteFlag(false);
		this.sureToTakeCar = sureToTakeCar;
		String info = context.getResources().getString(R.string.daily_rental_take_car_notice);
		final String button = context.getString(R.string.take_car_sure);
		String cancelButton = context.getString(R.string.unlock_car_cancel);
		if ((!dailyRentalTakeCarDialog.isAdded()) && (!dailyRentalTakeCarDialog.isVisible()) && (!dailyRentalTakeCarDialog.isRemoving())
				&& (context.getSupportFragmentManager().findFragmentByTag(TAKE_CAR) == null)) {
			context.getSupportFragmentManager().beginTransaction().remove(dailyRentalTakeCarDialog).commit();
			dailyRentalTakeCarDialog.event(this).title(info).confirmText(button).cancelText(cancelButton).show(context.getSupportFragmentManager(), TAKE_CAR);
		} else {
			dailyRentalTakeCarDialog.dismiss();
		}

	}

	/**
	 * show start order dialog
	 * 
	 * @param sureStartOrder
	 */
	public void showStartOrder(IDialogConfirm sureStartOrder) {
		startOrderDialog.setExecuteFlag(false);
		this.sureStartOrder = sureStartOrder;
		// Title and confirm text are literal strings here, not resources; the cancel text still
		// comes from resources.
		String info = "开始订单后将开始计费，用车时请先解锁车门";
		final String button = "确定开始";
		String cancelButton = context.getString(R.string.unlock_car_cancel);
		// Same guard as showTakeCar, including the lookup of the TAKE_CAR tag, even though the
		// dialog itself is added under START_ORDER.
		if ((!startOrderDialog.isAdded()) && (!startOrderDialog.isVisible()) && (!startOrderDialog.isRemoving())
				&& (context.getSupportFragmentManager().findFragmentByTag(TAKE_CAR) == null)) {
			context.getSupportFragmentManager().beginTransaction().remove(startOrderDialog).commit();
			startOrderDialog.event(this).title(info).confirmText(button).cancelText(cancelButton).show(context.getSupportFragmentManager(),
					START_ORDER);
		} else {
			startOrderDialog.dismiss();
		}

	}

	/**
	 * show cancel dialog
	 * 
	 * @param count
	 */
	public void showCancelTimeNotice(int count, IDialogConfirm event, String dialogInfo) {
		cancelOrder = event;
		Spanned sp;
		// For null or empty dialogInfo, the default message is built as resource prefix + red
		// remaining count + resource suffix. For example, count 1 yields prefix<font
		// color="#FF0000">2</font>suffix. Any other dialogInfo is parsed as HTML as given.
		if (TextUtils.isEmpty(dialogInfo))
			sp = Html.fromHtml(context.getResources().getString(R.string.CANCEL_HTML_MSG) + CANCEL_HTML_MSG + (CANCEL_TIME_COUNT - count)
					+ CANCEL_HTML_OVER_TIME + context.getResources().getString(R.string.CANCEL_HTML_OVER_TIME));
		else
			sp = Html.fromHtml(dialogInfo);
		// useHtml(true) lets the dialog render the Spanned title. This dialog is shown under
		// CANCEL_TIME with no added or visible check before it.
		cancelOrderDialog.event(this).useHtml(true).title(sp).confirmText("确认取消").cancelText("继续用车").show(context.getSupportFragmentManager(),
				CANCEL_TIME);
	}

	/**
	 * hide the loading and dismiss every visible dialog
	 */
	@Override
	public void executeCancel() {
		// Hides the loading indicator first, then dismisses only the dialogs that are currently
		// visible.
		layerView.hideLoading();
		if (cancelOrderDialog.isVisible()) {
			cancelOrderDialog.dismiss();
		}
		if (takeCarDialog.isVisible()) {
			takeCarDialog.dismiss();
		}
		if (dailyRentalTakeCarDialog.isVisible()) {
			dailyRentalTakeCarDialog.dismiss();
		}
		if (startOrderDialog.isVisible()) {
			startOrderDialog.dismiss();
		}
	}

	/**
	 * on confirm, dismiss the visible dialog and pass the confirmation on
	 * to its listener
	 */
	@Override
	public void executeConfirm() {
		// For a cancel-order confirm, the callback runs before loading is shown and before the
		// dialog is dismissed. The other branches dismiss first and call back afterwards.
		if (cancelOrderDialog.isVisible()) {
			cancelOrder.confirm(DialogType.CANCEL_ORDER);
			layerView.showLoading();
			cancelOrderDialog.dismiss();
		}
		if (takeCarDialog.isVisible()) {
			takeCarDialog.dismiss();
			sureToTakeCar.confirm(DialogType.TAKE_CAR);
		}
		// Reports the same TAKE_CAR type as the plain take-car dialog, so the callback cannot tell
		// the two apart.
		if (dailyRentalTakeCarDialog.isVisible()) {
			dailyRentalTakeCarDialog.dismiss();
			sureToTakeCar.confirm(DialogType.TAKE_CAR);
		}
		if (startOrderDialog.isVisible()) {
			startOrderDialog.dismiss();
			sureStartOrder.confirm(DialogType.START_ORDER);
		}
	}

	/**
	 * Must be set before any dialog is confirmed or cancelled.
	 */
	public void setLayerView(ILayerView layerView) {
		this.layerView = layerView;
	}

	/**
	 * No action is bound to a middle button.
	 */
	@Override
	public void executeMiddle() {
	}

	@Override
	public void dismiss() {
		takeCarDialog.getExecuteFlag();
	}
}
