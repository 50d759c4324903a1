/*
 * A base screen that other activities extend. onCreate sets the subclass layout, styles the status
 * bar, reads the stored account, runs the initView, loadData and listener hooks in that order,
 * starts push and registers the activity with ActivityConllector; onDestroy undoes the
 * registration and leaves the event bus. It also provides navigation helpers, a login check and
 * date-picker dialogs. The share-date pickers keep the chosen start and end in shared fields,
 * check each pick against them, and put the old values back when a pick is rejected.
 */
package com.melravel.melravel.ui.activity;

import android.accounts.Account;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.myevents.DayEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.ActivityConllector;
import com.melravel.melravel.util.JumpInterface;
import com.melravel.melravel.util.SelectTimeUtil.TimePickerView;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements JumpInterface {
    /**
     * Cached stored account; onCreate fills it and isLogin reads it again on each call.
     */
    private Account account;
    /**
     * The process-wide default bus, the same instance that getShareOrderDate posts DayEvent to.
     */
    public EventBus eventBus = EventBus.getDefault();

    public UserInfo.User user;

    {
        // Runs at construction, before onCreate, so the stored user is read once per activity
        // instance and is not refreshed afterwards.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
    }

    /**
     * Day count last computed between startDate and endDate by the share-date pickers.
     */
    private int day;
    /**
     * Dates parsed from the caller's yyyy-MM-dd strings on the first call with isSt set, then
     * replaced by each accepted pick.
     */
    private Date startDate;
    private Date endDate;
	/**
	 * Display strings for the chosen range; an empty string means that end has not been chosen,
	 * which skips the span check.
	 */
	private String start="";
	private String end="";
	// 只在首次调用时记录传入的起止日期
	private boolean isf = true;
    /**
     * Which end the last pick edited; a text view matching neither id keeps the previous value.
     */
    private boolean isStart = true;

	/**
	 * The layout is set before initView so the hooks can find their views; subclasses override the
	 * three hooks rather than onCreate's body.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
        myStatusBar(this);
		// account is read here and read again by isLogin, so a later login is seen.
		account = (Account) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, Account.class);
		initView();
		loadData();
		listener();

        JPushInterface.init(this);

        // Pairs with removeActivity in onDestroy.
        ActivityConllector.addActivity(this);
	}

    /**
     * Builds a notification style with the logo icon and registers it with JPush under builder id
     * 1.
     */
    private void setJPushSound(){
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.logo1;
        // 闪灯，点击后自动清除
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        // 震动及闪灯
        builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

	// 扩展写在抽象类中
    public boolean isLogin(boolean isf) {
        // The parameter isf hides the field of the same name. With no stored account, the login
        // screen opens only when isf is true (request code 100), and the result is false either
        // way.
        account = (Account) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, Account.class);
        if(account==null){
            if(isf) {
                Intent intent = new Intent(this, MyLoginActivity.class);
                startActivityForResult(intent,100);
            }
            return false;
        }
        else {
            return true;
        }
    }

	/**
	 * isFinish is unboxed, so passing null throws. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
	 * instance of cls in the task and closes the activities above it.
	 */
	@Override
	public void ParameterJump(Class<?> cls, Bundle bundle,Boolean isFinish) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		if(isFinish)
			this.finish();
	}

	/**
	 * The same as ParameterJump but with no extras.
	 */
	@Override
	public void NParameterJump(Class<?> cls, Boolean isFinish) {
		Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		if(isFinish)
			this.finish();
	}


	protected void initView() {
	}

	protected void loadData() {
	}

	protected void listener() {
	}

	/**
	 * Supplies the layout resource that onCreate inflates first.
	 */
	public abstract int getLayoutId();

	/**
	 * Analytics and push pause here and resume in onResume, so the two calls stay paired.
	 */
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);		// 友盟统计
		JPushInterface.onPause(this);		// 极光推送
	}

    /**
     * Returns four colours in a fixed order, each from default preferences under a string-resource
     * key, falling back to red, blue, yellow and green resources.
     */
    public int[] getProgressDrawableColors() {
        int[] colors= new int[4];
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        colors[0]=prefs.getInt(this.getString( R.string.firstcolor_pref_key),this.getResources().getColor(R.color.red));
        colors[1]=prefs.getInt(this.getString( R.string.secondcolor_pref_key),this.getResources().getColor(R.color.blue));
        colors[2]=prefs.getInt(this.getString(R.string.thirdcolor_pref_key), this.getResources().getColor(R.color.yellow));
        colors[3]=prefs.getInt(this.getString(R.string.fourthcolor_pref_key), this.getResources().getColor(R.color.green));
        return colors;
    }

    protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);		// 友盟统计
		JPushInterface.onResume(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity's subscriptions and its collector entry added in onCreate.
		eventBus.unregister(this);
        ActivityConllector.removeActivity(this);
	}

    /**
     * The picker opens on today. The isf guard is shared with getShareOrderDate, so only the first
     * call with isSt set, from either method, seeds the range. endDate is parsed before startDate,
     * so if end fails to parse, startDate keeps its earlier value.
     */
    public void getDatePop(final TextView textView, String start,String end,boolean isSt,final SimpleDateFormat simpleDateFormat, final Date date1) {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.show();
        if(isSt&&isf) {
            this.start=start;
            this.end=end;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                endDate = sdf.parse(this.end);
                startDate = sdf.parse(this.start);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isf=false;
        }
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
                String data = sdff.format(date);
                String date1New = "" +new TimeTransFormUtil().getStringToDate1(data);
                String time = new TimeTransFormUtil().getDateT(date1New,simpleDateFormat);
                // Snapshot of the range taken before this pick changes it, so each rejection below
                // can restore it.
                final String oldStart = BaseActivity.this.start;
                final String oldEnd = BaseActivity.this.end;
                final Date oldStartDate = startDate;
                final Date oldEndDate = endDate;
                // Only the two share-time views update the range; any other view changes neither
                // end.
                switch (textView.getId()) {
                    case R.id.share_start_time:

                        isStart=true;
                        BaseActivity.this.start = time;
                        startDate = date;
                        break;
                    case R.id.share_end_time:
                        isStart=false;
                        BaseActivity.this.end = time;
                        endDate = date;
                        break;
                }
                // Only a start pick is held against date1 here; an end pick before date1 passes
                // this check.
                if(date1!=null&&isStart&&startDate.compareTo(date1) < 0){
                    Toast.makeText(BaseActivity.this,"宠物还未出生",Toast.LENGTH_SHORT).show();
                    restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                    return;
                }
                Date dt = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String str = sdf.format(dt);
                String strd = sdf.format(date);
                Log.i("BaseActivity", str + "___" + strd);
                // Comparing day strings lets any time today pass even though it is earlier than
                // now; an earlier day is rejected.
                if (!str.equals(strd)) {
                    if (date.compareTo(dt) == -1) {
                        Toast.makeText(BaseActivity.this, "共享日期必须大于当前日期", Toast.LENGTH_SHORT).show();
                        restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                        return;
                    }
                }
                // With either end unset there is no span to check, so the pick is shown directly.
                if (BaseActivity.this.start.equals("") || BaseActivity.this.end.equals("")) {
                    textView.setText(time);
                } else {
                    // A span of 6 days passes. For example, start on day 1 and end on day 7 gives
                    // 6 and is shown, while day 1 to day 6 gives 5 and is rejected.
                    day = differentDaysByMillisecond(startDate, endDate);
                    if (day < 6) {
                        Toast.makeText(BaseActivity.this, "共享时间需要大于七天", Toast.LENGTH_SHORT).show();
                        restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                    } else {
                        textView.setText(time);
                    }
                }
            }
        });
    }

    /**
     * date1 must be non-null, because Date.compareTo dereferences it. The picker opens on today or
     * on date1, whichever is later.
     */
    public void getShareOrderDate(final TextView textView, String start, String end, boolean isSt, final SimpleDateFormat simpleDateFormat, final Date date1) {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Date date=new Date();
        if(date.compareTo(date1)>0){
            pvTime.setTime(new Date());
        }else{
            pvTime.setTime(date1);
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.show();
        // Same first-call seeding as getDatePop, using the same isf flag.
        if(isSt&&isf) {
            this.start=start;
            this.end=end;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                endDate = sdf.parse(this.end);
                startDate = sdf.parse(this.start);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isf=false;
        }
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
                String data = sdff.format(date);
                String date1New = "" +new TimeTransFormUtil().getStringToDate1(data);
                String time = new TimeTransFormUtil().getDateT(date1New,simpleDateFormat);
                final String oldStart = BaseActivity.this.start;
                final String oldEnd = BaseActivity.this.end;
                final Date oldStartDate = startDate;
                final Date oldEndDate = endDate;
                switch (textView.getId()) {
                    case R.id.share_start_time:
                        isStart=true;
                        BaseActivity.this.start = time;
                        startDate = date;
                        break;
                    case R.id.share_end_time:
                        isStart=false;
                        BaseActivity.this.end = time;
                        endDate = date;
                        break;
                }
                // date1 bounds a start pick from below and an end pick from above. For example,
                // with date1 on day 10, a start on day 9 or an end on day 11 is rejected.
                if(date1!=null&&isStart){
                    if(BaseActivity.this.startDate.compareTo(date1) < 0) {
                        Toast.makeText(BaseActivity.this, "不能小于" + sdff.format(date1), Toast.LENGTH_SHORT).show();
                        restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                        return;
                    }
                }else {
                    // This branch also runs when isStart is false from a view matching neither id,
                    // comparing the unchanged endDate.
                    if(BaseActivity.this.endDate.compareTo(date1) > 0) {
                        Toast.makeText(BaseActivity.this, "不能大于" + sdff.format(date1), Toast.LENGTH_SHORT).show();
                        restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                        return;
                    }
                }
                Date dt = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String str = sdf.format(dt);
                String strd = sdf.format(date);
                if (!str.equals(strd)) {
                    if (date.compareTo(dt) == -1) {
                        Toast.makeText(BaseActivity.this, "共享日期必须大于当前日期", Toast.LENGTH_SHORT).show();
                        restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                        return;
                    }
                }
                if (BaseActivity.this.start.equals("") || BaseActivity.this.end.equals("")) {
                    textView.setText(time);
                } else {
                    day = differentDaysByMillisecond(startDate, endDate);
                    if (day < 6) {
                        Toast.makeText(BaseActivity.this, "共享时间需要大于七天", Toast.LENGTH_SHORT).show();
                        restoreSelection(oldStart, oldEnd, oldStartDate, oldEndDate);
                    } else {
                        textView.setText(time);
                        // Posted only when both ends are set and the span is accepted.
                        EventBus.getDefault().post(new DayEvent(day));
                    }
                }
            }
        });
    }



    /**
     * Puts back all four range fields; isStart is not restored and keeps the rejected pick's
     * value.
     */
    private void restoreSelection(String start, String end, Date startDate, Date endDate) {
        this.start = start;
        this.end = end;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public static int differentDaysByMillisecond(Date date1, Date date2)
    {
        // Divides the local wall-clock span by 86,400,000 ms (it fits in an int) and truncates
        // toward zero. For example, 6 days 23 hours gives 6, and a span of minus 1.5 days gives -1.
        TimeZone tz = TimeZone.getDefault();
        // Each date gets the zone offset at its own instant, so a daylight-saving change is
        // absorbed. For example, two local midnights 23 real hours apart around a spring-forward
        // differ by one hour in offset, giving 24 hours and so 1 day. The result is date2 minus
        // date1 and is negative when date2 is earlier.
        int days = (int) ((date2.getTime() + tz.getOffset(date2.getTime()) - date1.getTime() - tz.getOffset(date1.getTime())) / (1000*3600*24));
        return days;
    }
    /**
     * Accepts any picked date with no range check and shows it formatted by
     * TimeTransFormUtil.getDate.
     */
    public void getDatePop(final Context context, final TextView textView) {
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.show();
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
                String data = sdff.format(date);
                String date1New = "" +new TimeTransFormUtil().getStringToDate1(data);
                String nowtime = new SimpleDateFormat("yyyy-MM-dd").
                        format(System.currentTimeMillis()); //当前系统时间
                Long day1=new TimeTransFormUtil().getStringToDate1(nowtime);
                textView.setText(new TimeTransFormUtil().getDate(date1New));
            }
        });
    }

	public void getDatePopa(final Context context, final TextView textView) {
		TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.show();
		//时间选择后回调
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
				String data = sdff.format(date);
				// Both sides are first reduced to yyyy-MM-dd strings, so the time of day plays no
				// part in the comparison.
				long selected = new TimeTransFormUtil().getStringToDate1(data);
				String date1New = "" + selected;
				String nowtime = new SimpleDateFormat("yyyy-MM-dd").
						format(System.currentTimeMillis()); //当前系统时间
				// 所选日期不能晚于今天
				if(selected>new TimeTransFormUtil().getStringToDate1(nowtime)){
					Toast.makeText(context,"设置错误",Toast.LENGTH_SHORT).show();
				}else {
					textView.setText(new TimeTransFormUtil().getDate(date1New));
				}
			}
		});
	}

    /**
     * context must be an Activity or the cast throws. Reading the window attributes and setting
     * them back applies the new alpha, where 1.0 is opaque and 0.0 is fully transparent.
     */
    public void setBackgroundAlpha(Context context,float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

	/**
	 * Seconds since the epoch, truncated. For example, 1500000000999 ms gives "1500000000".
	 */
	public String getTime(){
		return String.valueOf(System.currentTimeMillis()/1000);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void myStatusBar(Activity activity) {
		// Only API 23 and above change anything; on 19 to 22 the window is left as it is.
		// setSystemUiVisibility replaces any flags already set on the decor view with only the
		// light-status-bar flag.
		if (Build.VERSION.SDK_INT >= 19) {
			if (Build.VERSION.SDK_INT >= 23) {
				// 白色状态栏配深色图标
				activity.getWindow().setStatusBarColor(0xffffffff);
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
	}
}
