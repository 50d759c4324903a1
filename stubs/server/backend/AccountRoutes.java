/*
 * Part of the backend stand-in (see Backend): log-in, the user behind a token, token refresh,
 * SMS codes, registering, passwords and phone, the user agreement, profile edits and a user's
 * public profile.
 */
package backend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static backend.Backend.route;
import static backend.Helpers.now;
import static backend.Helpers.userById;
import static backend.Store.envelope;
import static backend.Store.ok;

public final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The user whose token this is (the app sends some tokens with a leading space), or null. */
    static Map<String, Object> userOf(Store store, String token) {
        Map<String, Object> t = token == null ? null : store.find("tokens", "auth_token", token.trim());
        return t == null ? null : store.find("users", "user_id", t.get("user_id"));
    }

    /** A new token for the user. */
    public static String issueToken(Store store, Object userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("auth_token", UUID.randomUUID().toString().replace("-", ""));
        row.put("user_id", Store.text(userId));
        store.table("tokens").add(row);
        return (String) row.get("auth_token");
    }

    /** The user as the app's UserInfo.User reads it: every field but the password. */
    public static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("password");
        return out;
    }

    static void register() {
        // MyLoginActivity: phone and password; A00000 with a token, P00099 when the user is barred
        route("account/login", (req, store) -> {
            Map<String, Object> user = store.find("users", "phone", req.get("phone", ""));
            if (user == null || !Store.text(user.get("password")).equals(req.get("password"))) {
                return envelope("P00001", "手机号或密码错误", null);
            }
            if ("0".equals(Store.text(user.get("status")))) {
                return envelope("P00099", "您已被限制登录", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth_token", issueToken(store, user.get("user_id")));
            return ok(data);
        });
        // MyLoginActivity, YinDaoActivity: the user behind auth_token; U00003 with the user's id
        // when the token has expired (the app then refreshes it)
        route("account/info", (req, store) -> {
            String token = req.get("auth_token", "").trim();
            Map<String, Object> t = store.find("tokens", "auth_token", token);
            if (t == null) return envelope("U00001", "请先登录", null);
            Map<String, Object> user = store.find("users", "user_id", t.get("user_id"));
            if ("1".equals(Store.text(t.get("expired")))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_id", user.get("user_id"));
                return envelope("U00003", "登录已过期", data);
            }
            return ok(publicUser(user));
        });
        // YinDaoActivity: a new token for user_id in place of auth_token
        route("Account/refresh_token", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("user_id", ""));
            if (user == null) return envelope("U00001", "用户不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth_token", issueToken(store, user.get("user_id")));
            return ok(data);
        });
        registerCodesAndPasswords();
        registerProfile();
    }

    /** True when code is the last one sent to phone; the code is used up then. */
    private static boolean takeCode(Store store, String phone, String code) {
        List<Map<String, Object>> sent = store.where("sms_codes", "phone", phone);
        if (sent.isEmpty() || code == null) return false;
        Map<String, Object> last = sent.get(sent.size() - 1);
        if (!code.trim().equals(Store.text(last.get("code")))) return false;
        store.table("sms_codes").removeAll(sent);
        return true;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static void registerCodesAndPasswords() {
        // MyRegistActivtiy (Retrofit), MyForgetPassWordActivity, NewAccountSecurityActivity: a
        // six-digit code "sent" to phone (kept in sms_codes); A00000, else the msg is shown
        route("SmsSend/Send", (req, store) -> {
            String phone = req.get("phone", "");
            if (phone.isEmpty()) return envelope("P00002", "请输入手机号", null);
            if (!isPhone(phone)) return envelope("P00002", "请输入正确手机号", null);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            row.put("time", now());
            store.table("sms_codes").add(row);
            return envelope(Store.OK, "验证码已发送", null);
        });
        // MyRegistActivtiy (Retrofit): phone, code, password; a new user and a token (A00000)
        route("account/register", (req, store) -> {
            String phone = req.get("phone", "");
            String password = req.get("password", "");
            if (!isPhone(phone)) return envelope("P00002", "请输入正确手机号", null);
            if (password.length() < 6) return envelope("P00004", "密码不能小于6位", null);
            if (store.find("users", "phone", phone) != null) return envelope("P00005", "该手机号已注册", null);
            if (!takeCode(store, phone, req.get("code"))) return envelope("P00003", "验证码错误", null);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("phone", phone);
            user.put("password", password);
            user.put("nickname", "用户" + phone.substring(phone.length() - 4));
            user.put("avatar", "");
            user.put("sex", "");
            user.put("level", "1");
            user.put("shop_id", "");
            user.put("shop_type", "");
            user.put("UDBirt", null);
            user.put("UDJobs", "");
            user.put("UDAddr", "");
            user.put("status", "1");
            user.put("is_auth", "0");
            user.put("zhima_score", "0");
            store.insert("users", "user_id", user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth_token", issueToken(store, user.get("user_id")));
            return ok(data);
        });
        // MyForgetPassWordActivity: phone, code, new password; the user is signed in (A00000 + token)
        route("account/forget_password", (req, store) -> {
            String phone = req.get("phone", "");
            String password = req.get("password", "");
            Map<String, Object> user = store.find("users", "phone", phone);
            if (user == null) return envelope("P00006", "该手机号未注册", null);
            if (password.length() < 6) return envelope("P00004", "密码不能小于6位", null);
            if (!takeCode(store, phone, req.get("code"))) return envelope("P00003", "验证码错误", null);
            user.put("password", password);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth_token", issueToken(store, user.get("user_id")));
            return ok(data);
        });
        // NewPassWordActivity: uid, old_password, new_password, re_password; "success" or error + msg
        route("Password/RunUpdate", (req, store) -> {
            Map<String, Object> user = userById(store, req.get("uid"));
            if (user == null) return envelope("error", "请先登录", null);
            String password = req.get("new_password", "");
            if (!Store.text(user.get("password")).equals(req.get("old_password"))) {
                return envelope("error", "原密码错误", null);
            }
            if (!password.equals(req.get("re_password"))) return envelope("error", "两次输入密码不一致", null);
            if (password.length() < 6) return envelope("error", "密码不能小于6位", null);
            user.put("password", password);
            return envelope("success", "修改成功", null);
        });
        // NewAccountSecurityActivity: uid, the new phone and the code sent to it; "success" or error + msg
        route("Password/resetPhone", (req, store) -> {
            Map<String, Object> user = userById(store, req.get("uid"));
            String phone = req.get("phone", "");
            if (user == null) return envelope("error", "请先登录", null);
            if (!isPhone(phone)) return envelope("error", "请输入正确手机号", null);
            if (store.find("users", "phone", phone) != null) return envelope("error", "该手机号已注册", null);
            if (!takeCode(store, phone, req.get("code"))) return envelope("error", "验证码错误", null);
            user.put("phone", phone);
            return envelope("success", "修改成功", null);
        });
        // UserRegistRule's web page: the agreement kept in the agreements table
        route("Agreement/Reg", (req, store) -> {
            Map<String, Object> a = store.find("agreements", "name", "Reg");
            return "<html><head><meta charset=\"utf-8\"><title>" + a.get("title") + "</title></head><body>"
                    + a.get("content") + "</body></html>";
        });
    }

    private static void registerProfile() {
        // LmMyInfoFixActivity, MyInformationActivity: uid and one of avatar, nickname, sex, birthday
        // (seconds), job, address. "success" with the user; the app reads the new picture's address
        // under data.UDAddr, so after an avatar upload UDAddr carries its URL.
        route("User/Info/RunUpdate", (req, store) -> {
            Map<String, Object> user = userById(store, req.get("uid"));
            if (user == null) return envelope("error", "请先登录", null);
            String picture = null;
            if (req.get("avatar") != null) {
                picture = saveAvatar(store, user, req.get("avatar"));
                if (picture == null) return envelope("error", "头像上传失败", null);
                user.put("avatar", picture);
            }
            if (req.get("nickname") != null) {
                if (req.get("nickname").trim().isEmpty()) return envelope("error", "昵称不能为空", null);
                user.put("nickname", req.get("nickname").trim());
            }
            if (req.get("sex") != null) user.put("sex", req.get("sex"));
            if (req.get("birthday") != null) user.put("UDBirt", req.get("birthday"));
            if (req.get("job") != null) user.put("UDJobs", req.get("job"));
            if (req.get("address") != null) user.put("UDAddr", req.get("address"));
            Map<String, Object> data = publicUser(user);
            if (picture != null) data.put("UDAddr", picture);
            return envelope("success", "修改成功", data);
        });
        // LmOtherUserInfoActivity, LmMyInfoFixActivity: user_id's public profile with its shop and
        // counts; every field a string ("" when unknown); "success" or error + msg
        route("User/Info/userInfo", (req, store) -> {
            Map<String, Object> user = userById(store, req.get("user_id"));
            if (user == null) return envelope("error", "用户不存在", null);
            String shopId = Store.text(user.get("shop_id"));
            Map<String, Object> shop = shopId.isEmpty() ? null : store.find("shops", "SDSIID", shopId);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String f : new String[]{"user_id", "nickname", "avatar", "sex", "UDBirt", "UDJobs", "UDAddr", "level"}) {
                data.put(f, Store.text(user.get(f)));
            }
            data.put("is_auth", Store.text(user.get("is_auth")).isEmpty() ? "0" : Store.text(user.get("is_auth")));
            data.put("zhima_score", Store.text(user.get("zhima_score")).isEmpty() ? "0" : Store.text(user.get("zhima_score")));
            data.put("shop_id", shop == null ? "" : shopId);
            data.put("shop_name", shop == null ? "" : Store.text(shop.get("SDName")));
            data.put("SDLden", shop == null ? "" : Store.text(user.get("shop_type")));
            // published pets of the shop, its finished (13) and settled (90) orders, the user's pet-circle posts, and the
            // shop's good (4-5) and bad (1-2) comments
            data.put("pet_num", String.valueOf(shop == null ? 0 : store.where("pets", "SDSDID", shopId).size()));
            data.put("orders_num", String.valueOf(shop == null ? 0 : store.where("orders",
                    r -> shopId.equals(Store.text(r.get("ODSDID"))) && ("13".equals(Store.text(r.get("ODStat")))
                            || "90".equals(Store.text(r.get("ODStat"))))).size()));
            data.put("bbs_num", String.valueOf(store.where("bbs", r -> "0".equals(Store.text(r.get("pid")))
                    && Store.text(user.get("user_id")).equals(Store.text(r.get("user_id")))).size()));
            data.put("good_num", String.valueOf(shop == null ? 0 : countComments(store, shopId, 4, 5)));
            data.put("bad_num", String.valueOf(shop == null ? 0 : countComments(store, shopId, 1, 2)));
            return envelope("success", "ok", data);
        });
    }

    private static int countComments(Store store, String shopId, int low, int high) {
        return store.where("comments", r -> {
            if (!shopId.equals(Store.text(r.get("shop_id")))) return false;
            try {
                int star = (int) Double.parseDouble(Store.text(r.get("star")));
                return star >= low && star <= high;
            } catch (NumberFormatException e) {
                return false;
            }
        }).size();
    }

    /**
     * The avatar as the app sends it, "<base64>|type|.jpg|tc|": kept among the uploads, answering
     * its URL (the server's image paths serve uploads by name), or null when it is not a picture.
     */
    private static String saveAvatar(Store store, Map<String, Object> user, String value) {
        int type = value.indexOf("|type|");
        int end = value.indexOf("|tc|");
        if (type <= 0 || end < type) return null;
        String ext = value.substring(type + 6, end).replaceAll("[^A-Za-z.]", "");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(value.substring(0, type));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0 || !ext.matches("\\.(jpg|jpeg|png|gif|webp)")) return null;
        String key = "avatar-" + user.get("user_id") + "-" + (store.uploads.size() + 1) + ext;
        store.uploads.put(key, bytes);
        return "http://img-cdn.example/user/" + key;
    }
}
