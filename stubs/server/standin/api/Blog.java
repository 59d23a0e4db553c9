/*
 * Stand-in blog (WordPress REST API at www.telemetry-app.example/{my|id|th}/wp-json/wp/v2/: posts,
 * knowledge base categories and articles, featured media) and YouTube Data API playlist items,
 * answered from the data files blog.json and youtube.json kept with the stand-in.
 */
package standin.api;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.api.Api.Fail;
import static standin.api.Api.Req;
import static standin.api.Api.arr;
import static standin.api.Api.map;
import static standin.api.Api.num;
import static standin.api.Api.obj;
import static standin.api.Api.str;

final class Blog {
    private Blog() {}

    static Object wordpress(Req r) throws IOException {
        Map<String, Object> site = map(map(Api.data("blog.json")).get(r.seg(0)));
        if (site == null) throw new Fail(404, "Not found");
        if (r.seg.length == 3 && "wp-content".equals(r.seg[1])) {
            media(r);
            return Api.SENT;
        }
        if (r.seg.length != 5 || !"wp-json".equals(r.seg[1]) || !"wp".equals(r.seg[2]) || !"v2".equals(r.seg[3])
                || !r.method.equals("GET")) {
            throw new Fail(404, "No route was found matching the URL and request method");
        }
        String base = "https://www.telemetry-app.example/" + r.seg[0] + "/";
        // Out-of-range per_page is clamped to 1..100 here; WordPress instead rejects such a value
        // with a 400 error.
        int perPage = (int) Math.min(100, Math.max(1, r.query.containsKey("per_page") ? num(r.query.get("per_page")) : 10));
        // The page parameter is ignored and no X-WP-Total headers are sent, unlike WordPress, so
        // every list request gets only its first page.
        switch (r.seg[4]) {
            case "posts": {
                List<Map<String, Object>> posts = filter(site.get("posts"), "categories", r.query.get("categories"));
                posts.sort(Comparator.comparing(p -> str(((Map<?, ?>) p).get("date"))).reversed());
                List<Object> answer = new ArrayList<>();
                for (Map<String, Object> p : posts.subList(0, Math.min(perPage, posts.size()))) {
                    // featured_media reuses the post's own id, where WordPress gives the id of a
                    // separate attachment.
                    Map<String, Object> post = obj("id", p.get("id"), "date", p.get("date"),
                            "link", base + p.get("slug") + "/", "title", rendered(p.get("title")),
                            "excerpt", rendered(p.get("excerpt")), "content", rendered(p.get("content")),
                            "categories", p.get("categories"), "featured_media", p.get("id"));
                    // _embed adds only the featured media here; WordPress also embeds the author
                    // and the terms.
                    if (r.query.containsKey("_embed")) {
                        String url = base + "wp-content/" + p.get("id") + ".png";
                        post.put("_embedded", obj("wp:featuredmedia", java.util.Collections.singletonList(
                                obj("id", p.get("id"), "media_type", "image", "source_url", url))));
                    }
                    answer.add(post);
                }
                return answer;
            }
            case "knowledgebase_category": {
                List<Object> answer = new ArrayList<>();
                for (Object o : arr(site.get("knowledgebase_category"))) {
                    Map<String, Object> c = map(o);
                    int count = filter(site.get("knowledgebase"), "knowledgebase_category", str(c.get("id"))).size();
                    answer.add(obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"), "count", count));
                }
                return answer;
            }
            case "knowledgebase": {
                List<Object> answer = new ArrayList<>();
                for (Map<String, Object> a : filter(site.get("knowledgebase"), "knowledgebase_category", r.query.get("knowledgebase_category"))) {
                    if (answer.size() < perPage) {
                        answer.add(obj("id", a.get("id"), "title", rendered(a.get("title")), "content", rendered(a.get("content")),
                                "knowledgebase_category", a.get("knowledgebase_category")));
                    }
                }
                return answer;
            }
            default:
                throw new Fail(404, "No route was found matching the URL and request method");
        }
    }

    /** Entries of a data list whose id list {@code key} holds one of the comma-separated ids asked (all when none). */
    private static List<Map<String, Object>> filter(Object entries, String key, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : arr(entries)) {
            boolean match = ids == null;
            if (!match) {
                for (String id : ids.split(",")) match |= arr(map(o).get(key)).contains(num(id.trim()));
            }
            if (match) out.add(map(o));
        }
        return out;
    }

    private static Map<String, Object> rendered(Object text) {
        return obj("rendered", text == null ? "" : text);
    }

    /** A post's featured image: one plain colour a post, as a PNG. */
    private static void media(Req r) throws IOException {
        String name = r.seg[2];
        if (!name.endsWith(".png")) throw new Fail(404, "Not found");
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        r.ex.getResponseHeaders().set("Content-Type", "image/png");
        r.ex.sendResponseHeaders(200, png.size());
        r.ex.getResponseBody().write(png.toByteArray());
    }

    /** GET /youtube/v3/playlistItems?playlistId=&key=: the playlist's videos, newest first. */
    static Object youtube(Req r) {
        if (!r.is("GET", 3) || !"playlistItems".equals(r.seg[2])) throw new Fail(404, "Not Found");
        if (Api.empty(r.query.get("key"))) throw new Fail(403, "The request is missing a valid API key.");
        List<Object> videos = arr(map(Api.data("youtube.json")).get(r.query.get("playlistId")));
        if (r.query.get("playlistId") == null || !map(Api.data("youtube.json")).containsKey(r.query.get("playlistId"))) {
            throw new Fail(404, "The playlist identified with the request's playlistId parameter cannot be found.");
        }
        int max = (int) Math.min(50, Math.max(0, r.query.containsKey("maxResults") ? num(r.query.get("maxResults")) : 5));
        List<Object> items = new ArrayList<>();
        for (Object o : videos.subList(0, Math.min(max, videos.size()))) {
            Map<String, Object> v = map(o);
            items.add(obj("kind", "youtube#playlistItem",
                    "snippet", obj("publishedAt", v.get("publishedAt"), "title", v.get("title"),
                            "description", v.get("description"), "playlistId", r.query.get("playlistId"),
                            "thumbnails", obj("default", obj("url", "https://i.ytimg.com/vi/" + v.get("videoId") + "/default.jpg"))),
                    "contentDetails", obj("videoId", v.get("videoId"))));
        }
        // No nextPageToken is returned, unlike the YouTube Data API, so a playlist longer than
        // maxResults cannot be paged through.
        return obj("kind", "youtube#playlistItemListResponse",
                "pageInfo", obj("totalResults", videos.size(), "resultsPerPage", max), "items", items);
    }
}
