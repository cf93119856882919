/*
 * Saves a web page and its images, scripts and stylesheets to a hidden folder on external storage.
 * onHandleIntent lists the page itself plus the assets found by parsing it with Jsoup. It then
 * downloads each URL that WebPageProvider does not already record. If parsing fails, the page
 * itself stays in the list. executeDownloadTask registers a file in the provider only after a full
 * copy, so failed files are tried again on the next request for the page.
 */
package com.tormezo.trocandofraldas.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.tormezo.trocandofraldas.data.database.WebPageProvider;
import com.tormezo.trocandofraldas.data.model.WebPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebPageDownloadService extends IntentService {

    private static final String TAG = WebPageDownloadService.class.getSimpleName();

    public static final String KEY_WEB_PAGE_LINK = "web_page_link";

    /**
     * Every download must resolve inside this folder; the page goes at its top level and its
     * assets into a subfolder named after the page.
     */
    private static final String FOLDER_PATH = Environment.getExternalStorageDirectory() + "/.TrocandoFraldas/";

    public WebPageDownloadService() {
        super("WebPageDownloadService");
    }

    public static void startService(Context context, String webPageUrl) {
        Intent intent = new Intent(context, WebPageDownloadService.class);
        intent.putExtra(KEY_WEB_PAGE_LINK, webPageUrl);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String webPageLink = intent.getStringExtra(KEY_WEB_PAGE_LINK);
            if (!TextUtils.isEmpty(webPageLink)){
                List<WebPage> downloadFiles = new ArrayList<>();
                // The page file gets .html appended when its name has no dot. Example: a link
                // ending in blog/ is saved as blog.html.
                downloadFiles.add(new WebPage(webPageLink,
                        FOLDER_PATH + getFileName(webPageLink, ".html")));
                try {
                    downloadFiles.addAll(getDownloadFiles(webPageLink,
                            FOLDER_PATH + getFileNameWithoutExtension(webPageLink) + "/"));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                for (WebPage downloadFile : downloadFiles){
                    if (!WebPageProvider.isWebPageExist(downloadFile.getUrl())){
                        executeDownloadTask(downloadFile);
                    }
                }
            }
        }
    }

    private List<WebPage> getDownloadFiles(String webPageUrl, String folderPath) throws IOException {
        List<String> fileUrls = new ArrayList<>();
        Document doc = Jsoup.connect(webPageUrl).get();
        // Only img and script src values and stylesheet link hrefs are kept; the abs: prefix makes
        // Jsoup resolve relative URLs against the page URL.
        Elements media = doc.select("[src]");
        Elements imports = doc.select("link[href]");
        for (Element src : media) {
            if (src.tagName().equals("img") || src.tagName().equals("script")) {
                fileUrls.add(src.attr("abs:src"));
            }
        }
        for (Element link : imports) {
            if (link.attr("rel").equalsIgnoreCase("stylesheet")) {
                fileUrls.add(link.attr("abs:href"));
            }
        }

        List<WebPage> downloadFiles = new ArrayList<>();
        for (String link : fileUrls) {
            downloadFiles.add(new WebPage(link, folderPath + getFileName(link)));
        }

        return downloadFiles;
    }

    private String getFileName(String url, String defaultExtension) {
        String name = getFileName(url);

        if (!name.contains(".") && defaultExtension != null) {
            name += defaultExtension;
        }

        return name;
    }

    /**
     * Takes the last path segment after trimming one trailing slash, and cuts off the query.
     * Example: a/b/page.php?id=2 gives page.php.
     */
    private String getFileName(String url) {
        String name = url;
        if (name.charAt(name.length() - 1) == '/'){
            name = name.substring(0, name.length() - 1);
        }
        String[] urlParts = name.split("/");
        String[] nameParts = urlParts[urlParts.length - 1].split("\\?");
        return nameParts[0];
    }

    private static boolean isInsideFolder(File file) throws IOException {
        // Canonical paths resolve any .. segments before the check. The trailing separator stops a
        // sibling folder whose name merely starts with the same text from passing.
        String base = new File(FOLDER_PATH).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private String getFileNameWithoutExtension(String url) {
        String name = getFileName(url);
        // Keeps the text before the first dot: jquery.min.js gives jquery.
        String[] nameParts = name.split("\\.");
        if (nameParts.length > 0) {
            return nameParts[0];
        }
        return name;
    }

    private boolean executeDownloadTask(WebPage downloadFile) {

        boolean success = false;

        File download = new File(downloadFile.getFilePath());
        try {
            if (!isInsideFolder(download)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        File folder = new File(download.getParent());
        folder.mkdirs();

        try {
            URL url = new URL(downloadFile.getUrl());
            String protocol = url.getProtocol();
            // Only http and https URLs are fetched; other schemes are refused before a connection
            // is opened.
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
                return false;
            }
            URLConnection connection = url.openConnection();
            connection.connect();

            // download the file
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(download);

            // Copies in 4 KB chunks until read returns -1 at end of stream.
            byte data[] = new byte[4096];
            int count;
            try {
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            } finally {
                output.flush();
                output.close();
                input.close();
            }

            // Recorded only after the copy finishes without an exception, so a failed download is
            // attempted again next time.
            WebPageProvider.addWebPage(downloadFile);
            success = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;

    }
}
