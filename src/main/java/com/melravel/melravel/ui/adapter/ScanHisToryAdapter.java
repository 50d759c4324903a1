/*
 * Shows scan history grouped by date: each list entry becomes a row with a date title above one
 * inflated sub-view per scanned product. Rows are recycled through a ViewHolder kept in the view's
 * tag. Tapping a product opens ProductDetailActivity with that product's id as the "pid" extra.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ScanHistoryBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.ui.widget.MyTextView;

import java.util.List;

public class ScanHisToryAdapter extends BaseListviewAdapter{

    private Context context;
    private List<ScanHistoryBean.DataBean> list;

    /**
     * The list goes to the base class and is also kept here typed as date groups; both refer to
     * the same list object.
     */
    public ScanHisToryAdapter(List list, Context context) {
        super(list, context);
        this.context = context;
        this.list=list;
    }

    @Override
    protected View getItemView(final int position, View converView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (converView == null) {
            converView = View.inflate(context, R.layout.adapter_scan_item_title, null);
            viewHolder = new ViewHolder(converView);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }

        viewHolder.tvTitle.setText(list.get(position).getUDDate());
        // A recycled row still holds the previous group's product views, so they are removed
        // first; otherwise products from two dates would pile up in one row.
        viewHolder.llAdditem.removeAllViews();

        // An empty product list leaves the row showing only its date title.
        for(int i=0 ;i<list.get(position).getUDList().size();i++){
            View view = View.inflate(context, R.layout.adapter_scan_item, null);
            SimpleDraweeView ivImage = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_infor);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            MyTextView tvDiscountPrice = (MyTextView) view.findViewById(R.id.tv_discount_price);
            TextView tvAddress = (TextView) view.findViewById(R.id.text_address);
            viewHolder.llAdditem.addView(view);
            ivImage.setImageURI(Uri.parse(list.get(position).getUDList().get(i).getUTImag()));
            tvTitle.setText(list.get(position).getUDList().get(i).getUTTitl());
            // The yuan sign is prefixed to the raw string from the bean, e.g. "12.5" shows as
            // "￥12.5".
            tvPrice.setText("￥"+list.get(position).getUDList().get(i).getUTPrSh());
            tvDiscountPrice.setText("￥"+list.get(position).getUDList().get(i).getUTMaPr());
            tvAddress.setText(list.get(position).getUDList().get(i).getUTAddr());
            // A final copy of the loop index lets the listener look up the product this sub-view
            // was built for, together with the captured row position.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("pid",list.get(position).getUDList().get(finalI).getUTPDID());
                    context.startActivity(intent);
                }
            });
        }

        return converView;
    }


    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_additem)
        LinearLayout llAdditem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
