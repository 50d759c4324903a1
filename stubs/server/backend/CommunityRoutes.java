/* Part of the backend stand-in (see Backend): the pet circle and publishing. */
package backend;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import static backend.Backend.route;
import static backend.Helpers.error;
import static backend.Helpers.listOf;
import static backend.Helpers.now;
import static backend.Helpers.page;
import static backend.Helpers.success;
import static backend.Helpers.user;
import static backend.ServiceRoutes.IMAGES;
import static backend.Store.text;

/*
 * Tables (stubs/server/data/community.json): bbs (posts with pid "0" and their replies with pid =
 * the post's id; type 0 text, 1 photos, 2 video with images [cover, video]), bbs_zan (likes),
 * bbs_tags. The storage SDK's side (token, zone query, form upload) is in ChatRoutes.
 */
public final class CommunityRoutes {

    private CommunityRoutes() {
    }

    // ---- storage

    /** Key of an upload without one: its content hash, keeping the file's extension. */
    static String keyFor(byte[] content, String filename) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(content);
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 10; i++) hex.append(String.format("%02x", sha[i]));
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot).toLowerCase();
        return "up" + hex + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
    }

    // ---- posts

    private static List<Map<String, Object>> repliesOf(Store store, Object postId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.where("bbs", "pid", postId)) {
            Map<String, Object> u = user(store, r.get("user_id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", text(r.get("id")));
            row.put("user_id", text(r.get("user_id")));
            row.put("avatar", u == null ? "" : text(u.get("avatar")));
            row.put("nickname", u == null ? "" : text(u.get("nickname")));
            row.put("content", text(r.get("content")));
            out.add(row);
        }
        return out;
    }

    private static int likes(Store store, Object postId) {
        return store.where("bbs_zan", "bbs_id", postId).size();
    }

    private static boolean liked(Store store, Object postId, String userId) {
        return store.where("bbs_zan", z -> text(postId).equals(text(z.get("bbs_id"))) && text(userId).equals(text(z.get("user_id")))).size() > 0;
    }

    /** LmSelect2Adapter's row (PetAreaBean) or the detail (PetAreaDetailsBean). */
    private static Map<String, Object> postRow(Store store, Map<String, Object> p, String viewer) {
        Map<String, Object> u = user(store, p.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", text(p.get("id")));
        row.put("user_id", text(p.get("user_id")));
        row.put("avatar", u == null ? "" : text(u.get("avatar")));
        row.put("nickname", u == null ? "" : text(u.get("nickname")));
        row.put("content", text(p.get("content")));
        row.put("type", text(p.get("type")));
        row.put("images", listOf(p.get("images")));
        row.put("tags", listOf(p.get("tags")));
        row.put("area", listOf(p.get("area")));
        row.put("zan", String.valueOf(likes(store, p.get("id"))));
        row.put("is_zan", liked(store, p.get("id"), viewer) ? "1" : "0");
        row.put("is_open", false);
        row.put("reply_list", repliesOf(store, p.get("id")));
        return row;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("times"))), Long.parseLong(text(a.get("times")))));
        return rows;
    }

    /** "1|k1|k2" (photos), "2|coverKey|videoKey" (a video) or "-1" (none): the type and the URLs. */
    private static Object[] media(String images) {
        List<String> urls = new ArrayList<>();
        if (images == null || images.isEmpty() || "-1".equals(images)) return new Object[]{"0", urls};
        List<String> parts = new ArrayList<>(Arrays.asList(images.split("\\|")));
        String type = parts.remove(0);
        if (!"1".equals(type) && !"2".equals(type)) return null;
        for (String key : parts) {
            if (key.isEmpty()) return null;
            urls.add(key.startsWith("http") ? key : IMAGES + key);
        }
        if (urls.isEmpty() || ("2".equals(type) && urls.size() != 2)) return null;
        return new Object[]{type, urls};
    }

    private static void deleteWithReplies(Store store, Object id) {
        for (Map<String, Object> r : store.where("bbs", "pid", id)) deleteWithReplies(store, r.get("id"));
        store.table("bbs").removeIf(p -> text(id).equals(text(p.get("id"))));
        store.table("bbs_zan").removeIf(z -> text(id).equals(text(z.get("bbs_id"))));
    }

    static void register() {
        // NewSelectQualityFragmentlm2, OtherPetAreaActivity (puser_id): posts newest first, ten a page
        route("Bbs/lists", (req, store) -> {
            String viewer = req.get("user_id", "");
            String of = req.get("puser_id", "");
            List<Map<String, Object>> posts = newestFirst(store.where("bbs", p -> "0".equals(text(p.get("pid")))
                    && (of.isEmpty() || of.equals(text(p.get("user_id"))))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : page(posts, req)) rows.add(postRow(store, p, viewer));
            return success("ok", rows);
        });
        // LmSelect2Adapter, MyPetAreaDetailsActivity: action 1 likes, 2 takes the like back
        route("Bbs/zan", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            String postId = req.get("bbs_id", "");
            if (store.find("bbs", "id", postId) == null) return error("动态不存在");
            boolean liked = liked(store, postId, userId);
            if ("1".equals(req.get("action"))) {
                if (liked) return error("您已经赞过了");
                Map<String, Object> z = new LinkedHashMap<>();
                z.put("bbs_id", postId);
                z.put("user_id", userId);
                store.table("bbs_zan").add(z);
                return success("点赞成功", null);
            }
            if ("2".equals(req.get("action"))) {
                if (!liked) return error("您还没有赞过");
                store.table("bbs_zan").removeIf(z -> postId.equals(text(z.get("bbs_id"))) && userId.equals(text(z.get("user_id"))));
                return success("取消点赞成功", null);
            }
            return error("参数错误");
        });
        // NewPetAreaUploadActivity (pid 0: a post with tags "a|b", media and place "province|city|district")
        // and the reply boxes (pid = the post)
        route("Bbs/add", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            String content = req.get("content", "").trim();
            if (content.isEmpty()) return error("内容不能为空");
            String pid = req.get("pid", "0");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pid", pid);
            row.put("user_id", userId);
            row.put("content", content);
            row.put("times", now());
            row.put("at_id", req.get("at_id", "-1"));
            row.put("position", req.get("position", ""));
            if (!"0".equals(pid)) {
                if (store.where("bbs", p -> pid.equals(text(p.get("id"))) && "0".equals(text(p.get("pid")))).isEmpty()) {
                    return error("动态不存在");
                }
                row.put("type", "0");
                row.put("images", new ArrayList<>());
                row.put("tags", new ArrayList<>());
                row.put("area", new ArrayList<>());
                store.insert("bbs", "id", row);
                return success("评论成功", null);
            }
            List<String> tags = new ArrayList<>();
            for (String t : req.get("tags", "").split("\\|")) {
                if (t.isEmpty()) continue;
                if (store.find("bbs_tags", "name", t) == null) return error("标签不存在");
                tags.add(t);
            }
            if (tags.isEmpty()) return error("请选择标签");
            Object[] media = media(req.get("images", "-1"));
            if (media == null) return error("图片格式有误");
            List<String> area = new ArrayList<>(Arrays.asList(req.get("area", "").split("\\|")));
            area.removeIf(String::isEmpty);
            if (area.size() == 3) area.remove(0);
            row.put("type", media[0]);
            row.put("images", media[1]);
            row.put("tags", tags);
            row.put("area", area);
            store.insert("bbs", "id", row);
            return success("发布成功", null);
        });
        // MyPetAreaDetailsActivity: one post with its replies
        route("Bbs/info", (req, store) -> {
            Map<String, Object> p = store.find("bbs", "id", req.get("id", ""));
            if (p == null) return error("动态不存在或已删除");
            return success("ok", postRow(store, p, ""));
        });
        // MyPetAreaActivity: the user's posts and replies, newest first, ten a page
        route("Bbs/my_lists", (req, store) -> {
            String userId = req.get("user_id", "");
            if (user(store, userId) == null) return error("请先登录");
            Map<String, Object> u = user(store, userId);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : page(newestFirst(store.where("bbs", "user_id", userId)), req)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", text(p.get("id")));
                row.put("pid", text(p.get("pid")));
                row.put("nickname", text(u.get("nickname")));
                row.put("avatar", text(u.get("avatar")));
                row.put("content", text(p.get("content")));
                List<Object> images = listOf(p.get("images"));
                row.put("images", images.isEmpty() ? "" : text(images.get(0)));
                row.put("times", text(p.get("times")));
                Object of = "0".equals(text(p.get("pid"))) ? p.get("id") : p.get("pid");
                row.put("reply_num", String.valueOf(store.where("bbs", "pid", of).size()));
                rows.add(row);
            }
            return success("ok", rows);
        });
        // MyPetAreaDetailsActivity: the owner deletes a post (with its replies) or a reply
        route("Bbs/delete", (req, store) -> {
            Map<String, Object> p = store.find("bbs", "id", req.get("id", ""));
            if (p == null) return error("动态不存在或已删除");
            if (!text(p.get("user_id")).equals(req.get("user_id", ""))) return error("只能删除自己的动态");
            deleteWithReplies(store, p.get("id"));
            return success("删除成功", null);
        });
        // NewPetAreaUploadActivity, NewQuanFaBuActivity: the tags a post can carry
        route("Bbs/tags_list", (req, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : store.table("bbs_tags")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", text(t.get("id")));
                row.put("name", text(t.get("name")));
                rows.add(row);
            }
            return success("ok", rows);
        });
        // NewSelectQualityFragmentlm2: 2 may publish (a user with an open shop); 1 a shop not yet
        // open; 0 no shop
        route("Bbs/is_auth", (req, store) -> {
            Map<String, Object> u = user(store, req.get("user_id", ""));
            if (u == null) return error("请先登录");
            String shopId = text(u.get("shop_id"));
            String status = shopId.isEmpty() ? "0" : store.find("shops", "SDSIID", shopId) == null ? "1" : "2";
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("status", status);
            return success("ok", d);
        });
    }
}
