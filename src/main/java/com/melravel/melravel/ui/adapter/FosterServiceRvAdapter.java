/*
 * Shows foster service prices in a RecyclerView, one row per inner list, whose first element is
 * the name and second the price. onCreateViewHolder inflates the row and fills the holder's two
 * text fields by id. onBindViewHolder writes the text and picks the price unit from the type fixed
 * at construction.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravel.melravel.R;

import java.util.List;

public class FosterServiceRvAdapter extends RecyclerView.Adapter<FosterServiceRvAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    Context context;
    private List<List<String>> dataBeanList;
    private int type;

    /**
     * The holder's fields are set in onCreateViewHolder, not in this constructor, so a holder
     * created elsewhere has null fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_key;
        TextView tv_value;

        public ViewHolder(View view){
            super(view);
        }
    }

    public FosterServiceRvAdapter(Context context, List<List<String>> dataBeanList,int type){
        this.type = type;
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    /** * 这是填充holder */ @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Type 1 prices per night and any other value per time. For example, ["A", "50"] with type
        // 2 shows "￥50/次". Each inner list needs at least two elements.
        if (type == 1){
            holder.tv_key.setText(dataBeanList.get(position).get(0));
            holder.tv_value.setText("￥"+dataBeanList.get(position).get(1)+"/晚");
        }else {
            holder.tv_key.setText(dataBeanList.get(position).get(0));
            holder.tv_value.setText("￥"+dataBeanList.get(position).get(1)+"/次");
        }

    }

    /** * 这是返回ViewHolder，并且给哪些参数赋值 */ @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_foster_service,parent,false);
        FosterServiceRvAdapter.ViewHolder holder = new FosterServiceRvAdapter.ViewHolder(view);
        holder.tv_key = (TextView) view.findViewById(R.id.tv_key);
        holder.tv_value = (TextView) view.findViewById(R.id.tv_value);
        return holder;
    }

    /**返回有多少条数据 */
    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
}
