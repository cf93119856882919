// Stands in for the app's REST back end (which cannot be had): the pregnancy tracker's week guide
// pages and articles, read from a JSON file (pregnancy_guide.json, shipped next to this source).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The file holds {"weeks": [WeekPage of weeks 3 to 40], "articles": [Article]} with the field names
 * of the tracker's models (pregnancytracker.data.model).
 */
final class PregnancyGuide {

    static final String FILE_NAME = "pregnancy_guide.json";

    private final JsonObject guide;

    private PregnancyGuide(JsonObject guide) {
        this.guide = guide;
    }

    /** Reads stubs/server/pregnancy_guide.json under the working directory or a parent of the compiled classes. */
    static PregnancyGuide load() {
        File file = ApiServer.findStubFile(FILE_NAME);
        if (file == null) {
            throw new UncheckedIOException(new IOException("week guide " + FILE_NAME + " not found"));
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new PregnancyGuide(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The page of the week (the weeks before 4 share the page of week 3), or null. */
    JsonObject week(int week) {
        int pageWeek = week < 4 ? 3 : week;
        for (JsonElement page : guide.getAsJsonArray("weeks")) {
            if (page.getAsJsonObject().get("week").getAsInt() == pageWeek) {
                return page.getAsJsonObject();
            }
        }
        return null;
    }

    /** The article with this id, or null. */
    JsonObject article(String articleId) {
        for (JsonElement article : guide.getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("articleId").getAsString().equals(articleId)) {
                return article.getAsJsonObject();
            }
        }
        return null;
    }
}
