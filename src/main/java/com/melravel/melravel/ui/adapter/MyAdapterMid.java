/*
 * Supplies a list of plain strings, one TextView per row, and highlights at most one row by its
 * index. getView reuses rows through a Holder kept in the view tag. It then colours each row's
 * text by comparing the row's position with selectItem. setSelectItem only stores the index, so
 * the new colour appears the next time rows are drawn.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melravel.melravel.R;

import java.util.List;

public class MyAdapterMid extends BaseAdapter{
	private List<String> list;
	private Context context;
	/**
	 * Index of the highlighted row. -1 matches no position, so no row is highlighted until
	 * setSelectItem is called.
	 */
	private int selectItem=-1;
	
	public MyAdapterMid(Context context,List<String> list2){
		this.context=context;
		this.list=list2;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder hold=null;
		if(convertView==null){
			hold=new Holder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_text,null);
			hold.name= (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(hold);
		}else{
			hold= (Holder) convertView.getTag();
		}
		// Text and colour are both set on every call, because a reused row still carries the
		// previous row's text and colour.
		hold.name.setText(list.get(position));
		if(position==selectItem){
			hold.name.setTextColor(context.getResources().getColor(R.color.new_master_huo));
		}else{
			hold.name.setTextColor(context.getResources().getColor(R.color.ser_gray));
		}
		return convertView;
	}
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
	class Holder{
		TextView name;
	}
	private void show(String content){
		Toast.makeText(context,content,Toast.LENGTH_SHORT).show();
	}
}
