/*
 * Robolectric tests for a store's money pages: the pet and service bill lists, the payee bank
 * account form, and a shop's trade log. Store pages are opened as the owner through
 * MyStoreTest.fromMineTab. List rows are then rendered straight from the adapter, and their text
 * is checked against fixed values or against counts taken from backend.store(). The list and row
 * helpers let the same checks work on plain and pull-to-refresh lists.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.melravel.melravel.ui.activity.MyStoreTest.fromMineTab;
import static org.junit.Assert.assertEquals;

/** The store's bills (pets, services) and its payee account; a shop's trade log. */
public class StoreBillTest extends AppTestBase {

    /**
     * Unwraps a PullToRefreshListView to the inner ListView that holds the adapter; any other view
     * is cast to ListView, which throws a ClassCastException if it is not one.
     */
    static ListView list(View view) {
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /**
     * Passing null as the recycled view makes the adapter build a fresh row each call, detached
     * from the list, so its text can be read without scrolling.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void petAndServiceBillsAreListedByDay() {
        // the pet shop's bills, from the store page's money tab
        LmStoreActivity store = Robolectric.buildActivity(LmStoreActivity.class, fromMineTab("2", R.id.v_pet_sk)).setup().get();
        ListView pets = list(store.findViewById(R.id.lv_melravel_list));
        // The four rows mix day headers and bills: row 0 is a header, and rows 1 and 3 are bills.
        waitFor("the pet bills", () -> pets.getAdapter() != null && pets.getAdapter().getCount() == 4);
        assertEquals("2024-04-18", text(row(pets, 0), R.id.tv_header));
        assertEquals("萨摩耶妹妹", text(row(pets, 1), R.id.tv_nameList));
        // Rows 1 and 3 show different settlement states, so both texts the adapter can produce are
        // checked.
        assertEquals("结算状态：已结算50%", text(row(pets, 1), R.id.tv_endTime));
        assertEquals("结算状态：全部结算", text(row(pets, 3), R.id.tv_endTime));

        // the older store home shows the same bills
        NewMyStoreActivity home = Robolectric.buildActivity(NewMyStoreActivity.class).setup().get();
        // rl_shouKuan is only found once the store home has loaded, so finding it marks the page
        // as ready to click.
        waitFor("the store home", () -> home.findViewById(R.id.rl_shouKuan) != null);
        click(home, R.id.rl_shouKuan);
        Intent intent = nextStarted();
        // The bills page is keyed by the shopId extra, "1" here for the pet shop.
        assertEquals("1", intent.getStringExtra("shopId"));
        NewHuoMoneyRecordActivity bills = Robolectric.buildActivity(NewHuoMoneyRecordActivity.class, intent).setup().get();
        ListView again = list(bills.findViewById(R.id.lv_melravel_list));
        waitFor("the pet bills", () -> again.getAdapter() != null && again.getAdapter().getCount() == 4);

        // the service shop's bills
        fromMineTab("3", R.id.v_pet_zt);
        NewMyStoreActivity service = Robolectric.buildActivity(NewMyStoreActivity.class).setup().get();
        // Waits for rl_yanZheng, the view the service home shows once loaded, before clicking its
        // bill entry.
        waitFor("the service home", () -> service.findViewById(R.id.rl_yanZheng) != null);
        click(service, R.id.rl_shouKuan);
        NewFuMoneyRecordActivity serviceBills = Robolectric.buildActivity(NewFuMoneyRecordActivity.class, nextStarted()).setup().get();
        ListView services = list(serviceBills.findViewById(R.id.lv_melravel_list));
        // Only shop 2's service orders with a bill_time set are billed, and each sits under its
        // own day header, so 3 billed orders would mean 6 rows.
        int billed = backend.store().where("service_orders", o -> "2".equals(o.get("ODSDID")) && o.get("bill_time") != null).size();
        // one day's header a bill here, each on its own day
        waitFor("the service bills", () -> services.getAdapter() != null && services.getAdapter().getCount() == 2 * billed);
        assertEquals("小型犬精致洗护", text(row(services, 1), R.id.tv_nameList));
        // Row 1 is the first bill, just under the first day header.
        assertEquals("64.6", text(row(services, 1), R.id.tv_money));
    }

    @Test
    public void payeeAccountIsShownAndChanged() {
        fromMineTab("2", R.id.v_pet_zt);
        LmMyBankNumberActivity payee = Robolectric.buildActivity(LmMyBankNumberActivity.class).setup().get();
        EditText bank = (EditText) payee.findViewById(R.id.et_bankName);
        EditText number = (EditText) payee.findViewById(R.id.et_bankNum);
        // Waits on the bank name because the form is filled from the backend after setup, not
        // during it.
        waitFor("the account", () -> "中国工商银行".equals(bank.getText().toString()));
        assertEquals("李暖暖", text(payee.getWindow().getDecorView(), R.id.tv_bankMan));
        assertEquals("6222020200112233445", number.getText().toString());

        bank.setText("招商银行");
        // This 15-digit number is refused on the page with a toast; the 16-digit one below gets
        // through to the backend.
        number.setText("622588001122334");
        click(payee, R.id.tv_bankSure);
        assertEquals("请填写正确的银行账号", ShadowToast.getTextOfLatestToast());

        number.setText("6225880011223344");
        click(payee, R.id.tv_bankSure);
        // The success toast alone is not enough, so shop 1's shop_info row is read back to prove
        // both fields were saved.
        waitFor("the answer", () -> "收款账户修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("招商银行", backend.store().find("shop_info", "SDSIID", "1").get("bank_name"));
        assertEquals("6225880011223344", backend.store().find("shop_info", "SDSIID", "1").get("bank_num"));
    }

    @Test
    public void shopTradeLogListsThePaidOrders() {
        signIn("1");
        PayLogActivity log = Robolectric.buildActivity(PayLogActivity.class, new Intent().putExtra("sid", "1")).setup().get();
        ListView trades = list(log.findViewById(R.id.list));
        // the shop's paid orders in the buyers' table; the newest is 阿福's
        int paid = backend.store().where("orders", o -> "1".equals(o.get("ODSDID")) && !"0".equals(o.get("ODPaTi"))).size();
        waitFor("the trades", () -> trades.getAdapter() != null && trades.getAdapter().getCount() == paid);
        // The buyer's name is masked to its first character followed by an asterisk.
        assertEquals("阿*", text(row(trades, 0), R.id.name));
    }
}
