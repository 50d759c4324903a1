/*
 * Builds the rows of the pet posting form, one row per ParamBean, each showing the parameter name
 * and one of three editors chosen by the bean. A "select" parameter shows a value text that opens
 * a bottom dialog of its allowed values. A "date" input opens a date picker, and any other input
 * shows an EditText. When isUpdate is true, each row's starting value comes from abs by matching
 * the parameter name to PDTitl, and a date row also parses that value into the hosting
 * SharePostedActivity's birthday field.
 */
package com.melravel.melravel.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.HuoSinglePetDetailBean;
import com.melravel.melravel.bean.PetClassBean;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;
import com.melravel.melravel.util.SelectTimeUtil.TimePickerView;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 发布宠物 属性与参数的adpter
 */
public class PetPostedListViewAdapter extends BaseAdapter {

    /**
     * Must be an Activity for the value dialog. It must also be a SharePostedActivity when
     * isUpdate is true and there are date rows.
     */
    private Context context;
    private List<PetClassBean.DataBean.ParamBean> paramBeanList;
    /**
     * Existing parameter values, matched by title. They are read only when isUpdate is true.
     */
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> abs;
    /**
     * Chooses whether rows start from abs (true) or from defaults (false).
     */
    private boolean isUpdate;

    public PetPostedListViewAdapter(Context context, List<PetClassBean.DataBean.ParamBean> paramBeanList, boolean isUpdate, List<HuoSinglePetDetailBean.DataBean.PDParaBean> s) {
        this.context = context;
        this.paramBeanList = paramBeanList;
        this.abs = s;
        this.isUpdate = isUpdate;
    }

    @Override
    public int getCount() {
        return paramBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so items cannot be fetched through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_post_lv, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.petParams.setText(paramBeanList.get(position).getName());
        // A select row hides the text and date editors and shows only the tappable value text.
        if (paramBeanList.get(position).getType().equals("select")) {
            viewHolder.etType.setVisibility(View.GONE);
            viewHolder.time.setVisibility(View.GONE);
            viewHolder.petValue.setVisibility(View.VISIBLE);

            if (isUpdate) {
                // The first abs entry whose title matches wins. If none match, the text is left
                // empty.
                viewHolder.petValue.setText("");
                for (int i = 0; i < abs.size(); i++) {
                    if (paramBeanList.get(position).getName().equals(abs.get(i).getPDTitl())) {
                        viewHolder.petValue.setText(abs.get(i).getPDCoun());
                        break;
                    }
                }
            } else {
                // When not updating, the row starts at the first allowed value, so getValue() must
                // not be empty.
                viewHolder.petValue.setText(paramBeanList.get(position).getValue().get(0));
            }

            // The listener is set again on every bind, so a recycled row opens the value list of
            // its current position.
            viewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPetValuePop((Activity) context, paramBeanList.get(position).getValue(), viewHolder.petValue);
                }
            });
        } else {
            viewHolder.petValue.setVisibility(View.GONE);
            // Clears any select listener a recycled row still carries, so tapping a date or text
            // row opens no value dialog.
            viewHolder.item_ll.setOnClickListener(null);

            if (paramBeanList.get(position).getInput_type().equals("date")) {
                //日期
                if (isUpdate) {
                    // Cleared first so a recycled row shows no stale date when abs has no matching
                    // title.
                    viewHolder.time.setText("");
                    for (int i = 0; i < abs.size(); i++) {
                        if (paramBeanList.get(position).getName().equals(abs.get(i).getPDTitl())) {
                            viewHolder.time.setText(abs.get(i).getPDCoun());
                            try {
                                // If parsing fails, the error is printed and birthday is left
                                // unchanged, while the row still shows the raw text.
                                SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
                                Date buTime = smp.parse(abs.get(i).getPDCoun());
                                //一定要把出生日期传过去
                                ((SharePostedActivity)context).birthday = buTime;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }

                viewHolder.time.setVisibility(View.VISIBLE);
                viewHolder.etType.setVisibility(View.GONE);

                // Each tap opens a fresh picker that writes into this row's time view.
                viewHolder.time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDatePop(viewHolder.time);
                    }
                });
            } else {
                // The hint is 请输入 followed by the parameter name.
                viewHolder.etType.setHint("请输入" + paramBeanList.get(position).getName());

                if (isUpdate) {
                    // Cleared first so a recycled row does not keep the text of another parameter
                    // when nothing in abs matches.
                    viewHolder.etType.setText("");
                    for (int i = 0; i < abs.size(); i++) {
                        if (paramBeanList.get(position).getName().equals(abs.get(i).getPDTitl())) {
                            viewHolder.etType.setText(abs.get(i).getPDCoun());
                            break;
                        }
                    }
                }

                viewHolder.time.setVisibility(View.GONE);
                viewHolder.etType.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * PetPostedListViewAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.pet_params)
        TextView petParams;
        @Bind(R.id.pet_value)
        TextView petValue;
        @Bind(R.id.et_type)
        EditText etType;
        @Bind(R.id.item_ll)
        LinearLayout item_ll;
        @Bind(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //获取时间
    private void getDatePop(final TextView textView) {
        // The picker offers year, month and day, starts at today, does not wrap around, and can be
        // cancelled. The listener is attached right after show.
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.show();
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            public void onTimeSelect(Date date) {
                //进行时间戳的转化
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(date);

                // The picked date and today both pass through a yyyy-MM-dd string and
                // getStringToDate1, so the time of day plays no part and today itself is accepted.
                long stringToDate1 = new TimeTransFormUtil().getStringToDate1(time);
                String age = stringToDate1 + "";

                SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
                String targetDate = smp.format(System.currentTimeMillis());       //获取当前的系统时间

                long stringToDate2 = new TimeTransFormUtil().getStringToDate1(targetDate);
                // A date after today shows a toast and leaves the text view unchanged.
                if (stringToDate1 > stringToDate2) {
                    Toast.makeText(context, "设置错误", Toast.LENGTH_SHORT).show();

                    return;
                }

                // The long from getStringToDate1 is turned back into display text with getDate.
                String timee = new TimeTransFormUtil().getDate(age);
                textView.setText(timee);
            }
        });
    }

    //选择相应的值
    private void showPetValuePop(Activity context, List<String> vs, final TextView textView) {
        // Opens a dialog listing vs. Picking an entry copies it into textView and closes the
        // dialog, and tv_dissmiss1 closes it without a change.
        View view = View.inflate(context, R.layout.pet_choose_value_pop, null);
        ListView value_lv = (ListView) view.findViewById(R.id.value_lv);
        value_lv.setAdapter(new PetValueLvAdapter(context, vs));
        TextView tv_dissmiss1 = (TextView) view.findViewById(R.id.tv_dissmiss1);

        final Dialog dialog = new Dialog(context, R.style.dialog1);
        dialog.setContentView(view);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        // For example, on a display 1920 pixels high the dialog is offset by y = 960, and its
        // width is the full display width.
        int width = d.getWidth(), height = d.getHeight();
        p.x = 0;
        p.y = height / 2;
        p.width = width;
        dialog.onWindowAttributesChanged(p);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);

        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        tv_dissmiss1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //选择项
        value_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row view is tinted red just before the dialog closes. The colour is
                // not kept in PetValueLvAdapter.
                TextView tv = (TextView) view.findViewById(R.id.item_value);
                tv.setTextColor(ContextCompat.getColor(context, R.color.red_my));

                //选择项中的文字
                textView.setText(vs.get(position));

                // Closes the dialog once the choice has been written.
                dialog.dismiss();
            }
        });
    }
}
