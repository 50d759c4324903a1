/*
 * Shows logistics company names, one TextView per row. The list is fixed at construction, and each
 * row reuses the ViewHolder tagged on a recycled view and sets its text from getName of the entry
 * at that position.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewWuLiuListCompanyBean;

import java.util.List;

public class NewWuLiuListCompanyAdapter extends BaseAdapter {

        private Context context;
        /**
         * Kept by reference, and getCount reads its size on each call, so entries the caller adds
         * appear after notifyDataSetChanged.
         */
        private List<NewWuLiuListCompanyBean.DataBean> wuliuList;

        public NewWuLiuListCompanyAdapter(Context context, List<NewWuLiuListCompanyBean.DataBean> wuliuList) {
                this.context=context;
                this.wuliuList=wuliuList;
        }

        @Override
        public int getCount() {
                // Unlike getCount in NewMelraVelListAdapter, this has no null check, so the list
                // passed in must not be null.
                return wuliuList.size();
        }

        @Override
        public Object getItem(int position){
                return wuliuList.get(position);
        }

        @Override
        public long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                // A new row gets its TextView looked up once and stored in the tag; recycled rows
                // skip both the inflation and the lookup.
                if (convertView==null){
                        viewHolder=new ViewHolder();
                        convertView= LayoutInflater.from(context).inflate(R.layout.n_huo_fuwu_list_item, null);
                        viewHolder.textView= (TextView)convertView.findViewById(R.id.tv_text);
                        convertView.setTag(viewHolder);
                }else {
                        viewHolder= (ViewHolder) convertView.getTag();
                }
                viewHolder.textView.setText(wuliuList.get(position).getName());
                return convertView;
        }

        /**
         * Holds a row's single name TextView between binds.
         */
        class ViewHolder{
                TextView textView;
        }
}
