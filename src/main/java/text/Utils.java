/*
 * Static helpers that strip a label from a text or cut out the text between markers.
 */
package text;

/** String helpers for the labelled texts that pushes and links carry. */
public final class Utils {
    private Utils() {
    }

    /** The text without the label, trimmed: ("Reg. No. : 12", "Reg. No. : ") gives "12". */
    public static String removeText(String text, String label) {
        // Every occurrence of the label is removed, not only the first.
        return text.replace(label, "").trim();
    }

    /** The text between the first start marker and the following end marker, or "" when either is missing. */
    public static String getStringBetween(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end marker is searched for only after the start marker, so an end text that lies
        // inside the start marker is not matched.
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }
}
