/*
 * Tests NewSearchActivity for searchType "1", "2" and "3", going by the lists the tests read:
 * pets, shops and shares. open builds the screen for one type, and search types a word and presses
 * the search button. texts reads one text view from every adapter row and is also used by other
 * screen tests. The tests check history, hot words, suggestions while typing, results and the
 * empty panel, then the search_history rows, which are kept per user and per type.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.support.AppTestBase;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search with history, hot words, suggestions and results of each kind. */
public class NewSearchActivityTest extends AppTestBase {

    private static NewSearchActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchActivity.class).putExtra("searchType", type);
        return Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
    }

    /** The text of view textId in each row of a list or grid, as drawn. */
    public static List<String> texts(View list, int textId) {
        // A PullToRefreshListView is unwrapped to its inner list; any other view must already be
        // an AdapterView, or the cast throws ClassCastException.
        AdapterView<?> view = list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (AdapterView<?>) list;
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list; the adapter is checked again on each pass.
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with no convert view, and the list itself is passed as
            // the parent ViewGroup.
            View row = view.getAdapter().getView(i, null, (android.view.ViewGroup) view);
            TextView text = (TextView) row.findViewById(textId);
            // Rows without that text view are skipped, so the result can be shorter than the
            // adapter's count.
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    private static void search(NewSearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        click(activity, R.id.tv_searchSure);
    }

    @Test
    public void petSearchKeepsHistorySuggestsAndFinds() {
        signIn("1");
        NewSearchActivity search = open("1");
        View history = search.findViewById(R.id.gv_history);
        waitFor("history", () -> ((AdapterView<?>) history).getAdapter() != null);
        // User "1" starts with two pet history words and three hot words from the fixture.
        assertEquals("[龙猫, 泰迪]", texts(history, R.id.tv_keyword).toString());
        assertEquals("[柯基, 布偶猫, 金毛]", texts(search.findViewById(R.id.gv_hot1), R.id.tv_keyword).toString());

        // typing suggests the breed and the pets, and no shop
        ((EditText) search.findViewById(R.id.et_search)).setText("柯基");
        // Suggestions come from typing alone; no click is needed.
        AdapterView<?> pets = (AdapterView<?>) search.findViewById(R.id.lv_pet);
        waitFor("suggestions", () -> pets.getAdapter() != null);
        assertEquals("[柯基]", texts(search.findViewById(R.id.lv_pinZhong), R.id.tv_name).toString());
        assertEquals("[自营柯基, 柯基公主, 纯种柯基幼犬]", texts(pets, R.id.tv_name).toString());
        assertEquals(View.GONE, search.findViewById(R.id.tv_shangjai).getVisibility());

        // searching lists the pets and keeps the word in the history
        click(search, R.id.tv_searchSure);
        PullToRefreshListView results = (PullToRefreshListView) search.findViewById(R.id.lv_list);
        // Pressing search shows the result list with three pets and adds the word to this type's
        // history.
        waitFor("results", () -> results.getVisibility() == View.VISIBLE && texts(results, R.id.tv_name).size() == 3);

        // a word that finds nothing shows the empty panel
        search(search, "恐龙");
        // A word with no match shows the ll_houWu panel and hides the result list.
        waitFor("nothing found", () -> search.findViewById(R.id.ll_houWu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // a history word searches again
        ((AdapterView<?>) history).performItemClick(null, texts(history, R.id.tv_keyword).indexOf("龙猫"), 0);
        waitFor("chinchillas", () -> results.getVisibility() == View.VISIBLE);
        assertEquals("[龙猫标准灰]", texts(results, R.id.tv_name).toString());

        // a suggested breed searches by breed (once the history word's own suggestions are in,
        // since the last answer to arrive fills the lists)
        AdapterView<?> breeds = (AdapterView<?>) search.findViewById(R.id.lv_pinZhong);
        waitFor("the history word's suggestions", () -> texts(breeds, R.id.tv_name).contains("龙猫"));
        ((EditText) search.findViewById(R.id.et_search)).setText("泰迪");
        waitFor("breed suggestion", () -> texts(breeds, R.id.tv_name).contains("泰迪"));
        // Position 0 is the first suggested breed, and clicking it searches by breed, giving two
        // pets.
        breeds.performItemClick(null, 0, 0);
        waitFor("teddies", () -> results.getVisibility() == View.VISIBLE && texts(results, R.id.tv_name).size() == 2);

        // the next visit shows the newest searches first; clearing empties this kind's history
        NewSearchActivity again = open("1");
        View history2 = again.findViewById(R.id.gv_history);
        waitFor("history", () -> ((AdapterView<?>) history2).getAdapter() != null);
        // Trace: the fixture's history plus the searches for the three typed or clicked words,
        // newest first, yields this order; the repeated word appears once, and the breed tap does
        // not move the older breed word forward.
        assertEquals("[龙猫, 恐龙, 柯基, 泰迪]", texts(history2, R.id.tv_keyword).toString());
        click(again, R.id.tv_clearHistory);
        waitFor("history cleared", () -> texts(history2, R.id.tv_keyword).isEmpty());
        // Clearing removes only user "1"'s type "1" rows, while a type "2" history row stays in
        // the table.
        assertTrue(backend.store().where("search_history", r -> "1".equals(r.get("uid")) && "1".equals(r.get("type"))).isEmpty());
        assertEquals("暖暖", backend.store().find("search_history", "type", "2").get("keyword"));
    }

    @Test
    public void shopAndShareSearchesFindTheirKinds() {
        signIn("1");
        NewSearchActivity shops = open("2");
        // Type "2" changes the search hint and the hot words to shop words.
        assertEquals("请输入您要找的店铺", ((EditText) shops.findViewById(R.id.et_search)).getHint().toString());
        View hot = shops.findViewById(R.id.gv_hot1);
        waitFor("hot words", () -> ((AdapterView<?>) hot).getAdapter() != null);
        assertEquals("[犬舍, 猫舍]", texts(hot, R.id.tv_keyword).toString());
        search(shops, "犬舍");
        PullToRefreshListView shopResults = (PullToRefreshListView) shops.findViewById(R.id.lv_list);
        waitFor("shops", () -> shopResults.getVisibility() == View.VISIBLE && !texts(shopResults, R.id.shop_name).isEmpty());
        assertEquals("[阿福犬舍]", texts(shopResults, R.id.shop_name).toString());

        NewSearchActivity shares = open("3");
        ((EditText) shares.findViewById(R.id.et_search)).setText("共享");
        AdapterView<?> suggested = (AdapterView<?>) shares.findViewById(R.id.lv_share);
        waitFor("share suggestions", () -> suggested.getAdapter() != null);
        // Expected shares are those with status "2" or "3" whose name contains the typed word.
        List<Map<String, Object>> offered = backend.store().where("shares", r -> ("2".equals(r.get("status"))
                || "3".equals(r.get("status"))) && String.valueOf(r.get("name")).contains("共享"));
        // Suggestions are capped at five, so with 7 matches 5 are shown and with 3 matches all 3
        // are shown.
        assertEquals(Math.min(5, offered.size()), suggested.getAdapter().getCount());
        click(shares, R.id.tv_searchSure);
        PullToRefreshListView shareResults = (PullToRefreshListView) shares.findViewById(R.id.lv_list);
        waitFor("shares", () -> shareResults.getVisibility() == View.VISIBLE && !texts(shareResults, R.id.tv_name).isEmpty());
        List<String> names = new ArrayList<>();
        for (Map<String, Object> r : offered) names.add(String.valueOf(r.get("name")));
        List<String> shown = texts(shareResults, R.id.tv_name);
        // Both lists are sorted, so only the set of names is compared and not their order.
        Collections.sort(names);
        Collections.sort(shown);
        assertEquals(names, shown);
        // Suggestion 1 must open the share at index 1 of the store's matching rows, so suggestions
        // follow the store's row order.
        suggested.performItemClick(null, 1, 1);
        Intent detail = nextStarted();
        assertEquals(ShareDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(offered.get(1).get("id"), detail.getStringExtra("pid"));
        // One search adds the word to the history exactly once.
        assertTrue(backend.store().where("search_history", "keyword", "共享").size() == 1);
    }
}
