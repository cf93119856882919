/*
 * Keeps a persistent map from page URL to local file path in a single Paper book entry. Each add
 * reads the whole map, inserts one entry and writes the whole map back, while each lookup reads
 * the map afresh, so nothing is held in memory between calls.
 */
package com.tormezo.trocandofraldas.data.database;

import android.text.TextUtils;

import com.tormezo.trocandofraldas.data.model.WebPage;

import io.paperdb.Paper;

import java.io.File;
import java.util.HashMap;

/**
 * This class provide methods to read and write the web pages data in the database
 */
public class WebPageProvider {

    private static final String KEY_WEB_PAGES = "web_pages";

    public static void addWebPage(WebPage webPage) {
        if (webPage == null)
            return;

        HashMap<String, String> webPages = getWebPages();
        // The map keeps one value per key, so adding a page whose URL is already stored replaces
        // the earlier file path.
        webPages.put(webPage.getUrl(), webPage.getFilePath());
        Paper.book().write(KEY_WEB_PAGES, webPages);
    }

    private static HashMap<String, String> getWebPages() {
        HashMap<String, String> allWebPages = Paper.book().read(KEY_WEB_PAGES);
        // When nothing has been written yet, an empty map is returned, so callers can put and get
        // without null checks.
        if (allWebPages == null)
            allWebPages = new HashMap<>();

        return allWebPages;
    }

    public static String getWebPageFilePath(String url) {
        if (url == null)
            return null;

        HashMap<String, String> webPages = getWebPages();
        String filePath = webPages.get(url);
        return filePath;
    }

    public static boolean isWebPageExist(String url) {
        if (url == null)
            return false;

        HashMap<String, String> webPages = getWebPages();
        String filePath = webPages.get(url);
        // A recorded path counts only if the file is still on disk; an entry whose file was
        // deleted gives false here, although getWebPageFilePath still returns its path.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.exists();
        } else
            return false;
    }
}
