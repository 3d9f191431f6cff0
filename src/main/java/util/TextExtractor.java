/*
 * Static helpers that cut pieces out of bridge messages by marker and trim what they return.
 */
package util;

/** Picks parts out of the messages the web login page sends through its JavaScript bridge. */
public final class TextExtractor {
    private TextExtractor() {
    }

    /** The trimmed text between start and the following end; "success 98 name A" gives "98". */
    public static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        // Unlike text.Utils, a missing end marker yields the rest of the text: "success 98" with
        // start "success" and end "name" gives "98".
        return (to < 0 ? text.substring(from) : text.substring(from, to)).trim();
    }

    /** The trimmed text after the first marker, or "" when it is missing. */
    public static String after(String text, String marker) {
        int from = text.indexOf(marker);
        // With the marker absent the result is "", never the whole text.
        return from < 0 ? "" : text.substring(from + marker.length()).trim();
    }
}
