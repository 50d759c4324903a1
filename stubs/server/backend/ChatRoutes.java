/* Part of the backend stand-in (see Backend): chat, sharing, video, city and place. */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.route;
import static backend.Helpers.nowSeconds;
import static backend.Store.envelope;

final class ChatRoutes {

    /** The storage account and bucket that upload tokens are made for. */
    private static final String STORAGE_AK = "melravel-ak";
    private static final String BUCKET = "melravel";

    /** Rows of a shop's pet list (Shop/GetList) and share list (Shops/shareList). */
    private static final int PAGE_SIZE = 10;

    private ChatRoutes() {
    }

    static void register() {
        // MainActivity: the chat token of user_id; the chat service reads the user from the text
        // before '@'
        route("Rongyun/get_token", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("user_id", ""));
            if (user == null) return envelope("error", "用户不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", Store.text(user.get("user_id")) + "@" + UUID.randomUUID().toString().replace("-", ""));
            return envelope("success", "ok", data);
        });
        // MainActivity: name and picture of a chat user (RongYunUserInForBean); a shop owner's
        // shop name and picture come first there
        route("Rongyun/get_user_info", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("user_id", ""));
            if (user == null) return envelope("error", "用户不存在", null);
            Map<String, Object> shop = shopOf(store, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", user.get("nickname"));
            data.put("avatar", user.get("avatar"));
            data.put("shop_name", shop == null ? "" : shop.get("SDName"));
            data.put("shop_avatar", shop == null ? "" : shop.get("avatar"));
            return envelope("success", "ok", data);
        });
        // Chat plugins and portrait taps: the user with this id, his shop (SDSIID, "" for none)
        // and phone (SDPhon)
        route("Common/getInfo", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("id", ""));
            if (user == null) return envelope("error", "用户不存在", null);
            Map<String, Object> shop = shopOf(store, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", user.get("user_id"));
            data.put("nickname", user.get("nickname"));
            data.put("avatar", user.get("avatar"));
            data.put("SDSIID", shop == null ? "" : shop.get("SDSIID"));
            data.put("SDName", shop == null ? "" : shop.get("SDName"));
            data.put("SDPhon", user.get("phone"));
            return envelope("success", "ok", data);
        });
        // WxGzActivity (the chat's title bar): the official account's name and QR code picture
        route("Common/qrcode", (req, store) -> envelope("success", "ok", store.table("official_accounts").get(0)));
        // The map SDK's place search (NewSelectLocation), as its web service answers it: places
        // whose name, type or address holds the keywords, in the city when one is sent
        route("v3/place/text", (req, store) -> {
            String keywords = req.get("keywords", "");
            String city = req.get("city", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> place : store.table("places")) {
                String text = Store.text(place.get("name")) + Store.text(place.get("type")) + Store.text(place.get("address"));
                if (!keywords.isEmpty() && !text.contains(keywords)) continue;
                if (!city.isEmpty() && !Store.text(place.get("cityname")).startsWith(city)
                        && !city.equals(Store.text(place.get("citycode"))) && !city.equals(Store.text(place.get("adcode")))) continue;
                found.add(place);
            }
            return places(found, req);
        });
        // Places within radius metres of location ("lng,lat"), nearest first
        route("v3/place/around", (req, store) -> {
            String[] at = req.get("location", "0,0").split(",");
            double lng = Double.parseDouble(at[0]);
            double lat = Double.parseDouble(at[1]);
            int radius = req.num("radius", 3000);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> place : store.table("places")) {
                String[] p = Store.text(place.get("location")).split(",");
                long distance = Math.round(metres(lat, lng, Double.parseDouble(p[1]), Double.parseDouble(p[0])));
                if (distance > radius) continue;
                Map<String, Object> row = new LinkedHashMap<>(place);
                row.put("distance", String.valueOf(distance));
                found.add(row);
            }
            found.sort((a, b) -> Long.compare(Long.parseLong(Store.text(a.get("distance"))), Long.parseLong(Store.text(b.get("distance")))));
            return places(found, req);
        });
        // The upload screens and the chat's video plugins: a storage upload token for the user;
        // its policy names the bucket and, from type (e.g. "imfile/"), the prefix of the keys
        // that the storage gives files sent without one
        route("Common/getQiniuToken", (req, store) -> {
            Map<String, Object> user = store.find("users", "user_id", req.get("user_id", ""));
            if (user == null) return envelope("error", "请先登录", null);
            Map<String, Object> policy = new LinkedHashMap<>();
            policy.put("scope", BUCKET);
            policy.put("deadline", nowSeconds() + 3600);
            policy.put("saveKey", req.get("type", "") + "$(etag)$(ext)");
            String encoded = Base64.getUrlEncoder().encodeToString(Backend.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", STORAGE_AK + ":" + UUID.randomUUID().toString().replace("-", "") + ":" + encoded);
            return envelope("success", "ok", data);
        });
        // The storage SDK's question where to upload for this key and bucket: our upload hosts
        route("v2/query", (req, store) -> {
            if (!STORAGE_AK.equals(req.get("ak")) || !BUCKET.equals(req.get("bucket"))) {
                return envelope("631", "no such bucket", null);
            }
            Map<String, Object> hosts = new LinkedHashMap<>();
            hosts.put("main", new String[]{"upload.qiniup.com"});
            hosts.put("backup", new String[]{"up.qiniup.com"});
            Map<String, Object> up = new LinkedHashMap<>();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) up.put(kind, hosts);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ttl", 86400);
            answer.put("up", up);
            return answer;
        });
        // The storage SDK's form upload: the file under the given key, else under the token's
        // saveKey (prefix, content hash, the file name's extension); answers the key
        route("", (req, store) -> {
            if (req.host == null || !(req.host.startsWith("upload.qiniup.com") || req.host.startsWith("up.qiniup.com"))) {
                return envelope("404", "no such route: ", null);
            }
            byte[] file = req.files.get("file");
            String[] token = req.get("token", "").split(":");
            if (file == null || token.length != 3 || !STORAGE_AK.equals(token[0])) {
                return envelope("401", "bad token", null);
            }
            Map<?, ?> policy = Backend.GSON.fromJson(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8), Map.class);
            String hash = sha1(file);
            String key = req.get("key");
            if (key == null || key.isEmpty()) {
                String name = req.get("file.filename", "");
                String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
                key = Store.text(policy.get("saveKey")).replace("$(etag)", hash).replace("$(ext)", ext);
            }
            // served back by the last part of its address, which the server matches in lower case
            store.uploads.put(key.substring(key.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT), file);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("key", key);
            answer.put("hash", hash);
            return answer;
        });
        // DingWeiCityActivity: the cities to choose from, with their centres
        route("Screening/GetCityList", (req, store) -> envelope("success", "ok", store.table("cities")));
    }

    /** A page (offset rows a page, page from 1) of places in the map web service's answer. */
    private static Map<String, Object> places(List<Map<String, Object>> found, Backend.Req req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("count", String.valueOf(found.size()));
        answer.put("info", "OK");
        answer.put("infocode", "10000");
        answer.put("pois", Store.page(found, req.num("page", 1), req.num("offset", 20)));
        return answer;
    }

    /** Distance in metres between two points on the earth. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String sha1(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The user's shop (by the users' shop_id, else the shop he owns), or null. */
    private static Map<String, Object> shopOf(Store store, Map<String, Object> user) {
        String shopId = Store.text(user.get("shop_id"));
        Map<String, Object> shop = shopId.isEmpty() ? null : store.find("shops", "SDSIID", shopId);
        return shop != null ? shop : store.find("shops", "user_id", user.get("user_id"));
    }
}
