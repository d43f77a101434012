/*
 * Part of the API server stand-in (see ApiServer): the home tab's content, gathered from the home
 * tables of the seed: banners, news (top ones first, then newest first), activities (newest first)
 * and the courses of each section; with a token it issued, the user's credits too.
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/home/index", (call, s) -> {
            JsonObject answer = new JsonObject();
            answer.add("banners", s.data().getAsJsonArray("homeBanners"));
            answer.add("news", sorted(s.data().getAsJsonArray("homeNews"),
                    Comparator.<JsonObject>comparingInt(n -> -n.get("topStatus").getAsInt())
                            .thenComparing(n -> n.get("createTime").getAsString(), Comparator.reverseOrder())));
            answer.add("activities", sorted(s.data().getAsJsonArray("homeActivities"),
                    Comparator.<JsonObject>comparingLong(a -> -a.get("startTime").getAsLong())));
            String[][] sections = {{"recommends", "recommend"}, {"classes", "class"}, {"reds", "red"},
                    {"minis", "mini"}, {"knowledges", "knowledge"}};
            for (String[] section : sections) {
                JsonArray courses = new JsonArray();
                for (JsonElement e : s.data().getAsJsonArray("homeCourses")) {
                    if (section[1].equals(e.getAsJsonObject().get("section").getAsString())) {
                        courses.add(e);
                    }
                }
                answer.add(section[0], courses);
            }
            JsonObject user = UserRoutes.sessionUser(call, s);
            if (user != null) {
                answer.addProperty("creditScore", user.get("credits").getAsString());
            }
            return answer;
        });
    }

    private static JsonArray sorted(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject());
        }
        list.sort(order);
        JsonArray answer = new JsonArray();
        list.forEach(answer::add);
        return answer;
    }
}
