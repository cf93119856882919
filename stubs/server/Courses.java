// Stands in for the app's REST back end (which cannot be had): the course catalogue of the local
// server, read from a JSON file (courses.json, shipped next to this source).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Each course of the file has the fields of the app's Course model plus "accessTypes" (the
 * accessType values it is listed for) and, in chapters and topics, "content" (HTML) and "imageUrl",
 * which are served only by the chapter content call.
 */
final class Courses {

    static final String FILE_NAME = "courses.json";

    private final JsonArray courses;

    Courses(JsonArray courses) {
        this.courses = courses;
        for (JsonElement c : courses) {
            JsonObject course = c.getAsJsonObject();
            JsonArray chapters = array(course, "chapters");
            if (!course.has("totalChapters")) {
                course.addProperty("totalChapters", chapters.size());
            }
            for (JsonElement ch : chapters) {
                JsonObject chapter = ch.getAsJsonObject();
                if (!chapter.has("courseId")) {
                    chapter.add("courseId", course.get("id"));
                }
                for (JsonElement t : array(chapter, "topics")) {
                    JsonObject topic = t.getAsJsonObject();
                    if (!topic.has("chapterId")) {
                        topic.add("chapterId", chapter.get("id"));
                    }
                }
            }
        }
    }

    /**
     * Reads the given file; without one, courses.json from stubs/server/ under the working directory or
     * under a parent of the compiled classes.
     */
    static Courses load(File file) throws IOException {
        if (file == null) {
            file = ApiServer.findStubFile(FILE_NAME);
        }
        if (file == null) {
            throw new IOException("course catalogue " + FILE_NAME + " not found; give it with --courses FILE");
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new Courses(JsonParser.parseReader(reader).getAsJsonArray());
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : 0;
    }

    /** The courses listed for this access type (all when accessType is null), without content. */
    JsonArray all(Integer accessType) {
        JsonArray result = new JsonArray();
        for (JsonElement c : courses) {
            JsonObject course = c.getAsJsonObject();
            boolean listed = accessType == null || !course.has("accessTypes");
            for (JsonElement type : array(course, "accessTypes")) {
                listed |= accessType != null && type.getAsInt() == accessType;
            }
            if (listed) {
                result.add(withoutContent(course));
            }
        }
        return result;
    }

    /** The course with this id without content, or null. */
    JsonObject byId(int id) {
        JsonObject course = find(id);
        return course == null ? null : withoutContent(course);
    }

    private JsonObject find(int id) {
        for (JsonElement c : courses) {
            if (intOf(c.getAsJsonObject(), "id") == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * {content, imageUrl} of the chapter (topicId 0) or of one of its topics, or null when the
     * course, chapter or topic is not there.
     */
    JsonObject content(int courseId, int chapterId, int topicId) {
        JsonObject course = find(courseId);
        if (course == null) {
            return null;
        }
        for (JsonElement ch : array(course, "chapters")) {
            JsonObject chapter = ch.getAsJsonObject();
            if (intOf(chapter, "id") != chapterId) {
                continue;
            }
            if (topicId == 0) {
                return contentOf(chapter);
            }
            for (JsonElement t : array(chapter, "topics")) {
                if (intOf(t.getAsJsonObject(), "id") == topicId) {
                    return contentOf(t.getAsJsonObject());
                }
            }
        }
        return null;
    }

    private static JsonObject contentOf(JsonObject page) {
        JsonObject result = new JsonObject();
        result.add("content", page.get("content"));
        result.add("imageUrl", page.get("imageUrl"));
        return result;
    }

    private static JsonObject withoutContent(JsonObject course) {
        JsonObject copy = course.deepCopy();
        for (JsonElement ch : array(copy, "chapters")) {
            JsonObject chapter = ch.getAsJsonObject();
            chapter.remove("content");
            chapter.remove("imageUrl");
            for (JsonElement t : array(chapter, "topics")) {
                t.getAsJsonObject().remove("content");
                t.getAsJsonObject().remove("imageUrl");
            }
        }
        return copy;
    }
}
