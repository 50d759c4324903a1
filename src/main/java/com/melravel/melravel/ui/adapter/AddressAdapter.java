/*
 * Shows saved addresses as list rows and turns taps on a row into navigation. getItemView reuses a
 * ViewHolder kept in the view tag, fills in name, address and phone, and shows either the
 * not-default or the default marker depending on UADefa. The select area, edit and delete each
 * open MyInformationAddAddressActivity with the row's UAAuID, each under a different extra key. A
 * tap on the row body hands that row's name, phone, address and id back to the calling activity as
 * its result and then closes it.
 */
package com.melravel.melravel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.AddressBean;
import com.melravel.melravel.ui.activity.MyInformationAddAddressActivity;

import java.util.List;

public class AddressAdapter extends BaseListviewAdapter {
    /**
     * 上下文
     */
    private Activity context;

    /**
     * Every row reads its data from this list by position. The raw List passed to the constructor
     * is stored here without any check on its element type.
     */
    private List<AddressBean.DataBean> mlist;
    /**
     * One flag shared by every row, not kept per item. A tap on any row's flSelect keeps it true,
     * so the tapped row always shows the default marker.
     */
    private Boolean isSelect = true;

    /**
     * The context must be an Activity, because a row tap calls setResult and finish on it.
     */
    public AddressAdapter(List list, Activity context) {
        super(list, context);
        this.mlist = list;
        this.context = context;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_adapter_address, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag, so a recycled convertView takes the else branch and
            // skips the ButterKnife lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mlist.get(position).getUAAdNa());// 姓名
        holder.tvAddress.setText(mlist.get(position).getUAAddr());// 地址
        holder.tvPhone.setText(mlist.get(position).getUAPhon());// 联系方式
        // Only the exact string "0" shows the not-default marker. Any other value, such as "1",
        // shows the default marker. If UADefa is null, calling equals on it throws.
        if (mlist.get(position).getUADefa().equals("0")) {//未设置默认地址
            holder.tvNoSelect.setVisibility(View.VISIBLE);
            holder.tvHasSelect.setVisibility(View.GONE);
        } else {
            holder.tvHasSelect.setVisibility(View.VISIBLE);
            holder.tvNoSelect.setVisibility(View.GONE);
        }

        // The anonymous listeners can capture only a final local, so the holder is copied into one
        // here.
        final ViewHolder finalHolder = holder;
        // All four listeners are set again on every call. A recycled row therefore drops listeners
        // that were bound to its earlier position.
        holder.flSelect.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSelect) {
                            finalHolder.tvHasSelect.setVisibility(View.VISIBLE);
                            finalHolder.tvNoSelect.setVisibility(View.GONE);
                            isSelect = true;
                        } else {
                            finalHolder.tvHasSelect.setVisibility(View.GONE);
                            finalHolder.tvNoSelect.setVisibility(View.VISIBLE);
                            isSelect = true;
                        }
                        Intent intent = new Intent(context, MyInformationAddAddressActivity.class);
                        // All three taps open the same activity with the same UAAuID. The key
                        // alone tells them apart: uaidsetaddress here, uaid for edit and
                        // uaiddelete for delete.
                        intent.putExtra("uaidsetaddress", mlist.get(position).getUAAuID());

                        LogUtils.d("--------------------" + mlist.get(position).getUAAuID());

                        context.startActivity(intent);

                    }
                }
        );

        holder.tvEdit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MyInformationAddAddressActivity.class);
                        intent.putExtra("uaid", mlist.get(position).getUAAuID());
                        context.startActivity(intent);
                    }
                }
        );

        holder.tvDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent2 = new Intent(context, MyInformationAddAddressActivity.class);
                        intent2.putExtra("uaiddelete", mlist.get(position).getUAAuID());
                        context.startActivity(intent2);

                    }
                }
        );

        holder.llselect.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values are read from the row's TextViews, trimmed, so the result
                        // carries exactly what the row shows. The id comes from mlist.
                        String name = finalHolder.tvName.getText().toString().trim();
                        String phone = finalHolder.tvPhone.getText().toString().trim();
                        String address = finalHolder.tvAddress.getText().toString().trim();
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("phone", phone);
                        intent.putExtra("addre", address);
                        intent.putExtra("aid", mlist.get(position).getUAAuID());
                        // The caller receives the extras name, phone, addre and aid only if it
                        // started this activity with startActivityForResult.
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                    }
                }
        );

        return convertView;
    }

    /**
     * Its fields are filled by AddressAdapter$ViewHolder$$ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {

        @Bind(R.id.tv_addressname)
        TextView tvName;// 姓名
        @Bind(R.id.tv_addressPhone)
        TextView tvPhone;// 联系方式
        @Bind(R.id.tv_address)
        TextView tvAddress;// 地址
        @Bind(R.id.tv_no_select)
        TextView tvNoSelect;// 选择默认地址
        @Bind(R.id.tv_has_select)
        TextView tvHasSelect;// 默认地址

        @Bind(R.id.tv_edit)
        TextView tvEdit;// 编辑
        @Bind(R.id.tv_sddressdelete)
        TextView tvDelete;// 删除

        @Bind(R.id.fl_select)
        FrameLayout flSelect;

        @Bind(R.id.ll_select)
        LinearLayout llselect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
