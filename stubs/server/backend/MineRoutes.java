/* Part of the backend stand-in (see Backend): addresses, favourites, messages, settings, feedback, member centre. */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.route;
import static backend.Helpers.blank;
import static backend.Helpers.error;
import static backend.Helpers.now;
import static backend.Helpers.page;
import static backend.Helpers.row;
import static backend.Helpers.success;
import static backend.Helpers.userById;
import static backend.Store.text;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register() {
        addresses();
        favourites();
        messages();
        settings();
        feedback();
        member();
    }

    /** The user's address uaid, or null. */
    private static Map<String, Object> address(Store store, String uid, String uaid) {
        for (Map<String, Object> a : store.where("addresses", "uid", uid)) {
            if (text(a.get("UAAuID")).equals(uaid)) return a;
        }
        return null;
    }

    // MyInformMessageAddressActivity, AddressAdapter, MyInformationAddAddressActivity
    private static void addresses() {
        // The list joins region and street with a space: NewSubmitOrderActivity splits the
        // returned "addre" on it.
        route("User/Address/GetList", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : store.where("addresses", "uid", uid)) {
                Map<String, Object> out = row("UAAuID", text(a.get("UAAuID")), "UAAdNa", a.get("UAAdNa"),
                        "UAAddr", text(a.get("UALoca")) + " " + text(a.get("UAAddr")),
                        "UAPhon", a.get("UAPhon"), "UADefa", text(a.get("UADefa")).isEmpty() ? "0" : text(a.get("UADefa")));
                if ("1".equals(out.get("UADefa"))) list.add(0, out); else list.add(out);
            }
            return success("ok", list);
        });
        route("User/Address/GetInfo", (req, store) -> {
            Map<String, Object> a = address(store, req.get("uid"), req.get("uaid", ""));
            if (a == null) return error("地址不存在");
            return success("ok", row("UAAuID", text(a.get("UAAuID")), "UAAdNa", a.get("UAAdNa"), "UAPhon", a.get("UAPhon"),
                    "UALoca", a.get("UALoca"), "UAAddr", a.get("UAAddr"), "UADefa", text(a.get("UADefa"))));
        });
        route("User/Address/RunAdd", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            if (blank(req.get("name")) || blank(req.get("phone")) || blank(req.get("city")) || blank(req.get("address"))) {
                return error("请填写完整的收货信息");
            }
            // A user's first address becomes the default.
            boolean first = store.where("addresses", "uid", uid).isEmpty();
            Map<String, Object> a = row("uid", uid, "UAAdNa", req.get("name").trim(), "UAPhon", req.get("phone").trim(),
                    "UALoca", req.get("city").trim(), "UAAddr", req.get("address").trim(), "UADefa", first ? "1" : "0");
            store.insert("addresses", "UAAuID", a);
            return success("添加成功", row("UAAuID", a.get("UAAuID")));
        });
        route("User/Address/RunUpdate", (req, store) -> {
            Map<String, Object> a = address(store, req.get("uid"), req.get("uaid", ""));
            if (a == null) return error("地址不存在");
            if (blank(req.get("name")) || blank(req.get("phone")) || blank(req.get("city")) || blank(req.get("address"))) {
                return error("请填写完整的收货信息");
            }
            a.put("UAAdNa", req.get("name").trim());
            a.put("UAPhon", req.get("phone").trim());
            a.put("UALoca", req.get("city").trim());
            a.put("UAAddr", req.get("address").trim());
            return success("修改成功", null);
        });
        route("User/Address/RunDelete", (req, store) -> {
            Map<String, Object> a = address(store, req.get("uid"), req.get("uaid", ""));
            if (a == null) return error("地址不存在");
            store.table("addresses").remove(a);
            return success("删除成功", null);
        });
        route("User/Address/SetAddress", (req, store) -> {
            String uid = req.get("uid");
            Map<String, Object> a = address(store, uid, req.get("uaid", ""));
            if (a == null) return error("地址不存在");
            for (Map<String, Object> other : store.where("addresses", "uid", uid)) other.put("UADefa", "0");
            a.put("UADefa", "1");
            return success("设置成功", null);
        });
    }

    // LmCollectPetFragment (type 1, pets), CollectShareFragment (type 2, shares), ScanHistoryActivity
    private static void favourites() {
        route("Store/Pet/get_favorite", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            String type = req.get("type", "1");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> favs = store.where("favorites", r -> uid.equals(text(r.get("uid"))) && type.equals(text(r.get("type"))));
            Collections.reverse(favs); // newest first
            for (Map<String, Object> f : favs) {
                Map<String, Object> item = "2".equals(type) ? shareItem(store, text(f.get("pet_id"))) : petItem(store, text(f.get("pet_id")));
                if (item != null) rows.add(item);
            }
            return success("ok", page(rows, req));
        });
        // Browsing history grouped by day, latest day first
        route("User/Tour/GetList", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            List<Map<String, Object>> tours = store.where("tours", "uid", uid);
            tours.sort((a, b) -> text(b.get("time")).compareTo(text(a.get("time"))));
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> t : tours) {
                Map<String, Object> pet = store.find("pets", "PDAuID", t.get("pet_id"));
                if (pet == null) continue;
                byDay.computeIfAbsent(text(t.get("date")), k -> new ArrayList<>()).add(row(
                        "UTTitl", pet.get("PDTitl"), "UTUDID", uid, "UTImag", pet.get("PDCove"),
                        "UTAddr", pet.get("SDAddr"), "UTPDID", text(pet.get("PDAuID")), "UTAdTi", text(t.get("time")),
                        "UTMaPr", pet.get("PDMaPr"), "UTPrSh", pet.get("PDSePr"), "UTList", new ArrayList<>()));
            }
            List<Map<String, Object>> data = new ArrayList<>();
            byDay.forEach((day, list) -> data.add(row("UDDate", day, "UDList", list)));
            return success("ok", data);
        });
    }

    private static Map<String, Object> petItem(Store store, String petId) {
        Map<String, Object> p = store.find("pets", "PDAuID", petId);
        if (p == null) return null;
        // PDStat: 0 deleted, 1 off the shelf, 2 on sale, 3 barred; pets without one are on sale
        String stat = text(p.get("PDStat")).isEmpty() ? "2" : text(p.get("PDStat"));
        return row("PDAuID", text(p.get("PDAuID")), "PDTitl", p.get("PDTitl"), "PDCove", p.get("PDCove"),
                "PDSePr", text(p.get("PDSePr")), "PDStor", text(p.get("PDStor")), "PDStat", stat);
    }

    private static Map<String, Object> shareItem(Store store, String shareId) {
        Map<String, Object> s = store.find("shares", "id", shareId);
        if (s == null) return null;
        return row("id", text(s.get("id")), "name", s.get("name"), "images", s.get("images"),
                "price_day", text(s.get("price_day")), "price_total", text(s.get("price_total")),
                "status", text(s.get("status")), "PDStat", text(s.get("status")));
    }

    // SysMessageActivity, MyNotificationPushActivity
    private static void messages() {
        route("Common/push_log", (req, store) -> {
            List<Map<String, Object>> logs = store.where("push_logs", "type", req.get("type", "1"));
            logs.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("times"))), Long.parseLong(text(a.get("times")))));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> l : page(logs, req)) {
                data.add(row("content", l.get("content"), "times", text(l.get("times"))));
            }
            return success("ok", data);
        });
        route("User/Setting/SetPush", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            String pushIs = req.get("pushis", "").trim();
            if (!"0".equals(pushIs) && !"1".equals(pushIs)) return error("参数错误");
            Map<String, Object> s = store.find("push_settings", "uid", uid);
            if (s == null) {
                s = row("uid", uid);
                store.table("push_settings").add(s);
            }
            s.put("pushIs", pushIs);
            return success("设置成功", row("pushIs", pushIs));
        });
        route("User/Setting/GetPushInfo", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            Map<String, Object> s = store.find("push_settings", "uid", uid);
            // push is on until the user turns it off
            return success("ok", row("pushIs", s == null ? "1" : text(s.get("pushIs"))));
        });
    }

    // UpdateManager and the help and rule pages
    private static void settings() {
        // The newest published version; the app compares it with its own versionCode.
        route("Home/update", (req, store) -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> v : store.table("app_versions")) {
                if (latest == null || Long.parseLong(text(v.get("version"))) > Long.parseLong(text(latest.get("version")))) latest = v;
            }
            if (latest == null) return error("暂无版本信息");
            return success("ok", row("name", latest.get("name"), "version", Long.parseLong(text(latest.get("version"))),
                    "url", latest.get("url"), "content", latest.get("content"), "state", Long.parseLong(text(latest.get("state")))));
        });
        for (String path : new String[]{"Agreement/about", "User/Help", "Agreement/help", "Agreement/rules_level",
                "Agreement/rules_auth", "Agreement/trade_rule", "Agreement/Release"}) {
            route(path, (req, store) -> {
                Map<String, Object> page = store.find("pages", "path", req.path);
                if (page == null) return error("页面不存在");
                return html(text(page.get("title")), "<p>" + escape(text(page.get("body"))) + "</p>");
            });
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    // MySetFeedBack, EditFeedBackActivity, ReportDetialActivity (and its callers' check), ReportCommonActivity
    private static void feedback() {
        // fg 2 asks the user's current answer ("2": none yet), 1 or 0 records it
        route("Setting/RunOpinion", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            String fg = req.get("fg", "");
            Map<String, Object> o = store.find("opinions", "uid", uid);
            if ("2".equals(fg)) return success("ok", row("OpiLik", o == null ? "2" : text(o.get("OpiLik"))));
            if (!"0".equals(fg) && !"1".equals(fg)) return error("参数错误");
            if (o == null) {
                o = row("uid", uid);
                store.table("opinions").add(o);
            }
            o.put("OpiLik", fg);
            return success("感谢您的评价", row("OpiLik", fg));
        });
        route("Forum/Tips/GetList", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            if (blank(req.get("content"))) return error("反馈内容不能为空");
            store.insert("feedback", "id", row("uid", uid, "content", req.get("content").trim(),
                    "time", now()));
            return success("提交成功", null);
        });
        // Whether the user may report this listing: once a listing
        route("Report/SataeTip", (req, store) -> {
            if (userById(store, req.get("uid")) == null) return error("请先登录");
            if (reported(store, req.get("uid"), req.get("sid", ""), req.get("pid", ""))) return error("您已举报过，请等待平台处理");
            return success("ok", null);
        });
        route("Report/RunSubmit", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            if (blank(req.get("content"))) return error("举报内容不能为空");
            if (!req.get("phone", "").matches("1\\d{10}")) return error("请输入正确的手机号");
            if (reported(store, uid, req.get("sid", ""), req.get("pid", ""))) return error("您已举报过，请等待平台处理");
            store.insert("reports", "id", row("uid", uid, "sid", req.get("sid", ""), "pid", req.get("pid", ""),
                    "type", req.get("type", ""), "content", req.get("content"), "phone", req.get("phone"), "images", "", "defendantid", ""));
            return success("举报成功，平台将尽快处理", null);
        });
        // A report on a user met in chat: content is a JSON list of reasons and the description
        route("Report/RunSubmit1", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            if (blank(req.get("defendantid"))) return error("举报对象不存在");
            if (blank(req.get("content")) || "[]".equals(req.get("content").trim())) return error("请选择举报内容");
            store.insert("reports", "id", row("uid", uid, "sid", "", "pid", "", "type", req.get("type", ""),
                    "content", req.get("content"), "phone", "", "images", req.get("images", ""), "defendantid", req.get("defendantid")));
            return success("举报成功", null);
        });
    }

    private static boolean reported(Store store, String uid, String sid, String pid) {
        for (Map<String, Object> r : store.where("reports", "uid", uid)) {
            if (text(r.get("sid")).equals(sid) && text(r.get("pid")).equals(pid)) return true;
        }
        return false;
    }

    // MemberCenterActivity (pages), CodeActivity, GGLPopWindow
    private static void member() {
        route("Coupon/GetList", (req, store) -> {
            Map<String, Object> u = userById(store, req.get("uid"));
            if (u == null) return html("优惠券", "<p>请先登录</p>");
            StringBuilder b = new StringBuilder();
            for (Map<String, Object> c : store.where("coupons", "uid", req.get("uid"))) {
                b.append("<div class=\"coupon\"><b>").append(escape(text(c.get("name")))).append("</b> ￥")
                        .append(text(c.get("money"))).append("（满").append(text(c.get("full"))).append("可用，")
                        .append(text(c.get("end_time"))).append("到期）</div>");
            }
            return html("优惠券", b.length() == 0 ? "<p>暂无优惠券</p>" : b.toString());
        });
        route("User/User/Member", (req, store) -> {
            Map<String, Object> u = userById(store, req.get("uid"));
            if (u == null) return html("会员中心", "<p>请先登录</p>");
            int coupons = store.where("coupons", "uid", req.get("uid")).size();
            return html("会员中心", "<p>" + escape(text(u.get("nickname"))) + "</p><p>会员等级：LV" + escape(text(u.get("level")))
                    + "</p><p>可用优惠券：" + coupons + "张</p>");
        });
        // The user's invite code (made on first ask) and the users who joined with it
        route("Common/invite", (req, store) -> {
            String uid = req.get("user_id");
            if (userById(store, uid) == null) return error("请先登录");
            Map<String, Object> code = store.find("invite_codes", "user_id", uid);
            if (code == null) {
                code = row("user_id", uid, "code", "MX" + Long.toString(100000 + Long.parseLong(uid) * 7919, 36).toUpperCase());
                store.table("invite_codes").add(code);
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> i : store.where("invites", "inviter", uid)) {
                Map<String, Object> u = userById(store, text(i.get("user_id")));
                if (u != null) users.add(row("nickname", u.get("nickname"), "avatar", u.get("avatar"), "createtime", text(i.get("createtime"))));
            }
            return success("ok", row("code", code.get("code"), "users", users));
        });
        // One scratch card a paid order of the user's; msg carries the prize
        route("Common/scratch", (req, store) -> {
            String uid = req.get("uid");
            if (userById(store, uid) == null) return error("请先登录");
            String order = req.get("order", "");
            Map<String, Object> paid = blank(order) ? null : OrderRoutes.anyOrder(store, order, uid);
            if (paid == null) return error("订单不存在");
            if (!(Boolean) paid.get("paid")) return error("订单未支付");
            for (Map<String, Object> s : store.where("scratches", "order", order)) {
                if (uid.equals(text(s.get("uid")))) return error("该订单已刮过奖了");
            }
            List<Map<String, Object>> prizes = store.table("prizes");
            if (prizes.isEmpty()) return error("活动已结束");
            Map<String, Object> prize = prizes.get(store.table("scratches").size() % prizes.size());
            store.insert("scratches", "id", row("uid", uid, "order", order, "prize", prize.get("name")));
            return success(text(prize.get("name")), null);
        });
    }
}
