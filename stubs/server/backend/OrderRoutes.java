/*
 * Part of the backend stand-in (see Backend): cart, orders, payment, after-sale.
 * The shop side (MerchantRoutes) reads and writes the same "orders" table.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.Backend.route;
import static backend.Helpers.dbl;
import static backend.Helpers.error;
import static backend.Helpers.now;
import static backend.Helpers.num;
import static backend.Helpers.page;
import static backend.Helpers.success;
import static backend.Helpers.user;
import static backend.Store.envelope;
import static backend.Store.text;

final class OrderRoutes {

    private static int serial;

    private OrderRoutes() {
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** "101", "101-0-1" (pet, spec, type) or a cart's "101,103": the pet ids. */
    private static List<String> petIds(String pid) {
        List<String> ids = new ArrayList<>();
        for (String part : pid == null ? new String[0] : pid.split(",")) {
            String id = part.trim().split("-")[0];
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    /**
     * A pet's price in an order: the group buy's now_price (null when too few are left), the top
     * bid of an ended auction that uid won (null when not won, for more than one, or once ordered),
     * else the pet's own.
     */
    private static String unitPrice(Store store, Backend.Req req, String uid, Map<String, Object> pet, int n) {
        Map<String, Object> g = store.find("group_goods", "id", req.get("group_id", ""));
        if (g != null) return num(g.get("sold")) + n > num(g.get("total_num")) ? null : text(g.get("now_price"));
        Map<String, Object> a = store.find("auctions", "id", req.get("auction_id", ""));
        if (a == null) return text(pet.get("PDSePr"));
        List<Map<String, Object>> bids = EventRoutes.bids(store, a.get("id"));
        return "3".equals(EventRoutes.auctionState(a)) && !bids.isEmpty() && uid.equals(text(bids.get(0).get("user_id")))
                && n == 1 && store.find("orders", "auction_id", a.get("id")) == null ? text(bids.get(0).get("money")) : null;
    }

    /** The pet's four delivery ways (1 pickup, 2 express, 3 land, 4 air); -1 where the seller has none. */
    private static List<Map<String, Object>> distTypes(Store store, Object petId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            Map<String, Object> d = null;
            for (Map<String, Object> r : store.where("pet_dist", "pet_id", petId)) {
                if (text(r.get("dist_type")).equals(String.valueOf(type))) d = r;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dist_type", type);
            m.put("dist_price", d == null ? -1 : (int) dbl(d.get("dist_price")));
            out.add(m);
        }
        return out;
    }

    private static String ownerPhone(Store store, Map<String, Object> shop) {
        Map<String, Object> owner = shop == null ? null : store.find("users", "user_id", shop.get("user_id"));
        return owner == null ? "" : text(owner.get("phone"));
    }

    /**
     * What the app pays for, by the number it sends (and the payer's uid where it sends one): a pet
     * or a service order (ODOrNu), a share order or a shop's margin deposit (their ids), or an
     * auction bond ("melravel_auction_<auction id>", the payer's). Answered as {ODOrNu, ODReAm, uid,
     * unpaid, paid}: paid once a payment is recorded (or it has a pay time), unpaid while in its
     * kind's unpaid state. Where the number names more than one, the one still to pay.
     */
    static Map<String, Object> anyOrder(Store store, String number, String uid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : store.where("orders", "ODOrNu", number)) {
            found.add(payView(store, number, o.get("ODReAm"), o.get("ODUDID"), in(o, "ODStat", "0"), num(o.get("ODPaTi")) > 0));
        }
        for (Map<String, Object> o : store.where("service_orders", "ODOrNu", number)) {
            found.add(payView(store, number, o.get("ODMone"), o.get("ODUDID"), in(o, "ODStat", "1"), num(o.get("pay_time")) > 0));
        }
        for (Map<String, Object> o : store.where("share_orders", "id", number)) {
            found.add(payView(store, number, o.get("money_total"), o.get("user_id"), in(o, "state", "1"), false));
        }
        for (Map<String, Object> m : store.where("margins", "id", number)) {
            Map<String, Object> shop = store.find("shops", "SDSIID", m.get("shop_id"));
            found.add(payView(store, number, m.get("total_amount"), shop == null ? "" : shop.get("user_id"),
                    in(m, "pay_status", "1", "4"), num(m.get("pay_time")) > 0));
        }
        List<Map<String, Object>> bonds = store.where("auction_bonds", b -> number.equals("melravel_auction_" + text(b.get("auc_id")))
                && text(b.get("user_id")).equals(uid));
        if (!bonds.isEmpty()) {
            boolean paid = bonds.stream().anyMatch(b -> in(b, "paid", "1"));
            found.add(payView(store, number, bonds.get(bonds.size() - 1).get("money"), uid, !paid, paid));
        }
        found.removeIf(v -> !uid.isEmpty() && !uid.equals(v.get("uid")));
        for (Map<String, Object> v : found) {
            if ((Boolean) v.get("unpaid")) return v;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> payView(Store store, String number, Object amount, Object owner,
            boolean unpaidState, boolean paidAt) {
        boolean paid = paidAt || !store.where("payments", p -> text(p.get("order")).equals(number)
                && text(p.get("uid")).equals(text(owner)) && in(p, "state", "paid")).isEmpty();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ODOrNu", number);
        v.put("ODReAm", text(amount));
        v.put("uid", text(owner));
        v.put("unpaid", unpaidState && !paid);
        v.put("paid", paid);
        return v;
    }

    // ---- orders as the lists and the detail read them

    private static boolean in(Map<String, Object> o, String field, String... values) {
        String v = text(o.get(field));
        for (String s : values) {
            if (s.equals(v)) return true;
        }
        return false;
    }

    /** The order lists' tabs by the "type" they send: -1 all, 0 unpaid, 2 to receive, 8 to review, 12 after-sale. */
    private static Predicate<Map<String, Object>> tab(String type) {
        switch (type) {
            case "0":
                return o -> in(o, "ODStat", "0");
            case "2":
                return o -> in(o, "ODStat", "1", "2") && in(o, "service_state", "0", "3");
            case "8":
                return o -> in(o, "ODStat", "7", "8", "13", "90") && in(o, "is_comment", "0")
                        && in(o, "service_state", "0", "3");
            case "12":
                return o -> in(o, "service_state", "1", "2") || in(o, "ODStat", "5", "12", "14", "97");
            default:
                return o -> true;
        }
    }

    private static List<Map<String, Object>> ordersOf(Store store, String userId, String type) {
        List<Map<String, Object>> rows = store.where("orders", o -> text(o.get("ODUDID")).equals(userId)
                && !in(o, "deleted", "1"));
        rows.removeIf(tab(type).negate());
        rows.sort(Comparator.comparing((Map<String, Object> o) -> dbl(o.get("ODOrTi"))).reversed());
        return rows;
    }

    /** An order with its seller's name, avatar, phone and user id (OrderAllBean, MyorderDetailBean). */
    private static Map<String, Object> view(Store store, Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        Map<String, Object> shop = store.find("shops", "SDSIID", o.get("ODSDID"));
        v.put("seller_nickname", shop == null ? "" : text(shop.get("SDName")));
        v.put("seller_avatar", shop == null ? "" : text(shop.get("avatar")));
        v.put("seller_phone", ownerPhone(store, shop));
        v.put("user_id", shop == null ? "" : text(shop.get("user_id")));
        return v;
    }

    private static Map<String, Object> detail(Store store, Map<String, Object> o) {
        Map<String, Object> v = view(store, o);
        if (!text(o.get("log_key")).isEmpty()) {
            Map<String, Object> express = new LinkedHashMap<>();
            express.put("log_type", text(o.get("dist_type")));
            for (String f : new String[] {"log_key", "log_value", "log_conname", "log_conphone"}) {
                express.put(f, text(o.get(f)));
            }
            v.put("expressInfo", express);
        }
        if (!in(o, "service_state", "0", "")) {
            Map<String, Object> service = new LinkedHashMap<>();
            service.put("state", text(o.get("service_state")));
            service.put("times", text(o.get("apply_service_time")));
            service.put("reason", text(o.get("service_reason")));
            service.put("deal_time", text(o.get("deal_time")));
            service.put("deal_result", text(o.get("deal_result")));
            v.put("service_info", service);
        }
        return v;
    }

    private static String date(Object seconds) {
        long s = num(seconds);
        return s == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(s * 1000));
    }

    static void register() {
        registerCart();
        registerSubmit();
        registerPay();
        registerOrders();
        registerAfterSale();
    }

    // ---- the cart

    private static void registerCart() {
        // ShopCartActivity: the user's cart, one group a shop (CartList)
        route("Cart/GetList", (req, store) -> {
            String uid = req.get("uid", "");
            if (user(store, uid) == null) return envelope("error", "请先登录", new ArrayList<>());
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> row : store.where("cart", "user_id", uid)) {
                Map<String, Object> pet = store.find("pets", "PDAuID", row.get("pet_id"));
                if (pet == null) continue;
                String shopId = text(pet.get("SDSDID"));
                Map<String, Object> group = groups.computeIfAbsent(shopId, k -> {
                    Map<String, Object> shop = store.find("shops", "SDSIID", k);
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("PDSDID", k);
                    g.put("SDName", shop == null ? "" : text(shop.get("SDName")));
                    g.put("PDList", new ArrayList<Map<String, Object>>());
                    return g;
                });
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("PDAuID", text(pet.get("PDAuID")));
                item.put("PDSDID", shopId);
                item.put("PDTitl", text(pet.get("PDTitl")));
                item.put("PDCove", text(pet.get("PDCove")));
                item.put("PDSePr", text(pet.get("PDSePr")));
                item.put("PDMaPr", text(pet.get("PDMaPr")));
                item.put("PDStor", text(pet.get("PDStor")));
                item.put("PDSpec", "");
                item.put("PDWeig", "");
                item.put("UDQuan", text(row.get("num")));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> items = (List<Map<String, Object>>) group.get("PDList");
                items.add(item);
            }
            return success("ok", new ArrayList<>(groups.values()));
        });
        // SelectweightPop: pid is "pet-spec-type"; adds num to the cart row of that pet
        route("Cart/RunAdd", (req, store) -> {
            String uid = req.get("uid", "");
            if (user(store, uid) == null) return error("请先登录");
            List<String> ids = petIds(req.get("pid"));
            Map<String, Object> pet = ids.size() == 1 ? store.find("pets", "PDAuID", ids.get(0)) : null;
            if (pet == null) return error("该商品已下架");
            int add = Math.max(1, req.num("num", 1));
            for (Map<String, Object> row : store.where("cart", "user_id", uid)) {
                if (text(row.get("pet_id")).equals(ids.get(0))) {
                    row.put("num", String.valueOf((int) dbl(row.get("num")) + add));
                    return success("加入购物车成功", null);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", uid);
            row.put("pet_id", ids.get(0));
            row.put("num", String.valueOf(add));
            store.insert("cart", "cart_id", row);
            return success("加入购物车成功", null);
        });
        // ShopCartActivity: a new quantity, within the stock
        route("Cart/RunUpdate", (req, store) -> {
            String uid = req.get("uid", "");
            String pid = req.get("pid", "");
            int n = req.num("num", 0);
            Map<String, Object> row = null;
            for (Map<String, Object> r : store.where("cart", "user_id", uid)) {
                if (text(r.get("pet_id")).equals(pid)) row = r;
            }
            if (row == null) return error("商品不在购物车中");
            Map<String, Object> pet = store.find("pets", "PDAuID", pid);
            if (n < 1) return error("数量不能少于1");
            if (pet != null && n > dbl(pet.get("PDStor"))) return error("库存不足");
            row.put("num", String.valueOf(n));
            return success("修改成功", null);
        });
        // ShopCartActivity: removes the pets named in pid ("101" or "101,103")
        route("Cart/RunDelete", (req, store) -> {
            String uid = req.get("uid", "");
            List<String> ids = petIds(req.get("pid"));
            boolean removed = store.table("cart").removeIf(r -> text(r.get("user_id")).equals(uid)
                    && ids.contains(text(r.get("pet_id"))));
            return removed ? success("删除成功", null) : error("商品不在购物车中");
        });
    }

    // ---- order confirmation and submit

    private static void registerSubmit() {
        // NewSubmitOrderActivity: the default address, the pets of pid with num each and their
        // delivery ways (SubmitOrderBean)
        route("Store/Order/GetInfo", (req, store) -> {
            String uid = req.get("uid", "");
            if (user(store, uid) == null) return error("请先登录");
            int n = Math.max(1, req.num("num", 1));
            List<String> ids = petIds(req.get("pid"));
            if (ids.isEmpty()) return error("请选择商品");
            Map<String, Map<String, Object>> byShop = new LinkedHashMap<>();
            double total = 0;
            for (String id : ids) {
                Map<String, Object> pet = store.find("pets", "PDAuID", id);
                String price = pet == null ? null : unitPrice(store, req, uid, pet, n);
                if (price == null || dbl(pet.get("PDStor")) < 1) return error("该商品已下架或已售完");
                Map<String, Object> shop = store.find("shops", "SDSIID", pet.get("SDSDID"));
                String shopName = shop == null ? "" : text(shop.get("SDName"));
                String shopAddr = text(pet.get("SDAddr"));
                Map<String, Object> group = byShop.computeIfAbsent(text(pet.get("SDSDID")), k -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("PDSDID", k);
                    g.put("SDName", shopName);
                    g.put("SDAddr", shopAddr);
                    g.put("PDList", new ArrayList<Map<String, Object>>());
                    return g;
                });
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("PDAuID", id);
                item.put("PDTitl", text(pet.get("PDTitl")));
                item.put("PDCove", text(pet.get("PDCove")));
                item.put("SDCove", shop == null ? "" : text(shop.get("avatar")));
                item.put("PDSePr", price);
                item.put("PDStor", text(pet.get("PDStor")));
                item.put("SDName", shopName);
                item.put("SDAddr", shopAddr);
                item.put("PDType", "0");
                item.put("UDQuan", String.valueOf(n));
                item.put("dist_type", distTypes(store, id));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> items = (List<Map<String, Object>>) group.get("PDList");
                items.add(item);
                total += dbl(price) * n;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UDAddr", defaultAddress(store, uid));
            data.put("ODReAm", money(total));
            data.put("PetDat", new ArrayList<>(byShop.values()));
            return success("ok", data);
        });
        // NewSubmitOrderActivity: an unpaid order of one pet to an address of the user's, the
        // amount worked out here (pickup is free, other ways cost their price a pet)
        route("Store/Order/RunSubmitPet", (req, store) -> {
            String uid = req.get("uid", "");
            if (user(store, uid) == null) return error("请先登录");
            Map<String, Object> pet = store.find("pets", "PDAuID", req.get("pid", ""));
            int n = Math.max(1, req.num("buy_number", 1));
            String price = pet == null ? null : unitPrice(store, req, uid, pet, n);
            if (price == null || dbl(pet.get("PDStor")) < n) return error("该商品已下架或已售完");
            Map<String, Object> address = store.find("addresses", "UAAuID", req.get("delivery_id", ""));
            if (address == null || !text(address.get("uid")).equals(uid)) return error("请选择收货地址");
            String type = req.get("match_id", "");
            Map<String, Object> way = null;
            for (Map<String, Object> d : distTypes(store, pet.get("PDAuID"))) {
                if (text(d.get("dist_type")).equals(type) && dbl(d.get("dist_price")) >= 0) way = d;
            }
            if (way == null) return error("请选择配送方式");
            double goods = dbl(price) * n;
            double freight = "1".equals(type) ? 0 : dbl(way.get("dist_price")) * n;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("ODOrNu", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%02d", ++serial % 100));
            o.put("ODUDID", uid);
            o.put("ODSDID", text(pet.get("SDSDID")));
            o.put("ODPDID", text(pet.get("PDAuID")));
            o.put("ODTitl", text(pet.get("PDTitl")));
            o.put("ODImag", text(pet.get("PDCove")));
            o.put("ODPric", price);
            o.put("ODQuan", String.valueOf(n));
            o.put("ODAmou", money(goods));
            o.put("ODPaFr", money(freight));
            o.put("ODReFr", money(freight));
            o.put("ODReAm", money(goods + freight));
            o.put("ODStat", "0");
            o.put("service_state", "0");
            o.put("is_comment", "0");
            o.put("dist_type", type);
            o.put("ODOrTi", now());
            for (String f : new String[] {"ODPaTi", "ODDeTi", "ODAcTi", "ODOkTi", "ODCaTi"}) o.put(f, "0");
            o.put("ODName", text(address.get("UAAdNa")));
            o.put("ODPhon", text(address.get("UAPhon")));
            o.put("ODAddr", text(address.get("UALoca")).replace(" ", "") + text(address.get("UAAddr")));
            o.put("pet_sex", "1".equals(text(pet.get("sex"))) ? "公" : "母");
            for (String f : new String[] {"log_key", "log_value", "log_conname", "log_conphone"}) o.put(f, "");
            o.put("gift_id", req.get("gift_id", ""));
            o.put("auction_id", req.get("auction_id", ""));
            store.table("orders").add(o);
            Map<String, Object> group = store.find("group_goods", "id", req.get("group_id", ""));
            if (group != null) group.put("sold", String.valueOf(num(group.get("sold")) + n));
            store.table("cart").removeIf(r -> text(r.get("user_id")).equals(uid)
                    && text(r.get("pet_id")).equals(text(pet.get("PDAuID"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ODOrNu", o.get("ODOrNu"));
            data.put("ODMone", o.get("ODReAm"));
            data.put("ODReAm", o.get("ODReAm"));
            return success("下单成功", data);
        });
    }

    private static Map<String, Object> defaultAddress(Store store, String uid) {
        List<Map<String, Object>> mine = store.where("addresses", "uid", uid);
        for (Map<String, Object> a : mine) {
            if ("1".equals(text(a.get("UADefa")))) return a;
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    // ---- payment. The billing services never report a payment, so an order stays unpaid.

    /** What the request's "order" and "uid" name (anyOrder). */
    private static Map<String, Object> requested(Store store, Backend.Req req) {
        return anyOrder(store, req.get("order", ""), req.get("uid", ""));
    }

    /** Why an order (anyOrder's, or null) that is not still to pay can't be paid. */
    private static Map<String, Object> notPayable(Map<String, Object> o) {
        return error(o == null ? "订单不存在" : (Boolean) o.get("paid") ? "订单已支付" : "订单不能支付");
    }

    /** A payment asked of the payment service for an order of anyOrder's, unpaid until it reports. */
    static String prepay(Store store, Map<String, Object> order, String way) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("order", text(order.get("ODOrNu")));
        p.put("uid", text(order.get("uid")));
        p.put("way", way);
        p.put("prepay_id", UUID.randomUUID().toString().replace("-", ""));
        p.put("state", "unpaid");
        store.insert("payments", "pay_id", p);
        return (String) p.get("prepay_id");
    }

    private static void registerPay() {
        // ZhiFuUtil, ActivityOnlinePay: the prepay for WeChat (wxPay, money in fen) or Alipay
        Backend.Route apiPay = (req, store) -> {
            Map<String, Object> o = requested(store, req);
            if (o == null || !(Boolean) o.get("unpaid")) return notPayable(o);
            String type = req.get("type", "");
            String prepay;
            Map<String, Object> data = new LinkedHashMap<>();
            if ("wxPay".equals(type)) {
                prepay = prepay(store, o, type);
                Map<String, Object> wx = new LinkedHashMap<>();
                // The appid and partnerid are fixed values and the map has no package field,
                // whereas a WeChat Pay app payment request carries the app's own appid, the
                // merchant's partnerid and a package of "Sign=WXPay".
                wx.put("appid", "wx0000000000000000");
                wx.put("partnerid", "1000000000");
                wx.put("prepayid", "wx" + prepay);
                wx.put("noncestr", prepay.substring(0, 16));
                wx.put("timestamp", now());
                // The sign is the upper-cased second half of the random 32-character prepay id,
                // and noncestr is its first half. WeChat Pay's sign is a signature computed over
                // the other request fields, so the app SDK gets no valid signature from this stub.
                wx.put("sign", prepay.substring(16).toUpperCase(Locale.ROOT));
                data.put("wxpay", wx);
            } else if ("aliPay".equals(type)) {
                prepay = prepay(store, o, type);
                // Alipay's app SDK expects a signed order string carrying app_id, method,
                // biz_content and sign, among other fields. This string has only the order number,
                // the amount and the prepay id, and it is unsigned.
                data.put("alipay", "out_trade_no=" + o.get("ODOrNu") + "&total_amount=" + o.get("ODReAm") + "&trade_no=" + prepay);
            } else {
                return error("不支持的支付方式");
            }
            return success("ok", data);
        };
        route("ShopPay/ApiPay", apiPay);
        route("MelraVelPay/ApiPay", apiPay);
        // ZhiFuUtil: the Alipay order string (AliBean: data.data)
        route("Alipay/pay", (req, store) -> {
            Map<String, Object> o = requested(store, req);
            if (o == null || !(Boolean) o.get("unpaid")) return notPayable(o);
            Map<String, Object> data = new LinkedHashMap<>();
            // This is the same unsigned three-field string as ApiPay's aliPay branch, not a signed
            // Alipay order string.
            data.put("data", "out_trade_no=" + o.get("ODOrNu") + "&total_amount=" + o.get("ODReAm")
                    + "&trade_no=" + prepay(store, o, "aliPay"));
            return success("ok", data);
        });
        // ZhiFuUtil, ActivityOnlinePay: whether the order has been paid
        Backend.Route syncNotify = (req, store) -> {
            Map<String, Object> o = requested(store, req);
            if (o == null) return error("订单不存在");
            return (Boolean) o.get("paid") ? success("支付成功", null) : error("订单未支付");
        };
        route("ShopPay/SyncNotify", syncNotify);
        route("MelraVelPay/SyncNotify", syncNotify);
    }

    // ---- my pet orders

    private static void registerOrders() {
        // MyOrderActivity: counts of the goods orders by tab (0 unpaid, 2 to receive, 8 to review,
        // 6 after-sale) and of the service orders
        route("User/Order/StateTip", (req, store) -> {
            String uid = req.get("uid", "");
            if (user(store, uid) == null) return error("请先登录");
            Map<String, String> goods = new LinkedHashMap<>();
            String[][] tabs = {{"0", "0"}, {"2", "2"}, {"8", "8"}, {"6", "12"}};
            for (String[] t : tabs) {
                int n = ordersOf(store, uid, t[1]).size();
                if (n > 0) goods.put(t[0], String.valueOf(n));
            }
            Map<String, String> sever = new LinkedHashMap<>();
            for (Map<String, Object> s : store.where("service_orders", "ODUDID", uid)) {
                String state = text(s.get("ODStat"));
                sever.put(state, String.valueOf(Integer.parseInt(sever.getOrDefault(state, "0")) + 1));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods", goods);
            data.put("sever", sever);
            return success("ok", data);
        });
        // OrderFragmentnew: a page of the user's orders on one tab
        route("User/OrderGoods/getOrdersList", (req, store) -> {
            String uid = req.get("user_id", "");
            if (user(store, uid) == null) return error("请先登录");
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> o : page(ordersOf(store, uid, req.get("type", "-1")), req)) {
                page.add(view(store, o));
            }
            return success("ok", page);
        });
        // MyOrderDetailActivityTwo, MyOrderDetailActivity: one order of the user's
        route("User/OrderGoods/getOrdersInfo", (req, store) -> {
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("orders_id", ""));
            if (o == null || !text(o.get("ODUDID")).equals(req.get("user_id", "")) || in(o, "deleted", "1")) {
                return error("订单不存在");
            }
            return success("ok", detail(store, o));
        });
        // NewHuoWuLiuActivity: the carrier (express: company and waybill; land or air: contact,
        // plate or flight, arrival) and the tracking records of a shop's order
        route("Shops/petOrdersExpressInfo", (req, store) -> {
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("orders_id", ""));
            if (o == null || !text(o.get("ODSDID")).equals(req.get("shop_id", ""))) return error("订单不存在");
            if (text(o.get("log_key")).isEmpty()) return error("卖家还未发货");
            String type = text(o.get("dist_type"));
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> record = new ArrayList<>();
            if ("2".equals(type)) {
                data.put("name", text(o.get("log_key")));
                data.put("phone", text(o.get("log_value")));
                for (Map<String, Object> t : store.where("order_tracks", "ODOrNu", o.get("ODOrNu"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("key", text(t.get("key")));
                    r.put("value", text(t.get("value")));
                    record.add(r);
                }
            } else {
                data.put("name", text(o.get("log_conname")));
                data.put("phone", text(o.get("log_conphone")));
                String[][] lines = {{"log_key", text(o.get("log_key"))}, {"arrive", date(o.get("ODDeTi"))}};
                for (String[] l : lines) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("key", l[0]);
                    r.put("value", l[1]);
                    record.add(r);
                }
            }
            data.put("record", record);
            data.put("dist_type", type);
            for (String f : new String[] {"ODPDID", "ODTitl", "ODImag", "ODQuan", "ODPric"}) data.put(f, text(o.get(f)));
            return success("ok", data);
        });
        // NotDataUtil: cancels an unpaid order, or deletes a closed, finished or refunded one
        route("User/OrderGoods/RunGoodCancel", (req, store) -> {
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("order", ""));
            if (o == null || !text(o.get("ODUDID")).equals(req.get("uid", ""))) return error("订单不存在");
            if (in(o, "ODStat", "0")) {
                o.put("ODStat", "9");
                o.put("ODCaTi", now());
                return success("取消成功", null);
            }
            if (in(o, "ODStat", "9", "13", "90", "97")) {
                o.put("deleted", "1");
                return success("删除成功", null);
            }
            return error("该订单不能取消");
        });
    }

    // ---- refund, after-sale, platform, refund detail, comment

    private static void registerAfterSale() {
        // PetTuikuanPop: a paid order not yet shipped goes to refunding (5)
        route("User/OrderGoods/RunRefund", (req, store) -> {
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("order", ""));
            if (o == null || !text(o.get("ODUDID")).equals(req.get("uid", ""))) return error("订单不存在");
            if (req.get("reason", "").isEmpty()) return error("请选择退款原因");
            if (!in(o, "ODStat", "1")) return error("该订单不能申请退款");
            o.put("ODStat", "5");
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("order", text(o.get("ODOrNu")));
            refund.put("user_id", text(o.get("ODUDID")));
            refund.put("reason", req.get("reason"));
            refund.put("money", text(o.get("ODReAm")));
            refund.put("times", now());
            store.insert("refunds", "refund_id", refund);
            return success("退款申请已提交，请等待处理", null);
        });
        // PetShouhouPop: an order in its guarantee period goes to after-sale (service_state 1)
        route("User/OrderGoods/RunAfterSale", (req, store) -> {
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("order", ""));
            if (o == null || !text(o.get("ODUDID")).equals(req.get("uid", ""))) return error("订单不存在");
            if (req.get("apply_service_reason", "").isEmpty()) return error("请选择售后原因");
            if (!in(o, "ODStat", "7", "8") || !in(o, "service_state", "0", "3")) return error("该订单不能申请售后");
            o.put("service_state", "1");
            o.put("apply_service_time", now());
            o.put("service_reason", req.get("apply_service_reason"));
            return success("售后申请已提交，请等待商家处理", null);
        });
        // PingTaiActivity: the platform steps in (service_state 2); photos come as
        // "<base64>|type|<ext>|tc|" one after another
        route("User/OrderGoods/RunPlatform", (req, store) -> {
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("order", ""));
            if (o == null) return error("订单不存在");
            if (req.get("content", "").isEmpty()) return error("请填写申诉内容");
            if (in(o, "service_state", "2")) return error("平台已介入，请耐心等待");
            List<String> images = new ArrayList<>();
            String[] parts = req.get("base", "").split("\\|tc\\|");
            for (String part : parts) {
                String[] img = part.split("\\|type\\|");
                if (img.length != 2 || img[0].isEmpty()) continue;
                String key = "complaint_" + o.get("ODOrNu") + "_" + images.size() + "." + img[1];
                store.uploads.put(key, Base64.getMimeDecoder().decode(img[0]));
                images.add(key);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("order", text(o.get("ODOrNu")));
            c.put("content", req.get("content"));
            c.put("images", String.join(",", images));
            c.put("times", now());
            store.insert("complaints", "complaint_id", c);
            o.put("service_state", "2");
            o.put("involve_time", now());
            return success("平台介入成功", null);
        });
        // OrderCommentActivity: the buyer's comment on a received pet, with three star counts and
        // the uploaded image keys, kept among the pet's comments (PetRoutes' pet_comments, which
        // the pet detail and its comment list read); a service order of the user (Tag "service")
        // goes to ServiceRoutes' service_comments; ShareOrderCommentActivity sends type 2, a
        // share order (EventRoutes)
        route("User/OrderGoods/RunComment2", (req, store) -> {
            if ("2".equals(req.get("type"))) return EventRoutes.commentShareOrder(req, store);
            Map<String, Object> served = ServiceRoutes.commentFromOrderScreen(req, store);
            if (served != null) return served;
            Map<String, Object> o = store.find("orders", "ODOrNu", req.get("orders_id", ""));
            if (o == null || !text(o.get("ODUDID")).equals(req.get("user_id", ""))) return error("订单不存在");
            if (req.get("comment", "").isEmpty()) return error("请填写评价内容");
            if (!in(o, "ODStat", "7", "8", "13", "90")) return error("订单尚未完成，不能评价");
            if (!in(o, "is_comment", "0")) return error("您已评价过该订单");
            List<String> images = new ArrayList<>();
            for (String key : req.get("images", "").split(",")) {
                if (!key.isEmpty()) images.add(key.startsWith("http") ? key : EventRoutes.IMAGE_BASE + key);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("PDUDID", req.get("user_id"));
            c.put("PDSDID", text(o.get("ODSDID")));
            c.put("PDPDID", text(o.get("ODPDID")));
            c.put("PDCont", req.get("comment"));
            c.put("PDCrTi", now());
            c.put("tags", req.get("tags", ""));
            c.put("type", 1);
            c.put("PDImag", images.isEmpty() ? null : images);
            c.put("orders_id", text(o.get("ODOrNu")));
            c.put("pet_star", req.get("pet_star", "5"));
            c.put("user_star", req.get("user_star", "5"));
            c.put("dist_star", req.get("dist_star", "5"));
            store.insert("pet_comments", "PDAuID", c);
            o.put("is_comment", "1");
            return success("评价成功", null);
        });
    }
}
