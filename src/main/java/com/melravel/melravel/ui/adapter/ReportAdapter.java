/*
 * Shows report reasons in a RecyclerView, each row with a name and a selection mark taken from
 * ReportInfo.isSelected. Tapping a row clears isSelected on every entry, sets it on the tapped one
 * and redraws all rows, leaving exactly that reason selected. The selection lives in the
 * ReportInfo objects of the list passed in, so the caller can read it from there.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.ReportInfo;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    Context context;
    private List<ReportInfo> dataBeanList;

    public ReportAdapter(Context context, List<ReportInfo> dataBeanList) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_report, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The child views are looked up once when the holder is created and reused on every bind.
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ReportInfo bean = dataBeanList.get(position);
        holder.tv_name.setText(bean.accusationName);
        // The mark's selected state is set from the bean on every bind, so recycled holders always
        // match their data.
        holder.iv_select.setSelected(bean.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. notifyDataSetChanged rebinds every row,
                // so each listener gets its current position again.
                ReportInfo type = dataBeanList.get(position);
                for (int i =0;i<dataBeanList.size();i++){
                    ReportInfo reportInfo = dataBeanList.get(i);
                    reportInfo.setSelected(false);
                }
                type.setSelected(true);
                // A full refresh is needed because the row that was selected before may be
                // anywhere in the list and must redraw too.
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
