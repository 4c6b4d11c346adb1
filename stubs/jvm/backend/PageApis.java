/*
 * Part of the backend stand-in (see BackendServer): the web pages that the app's cards link to,
 * from data/pages.json (each page's title, paragraphs and links to other pages).
 *   link/config?type=N   the link of a card of type N: {"link":{"show":true,"url":...}} as JSON text
 *   /pages/<name>        the page as HTML
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;

final class PageApis {

    private PageApis() {
    }

    static void register(Map<String, BackendServer.Api> apis) {
        apis.put("/link/config", PageApis::link);
    }

    private static JSONObject pages() {
        return (JSONObject) BackendServer.data("pages.json");
    }

    private static String link(BackendServer.Request request) {
        String type = request.param("type");
        JSONObject link = new JSONObject(true);
        link.put("show", false);
        for (Map.Entry<String, Object> page : pages().entrySet()) {
            if (String.valueOf(((JSONObject) page.getValue()).get("type")).equals(type)) {
                link.put("show", true);
                link.put("url", request.base + "pages/" + page.getKey());
            }
        }
        JSONObject config = new JSONObject(true);
        config.put("link", link);
        return config.toJSONString();
    }

    static void page(HttpExchange exchange) throws IOException {
        JSONObject page = pages().getJSONObject(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        StringBuilder html = new StringBuilder();
        if (page != null) {
            html.append("<html><head><title>").append(page.getString("title")).append("</title></head><body><h1>")
                    .append(page.getString("title")).append("</h1>");
            for (Object text : page.getJSONArray("text")) {
                html.append("<p>").append(text).append("</p>");
            }
            for (Object link : page.getJSONArray("links")) {
                html.append("<p><a href=\"/pages/").append(link).append("\">")
                        .append(pages().getJSONObject((String) link).getString("title")).append("</a></p>");
            }
            html.append("</body></html>");
        }
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
