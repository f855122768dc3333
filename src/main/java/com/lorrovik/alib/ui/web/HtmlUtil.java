package com.lorrovik.alib.ui.web;

/**
 * Wraps an HTML fragment from the server into a whole page for a WebView: a mobile viewport,
 * images no wider than the screen, and long words wrapped.
 */
public class HtmlUtil {

    public static String htmlFormat(String html) {
        // A null fragment gives a page with an empty body. Any other text goes in as it is, with
        // no escaping.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>body{margin:8px;word-wrap:break-word;word-break:break-all;}"
                + "img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html)
                + "</body></html>";
    }
}
