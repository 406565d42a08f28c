// Part of the stand-in backend (see BackendServer): the endpoints of one area of the app.
// Main screen area: the message centre (list, unread count, mark all read, detail page). The
// profile hub's score and invoicing data are served by MyEndpoints.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

final class MainEndpoints {

    static final String P = AccountEndpoints.P;

    private MainEndpoints() {
    }

    static void register(BackendServer server) {
        server.on(P + "/msg/queryMsgList", true, MainEndpoints::queryMsgList);
        server.on(P + "/msg/getUnreadNum", true, MainEndpoints::getUnreadNum);
        server.on(P + "/msg/tagAllMsgRead", true, MainEndpoints::tagAllMsgRead);
        Store store = server.store();
        server.onGet("/msg/detail/", rest -> {
            JsonObject msg = store.find("messages", "userMsgId", rest);
            return msg == null ? null : ("<html><body><h3>" + text(msg, "msgTitle") + "</h3><p>" + text(msg, "createdTimeStr")
                    + "</p><p>" + text(msg, "msgContent") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The user's messages, newest first. */
    static List<JsonObject> messages(Call c, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("messages")) {
            if (text(user, "userId").equals(text(e.getAsJsonObject(), "userId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        return list;
    }

    static boolean unread(JsonObject msg) {
        return blank(text(msg, "readTimeStr"));
    }

    static JsonObject queryMsgList(Call c) {
        List<JsonObject> all = messages(c, c.user());
        int pageIndex = Math.max(1, AccountEndpoints.parseInt(c.param("pageIndex")));
        int pageSize = AccountEndpoints.parseInt(c.param("pageSize"));
        c.check(pageSize > 0, "1030", "分页参数错误");
        JsonArray page = new JsonArray();
        long unread = 0;
        for (int i = 0; i < all.size(); i++) {
            JsonObject msg = all.get(i);
            if (i >= (pageIndex - 1) * pageSize && i < pageIndex * pageSize) {
                JsonObject item = msg.deepCopy();
                item.remove("userId");
                item.remove("msgContent");
                if (!blank(text(msg, "msgDetailUrl"))) {
                    item.addProperty("msgDetailUrl", c.baseUrl() + text(msg, "msgDetailUrl"));
                }
                page.add(item);
            }
            unread += unread(msg) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.add("appUserMsgDtoList", page);
        out.addProperty("totalNum", all.size());
        out.addProperty("totalUnreadNum", unread);
        return out;
    }

    /** msgTypes (a list, or text split at commas) narrows the count to those message types. */
    static JsonObject getUnreadNum(Call c) {
        List<String> types = new ArrayList<>();
        if (c.has("msgTypes")) {
            JsonElement e = c.params.get("msgTypes");
            if (e.isJsonArray()) {
                for (JsonElement t : e.getAsJsonArray()) {
                    types.add(t.getAsString());
                }
            } else if (!blank(c.param("msgTypes"))) {
                types.addAll(Arrays.asList(c.param("msgTypes").split("\\s*,\\s*")));
            }
        }
        int count = 0;
        for (JsonObject msg : messages(c, c.user())) {
            if (unread(msg) && (types.isEmpty() || types.contains(text(msg, "msgType")))) {
                count++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalUnreadNum", String.valueOf(count));
        return out;
    }

    static JsonObject tagAllMsgRead(Call c) {
        long now = System.currentTimeMillis();
        String nowStr = MyEndpoints.format(now);
        for (JsonObject msg : messages(c, c.user())) {
            if (unread(msg)) {
                msg.addProperty("readTime", now);
                msg.addProperty("readTimeStr", nowStr);
            }
        }
        return new JsonObject();
    }
}
