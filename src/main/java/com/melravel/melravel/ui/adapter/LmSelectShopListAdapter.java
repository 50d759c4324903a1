/*
 * Binds a list of shop entries to rows that show a cover image, name, address and a "V." level
 * label, and gives the first five positions rank badges. getView reuses inflated rows through a
 * ViewHolder kept in the row's tag. It loads the cover with Glide, falling back to a default head
 * image. It also sets a click listener on the row container that opens NewEnterStoreActivity2 with
 * the shop's SDSIID as the "sid" extra. The adapter keeps the list it was given and reads it on
 * every getCount, getItem and getView call.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmSelectQualityBean;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;

import java.util.List;

public class LmSelectShopListAdapter extends BaseAdapter{

    private Context context;
    private List<LmSelectQualityBean.DataBean.ShopListBean> shopList;

    /**
     * Keeps the caller's list reference, so the rows reflect whatever that list holds when the
     * adapter is next asked for them.
     */
    public LmSelectShopListAdapter(Context context, List<LmSelectQualityBean.DataBean.ShopListBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int i) {
        return shopList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, not anything taken from the shop data.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are inflated and looked up only when there is no recycled row; the holder is
        // stored as the tag so later binds of the same row skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.lm_select_shoplist_item, null);
            viewHolder.iv_shopImage = view.findViewById(R.id.iv_shopImage);
            viewHolder.iv_shopGold = view.findViewById(R.id.iv_shopGold);
            viewHolder.tv_shopLevel = view.findViewById(R.id.tv_shopLevel);
            viewHolder.shopName = view.findViewById(R.id.shopName);
            viewHolder.shopAdress = view.findViewById(R.id.shopAdress);
            viewHolder.rl_shop = view.findViewById(R.id.rl_shop);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The same mr_head image is used while loading and when the load fails, so a row never
        // shows a previous shop's cover during the load.
        Glide.with(context).load(shopList.get(i).getSDCove())
                .error(R.mipmap.mr_head).placeholder(R.mipmap.mr_head).into(viewHolder.iv_shopImage);

        // For example, a level of 3 gives "V.3"; the switch below may then hide this label.
        viewHolder.tv_shopLevel.setText("V."+shopList.get(i).getLevel());

        viewHolder.shopName.setText(shopList.get(i).getSDName());
        viewHolder.shopAdress.setText(shopList.get(i).getSDAddr());
        // Badges follow the row position, not a field of the shop. Positions 0 and 1 get their own
        // badge and hide the level label. Positions 2 to 4 share a third badge and show the level.
        // From position 5 on, the badge is cleared with a null drawable. Every branch sets both
        // the badge and the level visibility, because a recycled row would otherwise keep the
        // previous row's badge.
        switch (i){
            case 0:
                viewHolder.iv_shopGold.setImageResource(R.mipmap.lm_select_shop_goldxxxxx);
                viewHolder.tv_shopLevel.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.iv_shopGold.setImageResource(R.mipmap.lm_select_shop_gteyxxxxx);
                viewHolder.tv_shopLevel.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.iv_shopGold.setImageResource(R.mipmap.lm_select_shop_whitexxxxx);
                viewHolder.tv_shopLevel.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.iv_shopGold.setImageResource(R.mipmap.lm_select_shop_whitexxxxx);
                viewHolder.tv_shopLevel.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.iv_shopGold.setImageResource(R.mipmap.lm_select_shop_whitexxxxx);
                viewHolder.tv_shopLevel.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.iv_shopGold.setImageDrawable(null);
                viewHolder.tv_shopLevel.setVisibility(View.VISIBLE);
                break;
        }

        // A new listener replaces the old one on every bind; it captures the final i, so a tap
        // reads the shop at this row's position.
        viewHolder.rl_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转宠物店详情
                Intent intent = new Intent(context, NewEnterStoreActivity2.class);
                intent.putExtra("sid",shopList.get(i).getSDSIID());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds the row's child views, looked up once per inflated row.
     */
    class ViewHolder {
        RelativeLayout rl_shop;
        ImageView iv_shopImage;
        ImageView iv_shopGold;
        TextView tv_shopLevel;
        TextView shopName;
        TextView shopAdress;
    }
}
