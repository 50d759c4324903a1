/*
 * Shows shop pets in a RecyclerView, one cell per PetBean. onCreateViewHolder looks up the cell's
 * views once and stores them on the holder. onBindViewHolder sets the cover URI, title and price,
 * and the sold-out and presale badges. It also makes a tap on the cover open ProductDetailActivity
 * with the pet's id.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.PetInfoBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

/**
 * 电商宠物列表Adapter
 */
public class ShopPetGridAdapter extends RecyclerView.Adapter<ShopPetGridAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and binds read it at call time.
     */
    private List<PetInfoBean.DataBean.PetBean> petBeanList;

    public ShopPetGridAdapter(Context context, List<PetInfoBean.DataBean.PetBean> petBeanList) {
        this.context = context;
        this.petBeanList = petBeanList;
    }


    @Override
    public int getItemCount() {
        return petBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout width and height attributes are not
        // applied within the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_pet, null);
        final ViewHolder vh = new ViewHolder(view);
        vh.item_pet_logo_iv = (ImageView) view.findViewById(R.id.item_pet_logo_iv);
        vh.item_pet_name_tv = (TextView) view.findViewById(R.id.item_pet_name_tv);
        vh.item_pet_price_tv = (TextView) view.findViewById(R.id.item_pet_price_tv);
        vh.is_yishou = (ImageView) view.findViewById(R.id.is_yishou);
        vh.is_yushou = (ImageView) view.findViewById(R.id.is_yushou);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The cover is set by parsing the string into a Uri and passing it to setImageURI, with no
        // image-loading library.
        viewHolder.item_pet_logo_iv.setImageURI(Uri.parse(petBeanList.get(position).getPDCove()));
        viewHolder.item_pet_name_tv.setText(petBeanList.get(position).getPDTitl());
        // For example, a price of "99" shows as "¥99".
        viewHolder.item_pet_price_tv.setText("¥" + petBeanList.get(position).getPDSePr());
        // A stock value of "0" shows the sold badge. Any other value hides it, so a recycled cell
        // does not keep the badge.
        if (petBeanList.get(position).getPDStor().equals("0")) {
            viewHolder.is_yishou.setVisibility(View.VISIBLE);
        } else {
            viewHolder.is_yishou.setVisibility(View.GONE);
        }
        // Only "1" shows the presale badge. Both codes must not be null, since equals is called on
        // them.
        if (petBeanList.get(position).getPresale().equals("1")) {
            viewHolder.is_yushou.setVisibility(View.VISIBLE);
        } else {
            viewHolder.is_yushou.setVisibility(View.GONE);
        }
        viewHolder.item_pet_logo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // Reads the bean at the position captured when the cell was bound, at the moment
                // of the tap.
                intent.putExtra("pid", petBeanList.get(position).getPDAuID());
                // An empty "TAG" extra is always sent along with the id.
                intent.putExtra("TAG", "");
                context.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

         ImageView item_pet_logo_iv,is_yishou , is_yushou;
         TextView item_pet_name_tv;
         TextView item_pet_price_tv;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
