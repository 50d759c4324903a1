/*
 * Shows a store's live-pet items, one row each, with a formatted publish date, a status label
 * chosen from the PDStat code and a HuoListLayout child view. setCartDataGroup replaces the
 * backing list and triggers a redraw. Until it is called the list is empty. During each bind the
 * child layout receives the whole list, the PullToRefreshListView, this adapter and the row
 * position.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HuoChongListBean;
import com.melravel.melravel.ui.widget.HuoListLayout;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

//店铺中的活宠商品列表
public class StoreHuoListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The pull-to-refresh list is only held so it can be handed to each row's HuoListLayout.
     */
    PullToRefreshListView mListView;
    /**
     * Empty by default so the list renders no rows before data arrives.
     */
    ArrayList<HuoChongListBean.DataBean> childs = new ArrayList<>();

    public StoreHuoListAdapter(Context context, PullToRefreshListView mListView) {
        this.context = context;
        this.mListView = mListView;
    }

    /**
     * Stores the caller's list itself and asks the view to rebind visible rows.
     */
    public void setCartDataGroup(ArrayList<HuoChongListBean.DataBean> childs) {
        this.childs = childs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setCartDataGroup yields zero rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.n_store_huo_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HuoChongListBean.DataBean dataBean = childs.get(position);
        String pdCrTi = dataBean.getPDCrTi();//活宠类：操作for发布时间
        // PDCrTi is converted for display by TimeTransFormUtil.getDate3.
        holder.tv_year.setText(TimeTransFormUtil.getDate3(pdCrTi));

        String statel = dataBean.getPDStat();//宠物在上架（2）  下架（1） 删除（0）  售卖（9） 下架后（3）
        // Codes "0", "1", "2" and "9" show a fixed label, and "3" shows tv_xiaJiahou instead. A
        // code outside these five matches no branch, so a recycled row keeps whatever label and
        // visibility it had before.
        if (statel.equals("0")){
            holder.tv_state.setText("已删除");
            holder.tv_xiaJiahou.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            // The label colour differs by state: codes "0" and "9" use one colour resource, and
            // "1" and "2" use another.
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.new_master_fu_xia_jia_cure));
        }else if (statel.equals("1")){
            holder.tv_state.setText("已下架");
            holder.tv_xiaJiahou.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.n_master_fu_zhong));
        }else if (statel.equals("2")){
            holder.tv_state.setText("上架中");
            holder.tv_xiaJiahou.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.n_master_fu_zhong));
        }else if (statel.equals("3")){
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_xiaJiahou.setVisibility(View.VISIBLE);
            holder.tv_xiaJiahou.setText(dataBean.getPDViIn());
        }else if (statel.equals("9")){
            holder.tv_state.setText("已售出");
            holder.tv_xiaJiahou.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setTextColor(context.getResources().getColor(R.color.new_master_fu_xia_jia_cure));
        }

        // The child layout gets the full list and the position so it can find this row's item.
        holder.product_child.setCartGroup(childs, mListView, this, position);
        return convertView;
    }


    class ViewHolder {
        TextView tv_year,tv_state,tv_xiaJiahou;
        HuoListLayout product_child;

        ViewHolder(View view) {
            tv_year = (TextView) view.findViewById(R.id.tv_year);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_xiaJiahou = (TextView) view.findViewById(R.id.tv_xiaJiahou);
            product_child = (HuoListLayout) view.findViewById(R.id.product_child);
        }

    }

}
