/*
 * Holds the URL a page file came from and the path it was saved under; both are fixed at
 * construction and the getters only return them.
 */
package com.tormezo.trocandofraldas.data.model;

/**
 * A file of a web page kept for offline reading: the URL it was downloaded from and the local path
 * it is saved under.
 */
public class WebPage {
    private final String url;
    private final String filePath;

    public WebPage(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
