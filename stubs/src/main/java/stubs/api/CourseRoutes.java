/*
 * Part of the API server stand-in (see ApiServer): the course routes (recommendations and lists of
 * the red lecture hall, the school and the knowledge base; a course's lessons and the user's progress
 * in them; the live detail; the mini courses and their likes; search).
 */
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

final class CourseRoutes {

    /** How many courses a recommendation and each section of the combined search show. */
    static final int RECOMMEND = 4;
    static final int SEARCH_ALL = 3;

    private CourseRoutes() {
    }

    static void register(ApiServer server) {
        server.route("api/course/redRecommend", (call, s) -> CommonRoutes.page(courses(s, call, "red", null), 1, RECOMMEND));
        server.route("api/course/schoolRecommend", (call, s) -> CommonRoutes.page(courses(s, call, "school", null), 1, RECOMMEND));
        server.route("api/course/redList", (call, s) -> paged(call, courses(s, call, "red", null)));
        server.route("api/course/schoolList", (call, s) -> paged(call, courses(s, call, "school", null)));
        server.route("api/course/knowledgeList", (call, s) -> paged(call, courses(s, call, "knowledge", null)));

        // a course with its lessons in order, each with the user's last position and progress
        server.route("api/course/info", (call, s) -> {
            JsonObject course = course(s, call.require("id"), null);
            String user = GrowRoutes.userOf(call, s);
            JsonArray pool = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("lessons")) {
                JsonObject lesson = e.getAsJsonObject().deepCopy();
                if (!lesson.get("courseId").getAsString().equals(course.get("id").getAsString())) {
                    continue;
                }
                JsonObject progress = progress(s, user, lesson.get("id").getAsString());
                lesson.addProperty("userTime", progress == null ? 0 : progress.get("userTime").getAsInt());
                lesson.addProperty("rate", progress == null ? 0 : progress.get("rate").getAsInt());
                pool.add(lesson);
            }
            JsonObject answer = new JsonObject();
            answer.add("courseInfo", withUser(s, user, course));
            answer.add("poolList", pool);
            return answer;
        });

        // the user's position (seconds) in a lesson; a finished lesson counts as 100 %
        server.route("api/course/uploadProgress", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            String lessonId = call.require("lessonId");
            JsonObject lesson = UserRoutes.findBy(s.data().getAsJsonArray("lessons"), "id", lessonId);
            if (lesson == null || !lesson.get("courseId").getAsString().equals(call.require("courseId"))) {
                throw new ApiServer.ApiError(404, "课时不存在");
            }
            int duration = lesson.get("duration").getAsInt();
            int time = Math.max(0, Math.min(call.intParam("time", 0), duration));
            boolean complete = Boolean.parseBoolean(call.param("complete"));
            JsonObject progress = progress(s, user, lessonId);
            if (progress == null) {
                progress = new JsonObject();
                progress.addProperty("userId", user);
                progress.addProperty("lessonId", lessonId);
                s.data().getAsJsonArray("lessonProgress").add(progress);
            }
            int rate = complete ? 100 : duration == 0 ? 0 : time * 100 / duration;
            progress.addProperty("userTime", complete ? 0 : time);
            progress.addProperty("rate", Math.max(rate, progress.has("rate") ? progress.get("rate").getAsInt() : 0));
            return JsonNull.INSTANCE;
        });

        server.route("api/live/detail", (call, s) -> LiveRoutes.withRoom(call, s, withUser(s, GrowRoutes.userOf(call, s), course(s, call.require("id"), "red"))));

        // mini party courses (type 1) or mini videos (type 2), with the user's like
        server.route("api/mini/list", (call, s) -> {
            String type = call.require("type");
            JsonArray minis = new JsonArray();
            for (JsonElement e : courses(s, call, "mini", null)) {
                if (type.equals(e.getAsJsonObject().get("miniType").getAsString())) {
                    minis.add(e);
                }
            }
            return paged(call, minis);
        });

        // a like, or taking it back when the user has already liked the course
        server.route("api/mini/like", (call, s) -> {
            String user = GrowRoutes.requireUser(call, s);
            JsonObject course = course(s, call.require("id"), "mini");
            JsonArray likes = s.data().getAsJsonArray("miniLikes");
            for (int i = 0; i < likes.size(); i++) {
                JsonObject like = likes.get(i).getAsJsonObject();
                if (like.get("userId").getAsString().equals(user) && like.get("courseId").equals(course.get("id"))) {
                    likes.remove(i);
                    course.addProperty("likeCount", course.get("likeCount").getAsInt() - 1);
                    return JsonNull.INSTANCE;
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("userId", user);
            like.add("courseId", course.get("id"));
            likes.add(like);
            course.addProperty("likeCount", course.get("likeCount").getAsInt() + 1);
            return JsonNull.INSTANCE;
        });

        // the first few of each kind whose title (or book name) holds the key
        server.route("api/search/all", (call, s) -> {
            String key = call.require("key");
            JsonObject answer = new JsonObject();
            answer.add("courses", CommonRoutes.page(search(s, call, "course", key), 1, SEARCH_ALL));
            answer.add("minis", CommonRoutes.page(search(s, call, "mini", key), 1, SEARCH_ALL));
            answer.add("books", CommonRoutes.page(search(s, call, "book", key), 1, SEARCH_ALL));
            return answer;
        });

        // one kind, paged, under that kind's own name (courses, minis or books)
        server.route("api/search/list", (call, s) -> {
            String type = call.require("type");
            String field = type.equals("course") ? "courses" : type.equals("mini") ? "minis" : type.equals("book") ? "books" : null;
            if (field == null) {
                throw new ApiServer.ApiError(400, "不支持的搜索分类 " + type);
            }
            JsonObject answer = new JsonObject();
            answer.add(field, paged(call, search(s, call, type, call.require("key"))));
            return answer;
        });
    }

    private static JsonArray paged(ApiCall call, JsonArray rows) throws ApiServer.ApiError {
        return CommonRoutes.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
    }

    /** The courses of a category (or of every course category when it is null), by their sort. */
    private static JsonArray courses(ApiServer s, ApiCall call, String category, String key) {
        String user = GrowRoutes.userOf(call, s);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean inCategory = category == null ? !c.get("category").getAsString().equals("mini")
                    : c.get("category").getAsString().equals(category);
            if (inCategory && (key == null || c.get("title").getAsString().toLowerCase(Locale.ROOT).contains(key))) {
                rows.add(withUser(s, user, c));
            }
        }
        rows.sort(java.util.Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        JsonArray answer = new JsonArray();
        rows.forEach(answer::add);
        return answer;
    }

    private static JsonArray search(ApiServer s, ApiCall call, String type, String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (type.equals("book")) {
            JsonArray books = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("books")) {
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                    books.add(e);
                }
            }
            return books;
        }
        return courses(s, call, type.equals("mini") ? "mini" : null, k);
    }

    /** The course with this id (of this category, when given), or a failed answer. */
    private static JsonObject course(ApiServer s, String id, String category) throws ApiServer.ApiError {
        JsonObject c = UserRoutes.findBy(s.data().getAsJsonArray("courses"), "id", id);
        if (c == null || (category != null && !c.get("category").getAsString().equals(category))) {
            throw new ApiServer.ApiError(404, "课程不存在");
        }
        return c;
    }

    /** A copy of a course as this user sees it: their like and their progress in its lessons. */
    private static JsonObject withUser(ApiServer s, String user, JsonObject course) {
        JsonObject c = course.deepCopy();
        boolean liked = false;
        for (JsonElement e : s.data().getAsJsonArray("miniLikes")) {
            JsonObject like = e.getAsJsonObject();
            liked |= like.get("userId").getAsString().equals(user) && like.get("courseId").equals(c.get("id"));
        }
        c.addProperty("likeStatus", liked ? 1 : 0);
        int lessons = 0;
        int rates = 0;
        for (JsonElement e : s.data().getAsJsonArray("lessons")) {
            if (e.getAsJsonObject().get("courseId").equals(c.get("id"))) {
                lessons++;
                JsonObject p = progress(s, user, e.getAsJsonObject().get("id").getAsString());
                rates += p == null ? 0 : p.get("rate").getAsInt();
            }
        }
        c.addProperty("lessonNum", lessons);
        c.addProperty("progress", lessons == 0 ? 0 : rates / lessons);
        return c;
    }

    private static JsonObject progress(ApiServer s, String user, String lessonId) {
        if (user == null) {
            return null;
        }
        for (JsonElement e : s.data().getAsJsonArray("lessonProgress")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userId").getAsString().equals(user) && p.get("lessonId").getAsString().equals(lessonId)) {
                return p;
            }
        }
        return null;
    }
}
