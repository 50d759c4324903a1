/*
 * Shows a list of amenity code strings as cells with an icon above a label, inflated from
 * item_special_cd. Each bind turns the code at its position into a mipmap drawable and a label
 * text. It then styles the single TextView: icon on top, padding, centred text, text size and
 * colour. Styling is applied on every bind rather than once at creation, so each recycled cell
 * ends up looking the same.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.util.DensityUtils;

import java.util.List;

public class HomeAvailableRvAdapter extends RecyclerView.Adapter<HomeAvailableRvAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<String> dataBeanList;

    public HomeAvailableRvAdapter(Context context, List<String> dataBeanList) {
        mInflater = LayoutInflater
                .from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_special_cd, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // map the amenity code to its icon and label
        Drawable drawable=null;
        String name="";
        // A switch on a String compares with equals, so a null entry throws NullPointerException.
        // A code outside 1 to 8 matches no case and leaves the drawable null and the label empty,
        // which gives a blank cell.
        switch(dataBeanList.get(position)){
            case "1":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_qianyinsheng);
                name="牵引绳";
                break;
            case "2":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_qingjie);
                name="清洁用品";
                break;
            case "3":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_wo);
                name="窝";
                break;
            case "4":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_yinyongshui);
                name="饮用水";
                break;
            case "5":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_wanju);
                name="玩具";
                break;
            case "6":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_maoshapen);
                name="猫砂盆";
                break;
            case "7":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_shiju);
                name="食具";
                break;
            case "8":
                drawable= ContextCompat.getDrawable(context, R.mipmap.icon_sanbu);
                name="散步";
                break;
        }
        // Passing the drawable in the top slot places the icon above the text; a null drawable
        // clears any icon left from a recycled cell.
        holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        // DensityUtils converts 3dp to pixels for this device before it is used as the gap between
        // icon and text.
        holder.tv_title.setCompoundDrawablePadding(DensityUtils.dp2px(context,3));
        holder.tv_title.setText(name);
        holder.tv_title.setGravity(Gravity.CENTER);
        // setTextSize(float) reads its argument as sp, so the result of
        // DensityUtils.px2sp(context, 28) is applied in sp units.
        holder.tv_title.setTextSize(DensityUtils.px2sp(context,28));
        holder.tv_title.setTextColor(ContextCompat.getColor(context,R.color.midline));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
