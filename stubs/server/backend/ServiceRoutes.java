/* Part of the backend stand-in (see Backend): services, booking, service orders. */
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Backend.route;
import static backend.Helpers.dbl;
import static backend.Helpers.error;
import static backend.Helpers.listOf;
import static backend.Helpers.now;
import static backend.Helpers.page;
import static backend.Helpers.success;
import static backend.Store.text;

/*
 * Tables (stubs/server/data/services.json): service_classes (class_id, cn_name, tag = the service
 * tab it falls under), serve_shops (a shop's service page, by shop_id of "shops"), services
 * (SDAuID, shop_id, SDType = class_id, prices SDPlPr sale / SDShPr original, status 1 on show,
 * SDDele 1 deleted), service_orders (ODStat 1 unpaid, 2 to use, 3 refunding, 4 used, 9 done,
 * 90 settled with the shop, 97 refunded, 98 cancelled; fee_code the 14-digit consumption code,
 * expire_time its expiry, fee_time its use), service_comments, refund_reasons, service_refunds.
 * MerchantRoutes' service screens read and write the same services, classes and orders
 * (merchant.json seeds more of them). The callers test code "success".
 */
public final class ServiceRoutes {

    static final String IMAGES = "http://img-cdn.example/";

    private ServiceRoutes() {
    }

    private static BigDecimal money(Object v) {
        try {
            return new BigDecimal(text(v).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    // ---- shops and services

    private static String shopName(Store store, Object shopId) {
        Map<String, Object> shop = store.find("shops", "SDSIID", shopId);
        return shop == null ? "" : text(shop.get("SDName"));
    }

    private static String shopAvatar(Store store, Object shopId) {
        Map<String, Object> shop = store.find("shops", "SDSIID", shopId);
        return shop == null ? "" : text(shop.get("avatar"));
    }

    /** A service that buyers see: on show (status 1) and not deleted by its shop. */
    private static boolean onShow(Map<String, Object> s) {
        return "1".equals(text(s.get("status"))) && !"1".equals(text(s.get("SDDele")));
    }

    private static List<Map<String, Object>> servicesOf(Store store, Object shopId) {
        return store.where("services", s -> text(shopId).equals(text(s.get("shop_id"))) && onShow(s));
    }

    private static Map<String, Object> classOf(Store store, Object classId) {
        return store.find("service_classes", "class_id", classId);
    }

    /** The service tabs (美容, 医疗, ...) that a shop's services fall under, in class order. */
    private static List<String> tagsOf(Store store, Object shopId) {
        Set<String> tags = new LinkedHashSet<>();
        for (Map<String, Object> c : store.table("service_classes")) {
            for (Map<String, Object> s : servicesOf(store, shopId)) {
                if (text(c.get("class_id")).equals(text(s.get("SDType")))) tags.add(text(c.get("tag")));
            }
        }
        return new ArrayList<>(tags);
    }

    /** Kilometres between two "lng,lat" points, or -1 when either is unknown. */
    static double distance(String lngLat, double lng, double lat) {
        try {
            String[] p = lngLat.split(",");
            double lng2 = Double.parseDouble(p[0]);
            double lat2 = Double.parseDouble(p[1]);
            double r = 6371.0;
            double dLat = Math.toRadians(lat2 - lat);
            double dLng = Math.toRadians(lng2 - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * r * Math.asin(Math.sqrt(a));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String distanceText(double km) {
        if (km < 0) return "0";
        if (km < 1) return Math.round(km * 1000) + "m";
        return String.format("%.1fkm", km);
    }

    /** NewServiceFragment1 / NewServiceVpFragmnet1 read one row of newServierliebiao. */
    private static Map<String, Object> shopRow(Store store, Map<String, Object> serve, double km) {
        Map<String, Object> row = new LinkedHashMap<>();
        Object id = serve.get("shop_id");
        List<Object> covers = listOf(serve.get("SDCove"));
        row.put("SDSDID", text(id));
        row.put("SDName", shopName(store, id));
        row.put("SDCove", covers.isEmpty() ? shopAvatar(store, id) : text(covers.get(0)));
        row.put("SDAddr", text(serve.get("SDAddr")));
        row.put("SDBuHo", "营业时间：" + text(serve.get("SDWoTi")));
        row.put("SDLaLo", text(serve.get("SDLaLo")));
        row.put("SDLden", text(serve.get("SDLden")));
        row.put("SDMarg", text(serve.get("SDMarg")));
        row.put("SDStar", text(serve.get("SDStar")));
        row.put("SDDist", distanceText(km));
        row.put("SDTags", tagsOf(store, id));
        return row;
    }

    /** A comment as PetFriendCommentAdapter and ServerCommentAdapter read it (FW* and UD* fields). */
    private static Map<String, Object> commentRow(Store store, Map<String, Object> c) {
        Map<String, Object> row = new LinkedHashMap<>(c);
        Map<String, Object> user = store.find("users", "user_id", c.get("FWUDID"));
        row.put("UDName", user == null ? "匿名用户" : text(user.get("nickname")));
        row.put("UDAvat", user == null ? "" : text(user.get("avatar")));
        row.put("FWImag", listOf(c.get("FWImag")));
        row.remove("order");
        return row;
    }

    private static List<Map<String, Object>> commentsOf(Store store, Object shopId, Object serviceId) {
        List<Map<String, Object>> rows = store.where("service_comments", c -> text(shopId).equals(text(c.get("FWSDID")))
                && (serviceId == null || text(serviceId).equals(text(c.get("FWFSID")))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(commentRow(store, rows.get(i)));
        return out;
    }

    // ---- orders

    private static Map<String, Object> orderOf(Store store, String orderNo, String uid) {
        Map<String, Object> o = store.find("service_orders", "ODOrNu", orderNo == null ? "" : orderNo);
        return o == null || !text(o.get("ODUDID")).equals(uid) ? null : o;
    }

    private static String costPrice(Map<String, Object> service, Map<String, Object> order) {
        BigDecimal original = money(service == null ? null : service.get("SDShPr"));
        BigDecimal quantity = money(order.get("ODQuan"));
        return original == null || quantity == null ? text(order.get("ODMone")) : plain(original.multiply(quantity));
    }

    /** ServerOrderAdapter's row (MainServerOrderLieBiaoBean). */
    private static Map<String, Object> orderRow(Store store, Map<String, Object> o) {
        Map<String, Object> service = store.find("services", "SDAuID", o.get("ODGoID"));
        Map<String, Object> serve = store.find("serve_shops", "shop_id", o.get("ODSDID"));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : new String[]{"ODAuID", "ODSDID", "ODUDID", "ODOrNu", "ODMone", "ODQuan", "ODStat", "ODCrTi", "ODGoID"}) {
            row.put(f, text(o.get(f)));
        }
        String name = service == null ? "" : text(service.get("SDName"));
        row.put("FWName", name);
        row.put("FWFDNa", name);
        row.put("FWCove", service == null ? "" : text(service.get("SDIcon")));
        row.put("FWFDCo", service == null ? "" : text(service.get("SDIcon")));
        row.put("cost_price", costPrice(service, o));
        row.put("seller_phone", serve == null ? "" : text(serve.get("SDSePh")));
        row.put("seller_nickname", shopName(store, o.get("ODSDID")));
        row.put("seller_avatar", shopAvatar(store, o.get("ODSDID")));
        return row;
    }

    /** The service-order comment: stars, text and image URLs; the order becomes done (9). */
    public static Map<String, Object> commentOrder(Store store, Map<String, Object> order, String uid, String comment,
                                                   int star, List<String> images) {
        if (!"4".equals(text(order.get("ODStat")))) return error("该订单不能评价");
        if (comment == null || comment.trim().isEmpty()) return error("请输入评价内容");
        if (star < 1 || star > 5) return error("评分有误");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("FWSDID", text(order.get("ODSDID")));
        c.put("FWFSID", text(order.get("ODGoID")));
        c.put("FWUDID", uid);
        c.put("order", text(order.get("ODOrNu")));
        c.put("FWCont", comment.trim());
        c.put("FWStar", String.valueOf(star));
        c.put("FWCrTi", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        c.put("FWImag", new ArrayList<>(images));
        store.insert("service_comments", "FWAuID", c);
        order.put("ODStat", "9");
        return success("评价成功", null);
    }

    /**
     * OrderRoutes' User/OrderGoods/RunComment2 for a service order (OrderCommentActivity, Tag
     * "service"): the three stars averaged, the uploaded image keys as URLs; null when orders_id
     * is none of the user's service orders.
     */
    static Map<String, Object> commentFromOrderScreen(Backend.Req req, Store store) {
        String uid = req.get("user_id", "");
        Map<String, Object> o = orderOf(store, req.get("orders_id"), uid);
        if (o == null) return null;
        int star = Math.round((req.num("pet_star", 0) + req.num("user_star", 0) + req.num("dist_star", 0)) / 3f);
        List<String> images = new ArrayList<>();
        for (String key : req.get("images", "").split(",")) {
            if (!key.isEmpty()) images.add(key.startsWith("http") ? key : IMAGES + key);
        }
        return commentOrder(store, o, uid, req.get("comment"), star, images);
    }

    /** "base64|type|jpg|tc|..." (ServerOrderCommentActivity) into stored uploads, answered as URLs. */
    private static List<String> storeBase64Images(Store store, String base) throws Exception {
        List<String> urls = new ArrayList<>();
        if (base == null || base.isEmpty()) return urls;
        for (String part : base.split("\\|tc\\|")) {
            int t = part.indexOf("|type|");
            if (t <= 0) continue;
            byte[] bytes = Base64.getMimeDecoder().decode(part.substring(0, t));
            String key = CommunityRoutes.keyFor(bytes, "x." + part.substring(t + 6));
            store.uploads.put(key, bytes);
            urls.add(IMAGES + key);
        }
        return urls;
    }

    static void register() {
        // NewServiceFragment1 (search, species) and NewServiceVpFragmnet1 (tag): service shops
        // nearest first, ten a page
        route("Serve/ShopList", (req, store) -> {
            String tag = req.get("tag", "全部");
            String species = req.get("species", "");
            String search = req.get("search", "").trim();
            double lng = dbl(req.get("lng"), 121.434921);
            double lat = dbl(req.get("lat"), 31.170412);
            List<Object[]> found = new ArrayList<>();
            for (Map<String, Object> serve : store.table("serve_shops")) {
                Object id = serve.get("shop_id");
                List<String> tags = tagsOf(store, id);
                if (!"全部".equals(tag) && !tags.contains(tag)) continue;
                if (!species.isEmpty() && !tags.contains(species)) continue;
                if (!search.isEmpty() && !shopName(store, id).contains(search) && !text(serve.get("SDAddr")).contains(search)
                        && servicesOf(store, id).stream().noneMatch(s -> text(s.get("SDName")).contains(search))) {
                    continue;
                }
                found.add(new Object[]{serve, distance(text(serve.get("SDLaLo")), lng, lat)});
            }
            found.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] f : page(found, req)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> serve = (Map<String, Object>) f[0];
                rows.add(shopRow(store, serve, (Double) f[1]));
            }
            return success("ok", rows);
        });
        // PetHospitalDetailspageActivity: a shop's page with its services by class and latest comments
        route("Serve/Shop", (req, store) -> {
            String sid = req.get("sid", "");
            Map<String, Object> serve = store.find("serve_shops", "shop_id", sid);
            if (serve == null) return error("店铺不存在");
            Map<String, Object> shop = store.find("shops", "SDSIID", sid);
            Map<String, Object> owner = shop == null ? null : store.find("users", "user_id", shop.get("user_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("SDSDID", sid);
            d.put("SDName", shopName(store, sid));
            d.put("SDSePh", text(serve.get("SDSePh")));
            d.put("SDLaLo", text(serve.get("SDLaLo")));
            d.put("SDAddr", text(serve.get("SDAddr")));
            Map<String, Object> hours = new LinkedHashMap<>();
            hours.put("SDWoTi", text(serve.get("SDWoTi")));
            hours.put("SDWoDa", text(serve.get("SDWoDa")));
            d.put("SDBuHo", hours);
            d.put("SDLden", text(serve.get("SDLden")));
            d.put("SDMarg", text(serve.get("SDMarg")));
            List<Map<String, Object>> comments = commentsOf(store, sid, null);
            d.put("SDCoNu", comments.size());
            d.put("SDCove", listOf(serve.get("SDCove")));
            d.put("SDPrSe", listOf(serve.get("SDPrSe")));
            List<Map<String, Object>> sections = new ArrayList<>();
            for (Map<String, Object> c : store.table("service_classes")) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> s : servicesOf(store, sid)) {
                    if (!text(c.get("class_id")).equals(text(s.get("SDType")))) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String f : new String[]{"SDAuID", "SDName", "SDIcon", "SDPlPr", "SDShPr", "SDType"}) item.put(f, text(s.get(f)));
                    item.put("cn_name", text(c.get("cn_name")));
                    item.put("avat", text(c.get("icon")));
                    item.put("show", "1");
                    item.put("color", text(c.get("color")));
                    items.add(item);
                }
                if (items.isEmpty()) continue;
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("SDColo", text(c.get("color")));
                section.put("SDCnNa", text(c.get("cn_name")));
                section.put("SDIcon", text(c.get("icon")));
                section.put("SDList", items);
                sections.add(section);
            }
            d.put("SDList", sections);
            d.put("SDComm", Store.page(comments, 1, 3));
            d.put("SDStar", text(serve.get("SDStar")));
            d.put("user_id", shop == null ? "" : text(shop.get("user_id")));
            d.put("phone", owner == null ? "" : text(owner.get("phone")));
            d.put("nickname", owner == null ? "" : text(owner.get("nickname")));
            return success("ok", d);
        });
        // GrouppurchasedetailspageActivity: one service with its shop's address and its comments
        route("Serve/ServeInfo", (req, store) -> {
            Map<String, Object> s = store.find("services", "SDAuID", req.get("fid", ""));
            if (s == null) return error("服务不存在");
            Map<String, Object> serve = store.find("serve_shops", "shop_id", s.get("shop_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("SDAuID", text(s.get("SDAuID")));
            d.put("SDSDID", text(s.get("shop_id")));
            d.put("SDTitl", text(s.get("SDName")));
            d.put("SDPlPr", text(s.get("SDPlPr")));
            d.put("SDShPr", text(s.get("SDShPr")));
            d.put("SDBrie", text(s.get("SDBrie")));
            d.put("SDInfo", text(s.get("SDInfo")));
            d.put("SDLaLo", serve == null ? "" : text(serve.get("SDLaLo")));
            d.put("SDAddr", serve == null ? "" : text(serve.get("SDAddr")));
            d.put("SDSePh", serve == null ? "" : text(serve.get("SDSePh")));
            List<Map<String, Object>> comments = commentsOf(store, s.get("shop_id"), s.get("SDAuID"));
            d.put("SDCoNu", comments.size());
            d.put("SDComm", Store.page(comments, 1, 3));
            return success("ok", d);
        });
        // GrouppurchasedetailspageActivity "buy": the service as ServiceSubmitOrderActivity shows it
        route("Serve/Order/GetInfo", (req, store) -> {
            Map<String, Object> s = store.find("services", "SDAuID", req.get("fid", ""));
            if (s == null || !onShow(s)) return error("该服务已下架");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("SDAuID", text(s.get("SDAuID")));
            d.put("SDSDID", text(s.get("shop_id")));
            d.put("SDName", text(s.get("SDName")));
            BigDecimal sale = money(s.get("SDPlPr"));
            BigDecimal original = money(s.get("SDShPr"));
            String disc = "";
            if (sale != null && original != null && original.signum() > 0 && sale.compareTo(original) < 0) {
                disc = plain(sale.multiply(BigDecimal.TEN).divide(original, 1, BigDecimal.ROUND_HALF_UP)) + "折";
            }
            d.put("SDDisc", disc);
            d.put("SDPlPr", text(s.get("SDPlPr")));
            d.put("SDShPr", text(s.get("SDShPr")));
            return success("ok", d);
        });
        // ServiceSubmitOrderActivity: an unpaid order (state 1); the amount is checked against the price
        route("Serve/Order/RunConfirm", (req, store) -> {
            String uid = req.get("uid", "");
            if (store.find("users", "user_id", uid) == null) return error("请先登录");
            Map<String, Object> s = store.find("services", "SDAuID", req.get("fid", ""));
            if (s == null || !text(s.get("shop_id")).equals(req.get("sid", ""))) return error("服务不存在");
            int number = req.num("number", 0);
            if (number < 1) return error("购买数量有误");
            if (req.get("contact", "").isEmpty() || req.get("phone", "").isEmpty()) return error("请填写联系人和电话");
            BigDecimal total = money(s.get("SDPlPr")).multiply(BigDecimal.valueOf(number));
            BigDecimal sent = money(req.get("money", ""));
            if (sent == null || sent.setScale(2, BigDecimal.ROUND_HALF_UP).compareTo(total) != 0) return error("订单金额有误");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("ODUDID", uid);
            o.put("ODSDID", text(s.get("shop_id")));
            o.put("ODGoID", text(s.get("SDAuID")));
            o.put("ODQuan", String.valueOf(number));
            o.put("ODMone", plain(total));
            o.put("ODStat", "1");
            o.put("ODCrTi", now());
            o.put("contact", req.get("contact"));
            o.put("phone", req.get("phone"));
            o.put("fee_code", "");
            o.put("pay_time", "");
            // valid for 90 days from the order
            o.put("expire_time", String.valueOf(Long.parseLong(text(o.get("ODCrTi"))) + 90L * 24 * 3600));
            store.insert("service_orders", "ODAuID", o);
            o.put("ODOrNu", "S" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(text(o.get("ODAuID")))));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ODOrNu", o.get("ODOrNu"));
            d.put("ODMone", o.get("ODMone"));
            d.put("ODReAm", o.get("ODMone"));
            return success("下单成功", d);
        });
        // ServerOrderFragment: the user's service orders by state ("" all), newest first
        route("User/OrderServe/GetList", (req, store) -> {
            String uid = req.get("uid", "");
            if (store.find("users", "user_id", uid) == null) return error("请先登录");
            String state = req.get("state", "");
            List<Map<String, Object>> mine = store.where("service_orders", o -> uid.equals(text(o.get("ODUDID")))
                    && !"99".equals(text(o.get("ODStat"))) && (state.isEmpty() || state.equals(text(o.get("ODStat")))));
            mine.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("ODCrTi"))), Long.parseLong(text(a.get("ODCrTi")))));
            return success("ok", page(mine, req).stream()
                    .map(o -> orderRow(store, o)).collect(Collectors.toList()));
        });
        // ServerOrderDerailActivity, OrderCommentActivity: one of the user's orders
        route("User/OrderServe/GetInfo", (req, store) -> {
            Map<String, Object> o = orderOf(store, req.get("orders_id"), req.get("uid", ""));
            if (o == null) return error("订单不存在");
            Map<String, Object> service = store.find("services", "SDAuID", o.get("ODGoID"));
            Map<String, Object> serve = store.find("serve_shops", "shop_id", o.get("ODSDID"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("SDSDID", text(o.get("ODSDID")));
            d.put("ODGoID", text(o.get("ODGoID")));
            d.put("SFWName", shopName(store, o.get("ODSDID")));
            d.put("ODOrNu", text(o.get("ODOrNu")));
            d.put("ODMone", text(o.get("ODMone")));
            d.put("ODQuan", text(o.get("ODQuan")));
            d.put("DFWName", service == null ? "" : text(service.get("SDName")));
            d.put("DFWVali", "90");
            d.put("cost_price", costPrice(service, o));
            d.put("user_name", text(o.get("contact")));
            d.put("phone", serve == null ? "" : text(serve.get("SDSePh")));
            d.put("avatar", shopAvatar(store, o.get("ODSDID")));
            String code = text(o.get("fee_code"));
            d.put("fee_code", code);
            d.put("fee_code_qr", code.isEmpty() ? "" : IMAGES + "serve/qr/" + code + ".png");
            d.put("SFWLoLa", serve == null ? "" : text(serve.get("SDLaLo")));
            d.put("SFWAddr", serve == null ? "" : text(serve.get("SDAddr")));
            d.put("SDCove", service == null ? "" : text(service.get("SDIcon")));
            d.put("ODStat", text(o.get("ODStat")));
            d.put("ODCrTi", text(o.get("ODCrTi")));
            d.put("fee_state", "4".equals(text(o.get("ODStat"))) || "9".equals(text(o.get("ODStat"))) ? "1" : "0");
            d.put("pay_time", text(o.get("pay_time")));
            d.put("fee_time", text(o.get("fee_time")).isEmpty() ? null : text(o.get("fee_time")));
            d.put("expire_time", (int) Long.parseLong(text(o.get("expire_time"))));
            return success("ok", d);
        });
        // NotDataUtil: cancel an unpaid order
        route("User/OrderServe/RunCancel", (req, store) -> {
            Map<String, Object> o = orderOf(store, req.get("order"), req.get("uid", ""));
            if (o == null) return error("订单不存在");
            if (!"1".equals(text(o.get("ODStat")))) return error("该订单不能取消");
            o.put("ODStat", "98");
            return success("取消成功", null);
        });
        // TuikuanShenQingActivity: the refund reasons and how the money goes back
        route("User/OrderServe/GetApplyInfo", (req, store) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (Map<String, Object> r : store.table("refund_reasons")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", text(r.get("id")));
                row.put("name", text(r.get("name")));
                row.put("select", false);
                reasons.add(row);
            }
            d.put("reason", reasons);
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("name", "原路退回");
            type.put("title", "1-3个工作日内退款到原支付账户");
            d.put("reasonType", type);
            return success("ok", d);
        });
        // TuikuanShenQingActivity: a paid, unused order (2) goes to refunding (3)
        route("User/OrderServe/RunReasonApply", (req, store) -> {
            Map<String, Object> o = orderOf(store, req.get("order"), req.get("uid", ""));
            if (o == null) return error("订单不存在");
            if (!"2".equals(text(o.get("ODStat")))) return error("该订单不能退款");
            String reason = req.get("reason", "");
            if (reason.isEmpty()) return error("请选择退款原因");
            for (String id : reason.split(",")) {
                if (store.find("refund_reasons", "id", id.trim()) == null) return error("退款原因有误");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("order", text(o.get("ODOrNu")));
            r.put("uid", text(o.get("ODUDID")));
            r.put("reason", reason);
            r.put("money", text(o.get("ODMone")));
            r.put("created", now());
            store.insert("service_refunds", "id", r);
            o.put("ODStat", "3");
            return success("申请成功", null);
        });
        // TuiKuanDetailActivity: the refund of one order
        route("User/OrderServe/GetReasonInfo", (req, store) -> {
            Map<String, Object> o = orderOf(store, req.get("order"), req.get("uid", ""));
            Map<String, Object> r = o == null ? null : store.find("service_refunds", "order", o.get("ODOrNu"));
            if (r == null) return error("退款信息不存在");
            Map<String, Object> serve = store.find("serve_shops", "shop_id", o.get("ODSDID"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_number", text(o.get("ODOrNu")));
            d.put("shop_name", shopName(store, o.get("ODSDID")));
            d.put("money", text(r.get("money")));
            String paid = text(o.get("pay_time"));
            d.put("pay_date", paid.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(paid) * 1000)));
            d.put("tel", serve == null ? "" : text(serve.get("SDSePh")));
            return success("ok", d);
        });
        // ServerOrderCommentActivity: comment a used order with three ratings and base64 photos
        route("User/OrderServe/RunComment", (req, store) -> {
            String uid = req.get("uid", "");
            Map<String, Object> o = orderOf(store, req.get("order"), uid);
            if (o == null) return error("订单不存在");
            int star = Math.round((req.num("reservationstar", 0) + req.num("shopstar", 0) + req.num("packagestar", 0)) / 3f);
            if (!"4".equals(text(o.get("ODStat")))) return error("该订单不能评价");
            return commentOrder(store, o, uid, req.get("comment"), star, storeBase64Images(store, req.get("base")));
        });
        // ServerCommentActivity: a shop's comments, or one service's (fid), ten a page
        route("Serve/Comment/GetList", (req, store) -> {
            String fid = req.get("fid", "");
            List<Map<String, Object>> all = commentsOf(store, req.get("sid", ""), fid.isEmpty() ? null : fid);
            return success("ok", page(all, req));
        });
    }
}
