/*
 * Shows a bottom popup listing order statuses; when one is picked, it closes itself and publishes
 * that status's tag as a sticky PetStatusEvent. The list is built in bindEvent from the beans
 * given to the constructor. bindEvent expects popupView to have been inflated by getPopupView
 * already; if popupView is still null at that point, no list or click handling is set up.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmOrderStatusBean;
import com.melravel.melravel.ui.adapter.LmPetOrderSelectPopAdapter;
import com.melravel.melravel.ui.myevents.PetStatusEvent;
import com.melravel.melravel.ui.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class LmPetOrderSelectPop extends BasePopupWindow {

	/**
	 * This field has no initializer, so a value stored by getPopupView while the super constructor
	 * runs is not reset once that constructor returns.
	 */
	private View popupView;

	private LmPetOrderSelectPopAdapter adapter;
	private MyListView price_list;
	private List<LmOrderStatusBean> databeans = new ArrayList<>();

	public LmPetOrderSelectPop(Activity context, List<LmOrderStatusBean> databeans) {
        super(context);
		this.databeans=databeans;
		bindEvent();
	}

	@Override
	protected Animation getShowAnimation() {
		return getTranslateAnimation(500, 0, 300);
	}

	@Override
	protected View getClickToDismissView() {
		return popupView.findViewById(R.id.ll_dismiss);
	}
	@Override
	public View getPopupView() {

		popupView = LayoutInflater.from(mContext).inflate(R.layout.lm_pet_order_select_po, null);
		return popupView;
	}

	@Override
	public View getAnimaView() {
		return popupView.findViewById(R.id.popup_anima);
	}

	private void bindEvent() {
		if (popupView !=null){

			price_list =(MyListView) popupView.findViewById(R.id.price_list);
			adapter = new LmPetOrderSelectPopAdapter(mContext, databeans);
			price_list.setAdapter(adapter);
			price_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					dismiss();
					// Posting as sticky keeps the event available to subscribers that register
					// after this popup is gone. Position indexes the same list that was handed to
					// the adapter.
					EventBus.getDefault().postSticky(new PetStatusEvent(databeans.get(position).getTag()));
				}
			});
			
		}

	}

}
