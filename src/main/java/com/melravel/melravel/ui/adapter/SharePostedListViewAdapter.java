/*
 * Builds one form row per pet parameter for the posting screen. A parameter of type "select" shows
 * a horizontal RecyclerView of tags backed by SharePostedTagsAdapter. An input type of "date"
 * shows a tappable text that opens a date picker, and any other parameter shows an edit box. In
 * update mode each row is prefilled from the first attribute whose key equals the parameter name.
 * Dates that are chosen or prefilled are written to the birthday field of SharePostedActivity, so
 * the context passed in must be that activity.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.PetClassBean;
import com.melravel.melravel.bean.SharePetDetailsBean;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;
import com.melravel.melravel.util.SelectTimeUtil.TimePickerView;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 发布宠物信息ListView的Adapter
 */
public class SharePostedListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * One row per entry. Its name, type, input type and option values decide what getView shows.
     */
    private List<PetClassBean.DataBean.ParamBean> paramBeanList;
    /**
     * Existing key/value attributes, read only when isUpdate is true, to prefill rows by matching
     * key to parameter name.
     */
    private List<SharePetDetailsBean.DataBean.AttributeBean> abs;
    private boolean isUpdate;

    public SharePostedListViewAdapter(Context context, List<PetClassBean.DataBean.ParamBean> paramBeanList, boolean isUpdate, List<SharePetDetailsBean.DataBean.AttributeBean> abs) {
        this.context = context;
        this.paramBeanList = paramBeanList;
        this.abs = abs;
        this.isUpdate = isUpdate;

    }


    @Override
    public int getCount() {
        return paramBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position. getView reads paramBeanList directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView == null) {
            // Rows are recycled, so every path below sets the visibility of all three input views.
            // A row that switches kind therefore never shows a leftover widget.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_share_posted_lv, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.petParams.setText(paramBeanList.get(position).getName());
        // getType() must not be null, since equals is called on it.
        if (paramBeanList.get(position).getType().equals("select")) {
            vh.etType.setVisibility(View.GONE);
            vh.time.setVisibility(View.GONE);
            vh.RvType.setVisibility(View.VISIBLE);
            //设置布局管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new horizontal layout manager is attached on each bind.
            vh.RvType.setLayoutManager(mLayoutManager);
            if (isUpdate) {
                // Only the first attribute whose key matches is used. If none matches, the list
                // is left without a tag adapter on this bind.
                vh.RvType.setAdapter(null);
                for (int i = 0; i < abs.size(); i++) {
                    if (paramBeanList.get(position).getName().equals(abs.get(i).getKey())) {
                        vh.RvType.setAdapter(new SharePostedTagsAdapter(context, paramBeanList.get(position).getValue(), isUpdate, abs.get(i).getValue()));
                        break;
                    }
                }
            } else {
                // No value is preselected here. With false passed, SharePostedTagsAdapter checks
                // by tapped index, and that index starts at 0, so the first tag shows checked.
                vh.RvType.setAdapter(new SharePostedTagsAdapter(context, paramBeanList.get(position).getValue(), false, ""));
            }


        } else {
            vh.RvType.setVisibility(View.GONE);
            // getInput_type() must not be null here.
            if (paramBeanList.get(position).getInput_type().equals("date")) {
                if (isUpdate) {
                    // Uses the first attribute whose key matches. Its text is shown, and if it
                    // parses as yyyy-MM-dd it also becomes the activity's birthday. A parse
                    // failure is only logged, leaving the text set but birthday unchanged.
                    for (int i = 0; i < abs.size(); i++) {
                        if (paramBeanList.get(position).getName().equals(abs.get(i).getKey())) {
                            vh.time.setText(abs.get(i).getValue());
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(abs.get(i).getValue());
                                ((SharePostedActivity) context).birthday = date;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }

                }
                vh.time.setVisibility(View.VISIBLE);
                vh.etType.setVisibility(View.GONE);
                // A new listener is set on each bind, so the picker always writes into the time
                // view of the row as currently bound.
                vh.time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDatePop(vh.time);
                    }
                });
            } else {
                if (isUpdate) {
                    // Clearing first means a row with no matching attribute doesn't show the text
                    // left by the row that last used this view.
                    vh.etType.setText("");
                    for (int i = 0; i < abs.size(); i++) {
                        if (paramBeanList.get(position).getName().equals(abs.get(i).getKey())) {
                            vh.etType.setText(abs.get(i).getValue());
                            break;
                        }
                    }
                }
                vh.time.setVisibility(View.GONE);
                vh.etType.setVisibility(View.VISIBLE);
            }

        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.pet_params)
        TextView petParams;
        @Bind(R.id.rv_type)
        RecyclerView RvType;
        @Bind(R.id.et_type)
        EditText etType;
        @Bind(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens a year-month-day picker starting at today. A chosen date later than today is rejected
     * with a toast. Any other date is shown in textView and stored as the activity's birthday.
     */
    private void getDatePop(final TextView textView) {
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.show();
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The chosen date and today are both cut to yyyy-MM-dd strings before
                // getStringToDate1 converts them. The comparison therefore works on whole days:
                // picking today at any hour is accepted, and picking tomorrow is rejected.
                String timeStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                long stringToDate = new TimeTransFormUtil().getStringToDate1(timeStr);
                String temp = stringToDate + "";
                timeStr = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                if (stringToDate > new TimeTransFormUtil().getStringToDate1(timeStr)) {
                    Toast.makeText(context, "设置错误", Toast.LENGTH_SHORT).show();
                } else {
                    // temp is the converted day value as a decimal string, which
                    // TimeTransFormUtil.getDate turns into display text.
                    String time = TimeTransFormUtil.getDate(temp);
                    textView.setText(time);
                    ((SharePostedActivity) context).birthday=date;
                }

            }
        });

    }
}
