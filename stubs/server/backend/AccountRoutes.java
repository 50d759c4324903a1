/* Part of the backend stand-in (see Backend): log-in, the user behind a token, token refresh. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.route;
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
    }
}
