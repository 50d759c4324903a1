/* Part of the backend stand-in (see Backend): pets, search, pet detail, shops. */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Backend.route;
import static backend.Helpers.dbl;
import static backend.Helpers.error;
import static backend.Helpers.nowSeconds;
import static backend.Helpers.num;
import static backend.Helpers.page;
import static backend.Helpers.success;
import static backend.Store.envelope;
import static backend.Store.text;

final class PetRoutes {

    private PetRoutes() {
    }

    // ---- rows as the app reads them ----

    /** A shop row with its details (shop_details) and the field names the app's shop beans read. */
    static Map<String, Object> shop(Store store, Object sid) {
        Map<String, Object> row = store.find("shops", "SDSIID", sid);
        if (row == null) return null;
        Map<String, Object> s = new LinkedHashMap<>(row);
        Map<String, Object> more = store.find("shop_details", "SDSIID", sid);
        if (more != null) s.putAll(more);
        String province = text(row.get("province"));
        String city = text(row.get("city"));
        s.put("SDAuID", text(row.get("SDSIID")));
        s.put("SDUDID", text(row.get("user_id")));
        s.put("SDAddr", province.equals(city) ? city : province + city);
        s.putIfAbsent("SDLden", "1");
        s.putIfAbsent("SDIden", "1");
        s.putIfAbsent("level", "1");
        for (String f : new String[]{"rate_deal", "rate_comment", "rate_activity", "recommend", "zhima_score"}) s.putIfAbsent(f, "0");
        return s;
    }

    /** A pet row with its details (pet_details) and its shop's fields, or null. */
    static Map<String, Object> pet(Store store, Object pid) {
        Map<String, Object> row = store.find("pets", "PDAuID", pid);
        if (row == null) return null;
        Map<String, Object> p = new LinkedHashMap<>(row);
        Map<String, Object> more = store.find("pet_details", "PDAuID", pid);
        if (more != null) p.putAll(more);
        p.put("PDSDID", text(row.get("SDSDID")));
        p.putIfAbsent("PDStat", "2");
        p.putIfAbsent("media_type", "1");
        p.putIfAbsent("presale", "0");
        p.putIfAbsent("gift", "0");
        p.putIfAbsent("PDAdTi", "0");
        return p;
    }

    /** Pets on sale (not taken off the shelf), newest first. */
    static List<Map<String, Object>> pets(Store store, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("pets")) {
            Map<String, Object> p = pet(store, row.get("PDAuID"));
            if (!"0".equals(text(p.get("PDStat"))) && test.test(p)) out.add(p);
        }
        out.sort(Comparator.comparingLong((Map<String, Object> p) -> num(p.get("PDAdTi"))).reversed());
        return out;
    }

    /** Kilometres from (lat, lng) to the shop's "lng,lat", or -1 when either is unknown. */
    static double distance(Map<String, Object> shop, String lat, String lng) {
        String[] at = shop == null ? new String[0] : text(shop.get("SDLaLo")).split(",");
        double la = dbl(lat, Double.NaN), ln = dbl(lng, Double.NaN);
        if (at.length != 2 || Double.isNaN(la) || Double.isNaN(ln) || (la == 0 && ln == 0)) return -1;
        double sLng = Math.toRadians(dbl(at[0], 0)), sLat = Math.toRadians(dbl(at[1], 0));
        double rLat = Math.toRadians(la), rLng = Math.toRadians(ln);
        double h = Math.pow(Math.sin((sLat - rLat) / 2), 2)
                + Math.cos(sLat) * Math.cos(rLat) * Math.pow(Math.sin((sLng - rLng) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static String km(double d) {
        return d < 0 ? "" : String.format("%.1fkm", d);
    }

    /** The sex code of a pet row as the list adapters read it. */
    private static String sexName(Object code) {
        switch (text(code)) {
            case "1": return "公";
            case "2": return "母";
            case "3": return "公/母";
            default: return "";
        }
    }

    /** A pet as NewMelraVelListBean.DataBean (and the other list beans) read it. */
    private static Map<String, Object> listItem(Store store, Map<String, Object> p, String lat, String lng) {
        Map<String, Object> shop = shop(store, p.get("SDSDID"));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[]{"PDAuID", "PDTitl", "PDCove", "PDSePr", "PDMaPr", "PDClas", "PDStor", "SDSDID",
                "province", "city", "class_name", "cn_name", "SDAddr", "age", "clickNumber", "media_type", "presale",
                "safeguard_day", "market_area", "PDAdTi"}) {
            m.put(f, text(p.get(f)));
        }
        m.put("sex", sexName(p.get("sex")));
        m.put("SDLden", shop == null ? "" : text(shop.get("SDLden")));
        m.put("distance", km(distance(shop, lat, lng)));
        return m;
    }

    /** A shop rate as a number for sorting. */
    private static double rate(Map<String, Object> shop, String field) {
        return shop == null ? 0 : dbl(text(shop.get(field)), 0);
    }

    // ---- search history and hot words ----

    /** A user's search of one kind (1 pets, 2 shops, 3 shares): into his history and the hot words. */
    static void remember(Store store, String uid, String type, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return;
        keyword = keyword.trim();
        final String word = keyword;
        List<Map<String, Object>> hots = store.where("search_hot", r -> type.equals(text(r.get("type"))) && word.equals(text(r.get("keyword"))));
        Map<String, Object> hot = hots.isEmpty() ? null : hots.get(0);
        if (hot == null) {
            hot = new LinkedHashMap<>();
            hot.put("type", type);
            hot.put("keyword", keyword);
            hot.put("hits", 0L);
            store.table("search_hot").add(hot);
        }
        hot.put("hits", num(hot.get("hits")) + 1);
        if (uid == null || uid.isEmpty() || "0".equals(uid)) return;
        long time = nowSeconds();
        for (Map<String, Object> r : store.table("search_history")) time = Math.max(time, num(r.get("time")) + 1);
        store.table("search_history").removeIf(r -> uid.equals(text(r.get("uid"))) && type.equals(text(r.get("type")))
                && word.equals(text(r.get("keyword"))));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("type", type);
        row.put("keyword", keyword);
        row.put("time", time);
        store.table("search_history").add(row);
    }

    private static Map<String, Object> keyword(Object k) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("keyword", text(k));
        return m;
    }

    private static boolean has(Object field, String word) {
        return text(field).contains(word);
    }

    // ---- shops ----

    /** A shop as LmShopListBean.DataBean reads it, with its first pets on sale. */
    private static Map<String, Object> shopItem(Store store, Map<String, Object> s) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[]{"SDSIID", "SDUDID", "SDName", "SDAddr", "SDLden", "level", "rate_deal",
                "rate_comment", "rate_activity", "zhima_score", "margin", "recommend"}) {
            m.put(f, text(s.get(f)));
        }
        m.put("SDCove", text(s.get("avatar")));
        List<Map<String, Object>> onSale = pets(store, p -> text(s.get("SDSIID")).equals(text(p.get("SDSDID"))));
        List<Map<String, Object>> petList = new ArrayList<>();
        for (Map<String, Object> p : onSale.subList(0, Math.min(3, onSale.size()))) {
            Map<String, Object> pm = new LinkedHashMap<>();
            for (String f : new String[]{"PDAuID", "PDTitl", "PDSePr", "PDCove", "PDStor", "PDAdTi", "presale"}) {
                pm.put(f, text(p.get(f)));
            }
            petList.add(pm);
        }
        m.put("pet_num", String.valueOf(onSale.size()));
        m.put("pet_list", petList);
        return m;
    }

    private static List<Map<String, Object>> shops(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("shops")) out.add(shop(store, row.get("SDSIID")));
        return out;
    }

    // ---- comments, shares ----

    /** A pet comment as MelravelAllPingjia.DataBean and PetInfoBean.PDCommBean read it. */
    private static Map<String, Object> comment(Store store, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        Map<String, Object> user = store.find("users", "user_id", c.get("PDUDID"));
        m.put("UDNiNa", user == null ? "匿名用户" : text(user.get("nickname")));
        m.put("UDAvat", user == null || text(user.get("avatar")).isEmpty() ? null : text(user.get("avatar")));
        return m;
    }

    private static List<Map<String, Object>> comments(Store store, Predicate<Map<String, Object>> test) {
        return store.where("pet_comments", test).stream()
                .sorted(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("PDCrTi"))).reversed())
                .map(c -> comment(store, c)).collect(Collectors.toList());
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, text(row.get(f)));
        return m;
    }

    static void register() {
        // NewMelraVelFixFragment1: top classes for the tabs, each with its breeds; a breed list
        // starts with "全部", the class itself, which each tab filters by first
        route("Store/ClassList", (req, store) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.where("pet_classes", "fa_id", "0")) {
                Map<String, Object> m = storeClass(c);
                List<Map<String, Object>> subs = new ArrayList<>();
                Map<String, Object> all = storeClass(c);
                all.put("PCCnNa", "全部");
                subs.add(all);
                for (Map<String, Object> b : store.where("pet_classes", "fa_id", c.get("class_id"))) subs.add(storeClass(b));
                m.put("PCList", subs);
                out.add(m);
            }
            return success(out);
        });
        // NewMelraVelFixFragment1's price filter: label and value ("min-max", either end open)
        route("Screening/GetMoneyList", (req, store) -> success(store.table("price_ranges")));
        // The pet lists (tabs, PetFragment, breed grid, search): species is a class or a breed,
        // price "min-max", search a word in the title or breed, type the seller (1 person, 2
        // shop, 0 or empty any), order near/comment/activity/deal (else newest first),
        // is_recommend 1 the recommended ones only (HomeThreeFragment). A search by a signed-in
        // uid goes into his history.
        route("Store/Pet/GetList2", (req, store) -> {
            String species = req.get("species", "");
            String search = req.get("search", "").trim();
            String seller = req.get("type", "");
            String[] price = req.get("price", "").split("-", -1);
            double min = price.length == 2 ? dbl(price[0], 0) : 0;
            double max = price.length == 2 ? dbl(price[1], Double.MAX_VALUE) : Double.MAX_VALUE;
            String lat = req.get("lat", ""), lng = req.get("lng", "");
            List<Map<String, Object>> found = pets(store, p -> {
                Map<String, Object> shop = shop(store, p.get("SDSDID"));
                double pr = dbl(text(p.get("PDSePr")), 0);
                return (species.isEmpty() || species.equals(text(p.get("PDClas"))) || species.equals(text(p.get("PDSpec"))))
                        && (search.isEmpty() || has(p.get("PDTitl"), search) || has(p.get("cn_name"), search) || has(p.get("class_name"), search))
                        && (seller.isEmpty() || "0".equals(seller) || (shop != null && seller.equals(text(shop.get("SDLden")))))
                        && pr >= min && pr <= max
                        && (!"1".equals(req.get("is_recommend", "")) || "1".equals(text(p.get("recommend"))));
            });
            String order = req.get("order", "");
            Comparator<Map<String, Object>> by = null;
            if ("near".equals(order)) {
                by = Comparator.comparingDouble(p -> {
                    double d = distance(shop(store, p.get("SDSDID")), lat, lng);
                    return d < 0 ? Double.MAX_VALUE : d;
                });
            } else if ("comment".equals(order) || "activity".equals(order) || "deal".equals(order)) {
                String field = "rate_" + order;
                by = Comparator.comparingDouble((Map<String, Object> p) -> rate(shop(store, p.get("SDSDID")), field)).reversed();
            }
            if (by != null) found.sort(by);
            remember(store, req.get("uid", ""), "1", search);
            return success(page(found, req).stream().map(p -> listItem(store, p, lat, lng)).collect(Collectors.toList()));
        });
        // NewMengChongMoreActivity: the newest pets
        route("Home/getPetList", (req, store) -> success(page(pets(store, p -> true), req).stream()
                .map(p -> pick(p, "PDAuID", "PDTitl", "PDCove", "PDSePr", "province", "media_type"))
                .collect(Collectors.toList())));
        // HighPetActivity: the high-quality pets
        route("Activity/High/index", (req, store) -> success(page(pets(store, p -> "1".equals(text(p.get("high")))), req)
                .stream().map(p -> pick(p, "PDAuID", "PDTitl", "PDSePr", "PDCove", "PDStor", "media_type", "cn_name", "SDAddr"))
                .collect(Collectors.toList())));
        // ZyPetActivity: pets of the self-run shops
        route("Store/Pet/getListSelf", (req, store) -> success(page(pets(store, p -> {
            Map<String, Object> shop = shop(store, p.get("SDSDID"));
            return shop != null && "1".equals(text(shop.get("self")));
        }), req).stream().map(p -> listItem(store, p, "", "")).collect(Collectors.toList())));

        // NewSearchActivity: the user's history and the hot words of one kind
        route("Search/history", (req, store) -> {
            String uid = req.get("uid", "");
            String type = req.get("type", "1");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("history", store.where("search_history", r -> !uid.isEmpty() && uid.equals(text(r.get("uid")))
                    && type.equals(text(r.get("type")))).stream()
                    .sorted(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("time"))).reversed())
                    .limit(10).map(r -> keyword(r.get("keyword"))).collect(Collectors.toList()));
            data.put("hot", store.where("search_hot", "type", type).stream()
                    .sorted(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("hits"))).reversed())
                    .limit(8).map(r -> keyword(r.get("keyword"))).collect(Collectors.toList()));
            return success(data);
        });
        route("Search/clearHistory", (req, store) -> {
            String uid = req.get("uid", "");
            String type = req.get("type", "");
            if (uid.isEmpty()) return error("请先登录");
            store.table("search_history").removeIf(r -> uid.equals(text(r.get("uid"))) && type.equals(text(r.get("type"))));
            return success(null);
        });
        // NewSearchActivity's suggestions while typing: breeds, pets and shops for kind 1, shops
        // for 2, shares for 3
        route("Search/searchAdvice2", (req, store) -> {
            String word = req.get("keyword", "").trim();
            if (word.isEmpty()) return error("请输入关键词");
            String type = req.get("type", "1");
            List<Map<String, Object>> classify = new ArrayList<>(), shops = new ArrayList<>(), pets = new ArrayList<>(), shares = new ArrayList<>();
            if ("1".equals(type)) {
                for (Map<String, Object> c : store.where("pet_classes", c -> has(c.get("cn_name"), word))) classify.add(classItem(c));
                for (Map<String, Object> p : pets(store, p -> has(p.get("PDTitl"), word))) pets.add(pick(p, "PDAuID", "PDTitl"));
            }
            if ("1".equals(type) || "2".equals(type)) {
                for (Map<String, Object> s : shops(store)) if (has(s.get("SDName"), word)) shops.add(pick(s, "SDSIID", "SDName"));
            }
            if ("3".equals(type)) {
                for (Map<String, Object> s : store.where("shares", s -> ("2".equals(text(s.get("status"))) || "3".equals(text(s.get("status")))) && has(s.get("name"), word))) {
                    shares.add(pick(s, "id", "name"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classify", classify.stream().limit(5).collect(Collectors.toList()));
            data.put("store", shops.stream().limit(5).collect(Collectors.toList()));
            data.put("pet", pets.stream().limit(5).collect(Collectors.toList()));
            data.put("share", shares.stream().limit(5).collect(Collectors.toList()));
            return success(data);
        });
        // The shop lists (main tab's shop mode, ShopFragment, search): keyword in the name,
        // shop_type 1 person / 2 shop, order_type comment or distance (else recommended, then
        // nearest), is_recommend 1 the recommended ones only. A search by a signed-in uid goes
        // into his history.
        route("shop/pet_list", (req, store) -> {
            String word = req.get("keyword", "").trim();
            String kind = req.get("shop_type", "");
            String lat = req.get("lat", ""), lng = req.get("lng", "");
            List<Map<String, Object>> found = shops(store).stream()
                    .filter(s -> word.isEmpty() || has(s.get("SDName"), word))
                    .filter(s -> kind.isEmpty() || "0".equals(kind) || kind.equals(text(s.get("SDLden"))))
                    .filter(s -> !"1".equals(req.get("is_recommend", "")) || "1".equals(text(s.get("recommend"))))
                    .collect(Collectors.toList());
            Comparator<Map<String, Object>> near = Comparator.comparingDouble(s -> {
                double d = distance(s, lat, lng);
                return d < 0 ? Double.MAX_VALUE : d;
            });
            String order = req.get("order_type", "");
            if ("comment".equals(order)) {
                found.sort(Comparator.comparingDouble((Map<String, Object> s) -> rate(s, "rate_comment")).reversed());
            } else if ("distance".equals(order)) {
                found.sort(near);
            } else {
                found.sort(Comparator.comparingDouble((Map<String, Object> s) -> rate(s, "recommend")).reversed().thenComparing(near));
            }
            remember(store, req.get("uid", ""), "2", word);
            return success(page(found, req).stream().map(s -> shopItem(store, s)).collect(Collectors.toList()));
        });
        // NewEnterStoreActivity2: one shop's page
        route("Shop/GetInfo2", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("sid", ""));
            if (s == null) return error("店铺不存在");
            Map<String, Object> m = pick(s, "SDAuID", "SDName", "SDBrie", "SDAddr", "SDUDID", "SDPhon", "SDCrTi", "SDLden",
                    "avatar", "zhima_score", "rate_deal", "rate_comment", "rate_activity");
            m.put("SDCove", s.get("covers") == null ? new ArrayList<>() : s.get("covers"));
            m.put("pet_num", String.valueOf(pets(store, p -> text(s.get("SDSIID")).equals(text(p.get("SDSDID")))).size()));
            return success(m);
        });
        // DianPuPetFragment (and the chat's pet picker): a shop's pets on sale, one group; reco
        // "1" keeps the high-quality ones
        route("Shop/GetList", (req, store) -> {
            String sid = req.get("sid", "");
            // the chat's card picker adds the data to its list whatever the code
            if (shop(store, sid) == null) return envelope("error", "店铺不存在", new ArrayList<>());
            boolean reco = "1".equals(req.get("reco", "0"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : page(pets(store, p -> sid.equals(text(p.get("SDSDID")))
                    && (!reco || "1".equals(text(p.get("high"))))), req)) {
                Map<String, Object> m = pick(p, "PDStor", "PDCove", "PDTitl", "PDSDID", "PDSePr", "PDMaPr", "presale");
                m.put("PDPDID", text(p.get("PDAuID")));
                m.put("PDType", "0");
                list.add(m);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("PDType", "0");
            group.put("PDList", list);
            List<Object> data = new ArrayList<>();
            data.add(group);
            return success(data);
        });

        // ProductDetailActivity: one pet with gallery, sections, delivery, shop, the shop's other
        // pets, comments (dated as the app shows them), trades and whether uid keeps it among his
        // favourites; counts the view and puts it in uid's browsing history. With type=group the
        // price is that of the pet's group buy (a running one where it has several)
        route("Store/Pet/GetInfo2", (req, store) -> {
            Map<String, Object> p = pet(store, req.get("pid", ""));
            if (p == null || "0".equals(text(p.get("PDStat")))) return error("宠物已下架");
            Map<String, Object> row = store.find("pets", "PDAuID", p.get("PDAuID"));
            row.put("clickNumber", String.valueOf(num(row.get("clickNumber")) + 1));
            Map<String, Object> shop = shop(store, p.get("SDSDID"));
            String pid = text(p.get("PDAuID"));
            if (Helpers.user(store, req.get("uid")) != null) {
                store.table("tours").add(Helpers.row("uid", req.get("uid"), "pet_id", pid,
                        "date", MerchantRoutes.day(nowSeconds()), "time", String.valueOf(nowSeconds())));
            }
            Map<String, Object> d = pick(p, "PDAuID", "PDSDID", "PDTitl", "PDSePr", "PDMaPr", "PDCove", "PDCont", "PDStor",
                    "PDStat", "gift", "market_area", "safeguard_day", "media_type", "presale");
            Map<String, Object> group = null;
            if ("group".equals(req.get("type", ""))) for (Map<String, Object> g : store.where("group_goods", "pet_id", pid)) {
                Map<String, Object> c = store.find("group_campaigns", "id", g.get("group_id"));
                if (group == null || c != null && nowSeconds() < num(c.get("end_time"))) group = g;
            }
            if (group != null) d.put("PDSePr", text(group.get("now_price")));
            d.put("click_number", num(row.get("clickNumber")));
            d.put("is_favorite", favorite(store, req.get("uid", ""), pid, "1") == null ? 0 : 1);
            d.put("PDImag", p.get("PDImag") == null ? new ArrayList<>() : p.get("PDImag"));
            d.put("PDPara", p.get("PDPara") == null ? new ArrayList<>() : p.get("PDPara"));
            d.put("dist_type", p.get("dist_type") == null ? new ArrayList<>() : p.get("dist_type"));
            if (shop != null) {
                d.putAll(pick(shop, "SDThPh", "SDUDID", "SDAddr", "SDName", "SDIden"));
                d.put("SDCove", text(shop.get("avatar")));
            }
            List<Map<String, Object>> comm = comments(store, c -> pid.equals(text(c.get("PDPDID"))));
            SimpleDateFormat shown = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
            comm.forEach(c -> c.put("PDCrTi", shown.format(new Date(num(c.get("PDCrTi")) * 1000))));
            d.put("PDComm", comm);
            d.put("pet", pets(store, o -> text(p.get("SDSDID")).equals(text(o.get("SDSDID"))) && !pid.equals(text(o.get("PDAuID"))))
                    .stream().limit(6).map(o -> pick(o, "PDAuID", "PDTitl", "PDSePr", "PDCove", "PDStor", "presale"))
                    .collect(Collectors.toList()));
            d.put("record", records(store, pid));
            return success(d);
        });
        // ProductCommentFragment: comments on a pet (pid) or on a shop's pets (sid)
        route("Store/PetComment/GetList", (req, store) -> {
            String pid = req.get("pid", ""), sid = req.get("sid", "");
            return success(page(comments(store, c -> (pid.isEmpty() || pid.equals(text(c.get("PDPDID"))))
                    && (sid.isEmpty() || sid.equals(text(c.get("PDSDID"))))), req));
        });
        // ProductDetailActivity, ShareDetailActivity: favourite a pet (type 1) or a share (type 2)
        route("Store/Pet/favorite", (req, store) -> {
            String uid = req.get("uid", ""), id = req.get("pet_id", ""), type = req.get("type", "1");
            if (store.find("users", "user_id", uid) == null) return error("请先登录");
            boolean exists = "2".equals(type) ? store.find("shares", "id", id) != null : pet(store, id) != null;
            if (!exists) return error("该宠物不存在");
            if (favorite(store, uid, id, type) != null) return error("您已经收藏过了");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", uid);
            row.put("pet_id", id);
            row.put("type", type);
            row.put("time", nowSeconds());
            store.table("favorites").add(row);
            return success("收藏成功", null);
        });
        route("Store/Pet/cancel_favorite", (req, store) -> {
            Map<String, Object> row = favorite(store, req.get("uid", ""), req.get("pet_id", ""), req.get("type", "1"));
            if (row == null) return error("您还没有收藏过");
            store.table("favorites").remove(row);
            return success("取消收藏", null);
        });
    }

    private static Map<String, Object> classItem(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[]{"class_id", "cn_name", "fa_id", "flag"}) m.put(f, text(c.get(f)));
        return m;
    }

    /** A "pet_classes" row under the names that Store/ClassList's bean reads. */
    private static Map<String, Object> storeClass(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PCAuID", text(c.get("class_id")));
        m.put("PCFaID", text(c.get("fa_id")));
        m.put("PCCnNa", text(c.get("cn_name")));
        m.put("PCEnNa", text(c.get("en_name")));
        m.put("PCLett", text(c.get("letter")));
        m.put("PCAvat", text(c.get("avat")));
        return m;
    }

    static Map<String, Object> favorite(Store store, String uid, String id, String type) {
        if (uid == null || uid.isEmpty()) return null;
        List<Map<String, Object>> rows = store.where("favorites", r -> uid.equals(text(r.get("uid")))
                && id.equals(text(r.get("pet_id"))) && type.equals(text(r.get("type"))));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The paid orders of a pet, as PetInfoBean.RecordBean reads them. */
    /** An order that has a pay time (an unpaid one has none, or 0). */
    private static boolean paid(Map<String, Object> order) {
        String t = text(order.get("ODPaTi"));
        return !t.isEmpty() && !"0".equals(t);
    }

    private static List<Map<String, Object>> records(Store store, String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : store.where("orders", o -> pid.equals(text(o.get("ODPDID"))) && paid(o))) {
            Map<String, Object> m = pick(o, "ODOrTi", "ODPhon", "ODTitl");
            Map<String, Object> user = store.find("users", "user_id", o.get("ODUDID"));
            Map<String, Object> p = store.find("pets", "PDAuID", pid);
            m.put("user_id", text(o.get("ODUDID")));
            m.put("nickname", user == null ? "" : text(user.get("nickname")));
            m.put("avatar", user == null || text(user.get("avatar")).isEmpty() ? null : text(user.get("avatar")));
            m.put("age", p == null ? null : text(p.get("age")));
            m.put("dist_type", text(o.get("ODDiSt")));
            out.add(m);
        }
        return out;
    }
}
