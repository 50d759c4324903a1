/* Part of the backend stand-in (see Backend): the start screens and the home tab. */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.route;
import static backend.Store.envelope;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        // YinDaoActivity counts each start by platform
        route("Home/count", (req, store) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", req.get("type", ""));
            store.insert("starts", "id", row);
            return envelope("success", "ok", store.table("starts").size());
        });
        // AdPageActivity: the current start-up picture and its version
        route("Common/start2", (req, store) -> {
            Map<String, Object> ad = store.table("ads").isEmpty() ? null : store.table("ads").get(0);
            return ad == null ? envelope("error", "暂无广告", null) : envelope("success", "ok", ad);
        });
        // HomeTwoFragment: slides, margin (deposit) shops, high-quality pets, group buys
        route("Home/index5", (req, store) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("slide", store.table("slides"));
            data.put("auction", store.table("settings").isEmpty() ? "0" : store.table("settings").get(0).get("auction"));
            data.put("margin", store.where("shops", "margin", "1"));
            data.put("high", store.where("pets", "high", "1"));
            data.put("group", store.table("groups"));
            return envelope("success", "ok", data);
        });
        // HomeFragment: slides and activity entries, each image under the key "2x"
        route("Home/index3", (req, store) -> {
            List<Map<String, Object>> activity = new ArrayList<>();
            for (Map<String, Object> row : store.table("activities")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", Store.text(row.get("type")));
                item.put("link", row.get("link"));
                item.put("image", Collections.singletonMap("2x", row.get("image")));
                activity.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("slide", store.table("slides"));
            data.put("activity", activity);
            return envelope("success", "ok", data);
        });
        // HomeThreeFragment: slides, activity entries and the auction switch
        route("Home/index4", (req, store) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("slide", store.table("slides"));
            data.put("activity1", store.table("activities"));
            data.put("auction", store.table("settings").isEmpty() ? "0" : store.table("settings").get(0).get("auction"));
            return envelope("success", "ok", data);
        });
        // NewSelectQualityFragmentlm1, LmSelectQualityFragment: slides, the newest pets, shops,
        // pet kinds and activities
        route("Home/index2", (req, store) -> {
            List<Map<String, Object>> pets = new ArrayList<>(store.table("pets"));
            Collections.reverse(pets);
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : store.table("shops")) {
                Map<String, Object> item = new LinkedHashMap<>(shop);
                item.put("SDAddr", Store.text(shop.get("province")) + Store.text(shop.get("city")));
                item.put("SDCove", shop.get("avatar"));
                item.put("level", store.where("pets", "SDSDID", shop.get("SDSIID")).size());
                shops.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("slide", store.table("slides"));
            data.put("petList", pets);
            data.put("shopList", shops);
            data.put("petClassify", store.where("pet_classes", "fa_id", "0"));
            data.put("activity", store.table("activities"));
            return envelope("success", "ok", data);
        });
    }
}
