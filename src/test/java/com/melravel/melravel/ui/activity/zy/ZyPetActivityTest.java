/*
 * Starts ZyPetActivity, waits for its pet list to fill, checks the two names shown, then taps the
 * shop button and checks that the started intent targets NewEnterStoreActivity2 with the expected
 * sid extra.
 */
package com.melravel.melravel.ui.activity.zy;

import android.content.Intent;
import android.widget.ListView;

import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.NewSearchActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The self-run shop's pets (nothing in the app opens this screen). */
public class ZyPetActivityTest extends AppTestBase {

    @Test
    public void listsTheSelfRunPetsAndOpensTheirShop() {
        ZyPetActivity zy = Robolectric.buildActivity(ZyPetActivity.class).setup().get();
        ListView pets = (ListView) zy.findViewById(R.id.lv_list);
        // The list fills asynchronously, so the adapter count is checked inside waitFor and not
        // right after setup.
        waitFor("pets", () -> pets.getAdapter().getCount() > 0);
        assertEquals("[自营布偶, 自营柯基]", NewSearchActivityTest.texts(pets, R.id.tv_name).toString());
        click(zy, R.id.iv_zy_bt);
        Intent shop = nextStarted();
        assertEquals(NewEnterStoreActivity2.class.getName(), shop.getComponent().getClassName());
        assertEquals("2104", shop.getStringExtra("sid"));
    }
}
