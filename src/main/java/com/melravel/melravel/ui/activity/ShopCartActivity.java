/*
 * Shows the signed-in user's shopping cart as an expandable list, with shops as groups and their
 * products as children, and lets the user select, change quantities, delete and go to checkout.
 * The cart is fetched from the server by user id. The parsed list is held in Stroegroups, which is
 * the same object the adapter displays. The adapter reports taps back through the three
 * interfaces, and each handler changes the selection or quantity flags in that list, refreshes the
 * adapter and calls calculate. calculate recomputes the totals and, when nothing is selected,
 * falls back to setCartNum for the title. Quantity changes are applied locally before the server
 * replies and restored if the request fails, while deletions change the list only after the server
 * confirms them.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.CartList;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.ShopcartAdapter;
import com.melravel.melravel.ui.popupwindow.SelectweightPop;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls back into these interface methods for checkbox, quantity, delete and edit
 * taps.
 */
public class ShopCartActivity extends BaseActivity implements ShopcartAdapter.CheckInterface, ShopcartAdapter.ModifyCountInterface, ShopcartAdapter.GroupEdtorListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.subtitle)
    TextView subtitle;
    @Bind(R.id.top_bar)
    LinearLayout topBar;
    @Bind(R.id.exListView)
    ExpandableListView exListView;
    @Bind(R.id.all_chekbox)
    CheckBox allChekbox;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @Bind(R.id.ll_cart)
    LinearLayout llCart;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.ll_shar)
    LinearLayout llShar;
    @Bind(R.id.layout_cart_empty)
    LinearLayout cart_empty;
    /**
     * Recomputed from scratch by calculate, and covers only selected products.
     */
    private double totalPrice = 0.00;// 总价格
    /**
     * Sum of the quantities of selected products. The share, save, delete and pay actions use zero
     * here to mean nothing is selected.
     */
    private int totalCount = 0;// 购买的商品总数量
    private ShopcartAdapter selva;
    /**
     * 0 means normal mode and 1 means edit mode; tapping the subtitle switches between them.
     */
    private int flag = 0;// 编辑和完成的标识

    private Context context;
    private CartList cartList;
    /**
     * The adapter is given this exact list, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<CartList.DataBean> Stroegroups;
    /**
     * Static and assigned in inithttp, then shared by every request in this class.
     */
    public static HttpUtils httpUtils;
    private String Url = "https://api.store.example/beta//Cart/GetList";
    private String updateURL = "https://api.store.example/beta//Cart/RunUpdate";
    private String deleteURL = "https://api.store.example/beta//Cart/RunDelete";
    private List<CartList.DataBean.PDListBean>  childs;
    private LoadingUtil loadingUtil;

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is installed, so it has
        // to run while the layout id is being read.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_shopcart;
    }

    UserInfo.User user;
    @Override
    protected void initView() {
        super.initView();
        // Registers this screen in the application's activity list.
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, topBar, true);
        loadingUtil = new LoadingUtil(this);
        // Every request reads user.getUser_id(), so a user must already be stored under this key
        // before loading starts.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        // Writes the type marker into the dingdan preferences; commit writes synchronously before
        // the method returns.
        SharedPreferences sharedPreferences = getSharedPreferences("dingdan", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("type","shangpin");
        edit.commit();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Set here and later used for the toast, the dialog and the checkout intent in onClick.
        context=this;
        inithttp();

    }

    public void inithttp() {
        httpUtils = AppAplication.getHttpUtils();
        loading();
    }

    public void loading() {
        RequestParams params = new RequestParams();
        // The server selects the cart by the uid body parameter.
        params.addBodyParameter("uid", user.getUser_id());
        Log.i("123", "用户id" + user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, Url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "购物车刷新成功"+responseInfo.result);
                // setCartNum runs before initEvents, so selection flags are reset before the
                // adapter first draws them. On failure an empty list is attached to the adapter.
                cartList = new Gson().fromJson(responseInfo.result, CartList.class);
                // Replaces any previous list; the adapter only sees it once initEvents builds a
                // new one.
                Stroegroups = cartList.getData();

                //数据初始化
                setCartNum();

                initEvents();

                loadingUtil.dissMiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("123", s);
                // On failure the list is empty rather than null, so the adapter and the loops in
                // the other methods still work.
                Stroegroups = new ArrayList<>();
                initEvents();
            }
        });
    }

    //点击编辑后的回调
    @Override
    public void groupEdit(int groupPosition) {
        // Marks the group as being edited; the adapter shows the change on the next refresh.
        Stroegroups.get(groupPosition).setEdtor(true);
        selva.notifyDataSetChanged();
    }

    private void initEvents() {
        // A new adapter is created on each call and wraps Stroegroups directly, with no copy.
        selva = new ShopcartAdapter(Stroegroups, this);
        selva.setCheckInterface(this);// 关键步骤1,设置复选框接口
        selva.setModifyCountInterface(this);// 关键步骤2,设置数量增减接口
        selva.setmListener(this);
        exListView.setAdapter(selva);

        // All groups are expanded so every product row shows without a tap.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            exListView.expandGroup(i);// 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
        }
        selva.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The title counts the quantity of every product, selected or not, and the select-all state is
     * also copied onto every group. Example: one shop with quantities 2 and 1 and another with 3
     * gives 购物车(6). A total of 0 switches to the empty-cart view. A quantity that is not an
     * integer throws NumberFormatException.
     */
    private void setCartNum() {
        int count = 0;
        for (int i = 0; i < Stroegroups.size(); i++) {
            Stroegroups.get(i).setChoosed(allChekbox.isChecked());
            for (CartList.DataBean.PDListBean pdListBean : Stroegroups.get(i).getPDList()) {
                count += Integer.parseInt(pdListBean.getUDQuan());
            }
        }
        if (count == 0) {
            clearCart();
        } else {
            title.setText("购物车(" + count + ")");
        }
    }

    /**
     * 清空购物车
     */
    private void clearCart() {
        // Only views change here; the list is left as is, and none of these views is switched back
        // anywhere in this class.
        title.setText("购物车(0)");
        subtitle.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        cart_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 删除操作<br>
     * 1.如果商品全部删完就删除（包括组元素）<br>
     * 2.如果删除的店铺名下的全部商品，那么店铺也删除
     */
    protected void doDelete() {
        // Groups marked chosen are collected first and removed after the loop, so the index i
        // stays valid while iterating.
        List<CartList.DataBean> toBeDeleteGroups = new ArrayList<>();// 待删除的组元素
        for (int i = 0; i < Stroegroups.size(); i++) {
            CartList.DataBean Stroegroup = Stroegroups.get(i);
            if (Stroegroup.isChoosed()) {
                toBeDeleteGroups.add(Stroegroup);
            }
            List<CartList.DataBean.PDListBean> toBeDeleteChilds = new ArrayList<>();// 待删除的子元素
            List<CartList.DataBean.PDListBean> child = Stroegroups.get(i).getPDList();
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).isChoosed()) {
                    toBeDeleteChilds.add(child.get(j));
                }
            }
            // Chosen children are removed in one call after the inner loop so that j does not skip
            // elements.
            child.removeAll(toBeDeleteChilds);

        }
        Stroegroups.removeAll(toBeDeleteGroups);
        // 重新设置购物车
        selva.notifyDataSetChanged();
        // If nothing is selected afterwards, calculate also refreshes the title through
        // setCartNum.
        calculate();

    }

    @Override
    public void doIncrease(final int groupPosition, final int childPosition, final View showCountView, boolean isChecked) {
        // The product is fetched through the adapter by position, so it is the same bean held in
        // Stroegroups.
        final CartList.DataBean.PDListBean product = (CartList.DataBean.PDListBean) selva.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(product.getUDQuan());
        // Kept as the original string so a failed request can restore it exactly.
        final String oldCount = product.getUDQuan();
        Log.i("1223", "测试" + product.getUDQuan());
        currentCount++;
        // The change is applied to the bean and the visible count before the server replies, so
        // the UI responds at once.
        product.setUDQuan(currentCount + "");
        ((TextView) showCountView).setText(currentCount + "");

        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user.getUser_id());
        params.addBodyParameter("pid", product.getPDAuID());
        // Sends the new absolute quantity, not a step: a quantity of 3 is sent as num=4.
        params.addBodyParameter("num", currentCount + "");
        Log.i("1223", "测试de" + currentCount);
        httpUtils.send(HttpRequest.HttpMethod.POST, updateURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "购物车" + responseInfo.result + "添加成功");
                // selva is set to null in onDestroy, so a reply that arrives after the screen is
                // gone stops here.
                if (selva == null) return;
                selva.notifyDataSetChanged();
                calculate();

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("123", s);
                // Restores the previous quantity, and the list refresh below redraws it.
                product.setUDQuan(oldCount);
                if (selva == null) return;
                selva.notifyDataSetChanged();
                calculate();

            }
        });

    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        final CartList.DataBean.PDListBean product = (CartList.DataBean.PDListBean) selva.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(product.getUDQuan());
        final String oldCount = product.getUDQuan();
        // Quantity 1 is the floor: a decrease at 1 returns without a request, and removing an item
        // goes through delete instead.
        if (currentCount == 1)
            return;
        currentCount--;
        product.setUDQuan(currentCount + "");
        ((TextView) showCountView).setText(currentCount + "");
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user.getUser_id());
        params.addBodyParameter("pid", product.getPDAuID());
        params.addBodyParameter("num", currentCount + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, updateURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "购物车" + responseInfo.result + "减少成功");
                if (selva == null) return;
                selva.notifyDataSetChanged();
                calculate();

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.i("123", s);
                product.setUDQuan(oldCount);
                if (selva == null) return;
                selva.notifyDataSetChanged();
                calculate();

            }
        });

    }

    /**
     * Sends only the tapped product's id to the delete endpoint.
     */
    @Override
    public void childDelete(final int groupPosition, final int childPosition) {
        // The local list changes only after the server confirms. The item captured at the tap is
        // looked up again when the response arrives. A shop left with no items is dropped so
        // no empty header remains.
        final CartList.DataBean.PDListBean pdListBean = (CartList.DataBean.PDListBean) selva.getChild(groupPosition, childPosition);

        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user.getUser_id());
        params.addBodyParameter("pid", pdListBean.getPDAuID());
        httpUtils.send(HttpRequest.HttpMethod.POST, deleteURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "子项删除成功");
                for (int i = 0; i < Stroegroups.size(); i++) {
                    List<CartList.DataBean.PDListBean> items = Stroegroups.get(i).getPDList();
                    // remove(Object) matches the captured bean, and the loop stops at the first
                    // group that held it, so removing the group at index i cannot shift a later
                    // check.
                    if (items.remove(pdListBean)) {
                        if (items.size() == 0) {
                            Stroegroups.remove(i);
                        }
                        break;
                    }
                }
                selva.notifyDataSetChanged();
                calculate();

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Copies the group's new state onto every product in it, then updates select-all.
        CartList.DataBean group = Stroegroups.get(groupPosition);
        List<CartList.DataBean.PDListBean> childs = group.getPDList();
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        // isAllCheck returns true for an empty list, so select-all shows as checked when the cart
        // is empty.
        if (isAllCheck())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The loop includes the tapped child, so its flag is expected to already equal isChecked.
        // Example: a group of three with two checked; checking the third makes all three match, so
        // the group becomes checked.
        boolean allChildSameState = true;// 判断改组下面的所有子元素是否是同一种状态
        CartList.DataBean group = Stroegroups.get(groupPosition);
        List<CartList.DataBean.PDListBean> childs = group.getPDList();
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }

        if (isAllCheck())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();

    }

    /**
     * True only if every group is chosen; products are not checked directly.
     */
    private boolean isAllCheck() {

        for (CartList.DataBean group : Stroegroups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 全选和反选
     */
    private void doCheckAll() {
        // The checkbox has already toggled by the time this runs, so its current state is applied
        // to every group and product.
        for (int i = 0; i < Stroegroups.size(); i++) {
            Stroegroups.get(i).setChoosed(allChekbox.isChecked());
            List<CartList.DataBean.PDListBean> childs = Stroegroups.get(i).getPDList();
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        selva.notifyDataSetChanged();
        calculate();

    }

    /**
     * 计算商品总数和价格
     */
    private void calculate() {
        // Both totals are reset first because the method runs after every change. Example: price
        // 12.50 × 2 plus 3.00 × 1 gives a count of 3 and a total of 28.0.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < Stroegroups.size(); i++) {
            List<CartList.DataBean.PDListBean> childs = Stroegroups.get(i).getPDList();
            for (int j = 0; j < childs.size(); j++) {
                CartList.DataBean.PDListBean product = childs.get(j);
                if (product.isChoosed()) {
                    totalCount += Integer.parseInt(product.getUDQuan());
                    totalPrice += Double.parseDouble(product.getPDSePr()) * Double.parseDouble(product.getUDQuan());
                }

            }
        }
        // 总价格
        tvTotalPrice.setText("￥" + Math.round(totalPrice * 100) / 100.0);
        // 购买的商品总数量
        tvGoToPay.setText("去支付(" + totalCount + ")");

        // With no selection, setCartNum recounts all quantities, which also updates the title
        // after deletions or shows the empty view.
        if (totalCount == 0) {
            setCartNum();
        }


    }

    /**
     * Joins the ids of selected products with commas, for example ids 7 and 9 become "null7,9,"
     * and then "7,9". At least one product must be selected; the pay branch checks totalCount
     * before calling this.
     */
    private String getPID() {
        String a = null;
        for (int i = 0; i < Stroegroups.size(); i++) {
            List<CartList.DataBean.PDListBean> childs = Stroegroups.get(i).getPDList();
            for (int j = 0; j < childs.size(); j++) {
                CartList.DataBean.PDListBean product = childs.get(j);
                if (product.isChoosed()) {
                    a = a + product.getPDAuID() + ",";
                }
            }
        }
        // 去掉开头拼入的"null"和末尾的逗号
        a = a.substring(4, a.length() - 1);
        return a;
    }

    /**
     * The same ids are wired in the generated binder, so these clicks go through its debouncing
     * listener.
     */
    @OnClick({R.id.back, R.id.subtitle, R.id.all_chekbox, R.id.tv_go_to_pay, R.id.tv_share, R.id.tv_save, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                // Edit mode hides the totals and the pay button and shows the share, save and
                // delete bar; leaving edit mode reverses this.
                if (flag == 0) {
                    llInfo.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    llShar.setVisibility(View.VISIBLE);
                    subtitle.setText("完成");
                } else if (flag == 1) {
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    subtitle.setText("编辑全部");
                }
                // Alternates 0 → 1 → 0, matching the two branches above.
                flag = (flag + 1) % 2;
                break;
            case R.id.all_chekbox:
                doCheckAll();
                break;
            case R.id.tv_share:
                if (totalCount == 0) {
                    return;
                }
                break;
            case R.id.tv_save:
                if (totalCount == 0) {
                    return;
                }
                break;
            case R.id.tv_delete:
                if (totalCount == 0) {
                    Toast.makeText(context, "请选择要移除的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                // The negative button has an empty listener because the dialog closes itself on
                // any button.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setTitle("操作提示");
                dialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds the same comma-separated id list as getPID; totalCount above zero
                        // means at least one id exists, so removing the last character removes the
                        // trailing comma.
                        StringBuffer pid=new StringBuffer();
                        for (int i = 0; i < Stroegroups.size(); i++) {
                            for (int j = 0; j < Stroegroups.get(i).getPDList().size(); j++) {
                                if (Stroegroups.get(i).getPDList().get(j).isChoosed()) {
                                    pid.append(Stroegroups.get(i).getPDList().get(j).getPDAuID()+",");
                                }
                            }
                        }
                        pid.deleteCharAt(pid.length()-1);
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("uid", user.getUser_id());
                        params.addBodyParameter("pid", pid.toString());
                        httpUtils.send(HttpRequest.HttpMethod.POST, deleteURL, params, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // Local rows are removed only after the server accepts the
                                // deletion.
                                doDelete();
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                Log.i("123", "全部删除" + s);

                            }
                        });

                    }
                });
                dialog.show();
                break;
            case R.id.tv_go_to_pay:
                if (totalCount == 0) {
                    Toast.makeText(context, "请选择要支付的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(context, NewSubmitOrderActivity.class);
                // pid and newpid get the same id string, built by two separate calls.
                intent.putExtra("pid", getPID());
                intent.putExtra("newpid", getPID());
                // num comes from the static buyNum on SelectweightPop, not from the cart
                // quantities.
                intent.putExtra("num", SelectweightPop.buyNum + "");
                context.startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing selva makes pending quantity replies return early. Clearing the list also
        // empties what the adapter holds, because they are the same object.
        selva=null;
        if(null!=Stroegroups){
            Stroegroups.clear();
        }
        totalPrice = 0.00;
        totalCount = 0;
    }
}
