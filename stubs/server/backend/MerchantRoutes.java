/*
 * Part of the backend stand-in (see Backend): the merchant side and the shop
 * owner's info (Home/applyShop), which the mine tab reads too.
 *
 * Tables (stubs/server/data/merchant.json): a shop's own fields are kept in "shop_info" and joined
 * into its "shops" row when first read; applications not yet confirmed live in "shop_applies";
 * pets on sale are the "pets" rows (joined with "pet_extra"), a shop's other pets (unshelved,
 * taken down, sold, deleted) are in "store_pets"; a shop's pet orders are the buyers' "orders" rows
 * (OrderRoutes, orders.json) of its ODSDID; shares and share orders are in "shares" and
 * "share_orders". Services, their classes and service orders are ServiceRoutes' tables "services"
 * (shop_id; status 1 on show, 0 hidden; SDDele 1 deleted), "service_classes" and "service_orders"
 * (ODSDID shop, ODGoID service, fee_code the consumption code, expire_time its expiry, fee_time its
 * use), so buyers and shops see the same rows. Answers use the {code: "success"|"error", msg, data}
 * envelope that these screens test.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Backend.route;
import static backend.Helpers.blank;
import static backend.Helpers.dbl;
import static backend.Helpers.error;
import static backend.Helpers.list;
import static backend.Helpers.now;
import static backend.Helpers.page;
import static backend.Helpers.row;
import static backend.Helpers.split;
import static backend.Helpers.strings;
import static backend.Helpers.success;
import static backend.Store.text;

/**
 * Registers the merchant-side routes through Backend.route, each as a lambda that reads request
 * fields from Backend.Req, reads and changes the row maps of the shared Store in place, and
 * answers with the success/error envelope from Helpers. register has to run before any of these
 * routes can answer; it calls the six register groups in turn: shop applications and info, pets,
 * pet orders, services and their consumption codes, bills, and shared pets. A state change is made
 * by rewriting a text field on the same row map (SDStar from ktz to kt, PDStat, ODStat, a share's
 * status). Some changes also move the row to another table, such as a confirmed application from
 * shop_applies into shops and shop_info, or a pet between pets and store_pets. Lookups such as
 * shop, server, share, order and shareOrder give null when the id is blank or unknown, when the
 * row is marked deleted, or when it belongs to another shop, depending on the lookup, and the
 * routes turn that null into an error answer.
 */
final class MerchantRoutes {

    /** Pictures are served from here; keys follow the 23-character prefix, as the app cuts them. */
    static final String IMG = "http://img-cdn.example/";
    /** Certification pictures carry this 6-character suffix, which the app cuts off again. */
    static final String AUTH = "?iauth";
    /** Service icons are stored as paths on this host. */
    static final String ICON_HOST = "http://shop.petshop.example";

    private MerchantRoutes() {
    }

    // ---- helpers

    static List<String> urls(Object keys, String suffix) {
        List<String> out = new ArrayList<>();
        for (String k : strings(keys)) out.add(k.startsWith("http") ? k : IMG + k + suffix);
        return out;
    }

    static String first(List<String> l) {
        return l.isEmpty() ? "" : l.get(0);
    }

    static long seconds(Object v) {
        try {
            return Long.parseLong(text(v).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String day(Object secondsText) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return f.format(new Date(seconds(secondsText) * 1000));
    }

    static Comparator<Map<String, Object>> newest(String field) {
        return (a, b) -> Long.compare(seconds(b.get(field)), seconds(a.get(field)));
    }

    /**
     * Pictures sent as "<base64>|type|<ext>|tc|" blocks (the form upload of the older screens)
     * are stored like uploads and answered by key; plain text is taken as comma-separated keys.
     */
    static List<String> pictures(Store store, String value, String prefix) {
        List<String> keys = new ArrayList<>();
        if (value == null) return keys;
        if (value.contains("|tc|")) {
            for (String block : value.split("\\|tc\\|")) {
                String[] parts = block.split("\\|type\\|");
                if (parts.length < 2 || parts[0].isEmpty()) continue;
                String ext = parts[1].replace(".", "");
                String key = prefix + "_" + (store.uploads.size() + 1) + "." + ext;
                store.uploads.put(key, Base64.getMimeDecoder().decode(parts[0].getBytes(StandardCharsets.US_ASCII)));
                keys.add(key);
            }
            return keys;
        }
        return split(value, ",");
    }

    // ---- shops

    /** The fields an opened shop shares with the "shops" row that the other screens read. */
    static final String[] SHARED = {"SDSIID", "SDName", "avatar", "province", "city", "margin", "user_id"};

    /**
     * The shop's own fields: for an opened shop its "shop_info" row, with the shared fields
     * copied in from its "shops" row (a name is written back there too, see setName); for an
     * application the "shop_applies" row, which holds everything.
     */
    static Map<String, Object> shop(Store store, Object id) {
        if (blank(text(id))) return null;
        Map<String, Object> base = store.find("shops", "SDSIID", id);
        if (base == null) return store.find("shop_applies", "SDSIID", id);
        Map<String, Object> info = store.find("shop_info", "SDSIID", id);
        if (info == null) {
            info = row("SDSIID", text(id), "SDStar", "kt", "SDDele", "1", "SDLden", "1", "shop_type", "1", "shop_show", "1");
            store.table("shop_info").add(info);
        }
        for (String f : SHARED) info.put(f, base.get(f));
        return info;
    }

    static void setName(Store store, Map<String, Object> shop, String name) {
        shop.put("SDName", name);
        Map<String, Object> base = store.find("shops", "SDSIID", shop.get("SDSIID"));
        if (base != null) base.put("SDName", name);
    }

    static Map<String, Object> shopOfUser(Store store, Object userId) {
        if (blank(text(userId))) return null;
        Map<String, Object> s = store.find("shops", "user_id", userId);
        if (s == null) s = store.find("shop_applies", "user_id", userId);
        return s == null ? null : shop(store, s.get("SDSIID"));
    }

    /** The shop behind shop_id when user_id owns it. */
    static Map<String, Object> ownShop(Store store, Backend.Req req) {
        Map<String, Object> s = shop(store, req.get("shop_id"));
        if (s == null) return null;
        String user = req.get("user_id", "");
        return user.isEmpty() || user.equals(text(s.get("user_id"))) ? s : null;
    }

    static boolean open(Map<String, Object> shop) {
        return shop != null && "kt".equals(text(shop.get("SDStar"))) && "1".equals(text(shop.get("SDDele")));
    }

    static String nextShopId(Store store) {
        long max = 0;
        for (String t : new String[]{"shops", "shop_applies"}) {
            for (Map<String, Object> r : store.table(t)) max = Math.max(max, seconds(r.get("SDSIID")));
        }
        return String.valueOf(max + 1);
    }

    static List<Object> verifyInfo(Map<String, Object> shop) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(shop.get("verifyInfo"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> v = (Map<String, Object>) o;
            String key = text(v.get("verifi_key"));
            out.add(row("id_name", text(v.get("id_name")),
                    "verifi_img", key.isEmpty() ? text(v.get("verifi_img")) : IMG + key + AUTH,
                    "id_num", text(v.get("id_num")),
                    "verifi_name", text(v.get("verifi_name"))));
        }
        return out;
    }

    /** NewMasterInfoBean.DataBean.ShopInfoBean */
    static Map<String, Object> shopInfoBean(Map<String, Object> s) {
        return row("SDSIID", text(s.get("SDSIID")), "SDName", text(s.get("SDName")), "SDLaLo", text(s.get("SDLaLo")),
                "SDAddr", text(s.get("SDAddr")), "SDStar", text(s.get("SDStar")), "SDPhon", text(s.get("SDPhon")),
                "SDDele", text(s.get("SDDele")), "SDLden", text(s.get("SDLden")), "shop_type", text(s.get("shop_type")),
                "shop_show", text(s.get("shop_show")), "rejection_reason", text(s.get("rejection_reason")),
                "SDReNa", text(s.get("SDReNa")), "SDCove", first(urls(s.get("SDCoveKeys"), "")),
                "verifyInfo", verifyInfo(s));
    }

    /** NewStoreDetailForFixBean.DataBean */
    static Map<String, Object> shopDetailBean(Map<String, Object> s) {
        return row("SDSIID", text(s.get("SDSIID")), "SDName", text(s.get("SDName")), "SDLaLo", text(s.get("SDLaLo")),
                "SDAddr", text(s.get("SDAddr")), "SDPhon", text(s.get("SDPhon")),
                "SDBuHo", row("SDWoTi", strings(s.get("SDWoTi")), "SDWoDa", strings(s.get("SDWoDa"))),
                "SDBrie", text(s.get("SDBrie")), "SDLden", text(s.get("SDLden")), "shop_type", text(s.get("shop_type")),
                "real_name", text(s.get("SDReNa")), "alipay", text(s.get("alipay")),
                "SDCove", urls(s.get("SDCoveKeys"), ""), "SDPrSe", strings(s.get("SDPrSe")), "SDTags", strings(s.get("SDTags")));
    }

    static void register() {
        registerShop();
        registerPets();
        registerPetOrders();
        registerServices();
        registerBills();
        registerShares();
    }

    private static void registerShop() {
        // LmMineFragment and every merchant screen: the user's shop and its state; type 1 no shop,
        // 2 an application not yet filled in, 3 a shop (SDStar ktz under review, kt approved,
        // anything else rejected)
        route("Home/applyShop", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("user_id", ""));
            if (user == null) return error("用户不存在");
            Map<String, Object> s = shopOfUser(store, user.get("user_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            if (s == null) {
                data.put("shopInfo", null);
                data.put("type", 1);
                data.put("orders_num", 0);
                data.put("serverTag", new ArrayList<>());
                return success("ok", data);
            }
            data.put("shopInfo", shopInfoBean(s));
            data.put("type", blank(text(s.get("SDStar"))) ? 2 : 3);
            data.put("orders_num", store.where("orders", "ODSDID", s.get("SDSIID")).size());
            Set<String> classes = new LinkedHashSet<>();
            for (Map<String, Object> sv : store.where("services", "shop_id", s.get("SDSIID"))) {
                if (!"1".equals(text(sv.get("SDDele")))) classes.add(text(sv.get("SDType")));
            }
            List<Object> tags = new ArrayList<>();
            for (String c : classes) {
                Map<String, Object> cls = store.find("service_classes", "class_id", c);
                if (cls != null) tags.add(row("class_id", c, "cn_name", cls.get("cn_name")));
            }
            data.put("serverTag", tags);
            return success("ok", data);
        });
        // NewBecomeMasterActivity (shop_onwer 2, pictures as base64 blocks) and
        // CertificationActivity (shop_onwer 1, pictures as storage keys): a new application
        // (action 1) or a resubmission of a rejected one
        route("Home/submitShop", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("user_id", ""));
            if (user == null) return error("用户不存在");
            if (blank(req.get("name")) || blank(req.get("phone")) || blank(req.get("shop_address")) || blank(req.get("idcard_num"))) {
                return error("请完善信息");
            }
            Map<String, Object> s = shopOfUser(store, user.get("user_id"));
            if (s == null && !blank(req.get("shop_id"))) return error("店铺信息不符");
            if (s != null) {
                if (!text(s.get("SDSIID")).equals(req.get("shop_id", ""))) return error("您已提交过店铺申请");
                if ("kt".equals(text(s.get("SDStar")))) return error("店铺已开通，无需重复提交");
                if ("ktz".equals(text(s.get("SDStar")))) return error("店铺审核中，请耐心等待");
            } else {
                s = new LinkedHashMap<>();
                s.put("SDSIID", nextShopId(store));
                s.put("user_id", text(user.get("user_id")));
                s.put("avatar", "");
                s.put("margin", "0");
                s.put("SDDele", "1");
                s.put("shop_show", "0");
                s.put("SDBrie", "");
                s.put("SDCoveKeys", new ArrayList<>());
                s.put("SDWoDa", new ArrayList<>());
                s.put("SDWoTi", new ArrayList<>());
                s.put("SDTags", new ArrayList<>());
                s.put("SDPrSe", new ArrayList<>());
                store.table("shop_applies").add(s);
            }
            String owner = req.get("shop_onwer", "1");
            String id = text(s.get("SDSIID"));
            List<String> idcard = pictures(store, req.get("idcard_img"), "idcard_" + id);
            List<Object> verify = new ArrayList<>();
            verify.add(row("id_name", "身份证", "verifi_key", first(idcard), "id_num", req.get("idcard_num"), "verifi_name", req.get("name")));
            if ("2".equals(owner)) {
                for (String key : pictures(store, req.get("license"), "license_" + id)) {
                    verify.add(row("id_name", "营业执照", "verifi_key", key, "id_num", "", "verifi_name", req.get("shop_name", "")));
                }
                verify.add(row("id_name", "银行卡号", "verifi_key", "", "verifi_img", req.get("bank_name", ""), "id_num", req.get("bank_num", ""), "verifi_name", req.get("name")));
                s.put("bank_name", req.get("bank_name", ""));
                s.put("bank_num", req.get("bank_num", ""));
            } else {
                verify.add(row("id_name", "支付宝", "verifi_key", "", "verifi_img", req.get("bank_name", ""), "id_num", "", "verifi_name", req.get("name")));
                verify.add(row("id_name", "宠物照片", "verifi_key", first(pictures(store, req.get("pet_img"), "pet_" + id)), "id_num", "", "verifi_name", ""));
                s.put("alipay", req.get("bank_name", ""));
            }
            s.put("verifyInfo", verify);
            s.put("SDName", req.get("shop_name", ""));
            s.put("SDReNa", req.get("name"));
            s.put("SDPhon", req.get("phone"));
            s.put("SDAddr", req.get("shop_address"));
            s.put("SDLaLo", req.get("lng", "0") + "," + req.get("lat", "0"));
            s.put("province", req.get("province", ""));
            s.put("city", req.get("city", ""));
            s.put("SDLden", owner);
            s.put("shop_type", req.get("shop_type", "1"));
            s.put("SDStar", "ktz");
            s.put("rejection_reason", "");
            return success("提交成功，请等待审核", row("shop_id", id));
        });
        // NewBecomeMasterActivity, NewPersonalIdentifyActivity: the owner confirms an approved shop,
        // which then opens
        route("Home/shopConfirm", (req, store) -> {
            Map<String, Object> s = ownShop(store, req);
            if (s == null) return error("店铺不存在");
            if (!"kt".equals(text(s.get("SDStar")))) return error("店铺尚未审核通过");
            s.put("shop_show", "1");
            if (store.table("shop_applies").remove(s)) {
                Map<String, Object> base = new LinkedHashMap<>();
                for (String f : SHARED) base.put(f, s.get(f));
                store.table("shops").add(base);
                store.table("shop_info").add(s);
            }
            Map<String, Object> user = store.find("users", "user_id", s.get("user_id"));
            if (user != null) {
                user.put("shop_id", text(s.get("SDSIID")));
                user.put("shop_type", text(s.get("SDLden")));
            }
            return success("店铺确认成功", null);
        });
        // NewStoreHuoFragment, NewStoreFuFragment: a business shop of one kind applies for the other
        route("Home/applyShopType", (req, store) -> {
            Map<String, Object> s = ownShop(store, req);
            if (!open(s)) return error("店铺不存在");
            if (!"2".equals(text(s.get("SDLden")))) return error("个人店铺不能申请");
            if ("3".equals(text(s.get("shop_type")))) return error("已开通全部类型");
            s.put("shop_type", "3");
            return success("申请成功", null);
        });
        // StoreMineFragment, NewStoreFuFixActivity, ShopInfoActivity
        route("Home/shopInfo", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shop_id"));
            return s == null ? error("店铺不存在") : success("ok", shopDetailBean(s));
        });
        // NewStoreFuFixActivity: the main services and the countries a shop of this kind may pick
        route("Home/shopServer", (req, store) -> {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> r : store.where("shop_main_services", "shop_type", req.get("shop_type", "1"))) out.add(text(r.get("name")));
            return success("ok", out);
        });
        route("Home/shopTag", (req, store) -> {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> r : store.table("shop_countries")) out.add(text(r.get("name")));
            return success("ok", out);
        });
        // NewStoreFuFixActivity (covers as base64 blocks, only when changed) and ShopInfoActivity
        // (address, intro and covers as keys; the other fields empty): empty fields keep their value
        route("Home/submitShopInfo", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shop_id"));
            if (s == null) return error("店铺不存在");
            if (!text(s.get("user_id")).equals(req.get("user_id", ""))) return error("无权修改该店铺");
            if (!blank(req.get("SDPhon")) && !req.get("SDPhon").trim().matches("1\\d{10}")) return error("手机号格式不正确");
            if (!blank(req.get("SDName"))) setName(store, s, req.get("SDName").trim());
            if (!blank(req.get("SDPhon"))) s.put("SDPhon", req.get("SDPhon").trim());
            if (!blank(req.get("SDAddr"))) s.put("SDAddr", req.get("SDAddr").trim());
            if (!blank(req.get("shop_area"))) s.put("shop_area", req.get("shop_area"));
            if (!blank(req.get("shop_position")) && req.get("shop_position").contains(",")) s.put("SDLaLo", req.get("shop_position"));
            if (!blank(req.get("shop_day"))) s.put("SDWoDa", split(req.get("shop_day"), ","));
            if (split(req.get("shop_hours"), ",").size() == 2) s.put("SDWoTi", split(req.get("shop_hours"), ","));
            if (!blank(req.get("SDPrSe"))) s.put("SDPrSe", split(req.get("SDPrSe"), ","));
            if (!blank(req.get("SDTags"))) s.put("SDTags", split(req.get("SDTags"), ","));
            if (!blank(req.get("SDBrie"))) s.put("SDBrie", req.get("SDBrie"));
            if (!blank(req.get("SDCove"))) s.put("SDCoveKeys", pictures(store, req.get("SDCove"), "cover_" + s.get("SDSIID")));
            return success("店铺信息已保存", null);
        });
        // UpgradeShopActivity: state of the shop's upgrade to a business shop; update 1 may apply,
        // 2 under review, 3 passed, 4 rejected (with the pictures sent)
        route("Home/shop_update_check", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shop_id"));
            if (!open(s)) return error("店铺不存在");
            Map<String, Object> u = store.find("shop_updates", "shop_id", s.get("SDSIID"));
            if (u == null) return success("ok", row("update", "1", "update_reason", "", "images", new ArrayList<>()));
            return success("ok", row("update", text(u.get("update")), "update_reason", text(u.get("update_reason")),
                    "images", urls(u.get("images"), AUTH)));
        });
        route("Home/shop_update_submit", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shop_id"));
            if (!open(s)) return error("店铺不存在");
            List<String> images = split(req.get("images"), ",");
            if (images.size() < 3) return error("请上传营业执照、证书和两张店铺照片");
            Map<String, Object> u = store.find("shop_updates", "shop_id", s.get("SDSIID"));
            if (u != null && ("2".equals(text(u.get("update"))) || "3".equals(text(u.get("update"))))) return error("已提交过升级申请");
            if (u == null) {
                u = row("shop_id", text(s.get("SDSIID")));
                store.table("shop_updates").add(u);
            }
            u.put("update", "2");
            u.put("update_reason", "");
            u.put("images", images);
            return success("提交成功，请等待审核", null);
        });
        // MarginPayActivity: the shop's deposit (pay_status 1 unpaid, 2 paid, 3 refund under way,
        // 4 refunded); payment goes through the payment stand-in, which answers unpaid. Its ids run
        // from the seed's 900001 on, apart from the share orders' (the app pays with the id alone)
        route("margin/info", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shopId"));
            if (!open(s)) return error("店铺不存在");
            Map<String, Object> m = store.find("margins", "shop_id", s.get("SDSIID"));
            if (m == null) {
                m = row("shop_id", text(s.get("SDSIID")), "pay_id", "", "pay_status", 1, "pay_time", "", "pay_method", "",
                        "pay_amount", "0", "total_amount", "3000", "created_at", now(), "updated_at", now());
                store.insert("margins", "id", m);
            }
            return success("ok", m);
        });
        route("margin/refund", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shopId"));
            Map<String, Object> m = s == null ? null : store.find("margins", "shop_id", s.get("SDSIID"));
            if (m == null || seconds(m.get("pay_status")) != 2) return error("保证金未缴纳，无法退款");
            m.put("pay_status", 3);
            m.put("updated_at", now());
            return success("退款申请已提交", null);
        });
        // StoreRule, UserStoreRule: the rule pages shown in a WebView
        route("Agreement/shops", (req, store) -> agreement(store, "shops"));
        route("Agreement/Shop", (req, store) -> agreement(store, "shop"));
        // LmMyBankNumberActivity: the shop's payee account
        route("User/Info/getPayee", (req, store) -> {
            Map<String, Object> s = ownShop(store, req);
            if (s == null || blank(req.get("user_id"))) return error("店铺不存在");
            return success("ok", row("name", text(s.get("SDReNa")), "bank", text(s.get("bank_name")), "bank_num", text(s.get("bank_num"))));
        });
        route("User/Info/updatePayee", (req, store) -> {
            Map<String, Object> s = ownShop(store, req);
            if (s == null || blank(req.get("user_id"))) return error("店铺不存在");
            if (blank(req.get("bank"))) return error("请填写开户银行");
            if (!req.get("bank_num", "").matches("\\d{16,19}")) return error("银行卡号格式不正确");
            s.put("bank_name", req.get("bank"));
            s.put("bank_num", req.get("bank_num"));
            for (Object o : list(s.get("verifyInfo"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> v = (Map<String, Object>) o;
                if ("银行卡号".equals(v.get("id_name"))) {
                    v.put("verifi_img", req.get("bank"));
                    v.put("id_num", req.get("bank_num"));
                }
            }
            return success("收款账户修改成功", null);
        });
    }

    static Object agreement(Store store, String name) {
        Map<String, Object> a = store.find("agreements", "name", name);
        if (a == null) return error("协议不存在");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(a.get("title")).append("</title></head><body><h3>").append(a.get("title")).append("</h3>");
        for (String p : split(text(a.get("content")), "|")) html.append("<p>").append(p).append("</p>");
        return html.append("</body></html>").toString();
    }

    // ---- pets

    /** A pet of any shop, on sale ("pets", joined with "pet_extra") or not ("store_pets"). */
    static Map<String, Object> pet(Store store, Object id) {
        Map<String, Object> p = store.find("pets", "PDAuID", id);
        if (p != null) {
            Map<String, Object> extra = store.find("pet_extra", "PDAuID", id);
            if (extra != null) extra.forEach(p::putIfAbsent);
            p.putIfAbsent("PDStat", "2");
            return p;
        }
        return store.find("store_pets", "PDAuID", id);
    }

    static List<String> petCovers(Map<String, Object> p) {
        List<String> covers = urls(p.get("cove_keys"), "");
        if (covers.isEmpty() && !blank(text(p.get("PDCove")))) covers.add(text(p.get("PDCove")));
        return covers;
    }

    static String nextPetId(Store store) {
        long max = 0;
        for (String t : new String[]{"pets", "store_pets"}) {
            for (Map<String, Object> r : store.table(t)) max = Math.max(max, seconds(r.get("PDAuID")));
        }
        return String.valueOf(max + 1);
    }

    /** A breed: a "pet_classes" row under a top class. */
    static Map<String, Object> breed(Store store, String id) {
        Map<String, Object> c = store.find("pet_classes", "class_id", id);
        return c == null || "0".equals(text(c.get("fa_id"))) ? null : c;
    }

    /** The fields petAdd2 and petUpdate2 share; an error message or null. */
    static String petFields(Store store, Backend.Req req, Map<String, Object> p, boolean adding) {
        if (blank(req.get("PDTitl")) || blank(req.get("PDSePr"))) return "请填写标题和价格";
        double price = dbl(req.get("PDSePr"), Double.NaN);
        if (Double.isNaN(price) || price <= 0 || price > 50000) return "价格不正确";
        Map<String, Object> sub = breed(store, req.get("PDClas", ""));
        if (sub == null) return "请选择宠物品种";
        String cove = req.get("PDCove", "");
        if (adding && blank(cove)) return "请上传图片或视频";
        if (!blank(cove)) {
            List<String> keys = split(cove.contains("|") ? cove : cove.replace(",", "|"), "|");
            String media = "1";
            if (!keys.isEmpty() && (keys.get(0).equals("1") || keys.get(0).equals("2"))) media = keys.remove(0);
            else if (keys.size() == 2 && keys.get(1).matches(".*\\.(mp4|3gp|mov)$")) media = "2";
            p.put("cove_keys", keys);
            p.put("media_type", media);
            p.put("PDCove", keys.isEmpty() ? "" : IMG + keys.get(0));
        }
        if (!blank(req.get("PDImag"))) p.put("imag_keys", split(req.get("PDImag").replace(",", "|"), "|"));
        p.putIfAbsent("imag_keys", new ArrayList<>());
        Map<String, Object> top = store.find("pet_classes", "class_id", sub.get("fa_id"));
        String topId = text(sub.get("fa_id"));
        p.put("sub_class", text(sub.get("class_id")));
        p.put("top_class", topId);
        p.put("PDClas", topId);
        p.put("cn_name", text(sub.get("cn_name")));
        p.put("class_name", top == null ? "" : text(top.get("cn_name")));
        p.put("PDTitl", req.get("PDTitl").trim());
        p.put("PDSePr", req.get("PDSePr").trim());
        p.put("PDMaPr", req.get("PDSePr").trim());
        p.put("PDCont", req.get("PDCont", ""));
        List<Object> para = new ArrayList<>();
        for (String kv : split(req.get("param", ""), ",")) {
            int bar = kv.indexOf('|');
            if (bar > 0) {
                para.add(row("PDTitl", kv.substring(0, bar), "PDCoun", kv.substring(bar + 1)));
                if (kv.startsWith("宠物性别|")) p.put("sex", kv.endsWith("母") ? "2" : "1");
            }
        }
        p.put("para_list", para);
        List<Object> dist = new ArrayList<>();
        String[] names = {"dist_price_self", "dist_price_exp", "dist_price_bus", "dist_price_air"};
        boolean any = false;
        for (int i = 0; i < names.length; i++) {
            double d = dbl(req.get(names[i], "-1"), Double.NaN);
            long v = Double.isNaN(d) ? -1 : (long) d;
            any |= v != -1;
            dist.add(row("dist_type", i + 1, "dist_price", v));
        }
        if (!any) return "请至少选择一种快递方式";
        p.put("dist_prices", dist);
        p.put("market_area", req.get("market_area", "全国"));
        p.put("presale", req.get("presale", "0"));
        p.put("safeguard_day", req.get("safeguard_day", "8"));
        return null;
    }

    private static void registerPets() {
        // PetKindActivity, NewHuoFaBuActivity, SharePostedActivity: the top categories
        route("Shops/petClassifyList", (req, store) -> success("ok", store.where("pet_classes", "fa_id", "0")));
        // the breeds of a category and its properties; obj=1 gives the values as {key} objects
        // (NewHuoClassifyTypeSonBean), without it as strings with their input kind (PetClassBean)
        route("Shops/petSubClassify", (req, store) -> {
            String cls = req.get("class_id", "");
            if (store.find("pet_classes", "class_id", cls) == null || breed(store, cls) != null) return error("分类不存在");
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> s : store.where("pet_classes", "fa_id", cls)) {
                subs.add(row("class_id", s.get("class_id"), "cn_name", s.get("cn_name"), "fa_id", s.get("fa_id"), "flag", s.get("flag")));
            }
            boolean objects = "1".equals(req.get("obj"));
            List<Object> params = new ArrayList<>();
            for (Map<String, Object> p : store.where("pet_params", "fa_id", cls)) {
                List<Object> values = new ArrayList<>();
                for (String v : split(text(p.get("values")), "|")) values.add(objects ? row("key", v) : v);
                params.add(objects ? row("name", p.get("name"), "value", values)
                        : row("name", p.get("name"), "type", p.get("type"), "input_type", p.get("input_type"), "value", values));
            }
            return success("ok", row("subClassify", subs, "param", params));
        });
        route("Shops/petMarketArea", (req, store) -> {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> r : store.table("market_areas")) out.add(text(r.get("name")));
            return success("ok", out);
        });
        // PetStatusFragment, NewHuoListStateActivity, NewStoreHuoFragment: the shop's pets, newest
        // first (PDStat 2 on sale, 1 taken off, 3 taken down by the platform, 9 sold)
        route("Shops/petList", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : store.where("pets", "SDSDID", req.get("shop_id"))) rows.add(pet(store, r.get("PDAuID")));
            for (Map<String, Object> r : store.where("store_pets", "SDSDID", req.get("shop_id"))) {
                if (!"0".equals(text(r.get("PDStat")))) rows.add(r);
            }
            rows.sort(newest("PDCrTi"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : page(rows, req)) {
                out.add(row("PDAuID", text(p.get("PDAuID")), "PDCove", first(petCovers(p)), "PDTitl", text(p.get("PDTitl")),
                        "PDSePr", text(p.get("PDSePr")), "PDCrTi", text(p.get("PDCrTi")), "PDViIn", text(p.get("PDViIn")),
                        "PDStat", text(p.get("PDStat"))));
            }
            return success("ok", out);
        });
        // NewHuoFaBuActivity, PetPostedActivity: a pet as its edit form reads it
        route("Shops/petEdit", (req, store) -> {
            Map<String, Object> p = pet(store, req.get("pet_id", ""));
            if (p == null || "0".equals(text(p.get("PDStat")))) return error("宠物不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String f : new String[]{"PDAuID", "PDTitl", "PDSePr", "PDMaPr", "PDCont", "PDStat", "PDCrTi", "PDViIn",
                    "presale", "market_area", "safeguard_day", "media_type"}) {
                d.put(f, text(p.get(f)));
            }
            d.put("PDSDID", text(p.get("SDSDID")));
            d.put("PDClas", text(p.get("sub_class")));
            d.put("PDClas2", text(p.get("top_class")));
            d.put("click_number", text(p.get("clickNumber")));
            d.put("PDCove", petCovers(p));
            d.put("PDImag", urls(p.get("imag_keys"), ""));
            d.put("PDPara", list(p.get("para_list")));
            d.put("dist_type", list(p.get("dist_prices")));
            if (blank(text(d.get("media_type")))) d.put("media_type", "1");
            if (blank(text(d.get("presale")))) d.put("presale", "0");
            if (blank(text(d.get("market_area")))) d.put("market_area", "全国");
            return success("ok", d);
        });
        // NewHuoFaBuActivity, PetPostedActivity, PetPostedTwoActivity: a new pet goes on sale
        route("Shops/petAdd2", (req, store) -> {
            Map<String, Object> s = shop(store, req.get("shop_id"));
            if (!open(s)) return error("店铺未开通，不能发布");
            Map<String, Object> p = new LinkedHashMap<>();
            String err = petFields(store, req, p, true);
            if (err != null) return error(err);
            p.put("PDAuID", nextPetId(store));
            p.put("SDSDID", text(s.get("SDSIID")));
            p.put("PDStor", "1");
            p.put("SDAddr", text(s.get("province")) + text(s.get("city")));
            p.put("province", text(s.get("province")));
            p.put("city", text(s.get("city")));
            p.putIfAbsent("sex", "1");
            p.put("age", "");
            p.put("clickNumber", "0");
            p.put("high", "0");
            p.put("PDStat", "2");
            p.put("PDCrTi", now());
            p.put("PDViIn", "");
            store.table("pets").add(p);
            return success("发布成功", row("pet_id", p.get("PDAuID")));
        });
        route("Shops/petUpdate2", (req, store) -> {
            Map<String, Object> p = pet(store, req.get("pet_id", ""));
            if (p == null || "0".equals(text(p.get("PDStat")))) return error("宠物不存在");
            if (!blank(req.get("shop_id")) && !req.get("shop_id").equals(text(p.get("SDSDID")))) return error("不能修改其他店铺的宠物");
            String err = petFields(store, req, p, false);
            return err != null ? error(err) : success("修改成功", null);
        });
        // PetStatusFragment, HuoListLayout: status 2 puts a pet on sale, 1 takes it off
        route("Shops/petUpdateState", (req, store) -> {
            Map<String, Object> p = pet(store, req.get("pet_id", ""));
            String status = req.get("status", "");
            if (p == null || "0".equals(text(p.get("PDStat")))) return error("宠物不存在");
            if (!"1".equals(status) && !"2".equals(status)) return error("状态不正确");
            String now = text(p.get("PDStat"));
            if (!"1".equals(now) && !"2".equals(now)) return error("该宠物不能上下架");
            p.put("PDStat", status);
            if ("2".equals(status) && store.table("store_pets").remove(p)) store.table("pets").add(p);
            if ("1".equals(status) && store.table("pets").remove(p)) store.table("store_pets").add(p);
            return success("2".equals(status) ? "上架成功" : "下架成功", null);
        });
        route("Shops/petDelete", (req, store) -> {
            Map<String, Object> p = pet(store, req.get("pet_id", ""));
            if (p == null || "0".equals(text(p.get("PDStat")))) return error("宠物不存在");
            p.put("PDStat", "0");
            if (store.table("pets").remove(p)) store.table("store_pets").add(p);
            return success("删除成功", null);
        });
    }

    // ---- pet orders

    static Map<String, Object> order(Store store, Backend.Req req) {
        Map<String, Object> o = store.find("orders", "ODOrNu", req.get("orders_id", ""));
        return o != null && text(o.get("ODSDID")).equals(req.get("shop_id", "")) ? o : null;
    }

    /** After-sale as the shop's list shows it: ODStat 12 or 14, or the buyer's service_state 1 or 2. */
    static boolean afterSale(Map<String, Object> o) {
        String st = text(o.get("ODStat"));
        String service = text(o.get("service_state"));
        return "12".equals(st) || "14".equals(st) || "1".equals(service) || "2".equals(service);
    }

    /** The shop's pet orders (the buyers' orders of the shop). */
    static List<Map<String, Object>> shopOrders(Store store, Backend.Req req, Predicate<Map<String, Object>> test) {
        return store.where("orders", r -> text(r.get("ODSDID")).equals(req.get("shop_id")) && test.test(r));
    }

    private static void registerPetOrders() {
        // PetOrderFragment, NewHuoOrderFragment1-5: status -1 all, 0 unpaid, 1 to ship, 2 shipped,
        // 97 after-sale (12 asked, 14 platform, 5 refunding, 97 refunded), 13 finished (8, 7, 13, 90)
        route("Shops/petOrders", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            String status = req.get("status", "-1");
            List<String> states;
            if ("97".equals(status)) states = Arrays.asList("12", "14", "5", "97");
            else if ("13".equals(status)) states = Arrays.asList("8", "7", "13", "90");
            else states = Arrays.asList(status);
            List<Map<String, Object>> rows = shopOrders(store, req, r -> "-1".equals(status) || states.contains(text(r.get("ODStat"))));
            rows.sort(newest("ODOrTi"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, req)) {
                Map<String, Object> d = new LinkedHashMap<>();
                for (String f : new String[]{"ODAddr", "ODTitl", "ODImag", "ODName", "ODPhon", "ODAcTi", "dist_type", "ODOrTi", "ODPaTi",
                        "ODDeTi", "ODOkTi", "ODCaTi", "ODReAm", "ODReFr", "ODStat", "ODOrNu", "neg_reason", "neg_state", "service_state"}) {
                    d.put(f, text(o.get(f)));
                }
                // the buyer's after-sale reason
                d.put("apply_service_reason", text(o.get("service_reason")));
                out.add(d);
            }
            return success("ok", out);
        });
        route("Shops/petOrdersEditPrice", (req, store) -> {
            Map<String, Object> o = order(store, req);
            if (o == null) return error("订单不存在");
            if (!"0".equals(text(o.get("ODStat")))) return error("订单已付款，不能修改价格");
            double price = dbl(req.get("new_price", ""), Double.NaN);
            if (Double.isNaN(price) || price <= 0) return error("请填写正确的价格");
            o.put("ODReAm", req.get("new_price").trim());
            return success("修改成功", null);
        });
        // the courier companies for shipping by express
        route("Shops/petOrdersExpressCompany", (req, store) -> success("ok", store.table("express_companies")));
        // ship an order: dist_data is "自提", "code|number|company" (express) or
        // "plate-or-flight|arrival|contact|phone" (by road or air)
        route("Shops/petOrdersDist", (req, store) -> {
            Map<String, Object> o = order(store, req);
            if (o == null) return error("订单不存在");
            if (!"1".equals(text(o.get("ODStat")))) return error("订单不是待发货状态");
            String data = req.get("dist_data", "");
            List<String> parts = split(data, "|");
            String type = text(o.get("dist_type"));
            Map<String, Object> info = row("log_key", "", "log_value", "", "log_conname", "", "log_conphone", "");
            if ("1".equals(type) && !parts.isEmpty()) {
                info.put("log_key", parts.get(0));
            } else if ("2".equals(type) && parts.size() == 3) {
                info.put("log_key", parts.get(2));
                info.put("log_value", parts.get(1));
            } else if (parts.size() == 4) {
                info.put("log_key", parts.get(0));
                info.put("log_value", parts.get(1));
                info.put("log_conname", parts.get(2));
                info.put("log_conphone", parts.get(3));
            } else {
                return error("请填写完整的发货信息");
            }
            o.putAll(info);
            o.put("ODStat", "2");
            o.put("ODDeTi", now());
            return success("发货成功", null);
        });
        // the shop answers a refund request: money > 0 refunds it, money 0 offers to negotiate
        route("Shops/petOrdersRefund", (req, store) -> {
            Map<String, Object> o = order(store, req);
            if (o == null) return error("订单不存在");
            if (!afterSale(o)) return error("订单没有售后申请");
            double money = dbl(req.get("money", ""), Double.NaN);
            if (Double.isNaN(money) || money < 0) return error("退款金额不正确");
            o.put("deal_time", now());
            o.put("deal_result", req.get("reason", ""));
            if (money > 0) {
                o.put("ODStat", "97");
                o.put("service_state", "3");
                o.put("refund_money", req.get("money"));
            } else {
                o.put("neg_state", "1");
                o.put("neg_reason", req.get("reason", ""));
            }
            return success("操作成功", null);
        });
        // the shop asks the platform to step in
        route("Shops/petOrdersInvolve", (req, store) -> {
            Map<String, Object> o = order(store, req);
            if (o == null) return error("订单不存在");
            if (blank(req.get("reason"))) return error("请输入申请客服原因");
            if (!afterSale(o)) return error("订单没有售后申请");
            o.put("ODStat", "14");
            o.put("service_state", "2");
            o.put("involve_time", now());
            o.put("involve_reason", req.get("reason"));
            return success("申请客服成功", null);
        });
        // LmStoreOrderDetailActivity
        route("Shops/petOrdersInfo", (req, store) -> {
            Map<String, Object> o = order(store, req);
            if (o == null) return error("订单不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String f : new String[]{"ODOrNu", "ODStat", "ODReAm", "ODReFr", "ODName", "ODPhon", "ODAddr", "ODAcTi", "ODOrTi",
                    "ODPaTi", "ODDeTi", "ODOkTi", "ODCaTi", "service_state", "dist_type"}) {
                d.put(f, text(o.get(f)));
            }
            d.put("ODUDID", text(o.get("ODUDID")));
            d.put("ODDiSt", text(o.get("dist_type")));
            boolean service = !"0".equals(text(o.get("service_state"))) && !text(o.get("service_state")).isEmpty();
            d.put("service_id", service ? text(o.get("ODOrNu")) : "");
            d.put("service_info", service ? row("state", text(o.get("service_state")), "times", text(o.get("apply_service_time")),
                    "reason", text(o.get("service_reason")), "deal_time", text(o.get("deal_time")),
                    "deal_result", text(o.get("deal_result"))) : null);
            Map<String, Object> buyer = store.find("users", "user_id", o.get("ODUDID"));
            d.put("user_info", row("phone", buyer == null ? text(o.get("ODPhon")) : text(buyer.get("phone")),
                    "avatar", buyer == null ? "" : text(buyer.get("avatar")),
                    "nickname", buyer == null ? text(o.get("ODName")) : text(buyer.get("nickname"))));
            d.put("goods_info", row("ODTitl", text(o.get("ODTitl")), "ODImag", text(o.get("ODImag")), "ODPric", text(o.get("ODPric"))));
            d.put("dist_info", text(o.get("log_key")).isEmpty() ? null : row("log_type", text(o.get("dist_type")),
                    "log_key", text(o.get("log_key")), "log_value", text(o.get("log_value")),
                    "log_conname", text(o.get("log_conname")), "log_conphone", text(o.get("log_conphone"))));
            return success("ok", d);
        });
        // PayLogActivity (a shop's page): the shop's paid pet orders, newest first
        route("Shop/get_trade_recod", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = shopOrders(store, req, r -> seconds(r.get("ODPaTi")) > 0);
            rows.sort(newest("ODOrTi"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, req)) {
                Map<String, Object> buyer = store.find("users", "user_id", o.get("ODUDID"));
                Map<String, Object> p = pet(store, o.get("ODPDID"));
                String phone = text(o.get("ODPhon"));
                out.add(row("nickname", buyer == null ? text(o.get("ODName")) : text(buyer.get("nickname")),
                        "ODPhon", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                        "ODOrTi", text(o.get("ODOrTi")), "ODTitl", text(o.get("ODTitl")), "dist_type", text(o.get("dist_type")),
                        "age", p == null ? "" : text(p.get("age")), "avatar", buyer == null ? "" : text(buyer.get("avatar"))));
            }
            return success("ok", out);
        });
    }

    // ---- services

    static Map<String, Object> server(Store store, String id) {
        Map<String, Object> s = store.find("services", "SDAuID", id == null ? "" : id);
        return s == null || "1".equals(text(s.get("SDDele"))) ? null : s;
    }

    /** The fields serverAdd and serverUpdate share; an error message or null. */
    static String serverFields(Store store, Backend.Req req, Map<String, Object> s) {
        for (String f : new String[]{"SDName", "SDIcon", "SDPlPr", "SDShPr", "SDInfo", "SDBrie"}) {
            if (blank(req.get(f))) return "发布内容不能为空";
        }
        if (store.find("service_classes", "class_id", req.get("SDType", "")) == null) return "请选择服务类型";
        double sale = dbl(req.get("SDPlPr"), Double.NaN), origin = dbl(req.get("SDShPr"), Double.NaN);
        if (Double.isNaN(sale) || Double.isNaN(origin) || sale <= 0) return "价格不正确";
        // the screen sends the icon's path on ICON_HOST; buyers' screens read a whole address
        String icon = req.get("SDIcon").trim();
        s.put("SDIcon", icon.startsWith("http") ? icon : ICON_HOST + icon);
        for (String f : new String[]{"SDType", "SDName", "SDPlPr", "SDShPr", "SDInfo", "SDBrie"}) s.put(f, req.get(f).trim());
        return null;
    }

    static Map<String, Object> serverOrder(Store store, Backend.Req req) {
        Map<String, Object> o = store.find("service_orders", "fee_code", req.get("code", ""));
        return o != null && text(o.get("ODSDID")).equals(req.get("shop_id", "")) ? o : null;
    }

    /** Why a code cannot be used now, or null. */
    static String codeProblem(Map<String, Object> o) {
        if (o == null) return "验证码不存在";
        String st = text(o.get("ODStat"));
        if ("1".equals(st)) return "订单未支付";
        if ("3".equals(st) || "97".equals(st) || "98".equals(st)) return "订单已退款或取消";
        if (!"2".equals(st)) return "该验证码已使用";
        if (seconds(o.get("expire_time")) * 1000 < System.currentTimeMillis()) return "验证码已过期";
        return null;
    }

    private static void registerServices() {
        route("Shops/serverClassifyList", (req, store) -> success("ok", store.table("service_classes")));
        // NewFaFuImageActivity: the icons a service may use
        route("Shops/serverIconList", (req, store) -> {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> r : store.table("server_icons")) out.add(ICON_HOST + r.get("path"));
            return success("ok", out);
        });
        // NewStoreFuWuListActivity, NewStoreFuFragment: the shop's services (status as SDDisp, 1 on show)
        route("Shops/serverList", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = store.where("services", r -> text(r.get("shop_id")).equals(req.get("shop_id"))
                    && !"1".equals(text(r.get("SDDele"))));
            rows.sort(newest("SDCrTi"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : rows) {
                out.add(row("SDAuID", text(s.get("SDAuID")), "SDIcon", text(s.get("SDIcon")), "SDName", text(s.get("SDName")),
                        "SDPlPr", text(s.get("SDPlPr")), "SDCrTi", text(s.get("SDCrTi")), "SDDisp", text(s.get("status")),
                        "SDViIn", text(s.get("SDViIn"))));
            }
            return success("ok", out);
        });
        // NewStoreFaBuActivity
        route("Shops/serverAdd", (req, store) -> {
            Map<String, Object> shop = shop(store, req.get("shop_id"));
            if (!open(shop)) return error("店铺未开通");
            if (!"2".equals(text(shop.get("shop_type"))) && !"3".equals(text(shop.get("shop_type")))) return error("该店铺未开通服务");
            Map<String, Object> s = new LinkedHashMap<>();
            String err = serverFields(store, req, s);
            if (err != null) return error(err);
            s.put("shop_id", text(shop.get("SDSIID")));
            s.put("status", "1");
            s.put("SDBuRe", "");
            s.put("SDStar", "1");
            s.put("SDIsover", "0");
            s.put("SDCrTi", now());
            s.put("SDDele", "0");
            s.put("SDViIn", "");
            store.insert("services", "SDAuID", s);
            return success("发布成功", row("server_id", s.get("SDAuID")));
        });
        route("Shops/serverEdit", (req, store) -> {
            Map<String, Object> s = server(store, req.get("server_id"));
            if (s == null) return error("服务不存在");
            Map<String, Object> d = new LinkedHashMap<>(s);
            d.put("SDSDID", text(s.get("shop_id")));
            d.put("SDDisp", text(s.get("status")));
            d.put("SDVali", null);
            return success("ok", d);
        });
        route("Shops/serverUpdate", (req, store) -> {
            Map<String, Object> s = server(store, req.get("server_id"));
            if (s == null) return error("服务不存在");
            String err = serverFields(store, req, s);
            return err != null ? error(err) : success("服务修改成功", null);
        });
        // FuWuListLayout: status 1 shows a service, 0 hides it
        route("Shops/serverUpdateState", (req, store) -> {
            Map<String, Object> s = server(store, req.get("server_id"));
            if (s == null) return error("服务不存在");
            if (!"0".equals(req.get("status")) && !"1".equals(req.get("status"))) return error("状态不正确");
            s.put("status", req.get("status"));
            return success("1".equals(req.get("status")) ? "上架成功" : "下架成功", null);
        });
        route("Shops/serverDelete", (req, store) -> {
            Map<String, Object> s = server(store, req.get("server_id"));
            if (s == null) return error("服务不存在");
            s.put("SDDele", "1");
            return success("删除成功", null);
        });
        // NewFuOrderManageActivity: the shop's service orders by day, newest first
        route("Shops/serverOrders", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = store.where("service_orders", "ODSDID", req.get("shop_id"));
            rows.sort(newest("ODCrTi"));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> o : rows) {
                Map<String, Object> s = store.find("services", "SDAuID", o.get("ODGoID"));
                days.computeIfAbsent(day(o.get("ODCrTi")), k -> new ArrayList<>()).add(row(
                        "SDName", s == null ? "" : text(s.get("SDName")), "ODCrTi", text(o.get("ODCrTi")), "ODMone", text(o.get("ODMone")),
                        "ODStat", text(o.get("ODStat")), "ODOrNu", text(o.get("ODOrNu")), "SDIcon", s == null ? "" : text(s.get("SDIcon"))));
            }
            List<Object> out = new ArrayList<>();
            days.forEach((d, l) -> out.add(row("date", d, "data", l)));
            return success("ok", out);
        });
        // NewStoreFuFragment, NewFuYanZhengDetailActivity: the order behind a consumption code
        route("Shops/verifyInfo", (req, store) -> {
            Map<String, Object> o = serverOrder(store, req);
            String problem = codeProblem(o);
            if (problem != null) return error(problem);
            Map<String, Object> s = store.find("services", "SDAuID", o.get("ODGoID"));
            // pay_time: the detail shows it as the date the code is good until
            return success("ok", row("SDName", s == null ? "" : text(s.get("SDName")), "ODOrNu", text(o.get("ODOrNu")),
                    "ODCrTi", text(o.get("ODCrTi")), "ODMone", text(o.get("ODMone")), "pay_time", text(o.get("expire_time")),
                    "SDInfo", s == null ? "" : text(s.get("SDInfo"))));
        });
        // NewFuYanZhengDetailActivity: the code is consumed and the order waits for the buyer's comment
        route("Shops/verify", (req, store) -> {
            Map<String, Object> o = serverOrder(store, req);
            String problem = codeProblem(o);
            if (problem != null) return error(problem);
            o.put("ODStat", "4");
            o.put("fee_time", now());
            return success("验证消费成功", null);
        });
    }

    // ---- bills

    private static void registerBills() {
        // NewHuoMoneyRecordActivity, PetMoneyRecordFragment: the platform's payments for the
        // shop's pet orders by day (all: 1 whole, 2 first half, 3 second half)
        route("Shops/petBill", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = shopOrders(store, req, r -> seconds(r.get("bill_time")) > 0);
            rows.sort(newest("bill_time"));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> o : page(rows, req)) {
                days.computeIfAbsent(day(o.get("bill_time")), k -> new ArrayList<>()).add(row(
                        "all", text(o.get("bill_all")), "bill_money", text(o.get("bill_money")), "bill_time", text(o.get("bill_time")),
                        "ODImag", text(o.get("ODImag")), "ODOkTi", text(o.get("ODOkTi")), "ODOrNu", text(o.get("ODOrNu")),
                        "ODTitl", text(o.get("ODTitl"))));
            }
            List<Object> out = new ArrayList<>();
            days.forEach((d, l) -> out.add(row("date", d, "data", l)));
            return success("ok", out);
        });
        // NewFuMoneyRecordActivity: the same for the shop's service orders
        route("Shops/serverBill", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = store.where("service_orders", r -> text(r.get("ODSDID")).equals(req.get("shop_id"))
                    && seconds(r.get("bill_time")) > 0);
            rows.sort(newest("bill_time"));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> o : rows) {
                Map<String, Object> s = store.find("services", "SDAuID", o.get("ODGoID"));
                days.computeIfAbsent(day(o.get("bill_time")), k -> new ArrayList<>()).add(row(
                        "SDIcon", s == null ? "" : text(s.get("SDIcon")), "SDName", s == null ? "" : text(s.get("SDName")),
                        "fee_time", text(o.get("fee_time")), "bill_money", text(o.get("bill_money")), "bill_time", text(o.get("bill_time")),
                        "ODOrNu", text(o.get("ODOrNu"))));
            }
            List<Object> out = new ArrayList<>();
            days.forEach((d, l) -> out.add(row("date", d, "data", l)));
            return success("ok", out);
        });
    }

    // ---- shares

    static Map<String, Object> share(Store store, String id) {
        Map<String, Object> s = store.find("shares", "id", id == null ? "" : id);
        return s == null || "-1".equals(text(s.get("status"))) ? null : s;
    }

    static long date(String yyyyMmDd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(yyyyMmDd.trim()).getTime() / 1000;
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /** The fields shareAdd and shareUpdate share; an error message or null. */
    static String shareFields(Store store, Backend.Req req, Map<String, Object> s, boolean adding) {
        if (blank(req.get("name"))) return "请填写标题";
        Map<String, Object> sub = breed(store, req.get("classify_id", ""));
        if (sub == null) return "请选择宠物品种";
        double day = dbl(req.get("price_day", ""), Double.NaN), total = dbl(req.get("price_total", ""), Double.NaN);
        if (Double.isNaN(day) || day < 1 || day > 500) return "共享价格只能在1-500元/天";
        if (Double.isNaN(total) || total <= 0) return "请填写宠物价值";
        long start = date(req.get("start_time", "")), end = date(req.get("end_time", ""));
        if (start < 0 || end < 0 || end <= start) return "共享时间不正确";
        List<String> images = split(req.get("images", ""), ",");
        if (adding && images.isEmpty()) return "请上传图片或视频";
        if (!images.isEmpty()) s.put("images", images);
        s.put("type", req.get("type", "1"));
        s.put("classify_pid", text(sub.get("fa_id")));
        s.put("classify_id", text(sub.get("class_id")));
        s.put("name", req.get("name").trim());
        s.put("price_day", req.get("price_day").trim());
        s.put("price_total", req.get("price_total").trim());
        s.put("position", req.get("position", ""));
        s.put("lng", req.get("lng", "0"));
        s.put("lat", req.get("lat", "0"));
        s.put("start_time", String.valueOf(start));
        s.put("end_time", String.valueOf(end));
        List<Object> attrs = new ArrayList<>();
        for (String kv : split(req.get("attribute", ""), "|")) {
            int colon = kv.indexOf(':');
            if (colon > 0) attrs.add(row("key", kv.substring(0, colon), "value", kv.substring(colon + 1)));
        }
        s.put("attribute", attrs);
        s.put("describe", req.get("describe", ""));
        s.put("dist_type", req.get("dist_type", "1"));
        return null;
    }

    static Map<String, Object> shareOrder(Store store, Backend.Req req) {
        Map<String, Object> o = store.find("share_orders", "id", req.get("orders_id", ""));
        return o != null && text(o.get("shop_id")).equals(req.get("shop_id", "")) ? o : null;
    }

    private static void registerShares() {
        // ShareStatusFragment (all but the deleted), DianPuShareFragment and the chat's share picker
        // (type "1"): a shop's shared pets (status 2 on show, 1 taken off, 3 shared out,
        // 0 taken down by the platform)
        route("Shops/shareList", (req, store) -> {
            String type = req.get("type", "");
            List<Map<String, Object>> rows = store.where("shares", r -> text(r.get("shop_id")).equals(req.get("shop_id", ""))
                    && !"-1".equals(text(r.get("status"))) && (type.isEmpty() || type.equals(text(r.get("type")))));
            rows.sort(newest("time_create"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : page(rows, req)) {
                out.add(row("id", text(s.get("id")), "name", text(s.get("name")), "images", first(urls(s.get("images"), "")),
                        "price_day", text(s.get("price_day")), "price_total", text(s.get("price_total")), "status", text(s.get("status"))));
            }
            return success("ok", out);
        });
        // SharePostedActivity: a shared pet as its edit form reads it
        route("Shops/shareEdit", (req, store) -> {
            Map<String, Object> s = share(store, req.get("pet_id"));
            if (s == null) return error("共享宠物不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String f : new String[]{"name", "describe", "classify_pid", "classify_id", "dist_type", "type", "position",
                    "price_day", "price_total", "start_time", "end_time"}) {
                d.put(f, text(s.get(f)));
            }
            d.put("images", urls(s.get("images"), ""));
            d.put("attribute", list(s.get("attribute")));
            return success("ok", d);
        });
        route("Shops/shareAdd", (req, store) -> {
            Map<String, Object> shop = shop(store, req.get("shop_id"));
            if (!open(shop) || !text(shop.get("user_id")).equals(req.get("user_id", ""))) return error("店铺未开通");
            Map<String, Object> s = new LinkedHashMap<>();
            String err = shareFields(store, req, s, true);
            if (err != null) return error(err);
            s.put("shop_id", text(shop.get("SDSIID")));
            s.put("user_id", req.get("user_id"));
            s.put("status", "2");
            s.put("time_create", now());
            store.insert("shares", "id", s);
            return success("发布成功", row("id", s.get("id")));
        });
        route("Shops/shareUpdate", (req, store) -> {
            Map<String, Object> s = share(store, req.get("id"));
            if (s == null) return error("共享宠物不存在");
            String err = shareFields(store, req, s, false);
            return err != null ? error(err) : success("编辑成功", null);
        });
        route("Shops/shareUpdateState", (req, store) -> {
            Map<String, Object> s = share(store, req.get("pet_id"));
            if (s == null) return error("共享宠物不存在");
            String status = req.get("status", "");
            if (!"1".equals(status) && !"2".equals(status)) return error("状态不正确");
            if (!"1".equals(text(s.get("status"))) && !"2".equals(text(s.get("status")))) return error("共享中的宠物不能上下架");
            s.put("status", status);
            return success("1".equals(status) ? "下架成功" : "上架成功", null);
        });
        route("Shops/shareDelete", (req, store) -> {
            Map<String, Object> s = share(store, req.get("pet_id"));
            if (s == null) return error("共享宠物不存在");
            if ("3".equals(text(s.get("status")))) return error("共享中的宠物不能删除");
            s.put("status", "-1");
            return success("删除成功", null);
        });
        // StoreShareOrderFragment: the shop's share orders, newest first
        route("Shops/shareOrders", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = store.where("share_orders", "shop_id", req.get("shop_id"));
            rows.sort(newest("time_create"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, req)) {
                Map<String, Object> s = store.find("shares", "id", o.get("pet_id"));
                out.add(row("id", text(o.get("id")), "name", s == null ? "" : text(s.get("name")),
                        "images", s == null ? "" : first(urls(s.get("images"), "")), "state", text(o.get("state")),
                        "dist_type", text(o.get("dist_type")), "money_day", s == null ? "" : text(s.get("price_day")),
                        "money_total", text(o.get("money_total")), "comment_shop", text(o.get("comment_shop"))));
            }
            return success("ok", out);
        });
        // StoreShareOrderDetailActivity, StoreApplyBackPetActivity
        route("Shops/shareOrdersInfo", (req, store) -> {
            Map<String, Object> o = shareOrder(store, req);
            if (o == null) return error("订单不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String f : new String[]{"shop_id", "id", "state", "pet_id", "dist_type", "dist_name", "dist_phone", "dist_address",
                    "money_total", "share_day", "share_consume_money", "reason", "time_create", "time_bill", "comment_shop"}) {
                d.put(f, text(o.get(f)));
            }
            Map<String, Object> buyer = store.find("users", "user_id", o.get("user_id"));
            d.put("buyer_info", row("nickname", buyer == null ? text(o.get("dist_name")) : text(buyer.get("nickname")),
                    "avatar", buyer == null ? "" : text(buyer.get("avatar")), "phone", text(o.get("dist_phone"))));
            Map<String, Object> s = store.find("shares", "id", o.get("pet_id"));
            d.put("pet_info", row("name", s == null ? "" : text(s.get("name")), "images", s == null ? "" : first(urls(s.get("images"), "")),
                    "money_day", s == null ? "" : text(s.get("price_day")), "money_total", text(o.get("money_total")),
                    "start_time", text(o.get("start_time")), "end_time", text(o.get("end_time"))));
            return success("ok", d);
        });
        // MyStoreShareOrderAllAdapter, StoreApplyBackPetActivity: the shop agrees to take the pet back
        route("Shops/shareOrdersBack", (req, store) -> {
            Map<String, Object> o = shareOrder(store, req);
            if (o == null) return error("订单不存在");
            if (!"5".equals(req.get("state"))) return error("状态不正确");
            if (!"4".equals(text(o.get("state")))) return error("用户尚未申请还宠");
            o.put("state", "5");
            o.put("time_back", now());
            // the pet goes back on show once no other order holds it
            Map<String, Object> s = store.find("shares", "id", o.get("pet_id"));
            boolean held = !store.where("share_orders", r -> text(r.get("pet_id")).equals(text(o.get("pet_id")))
                    && Arrays.asList("2", "3", "4").contains(text(r.get("state")))).isEmpty();
            if (s != null && "3".equals(text(s.get("status"))) && !held) s.put("status", "2");
            return success("已同意还宠", null);
        });
        // StoreShareMoneyRecordFragment: the platform's payments for finished share orders
        route("Shops/shareBill", (req, store) -> {
            if (blank(req.get("shop_id"))) return error("缺少店铺");
            List<Map<String, Object>> rows = store.where("share_orders", r -> text(r.get("shop_id")).equals(req.get("shop_id"))
                    && seconds(r.get("time_bill")) > 0);
            rows.sort(newest("time_bill"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : page(rows, req)) {
                Map<String, Object> s = store.find("shares", "id", o.get("pet_id"));
                out.add(row("id", text(o.get("id")), "name", s == null ? "" : text(s.get("name")),
                        "images", s == null ? "" : first(urls(s.get("images"), "")), "money_bill", text(o.get("money_bill")),
                        "time_bill", text(o.get("time_bill"))));
            }
            return success("ok", out);
        });
    }
}
