/*
 * Feeds a ListView with a flat list of order records in which rows whose tag is "0" act as group
 * headers and every other row is an order entry. getViewTypeCount and getItemViewType tell the
 * list there are two row layouts, so a recycled view only comes back to a row of the same kind,
 * and getView can then cast the view's tag to the matching holder. Header rows show the bean's
 * data text. Order rows show the icon, name, order number, amount, converted creation time and a
 * status label.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.OrderManageDetailBean;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

public class NewFuOrderManageAdapter extends BaseAdapter {


	/**
	 * View type ids returned by getItemViewType; they must stay in the range 0 to
	 * getViewTypeCount() - 1.
	 */
	private static final int TYPEHEAD = 0;//组头
	private static final int TYPEBODY = 1;//组体

	private  Context context;
	/**
	 * Holds the caller's list by reference, so the caller's later edits show up once the list view
	 * redraws.
	 */
	private  ArrayList<OrderManageDetailBean> listData;
	private  LayoutInflater layoutInflater;

	public NewFuOrderManageAdapter(Context context,ArrayList<OrderManageDetailBean> listData) {
		this.context = context;
		this.listData = listData;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position ) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever rows are inserted or removed.
		return position;
	}

	/**
	 * 多种样式
	 */
	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return, here TYPEHEAD and
		// TYPEBODY.
		return 2; //返回布局数量
	}

	/**
	 * 返回每个item的类型
	 */
	@Override
	public int getItemViewType(int position) {
		 // Every bean needs a non-null tag, since equals is called on it; any tag other than "0",
		 // including "", yields a body row.
		 if (listData.get(position).getTag().equals("0")){
			 return (TYPEHEAD);
		 }else {
			 return (TYPEBODY);
		 }
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 ViewHolder2 holder2 = null;
		 ViewHolder1 holder1 = null;
		 OrderManageDetailBean bean = listData.get(position);

		// 获取对应的Item的布局类型
		int type = getItemViewType(position);
		//给convertView赋值
		switch (type) {
		//组头
			case TYPEHEAD:
				// A non-null convertView here always came from a header row, because the two view
				// types are recycled separately; this is what makes the cast below hold.
				if (convertView==null){
					holder1 = new ViewHolder1();
					convertView = layoutInflater.inflate(R.layout.n_fu_money_record_header,null);
					holder1.tvHeader = (TextView)convertView.findViewById(R.id.tv_header);

					convertView.setTag(holder1);
				}else {
					holder1 = (ViewHolder1)convertView.getTag();
				}
				// The header text is the bean's data field, shown as is.
				String data = bean.getData();
				holder1.tvHeader.setText(data);

				break;
			//组体
			case TYPEBODY:
				if (convertView==null){
					holder2 = new ViewHolder2();
					convertView = layoutInflater.inflate(R.layout.n_fu_order_manage_list_item,null);
					holder2.ivImage =(ImageView)convertView.findViewById(R.id.img_pro);
					holder2.tvOrderTime = (TextView)convertView.findViewById(R.id.tv_orderTime);
					holder2.tvOrderState = (TextView)convertView.findViewById(R.id.tv_OrderState);
					holder2.tvOrderName = (TextView)convertView.findViewById(R.id.tv_productName);
					holder2.tvOrderNumber = (TextView)convertView.findViewById(R.id.tv_orderNumber);
					holder2.tvOrderMney = (TextView)convertView.findViewById(R.id.tv_price);
					convertView.setTag(holder2);
				}else {
					holder2 = (ViewHolder2)convertView.getTag();
				}
				holder2.tvOrderName.setText(bean.getSDName());
				holder2.tvOrderNumber.setText("订单编号："+bean.getODOrNu());
				// Glide binds the load to this ImageView, so on a recycled row the new request
				// takes the place of the earlier one.
				Glide.with(context).load(bean.getSDIcon()).into(holder2.ivImage);
				holder2.tvOrderMney.setText(bean.getODMone());
				holder2.tvOrderTime.setText(TimeTransFormUtil.getDate3(bean.getODCrTi()));

				// Each status code maps to a fixed label. Any code outside this set clears the
				// state text.
				String state = bean.getODStat();
				// The code is matched as an exact string, so "09" does not match "9", and a null
				// state would throw here.
				if(state.equals("1")){
					holder2.tvOrderState.setText("待付款");
				}else if(state.equals("2")){
					holder2.tvOrderState.setText("待使用");
				}else if(state.equals("3")){
					holder2.tvOrderState.setText("退款中");
				}else if(state.equals("4")){
					holder2.tvOrderState.setText("待评价");
				}else if(state.equals("5")){
					holder2.tvOrderState.setText("已过期");
				}else if(state.equals("9")){
					holder2.tvOrderState.setText("完成");
				}else if(state.equals("97")){
					holder2.tvOrderState.setText("退款成功");
				}else if(state.equals("98")){
					holder2.tvOrderState.setText("取消订单");
				}else if(state.equals("99")){
					holder2.tvOrderState.setText("删除");
				}else if(state.equals("90")){
					holder2.tvOrderState.setText("已结算");
				}else {
					// Clearing matters because a recycled row would otherwise keep the label of
					// the order it showed before.
					holder2.tvOrderState.setText("");
				}

				break;
			default:
				break;
		}
		return convertView;
	}

	/**
	 * Caches the header row's text view so that findViewById runs only when the row is inflated.
	 */
	class ViewHolder1{
		TextView tvHeader;
	}

	/**
	 * Caches the order row's views, looked up once per inflated row and reused on every later
	 * bind.
	 */
	class ViewHolder2{
		ImageView ivImage;
		TextView tvOrderTime;
		TextView tvOrderState;
		TextView tvOrderName;
		TextView tvOrderNumber;
		TextView tvOrderMney;
	}
}
