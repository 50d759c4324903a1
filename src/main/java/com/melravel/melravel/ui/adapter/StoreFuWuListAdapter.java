/*
 * Shows a store's service items, one row each, with a formatted publish date, a status label and a
 * FuWuListLayout child view. Rows arrive through setCartDataGroup, which swaps in the caller's
 * list and asks the list view to redraw. Until that call the list is empty and no rows are shown.
 * During each bind the child layout receives the whole list, the owning ListView, this adapter and
 * the row position.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.FuWuListBean;
import com.melravel.melravel.ui.widget.FuWuListLayout;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

//店铺中的服务商品列表
public class StoreFuWuListAdapter extends BaseAdapter {
    private Context context;
    private ListView mListView;
    /**
     * Starts as an empty list so getCount returns 0 before any data is set.
     */
    ArrayList<FuWuListBean.DataBean> childs = new ArrayList<>();

    public StoreFuWuListAdapter(Context context, ListView mListView) {
        this.context = context;
        this.mListView = mListView;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then notifies observers so visible
     * rows are rebound.
     */
    public void setCartDataGroup(ArrayList<FuWuListBean.DataBean> childs) {
        this.childs = childs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Guards against a null list passed to setCartDataGroup.
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getItem(int i) {
        return childs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_store_fu_wu_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FuWuListBean.DataBean dataBean = childs.get(position);
        String sdCrTi = dataBean.getSDCrTi();//服务类 操作for发布时间
        // The raw SDCrTi value is formatted by TimeTransFormUtil.getDate3 before display.
        holder.tv_year.setText(TimeTransFormUtil.getDate3(sdCrTi));

        String state = dataBean.getSDDisp();
        // Codes "0" and "1" show a fixed status label with its own colour. Any other code hides
        // the label and shows tv_xiaJiahou with the SDViIn text instead. Each branch sets both
        // views' visibility because recycled rows keep the previous item's state.
        if (state.equals("0")){
            holder.tv_state.setText("已下架");
            holder.tv_xiaJiahou.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.new_master_fu_xia_jia_cure));
        }else if (state.equals("1")){
            holder.tv_state.setText("发布中");
            holder.tv_xiaJiahou.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.n_master_fu_zhong));
        }else {
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_xiaJiahou.setVisibility(View.VISIBLE);
            holder.tv_xiaJiahou.setText(dataBean.getSDViIn());
        }

        // The child layout gets the shared list and this row's position, plus the ListView and
        // adapter.
        holder.product_child.setCartGroup(childs, mListView, this, position);
        return convertView;
    }


    class ViewHolder {
        TextView tv_year,tv_state,tv_xiaJiahou;
        FuWuListLayout product_child;

        ViewHolder(View view) {
            tv_year = (TextView) view.findViewById(R.id.tv_year);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_xiaJiahou = (TextView) view.findViewById(R.id.tv_xiaJiahou);
            product_child = (FuWuListLayout) view.findViewById(R.id.product_child);
        }

    }

}
