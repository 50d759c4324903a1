/* Part of the backend stand-in (see Backend): auction, gifts, foster, votes, group buy, shared pets. */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Backend.route;
import static backend.Helpers.dbl;
import static backend.Helpers.error;
import static backend.Helpers.list;
import static backend.Helpers.nowSeconds;
import static backend.Helpers.num;
import static backend.Helpers.page;
import static backend.Helpers.row;
import static backend.Helpers.split;
import static backend.Helpers.success;
import static backend.Helpers.user;
import static backend.Store.text;

final class EventRoutes {

    /** Where uploaded keys are served from: 23 characters, which the foster screens strip again. */
    static final String IMAGE_BASE = "http://img-cdn.example/";
    /** The certification screen shows its pictures from here, with the storage style "-iauth". */
    static final String AUTH_STYLE = "-iauth";

    private EventRoutes() {
    }

    static void register() {
        registerAuction();
        registerGift();
        registerFoster();
        registerVote();
        registerGroupBuy();
        registerShare();
    }

    // ---- shared helpers ----

    /** Whole amounts without ".0": 2600.0 is "2600", 1299.5 stays "1299.5". */
    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** A stored storage key as the address the app loads; full addresses stay as they are. */
    private static String image(String key) {
        return key.startsWith("http") ? key : IMAGE_BASE + key;
    }

    private static Map<String, Object> shop(Store store, Object id) {
        return store.find("shops", "SDSIID", id);
    }

    private static String shopAddress(Map<String, Object> shop) {
        if (shop == null) return "";
        String p = text(shop.get("province"));
        String c = text(shop.get("city"));
        return p.equals(c) ? p : p + c;
    }

    /** The phone of the shop's owner, which the shop pages show as the shop's phone. */
    private static String shopPhone(Store store, Map<String, Object> shop) {
        Map<String, Object> owner = shop == null ? null : user(store, shop.get("user_id"));
        return owner == null ? "" : text(owner.get("phone"));
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- auction ----

    /** "1" not started, "2" bidding, "3" ended, by the clock. */
    static String auctionState(Map<String, Object> a) {
        long t = nowSeconds();
        if (t < num(a.get("start_time"))) return "1";
        if (t < num(a.get("end_time"))) return "2";
        return "3";
    }

    /** Bids on an auction, highest first. */
    static List<Map<String, Object>> bids(Store store, Object aucId) {
        List<Map<String, Object>> rows = store.where("auction_bids", "auc_id", aucId);
        rows.sort(Comparator.comparingDouble((Map<String, Object> b) -> dbl(b.get("money"))).reversed());
        return rows;
    }

    private static Map<String, Object> paidBond(Store store, Object aucId, Object userId) {
        List<Map<String, Object>> rows = store.where("auction_bonds", b -> text(b.get("auc_id")).equals(text(aucId))
                && text(b.get("user_id")).equals(text(userId)) && "1".equals(text(b.get("paid"))));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void registerAuction() {
        // AuctionListFragment: one page of auctions in state type (1 coming, 2 bidding, 3 ended)
        route("Activity/Auction/index", (req, store) -> {
            String type = req.get("type", "2");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : store.table("auctions")) {
                if (!auctionState(a).equals(type)) continue;
                List<Object> images = list(a.get("pet_image"));
                rows.add(row("id", a.get("id"), "pet_name", a.get("pet_name"),
                        "pet_image", images.isEmpty() ? "" : images.get(0), "price_start", a.get("price_start"),
                        "address", a.get("address"), "start_time", a.get("start_time"), "end_time", a.get("end_time")));
            }
            return success(page(rows, req));
        });
        // AuctionDetailActivity: the auction with the caller's reminder and bond; each look counts a view
        route("Activity/Auction/info", (req, store) -> {
            Map<String, Object> a = store.find("auctions", "id", req.get("id", ""));
            if (a == null) return error("拍卖不存在");
            a.put("num_view", String.valueOf(num(a.get("num_view")) + 1));
            String userId = req.get("user_id", "");
            Map<String, Object> shop = shop(store, a.get("shop_id"));
            Map<String, Object> data = new LinkedHashMap<>(a);
            data.remove("address");
            data.put("num_join", String.valueOf(bids(store, a.get("id")).stream().map(b -> text(b.get("user_id"))).distinct().count()));
            data.put("is_remind", store.where("auction_reminds", r -> text(r.get("auc_id")).equals(text(a.get("id")))
                    && text(r.get("user_id")).equals(userId)).isEmpty() ? "0" : "1");
            data.put("is_bond", paidBond(store, a.get("id"), userId) == null ? "0" : "1");
            Map<String, Object> owner = shop == null ? null : user(store, shop.get("user_id"));
            data.put("shop_info", row("SDName", shop == null ? "" : shop.get("SDName"),
                    "SDCove", shop == null ? "" : shop.get("avatar"),
                    "SDLden", owner == null ? "1" : owner.get("level"), "SDAddr", shopAddress(shop)));
            return success(data);
        });
        // AuctionDetailActivity: the bids, highest first, with the bidders' names
        route("Activity/Auction/record", (req, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : bids(store, req.get("id", ""))) {
                Map<String, Object> u = user(store, b.get("user_id"));
                rows.add(row("user_id", b.get("user_id"), "avatar", u == null ? "" : u.get("avatar"),
                        "nickname", u == null ? "" : u.get("nickname"), "money", money(dbl(b.get("money")))));
            }
            return success(page(rows, req));
        });
        // AuctionDetailActivity: remind the user when a coming auction starts
        route("Activity/Auction/remind", (req, store) -> {
            Map<String, Object> a = store.find("auctions", "id", req.get("auc_id", ""));
            if (a == null) return error("拍卖不存在");
            if (user(store, req.get("user_id", "")) == null) return error("请先登录");
            if (!"1".equals(auctionState(a))) return error("拍卖已开始");
            store.insert("auction_reminds", "id", row("auc_id", a.get("id"), "user_id", req.get("user_id"),
                    "start_time", a.get("start_time")));
            return success("已设置开拍提醒", null);
        });
        // AuctionDetailActivity: a bid; it needs a paid bond, a running auction and at least the
        // highest bid (or the start price) plus one increment
        route("Activity/Auction/add", (req, store) -> {
            Map<String, Object> a = store.find("auctions", "id", req.get("auc_id", ""));
            if (a == null) return error("拍卖不存在");
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            String state = auctionState(a);
            if ("1".equals(state)) return error("拍卖尚未开始");
            if ("3".equals(state)) return error("拍卖已结束");
            if (paidBond(store, a.get("id"), userId) == null) return error("请先缴纳保证金");
            double offer = dbl(req.get("money"));
            List<Map<String, Object>> current = bids(store, a.get("id"));
            double floor = (current.isEmpty() ? dbl(a.get("price_start")) : dbl(current.get(0).get("money"))) + dbl(a.get("price_add"));
            if (offer < floor) return error("出价不能低于￥" + money(floor));
            store.insert("auction_bids", "id", row("auc_id", a.get("id"), "user_id", userId, "money", money(offer),
                    "time", String.valueOf(nowSeconds())));
            return success("出价成功", null);
        });
        // AuctionPayBzjActivity: a bond order to pay by WeChat, with its prepay (OrderRoutes); it
        // stays unpaid until the payment service reports it paid (the stand-in never does)
        route("Activity/Auction/bond", (req, store) -> {
            Map<String, Object> a = store.find("auctions", "id", req.get("auc_id", ""));
            if (a == null) return error("拍卖不存在");
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            if ("3".equals(auctionState(a))) return error("拍卖已结束");
            if (paidBond(store, a.get("id"), userId) != null) return error("您已缴纳保证金");
            Map<String, Object> bond = store.insert("auction_bonds", "id", row("auc_id", a.get("id"), "user_id", userId,
                    "money", a.get("price_bond"), "paid", "0", "refund", "0", "pay_type", req.get("pay_type", "")));
            // The sign here is a fresh random string, not a signature. In WeChat Pay's app
            // payment, sign is computed from the other fields with the merchant's key, so WeChat
            // Pay would refuse these parameters.
            Map<String, Object> wxpay = row("appid", "wx0000000000000000", "partnerid", "1900000109",
                    "prepayid", "wx" + OrderRoutes.prepay(store, OrderRoutes.anyOrder(store, "melravel_auction_" + a.get("id"), userId), "wxPay"),
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(nowSeconds()),
                    "sign", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
            return success(row("wxpay", wxpay));
        });
        // AuctionOrderActivity: the auctions the user joined with a paid bond
        route("Activity/Auction/my", (req, store) -> {
            String userId = req.get("user_id", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bond : store.where("auction_bonds", b -> text(b.get("user_id")).equals(userId)
                    && "1".equals(text(b.get("paid"))))) {
                Map<String, Object> a = store.find("auctions", "id", bond.get("auc_id"));
                if (a == null) continue;
                Map<String, Object> shop = shop(store, a.get("shop_id"));
                List<Map<String, Object>> all = bids(store, a.get("id"));
                boolean ended = "3".equals(auctionState(a));
                boolean won = ended && !all.isEmpty() && text(all.get(0).get("user_id")).equals(userId);
                List<Object> images = list(a.get("pet_image"));
                Map<String, Object> order = won ? store.find("orders", "auction_id", a.get("id")) : null;
                boolean paid = order != null && (Boolean) OrderRoutes.anyOrder(store, text(order.get("ODOrNu")), userId).get("paid");
                // status 1 running; status 2 ended with result 1 (bond back), 2 (won, to pay), 3 (won, order paid)
                rows.add(row("id", a.get("id"), "pet_id", a.get("pet_id"), "pet_name", a.get("pet_name"),
                        "pet_image", images.isEmpty() ? "" : images.get(0), "shop_id", a.get("shop_id"),
                        "shop_name", shop == null ? "" : shop.get("SDName"), "shop_avatar", shop == null ? "" : shop.get("avatar"),
                        "status", ended ? "2" : "1", "result", !ended ? "0" : paid ? "3" : won ? "2" : "1",
                        "state", "1".equals(text(bond.get("refund"))) ? "2" : "1", "price_bond", bond.get("money"),
                        "money", won ? money(dbl(all.get(0).get("money"))) : "", "orders_id", paid ? order.get("ODOrNu") : ""));
            }
            return success(page(rows, req));
        });
    }

    // ---- give a gift ----

    private static void registerGift() {
        // GiveGiftActivity: pets sold with a gift, each with its pet's title and picture
        route("Gift/index", (req, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : store.table("gifts")) {
                Map<String, Object> pet = store.find("pets", "PDAuID", g.get("pet_id"));
                if (pet == null) continue;
                rows.add(row("id", g.get("id"), "PDTitl", pet.get("PDTitl"), "PDCove", pet.get("PDCove"),
                        "gift", g.get("gift"), "money", g.get("money"), "SDAddr", pet.get("SDAddr")));
            }
            return success(page(rows, req));
        });
        // GiveGiftInfoActivity: the gift with its pet and shop; each look counts a click
        route("Gift/info", (req, store) -> {
            Map<String, Object> g = store.find("gifts", "id", req.get("id", ""));
            Map<String, Object> pet = g == null ? null : store.find("pets", "PDAuID", g.get("pet_id"));
            if (pet == null) return error("宠物已下架");
            g.put("click_number", String.valueOf(num(g.get("click_number")) + 1));
            Map<String, Object> shop = shop(store, pet.get("SDSDID"));
            Map<String, Object> owner = shop == null ? null : user(store, shop.get("user_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("PDAuID", pet.get("PDAuID"));
            data.put("PDSDID", shop == null ? "" : shop.get("user_id"));
            data.put("SDPhon", shopPhone(store, shop));
            data.put("PDTitl", pet.get("PDTitl"));
            data.put("PDSePr", pet.get("PDSePr"));
            data.put("PDMaPr", pet.get("PDMaPr"));
            data.put("PDCove", pet.get("PDCove"));
            data.put("PDCont", g.get("content"));
            data.put("PDStor", pet.get("PDStor"));
            data.put("PDClas", pet.get("PDClas"));
            data.put("click_number", g.get("click_number"));
            data.put("media_type", g.get("media_type"));
            data.put("money", g.get("money"));
            data.put("gift", g.get("gift"));
            data.put("SDAddr", pet.get("SDAddr"));
            data.put("SDCove", shop == null ? "" : shop.get("avatar"));
            data.put("SDName", shop == null ? "" : shop.get("SDName"));
            data.put("SDLden", owner == null ? "1" : owner.get("level"));
            data.put("shop_address", shopAddress(shop));
            data.put("PDImag", list(g.get("images")));
            data.put("PDPara", list(g.get("params")));
            data.put("dist_type", list(g.get("dist_type")));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : store.where("gift_comments", "gift_id", g.get("id"))) {
                Map<String, Object> u = user(store, c.get("user_id"));
                comments.add(row("PDCont", c.get("content"), "PDCrTi", c.get("time"),
                        "UDNiNa", u == null ? "" : u.get("nickname"), "UDAvat", u == null ? "" : u.get("avatar"),
                        "PDImag", new ArrayList<>()));
            }
            data.put("PDComm", comments);
            data.put("record", new ArrayList<>());
            return success(data);
        });
    }

    // ---- foster ----

    /** Price text "小型犬:60,中型犬:90|洗澡:40" as the foster and other price rows. */
    private static List<List<String>> prices(String price, int part) {
        String[] parts = price.split("\\|", -1);
        List<List<String>> rows = new ArrayList<>();
        if (part >= parts.length) return rows;
        for (String item : split(parts[part])) {
            int colon = item.indexOf(':');
            if (colon > 0) rows.add(Arrays.asList(item.substring(0, colon), item.substring(colon + 1)));
        }
        return rows;
    }

    /** The foster home as the detail and edit screens read it. */
    private static Map<String, Object> fosterInfo(Store store, Map<String, Object> f) {
        Map<String, Object> cert = store.find("foster_certs", "user_id", f.get("user_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", f.get("user_id"));
        data.put("name", f.get("name"));
        data.put("avatar", image(text(f.get("avatar"))));
        data.put("image", split(f.get("image")).stream().map(EventRoutes::image).collect(Collectors.toList()));
        data.put("type", split(f.get("type")));
        data.put("status", f.get("status"));
        data.put("describe", f.get("describe"));
        for (String k : new String[]{"user_name", "user_sex", "user_age", "user_hobby", "user_job", "user_phone"}) {
            data.put(k, f.get(k));
        }
        for (String k : new String[]{"house", "service", "other", "provide"}) {
            data.put(k, split(f.get(k)));
        }
        data.put("price_foster", prices(text(f.get("price")), 0));
        data.put("price_other", prices(text(f.get("price")), 1));
        data.put("shopInfo", row("address", cert == null ? "" : cert.get("address")));
        return data;
    }

    private static void registerFoster() {
        // FosterListActivity, HomeThreeFragment: foster homes nearest first, optionally those whose name
        // or city has the keyword, or the recommended ones (is_recommend 1)
        route("foster/Shop/index", (req, store) -> {
            double lat = dbl(req.get("lat", "0"));
            double lng = dbl(req.get("lng", "0"));
            String keyword = req.get("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : store.table("foster_shops")) {
                if ("2".equals(text(f.get("status")))) continue;
                if ("1".equals(req.get("is_recommend", "")) && !"1".equals(text(f.get("recommend")))) continue;
                Map<String, Object> cert = store.find("foster_certs", "user_id", f.get("user_id"));
                if (cert == null) continue;
                String city = text(cert.get("city"));
                if (!keyword.isEmpty() && !text(f.get("name")).contains(keyword) && !city.contains(keyword)
                        && !text(cert.get("address")).contains(keyword)) continue;
                List<List<String>> price = prices(text(f.get("price")), 0);
                double low = price.stream().mapToDouble(p -> dbl(p.get(1))).min().orElse(0);
                double km = distance(lat, lng, dbl(cert.get("lat")), dbl(cert.get("lng")));
                List<String> images = split(f.get("image"));
                Map<String, Object> u = user(store, f.get("user_id"));
                rows.add(row("user_id", f.get("user_id"), "name", f.get("name"), "avatar", u == null ? "" : u.get("avatar"),
                        "image", images.isEmpty() ? image(text(f.get("avatar"))) : image(images.get(0)),
                        "price", money(low), "province", cert.get("province"), "city", city,
                        "distance", String.format(Locale.ROOT, "%.3f", km), "type", split(f.get("type"))));
            }
            rows.sort(Comparator.comparingDouble(r -> dbl(r.get("distance"))));
            return success(page(rows, req));
        });
        // FosterDetailActivity, ReleaseFosterActivity: the user's foster home; data is null when there is none
        route("foster/Shop/info", (req, store) -> {
            Map<String, Object> f = store.find("foster_shops", "user_id", req.get("user_id", ""));
            return success(f == null ? null : fosterInfo(store, f));
        });
        // ReleaseFosterActivity: create (action 1) or edit (action 2) the user's foster home; the
        // user needs a passed foster certification
        route("foster/Shop/submit", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            Map<String, Object> cert = store.find("foster_certs", "user_id", userId);
            if (cert == null || !"2".equals(text(cert.get("status")))) return error("请先通过寄养认证");
            for (String k : new String[]{"name", "type", "user_name", "user_phone", "avatar", "image", "price"}) {
                if (req.get(k, "").isEmpty()) return error("寄养信息未填写完整");
            }
            Map<String, Object> f = store.find("foster_shops", "user_id", userId);
            boolean edit = "2".equals(req.get("action", "1"));
            if (edit && f == null) return error("寄养家庭不存在");
            if (!edit && f != null) return error("您已发布过寄养家庭");
            if (f == null) {
                f = row("user_id", userId, "status", "1");
                store.table("foster_shops").add(f);
            }
            for (String k : new String[]{"name", "type", "user_name", "user_sex", "user_age", "user_hobby", "user_job",
                    "user_phone", "house", "service", "other", "avatar", "image", "provide", "describe", "price"}) {
                f.put(k, req.get(k, ""));
            }
            return success(edit ? "修改成功" : "发布成功", null);
        });
        // FosterCertificationActivity: the user's certification; data is null when there is none
        route("foster/Index/info", (req, store) -> {
            Map<String, Object> c = store.find("foster_certs", "user_id", req.get("user_id", ""));
            if (c == null) return success(null);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : new String[]{"status", "name", "phone", "address", "lng", "lat", "idcard", "zhifubao"}) {
                data.put(k, c.get(k));
            }
            for (String k : new String[]{"image1", "image2", "image3"}) {
                String key = text(c.get(k));
                data.put(k, key.isEmpty() ? "" : key + AUTH_STYLE);
            }
            return success(data);
        });
        // FosterCertificationActivity: submit (type 1) or resubmit (type 2) a certification for review
        route("foster/Index/submit", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            for (String k : new String[]{"name", "phone", "idcard", "address", "image1", "image2"}) {
                if (req.get(k, "").isEmpty()) return error("认证信息未填写完整");
            }
            Map<String, Object> c = store.find("foster_certs", "user_id", userId);
            if (c != null && "1".equals(text(c.get("status")))) return error("认证审核中，请勿重复提交");
            if (c != null && "2".equals(text(c.get("status")))) return error("您已通过寄养认证");
            if (c == null) {
                c = row("user_id", userId);
                store.table("foster_certs").add(c);
            }
            for (String k : new String[]{"name", "phone", "idcard", "address", "image1", "image2", "image3", "zhifubao",
                    "lng", "lat", "province", "city"}) {
                c.put(k, req.get(k, ""));
            }
            c.put("status", "1");
            return success("提交成功", null);
        });
    }

    // ---- vote ----

    private static boolean voted(Store store, Object puserId, Object userId) {
        return !store.where("vote_records", r -> text(r.get("puser_id")).equals(text(puserId))
                && text(r.get("user_id")).equals(text(userId))).isEmpty();
    }

    /** An entry with its author, counters and whether userId has voted for it. */
    private static Map<String, Object> voteEntry(Store store, Map<String, Object> v, String userId) {
        Map<String, Object> u = user(store, v.get("user_id"));
        return row("user_id", v.get("user_id"), "nickname", u == null ? "" : u.get("nickname"),
                "avatar", u == null ? "" : u.get("avatar"), "content", v.get("content"), "type", v.get("type"),
                "image", split(v.get("image")).stream().map(EventRoutes::image).collect(Collectors.toList()),
                "times", v.get("times"), "num_vote", text(v.get("num_vote")), "num_share", text(v.get("num_share")),
                "num_comment", String.valueOf(store.where("vote_comments", "puser_id", v.get("user_id")).size()),
                "zan_status", voted(store, v.get("user_id"), userId) ? "1" : "0");
    }

    private static void registerVote() {
        // ZanListActivity: entries by votes, optionally those whose author or text has the
        // keyword; state tells whether the caller has signed up
        route("Activity/Vote/index", (req, store) -> {
            String userId = req.get("user_id", "");
            String keyword = req.get("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : store.table("votes")) {
                Map<String, Object> e = voteEntry(store, v, userId);
                if (!keyword.isEmpty() && !text(e.get("nickname")).contains(keyword)
                        && !text(e.get("content")).contains(keyword)) continue;
                rows.add(e);
            }
            rows.sort(Comparator.comparingLong((Map<String, Object> e) -> num(e.get("num_vote"))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("state", store.find("votes", "user_id", userId) == null ? "0" : "1");
            data.put("list", page(rows, req));
            return success(data);
        });
        // ZanListDetailsActivity: one entry (by its author) with its comments
        route("Activity/Vote/info", (req, store) -> {
            Map<String, Object> v = store.find("votes", "user_id", req.get("puser_id", ""));
            if (v == null) return error("该报名不存在");
            Map<String, Object> data = voteEntry(store, v, req.get("user_id", ""));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : store.where("vote_comments", "puser_id", v.get("user_id"))) {
                Map<String, Object> u = user(store, c.get("user_id"));
                comments.add(row("user_id", c.get("user_id"), "nickname", u == null ? "" : u.get("nickname"),
                        "avatar", u == null ? "" : u.get("avatar"), "content", c.get("content"), "times", c.get("times")));
            }
            data.put("comment", comments);
            return success(data);
        });
        // ZanListDetailsActivity: a comment on an entry
        route("Activity/Vote/comment", (req, store) -> {
            Map<String, Object> v = store.find("votes", "user_id", req.get("puser_id", ""));
            if (v == null) return error("该报名不存在");
            if (user(store, req.get("user_id", "")) == null) return error("请先登录");
            if (req.get("content", "").trim().isEmpty()) return error("请填写评论");
            store.insert("vote_comments", "id", row("puser_id", v.get("user_id"), "user_id", req.get("user_id"),
                    "content", req.get("content"), "times", String.valueOf(nowSeconds())));
            return success("评论成功", null);
        });
        // ZanListAdapter, ZanListDetailsActivity: vote (once an entry), share, or delete one's own
        // entry (type "delete", or "id" with no type)
        route("Activity/Vote/action", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            String type = req.get("type", "");
            String entryId = type.isEmpty() ? req.get("id", "") : req.get("puser_id", "");
            Map<String, Object> v = store.find("votes", "user_id", entryId);
            if (v == null) return error("该报名不存在");
            if (type.isEmpty() || "delete".equals(type)) {
                if (!entryId.equals(userId)) return error("只能删除自己的报名");
                store.table("votes").remove(v);
                store.table("vote_comments").removeIf(c -> text(c.get("puser_id")).equals(entryId));
                store.table("vote_records").removeIf(r -> text(r.get("puser_id")).equals(entryId));
                return success("删除成功", null);
            }
            if ("vote".equals(type)) {
                if (voted(store, entryId, userId)) return error("您已经投过票了");
                store.insert("vote_records", "id", row("puser_id", entryId, "user_id", userId, "time", String.valueOf(nowSeconds())));
                v.put("num_vote", String.valueOf(num(v.get("num_vote")) + 1));
                return success("投票成功", null);
            }
            if ("share".equals(type)) {
                v.put("num_share", String.valueOf(num(v.get("num_share")) + 1));
                return success("分享成功", null);
            }
            return error("未知操作");
        });
        // ZanUploadActivity: sign up with text and the uploaded photo keys (type 1) or cover and
        // video keys (type 2); one entry a user
        route("Activity/Vote/sign", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            if (store.find("votes", "user_id", userId) != null) return error("您已经报名了");
            if (req.get("content", "").trim().isEmpty()) return error("请填写内容");
            if (req.get("image", "").isEmpty()) return error("请上传图片");
            store.table("votes").add(row("user_id", userId, "content", req.get("content"), "type", req.get("type", "1"),
                    "image", req.get("image"), "times", String.valueOf(nowSeconds()), "num_vote", "0", "num_share", "0"));
            return success("报名成功", null);
        });
    }

    // ---- group buy ----

    /** "0" on sale, "1" ended, "2" sold out. */
    private static String goodsStatus(Map<String, Object> campaign, Map<String, Object> goods) {
        if (nowSeconds() >= num(campaign.get("end_time"))) return "1";
        if (num(goods.get("sold")) >= num(goods.get("total_num"))) return "2";
        return "0";
    }

    private static void registerGroupBuy() {
        // NewGroupBuyActivity (type 2), YGroupBuyActivity (type 1 free with friends' help, 2 group
        // price): campaigns, newest first, each with its goods
        route("Group/index", (req, store) -> {
            String type = req.get("type", "2");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> campaigns = store.where("group_campaigns", "type", type);
            campaigns.sort(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("end_time"))).reversed());
            for (Map<String, Object> c : campaigns) {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> g : store.where("group_goods", "group_id", c.get("id"))) {
                    Map<String, Object> out = new LinkedHashMap<>(g);
                    out.remove("sold");
                    out.put("status", goodsStatus(c, g));
                    goods.add(out);
                }
                rows.add(row("start_time", c.get("start_time"), "end_time", c.get("end_time"), "goods", goods));
            }
            return success(page(rows, req));
        });
        // NewGroupBuyListAdapter, YGroupBuyListAdapter: may the user buy these goods now (have "1")
        route("Group/buy", (req, store) -> {
            if (user(store, req.get("user_id", "")) == null) return error("请先登录");
            Map<String, Object> g = store.find("group_goods", "id", req.get("goods_id", ""));
            Map<String, Object> c = g == null ? null : store.find("group_campaigns", "id", g.get("group_id"));
            if (c == null || !text(c.get("id")).equals(req.get("group_id", ""))) return error("团购商品不存在");
            String why = nowSeconds() < num(c.get("start_time")) ? "团购尚未开始"
                    : "1".equals(goodsStatus(c, g)) ? "团购已经结束"
                    : "2".equals(goodsStatus(c, g)) ? "已经售空" : null;
            return success(why == null ? "可以购买" : why, row("have", why == null ? "1" : "0"));
        });
    }

    // ---- shared pets ----

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    /** Days billed from start to end, both days counted. */
    private static long shareDays(Map<String, Object> order) {
        return Math.max(1, (num(order.get("end_time")) - num(order.get("start_time"))) / 86400 + 1);
    }

    /** A share's pictures: rows keep them as a list or as one comma-separated text. */
    private static List<String> shareImages(Map<String, Object> share) {
        Object v = share.get("images");
        if (v instanceof List) return list(v).stream().map(Store::text).collect(Collectors.toList());
        return split(v);
    }

    private static String firstImage(Map<String, Object> share) {
        List<String> images = shareImages(share);
        return images.isEmpty() ? "" : images.get(0);
    }

    /** The pet's sex, from its "宠物性别" attribute. */
    private static String shareSex(Map<String, Object> share) {
        for (Object a : list(share.get("attribute"))) {
            if (a instanceof Map && "宠物性别".equals(text(((Map<?, ?>) a).get("key")))) return text(((Map<?, ?>) a).get("value"));
        }
        return "";
    }

    private static Map<String, Object> sharePetInfo(Map<String, Object> share, Map<String, Object> order) {
        return row("name", share.get("name"), "images", firstImage(share),
                "money_day", order.get("money_day"), "money_total", order.get("money_total"),
                "start_time", order.get("start_time"), "end_time", order.get("end_time"));
    }

    /** The fields the order detail, the return screen and the comment screen read. */
    private static Map<String, Object> shareOrderInfo(Store store, Map<String, Object> o) {
        Map<String, Object> share = store.find("shares", "id", o.get("pet_id"));
        Map<String, Object> shop = share == null ? null : shop(store, share.get("shop_id"));
        long days = shareDays(o);
        double consume = dbl(o.get("money_day")) * days;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", o.get("id"));
        data.put("state", o.get("state"));
        data.put("reason", o.get("reason"));
        data.put("pet_id", o.get("pet_id"));
        data.put("shop_id", share == null ? "" : share.get("shop_id"));
        data.put("dist_type", o.get("dist_type"));
        data.put("money_total", o.get("money_total"));
        data.put("share_day", String.valueOf(days));
        data.put("share_consume_money", money(consume));
        data.put("share_refund_money", money(Math.max(0, dbl(o.get("money_total")) - consume)));
        data.put("time_create", o.get("time_create"));
        data.put("time_end", o.get("time_end"));
        data.put("comment_user", o.get("comment_user"));
        data.put("pet_info", share == null ? row() : sharePetInfo(share, o));
        data.put("shop_info", row("shop_name", shop == null ? "" : shop.get("SDName"),
                "shop_image", shop == null ? "" : shop.get("avatar"), "shop_phone", shopPhone(store, shop),
                "shop_address", shopAddress(shop)));
        return data;
    }

    /** share/orders status: 0 all, 1 to pay, 2 sharing, 3 to comment, 4 return applied. */
    private static boolean inTab(String tab, Map<String, Object> o) {
        String state = text(o.get("state"));
        boolean commented = "1".equals(text(o.get("comment_user")));
        switch (tab) {
            case "1": return "1".equals(state);
            case "2": return "2".equals(state) || "3".equals(state);
            case "3": return ("5".equals(state) || "6".equals(state) || "8".equals(state)) && !commented;
            case "4": return "4".equals(state);
            default: return true;
        }
    }

    private static void registerShare() {
        // ShareFragment, NewSearchActivity: shared pets on offer, nearest to lat/lng first; a
        // keyword searched by uid goes into his history
        route("share/index", (req, store) -> {
            double lat = dbl(req.get("lat", "0"));
            double lng = dbl(req.get("lng", "0"));
            String keyword = req.get("keyword", "");
            PetRoutes.remember(store, req.get("uid", ""), "3", keyword);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> shares = new ArrayList<>(store.table("shares"));
            shares.sort(Comparator.comparingDouble(s -> distance(lat, lng, dbl(s.get("lat")), dbl(s.get("lng")))));
            for (Map<String, Object> s : shares) {
                String status = text(s.get("status"));
                if (!"2".equals(status) && !"3".equals(status)) continue;
                if (!keyword.isEmpty() && !text(s.get("name")).contains(keyword)) continue;
                Map<String, Object> shop = shop(store, s.get("shop_id"));
                Map<String, Object> owner = shop == null ? null : user(store, shop.get("user_id"));
                rows.add(row("id", s.get("id"), "name", s.get("name"), "images", firstImage(s),
                        "position", s.get("position"), "price_day", s.get("price_day"), "sex", shareSex(s),
                        "type", s.get("type"), "shop_type", owner == null ? "1" : text(owner.get("shop_type")),
                        "dist_type", s.get("dist_type")));
            }
            return success(page(rows, req));
        });
        // ShareDetailActivity: one shared pet with its shop and whether the caller keeps it as a favourite
        route("share/info", (req, store) -> {
            Map<String, Object> s = store.find("shares", "id", req.get("id", ""));
            if (s == null) return error("共享宠物不存在");
            String userId = req.get("user_id", "");
            Map<String, Object> shop = shop(store, s.get("shop_id"));
            Map<String, Object> owner = shop == null ? null : user(store, shop.get("user_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String k : new String[]{"id", "describe", "dist_type", "start_time", "end_time", "price_total", "status",
                    "name", "position", "price_day", "type", "shop_id", "attribute"}) {
                data.put(k, s.get(k));
            }
            data.put("images", shareImages(s));
            data.put("user_id", shop == null ? "" : shop.get("user_id"));
            boolean favourite = !userId.isEmpty() && !store.where("favorites", f -> text(f.get("uid")).equals(userId)
                    && text(f.get("pet_id")).equals(text(s.get("id"))) && "2".equals(text(f.get("type")))).isEmpty();
            data.put("favorite", favourite ? "1" : "0");
            data.put("shop_info", row("SDName", shop == null ? "" : shop.get("SDName"),
                    "SDCove", shop == null ? "" : shop.get("avatar"), "SDAddr", shopAddress(shop),
                    "SDRePh", shopPhone(store, shop), "SDLden", owner == null ? "1" : text(owner.get("shop_type")),
                    "level", owner == null ? "1" : owner.get("level")));
            return success(data);
        });
        // ShareOrderCommitActivity: what an order for this pet will hold, with the user's own
        // contact for home delivery
        route("Share/pre_order", (req, store) -> {
            Map<String, Object> u = user(store, req.get("user_id", ""));
            if (u == null) return error("请先登录");
            Map<String, Object> s = store.find("shares", "id", req.get("pet_id", ""));
            if (s == null) return error("共享宠物不存在");
            if (!"2".equals(text(s.get("status")))) return error("该宠物正在共享中");
            Map<String, Object> shop = shop(store, s.get("shop_id"));
            if (shop != null && text(shop.get("user_id")).equals(text(u.get("user_id")))) return error("不能共享自己的宠物");
            Map<String, Object> data = row("name", s.get("name"), "images", firstImage(s),
                    "price_day", s.get("price_day"), "price_total", s.get("price_total"),
                    "start_time", s.get("start_time"), "end_time", s.get("end_time"), "dist_type", s.get("dist_type"),
                    "dist_info", row("dist_name", u.get("nickname"), "dist_phone", u.get("phone"), "dist_address", u.get("UDAddr")),
                    "shop_info", row("shop_name", shop == null ? "" : shop.get("SDName"), "shop_phone", shopPhone(store, shop),
                            "shop_address", shopAddress(shop)));
            return success(data);
        });
        // ShareOrderCommitActivity: an order (state 1, to pay) for days start_time..end_time
        // (yyyy-MM-dd) inside the pet's sharing time
        route("Share/submit_order", (req, store) -> {
            Map<String, Object> u = user(store, req.get("user_id", ""));
            if (u == null) return error("请先登录");
            Map<String, Object> s = store.find("shares", "id", req.get("pet_id", ""));
            if (s == null) return error("共享宠物不存在");
            if (!"2".equals(text(s.get("status")))) return error("该宠物正在共享中");
            long start;
            long end;
            try {
                synchronized (DAY) {
                    start = DAY.parse(req.get("start_time", "")).getTime() / 1000;
                    end = DAY.parse(req.get("end_time", "")).getTime() / 1000;
                }
            } catch (ParseException e) {
                return error("请填写共享时间");
            }
            if (end < start) return error("结束时间不能早于开始时间");
            if (start < num(s.get("start_time")) - 86400 || end > num(s.get("end_time"))) return error("不在宠物可共享时间内");
            String dist = req.get("dist_type", "1");
            if (!text(s.get("dist_type")).equals("3") && !text(s.get("dist_type")).equals(dist)) return error("不支持该收宠方式");
            if ("2".equals(dist) && (req.get("dist_name", "").isEmpty() || req.get("dist_phone", "").isEmpty()
                    || req.get("dist_address", "").isEmpty())) return error("请填写收宠地址");
            Map<String, Object> o = store.insert("share_orders", "id", row("user_id", u.get("user_id"), "pet_id", s.get("id"),
                    "shop_id", s.get("shop_id"), "state", "1", "dist_type", dist, "dist_name", req.get("dist_name", ""), "dist_phone", req.get("dist_phone", ""),
                    "dist_address", req.get("dist_address", ""), "start_time", String.valueOf(start), "end_time", String.valueOf(end),
                    "time_create", String.valueOf(nowSeconds()), "time_end", "", "comment_user", "0", "reason", "",
                    "money_day", s.get("price_day"), "money_total", s.get("price_total")));
            return success("下单成功", row("orders_id", o.get("id")));
        });
        // ShareOrderFragment: the user's share orders in one tab, newest first
        route("share/orders", (req, store) -> {
            String userId = req.get("user_id", "");
            String tab = req.get("status", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> orders = store.where("share_orders", "user_id", userId);
            orders.sort(Comparator.comparingLong((Map<String, Object> o) -> num(o.get("time_create"))).reversed());
            for (Map<String, Object> o : orders) {
                if (!inTab(tab, o)) continue;
                Map<String, Object> s = store.find("shares", "id", o.get("pet_id"));
                if (s == null) continue;
                rows.add(row("id", o.get("id"), "name", s.get("name"), "images", firstImage(s),
                        "state", o.get("state"), "dist_type", o.get("dist_type"), "money_day", o.get("money_day"),
                        "money_total", o.get("money_total"), "pmoney_total", s.get("price_total"),
                        "start_time", o.get("start_time"), "end_time", o.get("end_time"),
                        "time_create", o.get("time_create"), "comment_user", o.get("comment_user")));
            }
            return success(page(rows, req));
        });
        // ShareOrderDetailActivity, ShareOrderCommentActivity: one share order
        route("share/ordersInfo", (req, store) -> {
            Map<String, Object> o = store.find("share_orders", "id", req.get("id", ""));
            return o == null ? error("订单不存在") : success(shareOrderInfo(store, o));
        });
        // ApplyBackPetActivity: the order as the return screen shows it
        route("share/applyInfo", (req, store) -> {
            Map<String, Object> o = store.find("share_orders", "id", req.get("id", ""));
            return o == null ? error("订单不存在") : success(shareOrderInfo(store, o));
        });
        // ApplyBackPetActivity: apply to return the pet of a running share (state 3 to 4), reason
        // 1 normal, 2 the pet is ill or dead
        route("share/apply", (req, store) -> {
            Map<String, Object> o = store.find("share_orders", "id", req.get("id", ""));
            if (o == null) return error("订单不存在");
            if (!text(o.get("user_id")).equals(req.get("user_id", ""))) return error("无权操作该订单");
            if ("4".equals(text(o.get("state")))) return error("已申请还宠，请等待主人确认");
            if (!"3".equals(text(o.get("state")))) return error("当前订单不能申请还宠");
            String reason = req.get("reason", "1");
            if (!"1".equals(reason) && !"2".equals(reason)) return error("请选择还宠原因");
            o.put("state", "4");
            o.put("reason", reason);
            return success("申请成功，等待主人确认", null);
        });
    }

    /**
     * The share side of User/OrderGoods/RunComment2 (ShareOrderCommentActivity): type "2" is the
     * sharing user's comment on a finished share order. The route itself also serves pet orders
     * (OrderCommentActivity, type "1"), so its owner hands type "2" here.
     */
    static Object commentShareOrder(Backend.Req req, Store store) {
        Map<String, Object> o = store.find("share_orders", "id", req.get("orders_id", ""));
        if (o == null) return error("订单不存在");
        if (!text(o.get("user_id")).equals(req.get("user_id", ""))) return error("无权评价该订单");
        String state = text(o.get("state"));
        if (!"5".equals(state) && !"6".equals(state) && !"8".equals(state)) return error("订单尚未完成，不能评价");
        if ("1".equals(text(o.get("comment_user")))) return error("您已评价过该订单");
        if (req.get("comment", "").trim().isEmpty()) return error("请填写评价内容");
        store.insert("share_comments", "id", row("orders_id", o.get("id"), "user_id", o.get("user_id"),
                "shop_id", req.get("shop_id", ""), "tags", req.get("tags", ""), "comment", req.get("comment"),
                "pet_star", req.get("pet_star", "0"), "user_star", req.get("user_star", "0"),
                "dist_star", req.get("dist_star", "0"), "images", req.get("images", ""), "time", String.valueOf(nowSeconds())));
        o.put("comment_user", "1");
        if (!"8".equals(state)) o.put("state", "7");
        return success("评价成功", null);
    }
}
