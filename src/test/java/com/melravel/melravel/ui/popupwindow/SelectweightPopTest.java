/*
 * Checks the spec popup for one goods. Each spec row's grid lists that spec's value, and picking a
 * value shows the price and stock of the matching PDList entry in place of the goods' own. goods()
 * builds the goods from JSON with Gson.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.PaySucActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picking a goods' spec and count in the weight popup. */
public class SelectweightPopTest extends AppTestBase {

    /** A goods with a weight and a colour, and one entry for the 5kg weight. */
    public static MelravelStoreInfo.DataBean goods() {
        // The goods itself has price 2500 and stock 5, while entry 7 matches spec 1 with value 11
        // at 2400 and 3, so seeing 2400 and 3 proves that the entry is shown. Gson's lenient
        // reading accepts the single quotes and unquoted names.
        return new Gson().fromJson("{PDAuID:'101',PDTitl:'柯基',PDSePr:'2500',PDStor:'5',PDType:'1',PDImag:['http://img-cdn.example/pet/101.png'],"
                + "PDSpec:[{SDAuID:1,SDName:'体重',SDVale:{SDAuID:11,SDVale:'5kg'}},{SDAuID:2,SDName:'颜色',SDVale:{SDAuID:21,SDVale:'黄白'}}],"
                + "PDList:[{PDAuID:'7',PDStor:'3',PDSePr:'2400',PDSpec:[{SDAuID:1,SDVale:{SDAuID:11}}]}]}", MelravelStoreInfo.DataBean.class);
    }

    @Test
    public void eachSpecShowsItsValueAndPickingOneShowsItsEntry() {
        // The host only needs to be a running activity for the popup to attach to.
        Activity host = open(PaySucActivity.class).setup().get();
        new SelectweightPop(host, goods());
        // Idling the main looper runs the popup's show and list layout, so the child views exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView specs = pop.findViewById(R.id.selectweighlist);
        // Row 0 is the weight spec and row 1 the colour, following the PDSpec order.
        GridView weight = specs.getChildAt(0).findViewById(R.id.selectweighgridview);
        assertEquals("5kg", text(weight.getChildAt(0), R.id.textview));
        assertEquals("黄白", text(specs.getChildAt(1).findViewById(R.id.selectweighgridview), R.id.textview));
        // Picking 5kg (value id 11) selects the entry that lists that value.
        weight.performItemClick(weight.getChildAt(0), 0, 0);
        assertEquals("￥2400", text(pop, R.id.guige_price));
        assertEquals("库存：3件", text(pop, R.id.guige_kucun));
    }
}
