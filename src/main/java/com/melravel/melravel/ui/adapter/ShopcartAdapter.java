/*
 * Binds a list of shop beans, each holding a product list, to an expandable list: one group row
 * per shop and one child row per product. Every row is redrawn from the beans' chosen and edit
 * flags, so the bean list is the state this adapter shares with whoever sets the callbacks. A
 * click only changes a bean flag, or does nothing itself, and then calls CheckInterface,
 * ModifyCountInterface or GroupEdtorListener. Totals, quantity changes, deletion and most
 * refreshes are left to those callbacks. The callbacks are set after construction and may stay
 * null; each handler checks for null before calling.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.CartList;

import java.util.List;

/**
 * Cart list: one group per shop, one child per product. Check boxes, quantity buttons, delete and
 * the shop's edit button only update the flags on the beans and hand the work to the callbacks.
 */
public class ShopcartAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor stores this reference as given, so the owner edits the same list and must
     * call notifyDataSetChanged for rows to be rebuilt from it.
     */
    private List<CartList.DataBean> groups;
    private Context context;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private GroupEdtorListener mListener;

    public ShopcartAdapter(List<CartList.DataBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Registers the callback the shop's edit button calls while that shop is not in edit mode.
     */
    public void setmListener(GroupEdtorListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getGroupCount() {
        // A null list shows as an empty cart; the other methods index the list directly.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose product list is null counts as having no products, so getChild and
        // getChildView are only asked for positions this count allows.
        List<CartList.DataBean.PDListBean> childs = groups.get(groupPosition).getPDList();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getPDList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift when a shop or product is removed, which is why
        // hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder gholder;
        // A recycled row keeps its holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_group, parent, false);
            gholder = new GroupViewHolder();
            gholder.cbCheck = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
            gholder.tvGroup = (TextView) convertView.findViewById(R.id.tv_source_name);
            gholder.tvEdtor = (TextView) convertView.findViewById(R.id.tv_store_edtor);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupViewHolder) convertView.getTag();
        }
        final CartList.DataBean group = groups.get(groupPosition);
        gholder.tvGroup.setText(group.getSDName());
        // setChecked runs before the new listener is attached, and a click listener is not fired
        // by setChecked, so rebinding a recycled row never reports a click.
        gholder.cbCheck.setChecked(group.isChoosed());
        // The listener is replaced on every bind so a recycled row reports the position and bean
        // it now shows, not the ones it was inflated for.
        gholder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop's flag is set first: checkGroup reads it when it updates the select-all box.
                group.setChoosed(((CheckBox) v).isChecked());
                if (checkInterface != null) {
                    checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());
                }
            }
        });
        // The label reads "完成" while the shop is in edit mode and "编辑" otherwise.
        gholder.tvEdtor.setText(group.isEdtor() ? "完成" : "编辑");
        gholder.tvEdtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode happens here: clearing the flag and refreshing brings back the
                // product info on every child. Entering it is left to the listener; this adapter
                // never sets the flag to true, so with no listener the button can only leave edit
                // mode.
                if (group.isEdtor()) {
                    group.setEdtor(false);
                    notifyDataSetChanged();
                } else if (mListener != null) {
                    mListener.groupEdit(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder cholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcart_product, parent, false);
            cholder = new ChildViewHolder();
            cholder.cbCheck = (CheckBox) convertView.findViewById(R.id.check_box);
            cholder.ivPic = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
            cholder.llNoEdtor = (LinearLayout) convertView.findViewById(R.id.rl_no_edtor);
            cholder.tvIntro = (TextView) convertView.findViewById(R.id.tv_intro);
            cholder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            cholder.tvBuyNum = (TextView) convertView.findViewById(R.id.tv_buy_num);
            cholder.llEdtor = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            cholder.tvReduce = (TextView) convertView.findViewById(R.id.tv_reduce);
            cholder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            cholder.tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
            cholder.tvDelete = (TextView) convertView.findViewById(R.id.tv_goods_delete);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildViewHolder) convertView.getTag();
        }
        final CartList.DataBean group = groups.get(groupPosition);
        final CartList.DataBean.PDListBean product = group.getPDList().get(childPosition);

        Glide.with(context).load(product.getPDCove()).into(cholder.ivPic);
        cholder.tvIntro.setText(product.getPDTitl());
        cholder.tvPrice.setText("￥" + product.getPDSePr());
        cholder.tvBuyNum.setText("x" + product.getUDQuan());
        // tvNum is the view later passed to the count callbacks as showCountView, so the callbacks
        // can write a new quantity into it directly.
        cholder.tvNum.setText(product.getUDQuan());
        cholder.cbCheck.setChecked(product.isChoosed());

        // The shop's edit mode swaps the product info for the quantity buttons and delete.
        if (group.isEdtor()) {
            cholder.llNoEdtor.setVisibility(View.GONE);
            cholder.llEdtor.setVisibility(View.VISIBLE);
        } else {
            cholder.llNoEdtor.setVisibility(View.VISIBLE);
            cholder.llEdtor.setVisibility(View.GONE);
        }

        cholder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product's flag is set first: checkChild compares the other products with it.
                product.setChoosed(((CheckBox) v).isChecked());
                cholder.cbCheck.setChecked(((CheckBox) v).isChecked());
                if (checkInterface != null) {
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
                }
            }
        });
        cholder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    // The adapter never changes the quantity itself; it passes the count view and
                    // the product's current check state and leaves the rest to the callback.
                    modifyCountInterface.doIncrease(groupPosition, childPosition, cholder.tvNum, cholder.cbCheck.isChecked());
                }
            }
        });
        cholder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doDecrease(groupPosition, childPosition, cholder.tvNum, cholder.cbCheck.isChecked());
                }
            }
        });
        cholder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    // Deletion is entirely the callback's job: the adapter neither removes the
                    // bean nor refreshes the list.
                    modifyCountInterface.childDelete(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; their check box, quantity buttons and delete
        // take clicks through their own listeners.
        return false;
    }

    /**
     * Holders cache a row's views in the row's tag so rebinding needs no view lookups.
     */
    static class GroupViewHolder {
        CheckBox cbCheck;
        TextView tvGroup;
        TextView tvEdtor;
    }

    static class ChildViewHolder {
        CheckBox cbCheck;
        ImageView ivPic;
        LinearLayout llNoEdtor;
        TextView tvIntro;
        TextView tvPrice;
        TextView tvBuyNum;
        LinearLayout llEdtor;
        TextView tvReduce;
        TextView tvNum;
        TextView tvAdd;
        TextView tvDelete;
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作; showCountView 是显示数量的TextView
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删除子item
         */
        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * 监听店铺的编辑按钮
     */
    public interface GroupEdtorListener {
        /**
         * Called with the shop's position only while that shop is not in edit mode; the adapter
         * leaves the shop's edit flag unchanged before this call.
         */
        void groupEdit(int groupPosition);
    }
}
