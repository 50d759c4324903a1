/*
 * Lists shared pets in a RecyclerView in one of two layouts chosen by setType: 0 for a linear list
 * and 1 for a staggered grid whose first cell is a rules banner. onCreateViewHolder inflates the
 * layout for the current type and fills a ViewHolder by hand. onBindViewHolder maps the position
 * to a DataBean, loads its image and sets the name, address, video icon, sex icon and daily price,
 * and in the list layout it also sets the distribution and owner labels. In the grid, Fresco loads
 * each image; once the real size is known, the cell height is scaled to the cell width and cached
 * per URL in heightMap, so later binds can size the cell before the image arrives.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ShareIndexListBean;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.util.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFragmentLinearAdapter extends  RecyclerView.Adapter<ShareFragmentLinearAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<ShareIndexListBean.DataBean> dataBeanList;
    Context context;


    /**
     * Only 0 and 1 produce views; this one value sets the view type of every position, the item
     * count and the layout that is inflated.
     */
    private int type;

    /**
     * Cell heights in pixels and measured view widths, both keyed by image URL; entries are only
     * added, never removed, and both are filled from runnables posted to the image view.
     */
    Map<String, Integer> heightMap=new HashMap<>();
    Map<String, Integer> widthMap=new HashMap<>();

    public ShareFragmentLinearAdapter(Context context, List<ShareIndexListBean.DataBean> dataBeanList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }
    /**
     * Only stores the value; no observer is notified, so the caller must refresh the adapter
     * before a new count or layout takes effect.
     */
    public void setType(int type) {
        this.type=type;
    }
    /**
     * Every position reports the same view type, so a holder built for one layout is only reused
     * while type stays the same.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * 如果是瀑布流，那么将banner显示在第一个位置，其他数据依次排列
     */
    @Override
    public int getItemCount() {
        // The grid adds one position for the banner: with 5 beans the count is 6, and position 0
        // is the banner.
        if (type==1){
            return dataBeanList.size() + 1;
        }else {
            return dataBeanList.size();
        }
    }

    /**
     * Each branch sets only the fields its layout has: the list fills sharePetIv and the three
     * label views, the grid fills sharePetIva and bottom_li, and the rest stay null. The view with
     * id rl_petitem goes into the holder's own itemView field, which is where click listeners are
     * attached.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type==0){//线性布局
            View view = mInflater.inflate(R.layout.item_fragment_share_linear, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.share_iv_sell = (ImageView) view.findViewById(R.id.share_iv_sell);
            holder.sharePetIv = (ImageView) view.findViewById(R.id.share_pet_iv);
            holder.ivPlayVideo = (ImageView) view.findViewById(R.id.iv_playVideo);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.sharePetAddress = (TextView) view.findViewById(R.id.share_pet_address);
            holder.ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            holder.tv_yhzt = (TextView) view.findViewById(R.id.tv_yhzt);
            holder.tv_scsm = (TextView) view.findViewById(R.id.tv_scsm);
            holder.tv_person = (TextView) view.findViewById(R.id.tv_person);

            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.itemView = view.findViewById(R.id.rl_petitem);
            return holder;
        } else if (type==1){//瀑布流
            View view = mInflater.inflate(R.layout.item_fragment_share_grid, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.share_iv_sell = (ImageView) view.findViewById(R.id.share_iv_sell);
            holder.sharePetIva = (SimpleDraweeView) view.findViewById(R.id.share_pet_iv);
            holder.ivPlayVideo = (ImageView) view.findViewById(R.id.iv_playVideo);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.sharePetAddress = (TextView) view.findViewById(R.id.share_pet_address);
            holder.ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.bottom_li = (LinearLayout) view.findViewById(R.id.bottom_li);
            holder.itemView = view.findViewById(R.id.rl_petitem);
            return holder;
        }

        return null;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShareIndexListBean.DataBean dataBean;

            // In the list, positions map straight to beans, and Glide shows the same small
            // placeholder while loading and on error.
            if (type==0){
                dataBean = dataBeanList.get(position);
                Glide.with(context).load(dataBean.getImages()).placeholder(R.mipmap.mr_pet_small).error(R.mipmap.mr_pet_small).into(holder.sharePetIv);

            }else{
                //如果是瀑布流，那么第一个item放banner
                if (position == 0){
                    // The banner shows a local image at half the screen width with wrapping
                    // height; dataBean stays null so the shared text code below is skipped.
                    holder.sharePetIva.setImageResource(R.mipmap.share_grid_banner);
                    holder.bottom_li.setVisibility(View.GONE);
                    holder.ivPlayVideo.setVisibility(View.GONE);
                    setDefautSize(holder);
                    holder.sharePetIva.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context,
                                    PurchaseProcessActivity.class);
                            intent.putExtra("h5", "https://api.shop.example/beta//Agreement/rules_share");
                            intent.putExtra("title", "共享规则");
                            context.startActivity(intent);
                        }
                    });
                    dataBean = null;
                }else{
                    // Grid positions after the banner are shifted by one, so position 3 shows the
                    // bean at index 2.
                    dataBean = dataBeanList.get(position - 1);
                    // A holder last bound as the banner has its bottom hidden and the rules link on
                    // the image; a tap on the image opens the item as a row tap does.
                    holder.bottom_li.setVisibility(View.VISIBLE);
                    holder.sharePetIva.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.itemView.performClick();
                        }
                    });
                    final String url = dataBean.getImages();
                    // A height cached from an earlier bind of this URL is applied before loading,
                    // so the cell opens at its final size instead of changing size when the image
                    // arrives; only positive heights are ever stored.
                    if (heightMap.containsKey(url)){
                        final int height = heightMap.get(url);
                        Log.i("imageHeight", url+"'------------s height = " + height);
                        if (height > 0){
                            updateItemtHeight(height,holder.sharePetIva);
                            holder.sharePetIva.setImageURI(Uri.parse(url));
                        }
                    }

                    final String pid=dataBean.getId();
                    BaseControllerListener controllerListener=new BaseControllerListener<ImageInfo>(){
                        @Override
                        public void onFinalImageSet(
                                String id,
                                @Nullable final ImageInfo imageInfo,
                                @Nullable Animatable anim) {
                            if (imageInfo == null) {
                                return;
                            }
                            // Only a final image of good enough quality triggers resizing; the
                            // work is posted to the view so that it runs after the view is
                            // measured, because the target height depends on the measured width.
                            if (imageInfo.getQualityInfo().isOfGoodEnoughQuality()) {
                                //获取图片的宽高，计算图片显示的高度
                                holder.sharePetIva.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int heightTarget = (int) getTargetHeight(imageInfo.getWidth(), imageInfo.getHeight(), holder.sharePetIva,url);
                                        Log.i("imageHeight", "heightTarget = " + heightTarget);
                                        // A target of zero or less, as happens when the view had
                                        // no measured width yet, leaves both the layout and the
                                        // cache unchanged.
                                        if (heightTarget <= 0) {
                                            return;
                                        }
                                        //将对应url的height缓存，下次直接取出绑定
                                        heightMap.put(url,heightTarget);
                                        //根据目标高度更新item的高度
                                        updateItemtHeight(heightTarget, holder.sharePetIva);

                                    }
                                });
                            }

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            //加载失败 显示预设默认图片
                            updateItemtHeight(DensityUtils.dp2px(context,140), holder.sharePetIva);
                            // On failure the cell gets a fixed 140dp height and the large
                            // placeholder stretched to fill it; this click handler replaces the
                            // one set at bind time and opens the details page with the captured
                            // pid.
                            holder.sharePetIva.setImageResource(R.mipmap.mr_pet_big);
                            holder.sharePetIva.setScaleType(ImageView.ScaleType.FIT_XY);
                            holder.sharePetIva.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //点击图片后跳转分享详情
                                    Intent intent = new Intent(context,
                                            ShareDetailActivity.class);
                                    intent.putExtra("pid", pid);
                                    context.startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                        }
                    };
                    //加载网络图片
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(dataBean.getImages()))
                            .setControllerListener(controllerListener)
                            .setTapToRetryEnabled(true)
                            .build();
                    // Tap to retry lets the user reload a failed image by tapping it; the new
                    // controller takes the view over from the one set at its previous bind.
                    holder.sharePetIva.setController(controller);
                }
            }

        // dataBean is null only for the grid banner.
        if (dataBean != null){
            //共有的名字跟地址
            holder.tvName.setText(dataBean.getName());
            holder.sharePetAddress.setText(dataBean.getPosition());
            //视频的显示
            if(dataBean.getType().equals("2")){
                holder.ivPlayVideo.setVisibility(View.VISIBLE);
            }else{
                holder.ivPlayVideo.setVisibility(View.GONE);
            }
            //性别的显示
            String sex = dataBean.getSex();
            // Known sexes show the icon with their image. A non-empty unknown value hides the icon,
            // and an empty one leaves it unchanged.
            if(!TextUtils.isEmpty(sex)) {
                holder.ivSex.setVisibility(View.VISIBLE);
                if (sex.equals("公")) {
                    holder.ivSex.setImageResource(R.mipmap.share_gong);
                } else if(sex.equals("母")) {
                    holder.ivSex.setImageResource(R.mipmap.share_mu);
                }else if(sex.equals("公/母")) {
                    holder.ivSex.setImageResource(R.mipmap.n_melravel_gongmuxx);
                }else {
                    holder.ivSex.setVisibility(View.GONE);
                }
            }
            //日租 的显示
            holder.tvPrice.setText("¥"+ dataBean.getPrice_day()+"/");
        }
        // dataBean is always set here, since only the grid banner leaves it null. dist_type "1"
        // shows only tv_yhzt, "2" shows only tv_scsm, "3" shows both, and any other value leaves
        // both as they were.
        if (type==0){
            //dist_type 跟 个人还是商家 的显示
            if(dataBean.getDist_type().equals("1")) {
                holder.tv_yhzt.setVisibility(View.VISIBLE);
                holder.tv_scsm.setVisibility(View.GONE);
            }else if(dataBean.getDist_type().equals("2")) {
                holder.tv_yhzt.setVisibility(View.GONE);
                holder.tv_scsm.setVisibility(View.VISIBLE);
            }else if(dataBean.getDist_type().equals("3")){
                holder.tv_yhzt.setVisibility(View.VISIBLE);
                holder.tv_scsm.setVisibility(View.VISIBLE);
            }
            // shop_type "1" shows 个人, "2" shows 商家, and anything else hides the label; it is made
            // visible first so a label hidden for an earlier item can show again.
            String shop_type = dataBean.getShop_type();
            holder.tv_person.setVisibility(View.VISIBLE);
            if (shop_type.equals("1")){
                holder.tv_person.setText("个人");
            }else if (shop_type.equals("2")){
                holder.tv_person.setText("商家");
            }else{
                holder.tv_person.setVisibility(View.GONE);
            }
        }
        // Every bind sets a row listener, including one that does nothing for the banner, so a
        // recycled holder never keeps its previous item's click target.
        final ShareIndexListBean.DataBean finalDataBean = dataBean;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalDataBean != null) {
                    Intent intent = new Intent(context,
                            ShareDetailActivity.class);
                    intent.putExtra("pid", finalDataBean.getId());
                    context.startActivity(intent);
                }
            }
        });

        }




    //设置默认的size ，以免半途显示高度
    private void setDefautSize(ViewHolder holder) {
        // Half the screen width in pixels is the width the banner cell gets before the image is
        // laid out.
        int width = (int) (DensityUtils.getWidthInPx(context)/2);

        ViewGroup.LayoutParams layoutParams = holder.sharePetIva.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.sharePetIva.setLayoutParams(layoutParams);
    }


    /**
     * 获取图片的真实高度，结合我们的控件，计算出图片 按照当前空间显示的高度
     *
     * 原始比例  原始宽/原始高 = 原始比例
     * 我们的显示比例 缩放后宽/目标高 = 我们设定的宽/目标的高
     *
     * 整理：目标高=（（我们设定的宽/原始宽）*原始高）
     *
     * @param originalWidth 原始宽
     * @param originalHeight 原始高
     * @param child 显示图片的View
     * @param uri 图片地址，用于缓存控件宽度
     * return  目标高度
     */
    private float getTargetHeight(float originalWidth, float originalHeight, View child, String uri) {
        // Scales the height by the width ratio: an 800 by 600 image in a view 400 px wide gives
        // 600 × 400 / 800 = 300. Only positive widths are cached per URL, so an unmeasured view
        // gives 0, which the caller treats as not ready, and it is measured again on the next
        // call.
        float child_width;
        if (widthMap.containsKey(uri)){
            child_width= widthMap.get(uri);
        }else{
            child_width = child.getMeasuredWidth();
            if (child_width>0){
                widthMap.put(uri, (int) child_width);
            }
        }
        FLog.i("imageHeight", "child.getMeasuredWidth() = " + child_width);
        return originalHeight * (child_width/originalWidth);
    }


    /**
     * 动态更新图片的高度
     *
     * @param height 要更新成的高
     * @param  view item对应的view
     */
    private void updateItemtHeight(int height, View view) {
        // Changes only the height and sets the params again so that a new layout is requested; the
        // view must already have layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }


    /**
     * Views are found in onCreateViewHolder rather than here; fields for views the inflated layout
     * lacks stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView sharePetIv;
        ImageView ivSex;
        TextView sharePetAddress;
        TextView tvName;
        /**
         * Declared here, this field hides RecyclerView.ViewHolder's own itemView and holds the
         * rl_petitem view, which is what row clicks go to.
         */
        View itemView;
        TextView tvPrice;
        ImageView share_iv_sell;
        ImageView ivPlayVideo;
        TextView tv_yhzt;
        TextView tv_scsm;
        TextView tv_person;
        SimpleDraweeView sharePetIva;
        LinearLayout bottom_li;
        public ViewHolder(View view) {

            super(view);

        }
    }


}
