/*
 * Hosts PetFragment in a bare activity and checks its list in four situations: the sort, seller
 * and class/breed popups, a detach and re-attach of its view, and leaving the screen while a page
 * request is pending. The city comes from a sticky CityLocationEvent posted before the fragment is
 * added, so it is already there when the fragment starts; sticky events are cleared before and
 * after each test. Titles are read from the list's tv_name rows, and popups are reached through
 * the latest popup window the shadow application recorded.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.NewSearchActivityTest;
import com.melravel.melravel.ui.myevents.CityLocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pet list with its three filters (class, order, seller). Nothing in the app hosts this
 * fragment (nor ShopFragment); a bare activity does here.
 */
public class PetFragmentTest extends AppTestBase {

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The frame gets android.R.id.custom so fragments can be added into it by that id,
            // both in with() and directly in tests.
            root.setId(android.R.id.custom);
            setContentView(root);
        }

        public static Host with(Fragment fragment) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            // commitNow makes the fragment's view exist before the host is returned, so tests can
            // look up its views at once.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
            return host;
        }
    }

    /** Sticky events outlive a test (EventBus is one per process): none leaks in or out. */
    @Before
    @After
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The rows of the popup that the last tap opened. */
    public static ListView popupList(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (ListView) popup.getContentView().findViewById(id);
    }

    private static List<String> titles(Host host) {
        return NewSearchActivityTest.texts(host.findViewById(R.id.lv_list), R.id.tv_name);
    }

    @Test
    public void ordersAndFiltersBySellerClassAndBreed() {
        Map<String, Object> reptiles = new HashMap<>();
        reptiles.put("fa_id", "0");
        reptiles.put("cn_name", "爬宠");
        // An extra top-level class with no breeds is inserted so the class popup ends with an
        // entry that has no breeds.
        backend.store().insert("pet_classes", "class_id", reptiles);
        // the city picked last: 南京
        EventBus.getDefault().postSticky(new CityLocationEvent(32.060255, 118.796877, "南京市", 1));
        Host host = Host.with(PetFragment.newInstance());
        waitFor("pets near 南京", () -> titles(host).size() == 10);
        assertEquals("[柯基公主, 金毛妹妹, 金毛大宝]", titles(host).subList(0, 3).toString());

        // 好评优先: the shops with the best comments first
        click(host, R.id.sort_ll);
        popupList(R.id.lv_menu).performItemClick(null, 1, 1);
        waitFor("best rated", () -> titles(host).get(0).equals("自营布偶"));
        assertEquals("自营柯基", titles(host).get(1));

        // 个人: personal sellers only
        click(host, R.id.source_ll);
        popupList(R.id.lv_menu).performItemClick(null, 2, 2);
        waitFor("personal sellers", () -> titles(host).size() == 4);

        // 猫咪, then the breed 布偶猫
        click(host, R.id.all_ll);
        ListView classes = popupList(R.id.lv_menu);
        // The class menu shows one row more than there are top-level classes, the inserted one
        // included, so the wait ends once the new class is listed.
        waitFor("classes", () -> classes.getAdapter().getCount() == 1 + backend.store().where("pet_classes", "fa_id", "0").size());
        // Position 2 is the cat class, as the breeds listed next show.
        classes.performItemClick(null, 2, 2);
        ListView breeds = popupList(R.id.lv_subject);
        waitFor("cat breeds", () -> breeds.getAdapter() != null);
        assertEquals("[全部, 英短蓝猫, 布偶猫, 其它猫种]", NewSearchActivityTest.texts(breeds, R.id.name).toString());
        // 爬宠, the last class, has no breeds: no cat breed is left to tap
        classes.performItemClick(null, classes.getAdapter().getCount() - 1, 0);
        waitFor("no breeds", () -> breeds.getAdapter() == null);
        classes.performItemClick(null, 2, 2);
        waitFor("cat breeds again", () -> breeds.getAdapter() != null);
        // Position 2 of the breed list is 布偶猫, after 全部 and 英短蓝猫.
        breeds.performItemClick(null, 2, 2);
        waitFor("ragdolls", () -> titles(host).size() == 1);
        assertEquals("布偶猫海双", titles(host).get(0));
    }

    @Test
    public void aRecreatedViewShowsThePetsAgain() {
        EventBus.getDefault().postSticky(new CityLocationEvent(32.060255, 118.796877, "南京市", 1));
        PetFragment pets = PetFragment.newInstance();
        Host host = Host.with(pets);
        waitFor("pets near 南京", () -> titles(host).size() == 10);
        // the view goes and comes back while the fragment lives on, as on a back stack
        host.getSupportFragmentManager().beginTransaction().detach(pets).commitNow();
        // Detaching destroys the view and attaching builds a new one on the same fragment
        // instance, so the list must fill again.
        host.getSupportFragmentManager().beginTransaction().attach(pets).commitNow();
        waitFor("pets near 南京 again", () -> titles(host).size() == 10);
    }

    @Test
    public void leavingBeforeThePullPastTheLastPetAnswers() throws Exception {
        EventBus.getDefault().postSticky(new CityLocationEvent(32.060255, 118.796877, "南京市", 1));
        ActivityController<Host> screen = open(Host.class).setup();
        // The fragment is added by hand, not through Host.with, so the test keeps the
        // ActivityController and can drive the activity through destroy.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.custom, PetFragment.newInstance()).commitNow();
        PullToRefreshListView list = (PullToRefreshListView) screen.get().findViewById(R.id.lv_list);
        waitFor("pets near 南京", () -> titles(screen.get()).size() == 10);
        NewMelraVelFixFragment1Test.pullUp(list);
        // The first pull loads the rest, so the list then holds every pet in the store.
        waitFor("all pets", () -> titles(screen.get()).size() == backend.store().table("pets").size());
        // The second pull and the teardown happen while this thread holds the store's monitor, so
        // a backend that locks the store cannot answer until the screen is destroyed.
        synchronized (backend.store()) {
            NewMelraVelFixFragment1Test.pullUp(list);
            screen.pause().stop().destroy();
        }
        // The pending request is then let through after the activity is gone.
        settleRequests();
    }
}
