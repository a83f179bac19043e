package unnamed;

import java.util.regex.Pattern;

/**
 * Reads the visible text of an HTML page's body.
 */
public final class HtmlParser {

    private static final Pattern BODY = Pattern.compile("(?is).*?<body[^>]*>(.*?)(</body>.*)?$");
    private static final Pattern HIDDEN = Pattern.compile("(?is)<(script|style)[^>]*>.*?</\\1>");
    private static final Pattern TAG = Pattern.compile("(?s)<[^>]*>");

    private final String body;

    private HtmlParser(String body) {
        this.body = body;
    }

    public static HtmlParser parse(String html) {
        String text = html == null ? "" : html;
        java.util.regex.Matcher matcher = BODY.matcher(text);
        if (matcher.matches()) {
            text = matcher.group(1);
        }
        text = TAG.matcher(HIDDEN.matcher(text).replaceAll("")).replaceAll("");
        return new HtmlParser(text.replace("&nbsp;", " ").trim());
    }

    /**
     * The body's text without tags, scripts and styles, trimmed; empty for an empty page.
     */
    public String getBody() {
        return body;
    }
}
