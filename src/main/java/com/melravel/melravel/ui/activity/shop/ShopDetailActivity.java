/*
 * Shows one shop's details, lets the user pick services, a day and a time slot, and then confirms
 * the booking. initView reads the shop passed in the Intent and sets up three lists. It fills the
 * services with fixed entries and the days with the next five dates, then selects the first day.
 * That selection calls back into onShopServiceDaySelected, which builds the time slots for the
 * chosen day, so the day listener must be registered before it. Confirming only succeeds once a
 * time slot is selected.
 */
package com.melravel.melravel.ui.activity.shop;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.localvideo.BaseAdapterRV;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.ToastMsg;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShopDetailActivity extends BaseActivity implements ShopServiceDayAdapter.OnShopServiceDaySelectListener, ShopServiceTimeAdapter.OnShopServiceTimeSelectListener {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_openTime)
    TextView tvOpenTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    @Bind(R.id.rv_day)
    RecyclerView rvDay;
    @Bind(R.id.rv_time)
    RecyclerView rvTime;


    ShopServiceAdapter shopServiceAdapter;
    ShopServiceDayAdapter shopServiceDayAdapter;
    ShopServiceTimeAdapter shopServiceTimeAdapter;
    /**
     * Pads to at least two digits, e.g. 9 becomes "09" and 30 stays "30", so slot labels read like
     * 09:30.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        // Expects the ShopInfo that ShopListAdapter puts under "shopInfo"; the text fields below
        // read it without a null check.
        ShopInfo shopInfo = (ShopInfo) getIntent().getSerializableExtra("shopInfo");
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvName.setText(shopInfo.name);
        tvOpenTime.setText(shopInfo.openTime);
        tvAddress.setText(shopInfo.address);
        // The prefix means "from you", so a stored "1.3km" is shown as that phrase followed by
        // 1.3km.
        tvDistance.setText("距您" + shopInfo.distance);

        // Reverse layout plus a 180-degree rotation of the whole list, while ShopServiceAdapter
        // rotates each item back by 180, keeps the item content upright.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        rvService.setHasFixedSize(true);
        rvService.setLayoutManager(layoutManager);
        rvService.setRotation(180);

        shopServiceAdapter = new ShopServiceAdapter();
        rvService.setAdapter(shopServiceAdapter);

        LinearLayoutManager layoutManagerDay = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvDay.setHasFixedSize(true);
        rvDay.setLayoutManager(layoutManagerDay);

        shopServiceDayAdapter = new ShopServiceDayAdapter();
        shopServiceDayAdapter.setOnShopServiceDaySelectListener(this);
        rvDay.setAdapter(shopServiceDayAdapter);

        // Four columns, so the 23 time slots fill five full rows and a sixth row with three.
        GridLayoutManager layoutManagerTime = new GridLayoutManager(this, 4);
        rvTime.setHasFixedSize(true);
        rvTime.setLayoutManager(layoutManagerTime);

        shopServiceTimeAdapter = new ShopServiceTimeAdapter();
        shopServiceTimeAdapter.setOnShopServiceTimeSelectListener(this);
        rvTime.setAdapter(shopServiceTimeAdapter);

        shopServiceAdapter.setItemOnClickListener(new BaseAdapterRV.OnItemClickListener<ShopService>() {
            @Override
            public void onItemClick(int position, View view, ShopService shopService) {
                // Services toggle independently, so several can be selected at once.
                boolean isSelected = shopServiceAdapter.isSelected(position);
                shopServiceAdapter.setSelectedPosition(position, !isSelected);
            }
        });
        shopServiceDayAdapter.setItemOnClickListener(new BaseAdapterRV.OnItemClickListener<ShopServiceDay>() {
            @Override
            public void onItemClick(int position, View view, ShopServiceDay shopServiceDay) {
                // Days and times allow one selection each; selecting a day also rebuilds the time
                // slots through the listener.
                shopServiceDayAdapter.setSelectedPositionSingle(position);
            }
        });
        shopServiceTimeAdapter.setItemOnClickListener(new BaseAdapterRV.OnItemClickListener<ShopServiceTime>() {
            @Override
            public void onItemClick(int position, View view, ShopServiceTime shopServiceTime) {
                shopServiceTimeAdapter.setSelectedPositionSingle(position);
            }
        });

        List<ShopService> shopServices = new ArrayList<>();
        shopServices.add(new ShopService("洗护", "￥59", R.mipmap.shop_service_wash));
        shopServices.add(new ShopService("美容", "￥120", R.mipmap.shop_service_face));
        shopServices.add(new ShopService("洁牙", "￥20", R.mipmap.shop_service_wash));
        shopServices.add(new ShopService("局部修建", "￥50", R.mipmap.shop_service_cut));

        shopServiceAdapter.addData(shopServices);


        // the next five days, starting tomorrow
        Calendar calendar = Calendar.getInstance();
        List<ShopServiceDay> shopServiceDays = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Advancing before reading makes the first entry tomorrow; Calendar rolls months and
            // years over, e.g. 31 January plus one day gives 1 February.
            calendar.add(Calendar.DATE, 1);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months are zero-based, so January reads 0 and is shown as 1.
            int month = calendar.get(Calendar.MONTH)+1;
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String date = DateUtils.formatDate(calendar.getTime().getTime(), "yyyy-MM-dd");

            // The short label has no padding, e.g. "2.5", while the full yyyy-MM-dd date is kept
            // for building the time slots.
            shopServiceDays.add(new ShopServiceDay(parseWeek(week), month + "." + day, date));
        }
        shopServiceDayAdapter.addData(shopServiceDays);
        // Runs after the listener was set, so it triggers onShopServiceDaySelected and fills the
        // time grid for the first day.
        shopServiceDayAdapter.setSelectedPositionSingle(0);

    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a Chinese weekday label;
     * any other value gives an empty string.
     */
    private String parseWeek(int week) {
        switch (week) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";

        }

        return "";
    }

    @Override
    public void onShopServiceDaySelected(ShopServiceDay day) {
        // half-hour slots from 9:30 onwards
        List<ShopServiceTime> times = new ArrayList<>();
        // Only the hour and minute of this Calendar are used; its date part never reaches the
        // output.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,9);
        calendar.set(Calendar.MINUTE,0);
        // 23 steps of 30 minutes from 9:00 give the slots 09:30 through 20:30; the first add
        // happens before reading, so 09:00 itself is not offered.
        for (int i=0;i<23;i++){
            calendar.add(Calendar.MINUTE,30);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            String time=decimalFormat.format(hour)+":"+decimalFormat.format(minute);
            // Combines the chosen day's date with the slot into a full timestamp of the form
            // yyyy-MM-dd HH:mm:00.
            String date=day.getDate()+" "+time+":00";
            times.add(new ShopServiceTime(date,time));
        }
        shopServiceTimeAdapter.addData(times);
    }

    @Override
    public void onShopServiceTimeSelected(ShopServiceTime time) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        // Only a selected time slot leads to the success message and to closing the screen;
        // without one the tap does nothing.
        if (view.getId()==R.id.tv_sure){
            ShopServiceTime time = shopServiceTimeAdapter.getSelectedSingle();
            if (time!=null){
                ToastMsg.shortToast(this, "预约成功", 1000);
                finish();
            }


        }
    }
}
