/*
 * Builds and immediately shows a bottom popup for choosing a product's spec and quantity, then
 * either adds it to the cart or opens the order screen. init fills the header from the product
 * data, binds the spec list and wires every button. The adapter's callback updates the shown price
 * and stock, and also the stock cap used by the plus button. The quantity lives in the shopNums
 * text and is mirrored into buyNum, which both the buy-now and add-to-cart paths send. Both paths
 * build the same pid string and open login when no user is stored.
 */
package com.melravel.melravel.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewSubmitOrderActivity;
import com.melravel.melravel.ui.adapter.SelectWeightListAdapter;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

// 选择体重

public class SelectweightPop {

  // 弹出窗口
  private PopupWindow mPopupwindow;

  // 上下文
  private Context context;
  /**
   * Tapping this view closes the popup.
   */
  private RelativeLayout click_to_dismiss;

  private Button addtoshopcart, buyNow;
  private TextView add, delect;// 加减
  private TextView shopNums;// 购买数量
  private  ArrayList<String> griddatas;

  private TextView guige_price, guige_title, guige_kucun;
  private SimpleDraweeView guige_img;

  private HttpUtils httpUtils;

  private String runAddUrl = "https://api.shop.example/beta//Cart/RunAdd";
  /**
   * Static, so every instance shares it. init resets it to the count shopNums starts with from the
   * layout text.
   */
  public static int buyNum = 1;
  /**
   * Current upper bound for the quantity, kept as text. It starts as the product stock and is
   * replaced by a chosen spec's stock.
   */
  private String kucunLimit;

  private SelectWeightListAdapter adapter;
  /**
   * The initial empty instance is overwritten by the constructor argument before init reads it.
   */
  private MelravelStoreInfo.DataBean taopetstoreInfoData = new MelravelStoreInfo.DataBean();

  public SelectweightPop(Context c, MelravelStoreInfo.DataBean datas) {
    this.context = c;
    taopetstoreInfoData = datas;
    // init does all setup and also shows the window, so constructing this class is what displays
    // it.
    init();
  }

  public void init() {
    httpUtils = AppAplication.getHttpUtils();
    View view = View.inflate(context, R.layout.pop_selectweight, null);

    // 设置PopupWindow的View
    mPopupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    ListView selectWeightList = view.findViewById(R.id.selectweighlist);
    click_to_dismiss = view.findViewById(R.id.click_to_dismiss);
    addtoshopcart = view.findViewById(R.id.addtoshopcart);
    buyNow = view.findViewById(R.id.buyNow);
    add = view.findViewById(R.id.add);
    delect = view.findViewById(R.id.delect);
    shopNums = view.findViewById(R.id.shopNums);
    guige_price = view.findViewById(R.id.guige_price);
    guige_title = view.findViewById(R.id.guige_title);
    guige_img = view.findViewById(R.id.guige_img);
    guige_kucun = view.findViewById(R.id.guige_kucun);
    // shopNums must hold an integer in the layout, otherwise parseInt throws
    // NumberFormatException.
    buyNum = Integer.parseInt(shopNums.getText() + "");
    kucunLimit = taopetstoreInfoData.getPDStor();

    // Uses the first image, so getPDImag must hold at least one entry or this throws.
    guige_img.setImageURI(Uri.parse(taopetstoreInfoData.getPDImag().get(0)));
    guige_title.setText(taopetstoreInfoData.getPDTitl());
    guige_price.setText("￥" + taopetstoreInfoData.getPDSePr());

    guige_kucun.setText("库存：" + taopetstoreInfoData.getPDStor() + "件");
    // A non-null background, here fully transparent, together with outside-touchable lets a touch
    // outside the window dismiss it.
    mPopupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    mPopupwindow.setOutsideTouchable(true);
    View rootview = View.inflate(context, R.layout.fragmnet_commodity_up, null);
    // The window is shown at the bottom with no offset, anchored to a newly inflated layout.
    mPopupwindow.showAtLocation(rootview, Gravity.BOTTOM, 0,
        0);
    adapter = new SelectWeightListAdapter(context, taopetstoreInfoData);
    selectWeightList.setAdapter(adapter);
    add.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The cap is the product-level PDStor until a spec is picked, then that spec's kucun. Both
        // sides are parsed with Integer.parseInt, so non-numeric text throws
        // NumberFormatException.
        if (Integer.parseInt(shopNums.getText().toString()) >= Integer.parseInt(kucunLimit)) {
          // With kucunLimit "3" and a shown count of 3, this toast appears and the count stays 3.
          // At 2, the count becomes 3 and buyNum follows.
          Toast.makeText(context, "库存已不够", Toast.LENGTH_SHORT).show();
        } else {
          shopNums.setText("" + (Integer.parseInt(shopNums.getText() + "") + 1));
          buyNum = Integer.parseInt(shopNums.getText() + "");
        }

      }
    });
    delect.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The count never drops below 1: from 1 the result is 0, and the handler returns without
        // changing the text or buyNum.
        int nums = Integer.parseInt(shopNums.getText() + "") - 1;
        if (nums == 0) {
          return;
        }
        shopNums.setText("" + nums);
        buyNum = Integer.parseInt(shopNums.getText() + "");
      }
    });
    click_to_dismiss.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopupwindow.dismiss();
      }
    });
    addtoshopcart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (taopetstoreInfoData == null) {
          ToastMsg.getCorToast(context, "亲，该商品已没库存");
        } else {
          // Out of stock is judged only by the product-level stock string equalling "0", not by
          // the chosen spec's stock.
          if (taopetstoreInfoData.getPDStor().equals("0")) {
            ToastMsg.getCorToast(context, "亲，该商品已没库存");
          } else {
            addtoCart();
          }
        }
      }
    });

    buyNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (taopetstoreInfoData.getPDStor().equals("0")) {
          ToastMsg.getCorToast(context, "亲，该商品已没库存");
        } else {
          // A stored user object is the login check. Without one, the login screen opens and
          // nothing else happens.
          UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
          if (user == null) {
            Intent intent = new Intent(context, MyLoginActivity.class);
            context.startActivity(intent);
          } else {
            Intent intent = new Intent(context, NewSubmitOrderActivity.class);
            // When the product has specs, one must be chosen first. pid joins PDAuID, the
            // adapter's static childStoreid and PDType with hyphens, e.g. "12-5-1". Without specs
            // the middle part is 0.
            if (taopetstoreInfoData.getPDList().size() != 0) {
              if (taopetstoreInfoData.isSelectGuige()) {
                intent.putExtra("pid", taopetstoreInfoData.getPDAuID() + "-" + SelectWeightListAdapter.childStoreid + "-" + taopetstoreInfoData.getPDType());
              } else {
                ToastMsg.getCorToast(context, "请选择规格");
                return;
              }
            } else {
              intent.putExtra("pid", taopetstoreInfoData.getPDAuID() + "-" + 0 + "-" + taopetstoreInfoData.getPDType());
            }
            // num comes from buyNum, the last value set by init or by the plus or minus buttons,
            // as in the cart request.
            intent.putExtra("num", buyNum + "");
            intent.putExtra("kucun", taopetstoreInfoData.getPDStor());
            context.startActivity(intent);
          }

        }
      }
    });
    // Choosing a spec refreshes the displayed stock and price, and the limit checked by add becomes
    // that spec's stock.
    adapter.set(new SelectWeightListAdapter.SetValue() {
      @Override
      public void setData(String kucun, String guige, String price, String yuanjia, String shengshu) {
        guige_kucun.setText("库存：" + kucun + "件");
        kucunLimit = kucun;
        guige_price.setText("￥" + price);
      }
    });
  }

  /**
   * Sends the current product, spec and quantity to the cart endpoint for the stored user. It
   * repeats the buy-now spec check, so a missing spec only shows a toast and sends nothing.
   */
  public void addtoCart() {
    RequestParams param = new RequestParams();
    UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
    if (user != null) {
      param.addBodyParameter("uid", user.getUser_id());
      if (taopetstoreInfoData.getPDList().size() != 0) {
        if (taopetstoreInfoData.isSelectGuige()) {
          param.addBodyParameter("pid", taopetstoreInfoData.getPDAuID() + "-" + SelectWeightListAdapter.childStoreid + "-" + taopetstoreInfoData.getPDType());
        } else {
          ToastMsg.getCorToast(context, "请选择规格");
          return;
        }
      } else {
        param.addBodyParameter("pid", taopetstoreInfoData.getPDAuID() + "-" + 0 + "-" + taopetstoreInfoData.getPDType());
      }
      param.addBodyParameter("num", buyNum + "");
      //请求网络
      httpUtils.send(HttpRequest.HttpMethod.POST, runAddUrl, param, new RequestCallBack<String>() {
        @Override
        public void onSuccess(ResponseInfo<String> arg0) {
          //请求成功
          ToastMsg.getCorToast(context, "加入购物车成功");
          // Any HTTP success closes the popup with a success toast. The response body is not read.
          mPopupwindow.dismiss();
        }

        // On failure the toast appends the library's error text, and the popup stays open for
        // another try.
        @Override
        public void onFailure(HttpException arg0, String arg1) {
          //请求失败
          ToastMsg.getCorToast(context, "加入购物车失败" + arg1);

        }
      });

    } else {
      Intent intent = new Intent(context, MyLoginActivity.class);
      context.startActivity(intent);
    }

  }

}
