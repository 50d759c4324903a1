/* Part of the backend stand-in (see Backend): the start screens and the home tab. */
package backend;

import java.util.LinkedHashMap;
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
    }
}
