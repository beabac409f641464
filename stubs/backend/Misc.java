/*
 * Stand-in for the app's backend (not the real one): the rest. Splash text and service phone,
 * the latest app version, the home banners (from the seed) and the user's messages.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.err;
import static backend.Backend.obj;
import static backend.Backend.ok;

final class Misc {
    private final Backend b;

    Misc(Backend b) {
        this.b = b;
    }

    Object call(String name, Backend.Req r) {
        Backend.User u = r.user;
        switch (name) {
            case "welcome.php":
                return ok("成功", b.welcome);
            case "version_update.php": {
                int latest = b.version.getIntValue("versionCode");
                return ok("成功", obj("updateStatus", Backend.toInt(r.p("version"), latest) < latest,
                        "versionCode", latest, "versionName", b.version.getString("versionName"),
                        "updateLog", b.version.getString("updateLog"), "updateUrl", b.version.getString("updateUrl")));
            }
            case "indexpic.php":
                return ok("成功", b.banners);
            case "my_messages.php": {
                List<Backend.Message> mine = new ArrayList<>();
                for (Backend.Message m : Backend.newestFirst(new ArrayList<>(b.messages))) {
                    if (m.userId.equals(u.userId)) mine.add(m);
                }
                List<Object> rows = new ArrayList<>();
                for (Backend.Message m : Backend.page(mine, r.p("page"))) {
                    rows.add(obj("messageId", m.messageId, "isNew", m.isNew, "content", m.content, "time", m.time));
                    m.isNew = "0"; // served: read from now on
                }
                return ok("成功", rows);
            }
            case "my_messages_del.php": {
                boolean removed = b.messages.removeIf(m -> m.messageId.equals(r.p("messageId")) && m.userId.equals(u.userId));
                return removed ? ok("删除成功", "") : err(304, "消息不存在");
            }
            default:
                return null;
        }
    }
}
