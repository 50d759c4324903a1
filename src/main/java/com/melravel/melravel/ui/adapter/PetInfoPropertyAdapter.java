/*
 * Feeds a RecyclerView with pet property pairs, one row per entry, showing the entry's title
 * followed by a colon and its value. onCreateViewHolder inflates the row and fills the holder's
 * two text fields by findViewById. onBindViewHolder writes the texts for the given position.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.PetInfoBean;

import java.util.List;

public class PetInfoPropertyAdapter extends RecyclerView.Adapter<PetInfoPropertyAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount returns its size, so it must be non-null.
     */
    List<PetInfoBean.DataBean.PDParaBean> list;
    private LayoutInflater mInflater;
    Context context;
    public PetInfoPropertyAdapter(List<PetInfoBean.DataBean.PDParaBean> list ,Context context){
        this.list=list;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_list_popparams,viewGroup,false);
        ViewHolder vh = new ViewHolder(view);
        vh.product_name = (TextView)view.findViewById(R.id.product_name);
        vh.product_content = (TextView)view.findViewById(R.id.product_content);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The colon is added here, e.g. title "Color" and value "Brown" show "Color:" and "Brown"
        // in separate views. A null title shows as "null:" through string concatenation.
        viewHolder.product_name.setText(list.get(position).getPDTitl()+":");
        viewHolder.product_content.setText(list.get(position).getPDCoun());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.product_name)
        TextView product_name;
        @Bind(R.id.product_content)
        TextView product_content;
        /**
         * The constructor leaves the annotated fields unset; onCreateViewHolder assigns them.
         */
        public ViewHolder(View view)
        {
            super(view);
        }

    }
}
