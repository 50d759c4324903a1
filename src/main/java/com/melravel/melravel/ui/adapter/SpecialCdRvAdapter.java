/*
 * Shows a list of feature code strings as text labels in a RecyclerView. onCreateViewHolder
 * inflates item_special_cd without attaching it to the parent and stores the row's title TextView
 * on the holder. onBindViewHolder maps the code at each position to a pet-policy label and sets it
 * as the text.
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

public class SpecialCdRvAdapter extends RecyclerView.Adapter<SpecialCdRvAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    Context context;
    private List<String> dataBeanList;

    public SpecialCdRvAdapter(Context context, List<String> dataBeanList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;

    }

    @Override
    public int getItemCount() {
        // dataBeanList must be non-null, and its size is the row count.
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_special_cd, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The title view is looked up once per created holder, so binding sets text without
        // searching the row each time.
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Map the feature code to its label
        String title = "";
        // Codes "1" to "4" each map to a label. Any other code leaves title empty, so a reused row
        // shows blank text instead of the previous label. A null code would throw, because switch
        // on a String dereferences it.
        switch (dataBeanList.get(position)) {
            case "1":
                title = "·允许宠物上床";
                break;
            case "2":
                title = "·允许宠物上沙发";
                break;
            case "3":
                title = "·可以进卧室";
                break;
            case "4":
                title = "·有专门的宠物活动区";
                break;
        }
        holder.tv_title.setText(title);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        /**
         * tv_title is not assigned here; onCreateViewHolder sets it right after construction.
         */
        public ViewHolder(View view){
            super(view);
        }
    }
}
