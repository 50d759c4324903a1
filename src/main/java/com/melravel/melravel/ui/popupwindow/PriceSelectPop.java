/*
 * Lists price options in a popup and reports the tapped one through EventBus. The constructor
 * stores the list and a caller-chosen type, then bindEvent binds the list to an adapter. A tap
 * closes the popup and posts a sticky event carrying that option's value and the type.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelSearchPrices;
import com.melravel.melravel.ui.adapter.ExpendPriceAdapter;
import com.melravel.melravel.ui.myevents.MyPricesEvents;
import com.melravel.melravel.ui.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PriceSelectPop extends BasePopupWindow {
    private View popupView;
    private ExpendPriceAdapter adapter;
    /**
     * The constructor replaces this with the caller's own list reference, so the adapter and the
     * click handler index the same list the caller holds.
     */
    private List<MelravelSearchPrices.DataBean> databeans = new ArrayList<MelravelSearchPrices.DataBean>();
    private MyListView price_list;
    /**
     * Passed back unchanged in each event, so a subscriber can tell which caller opened this
     * popup.
     */
    private int type;

    public PriceSelectPop(Activity activity, List<MelravelSearchPrices.DataBean> datas,int type) {
        super(activity);
        this.databeans = datas;
        this.type=type;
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
        // Inflation stores popupView, which bindEvent and the other overrides depend on.
        return popupView = LayoutInflater.from(mContext).inflate(R.layout.poptaopetprice, null);
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        if (popupView != null) {
            price_list = popupView.findViewById(R.id.price_list);
            adapter = new ExpendPriceAdapter(mContext, databeans);
            price_list.setAdapter(adapter);
            price_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    // EventBus keeps a sticky post, so a subscriber that registers later still
                    // receives the latest selection. position indexes databeans directly, so the
                    // adapter must show the list in the same order.
                    EventBus.getDefault().postSticky(new MyPricesEvents(databeans.get(position).getFWVale(),type));
                }
            });
        }
    }
}
