/*
 * Appends the resource string for id to sb and returns the builder's whole content.
 */
package helpers;

import android.content.Context;

/** String helper of AddBookActivity's labels. */
public final class AppHelper {
    public static String localized(Context context, int id, StringBuilder sb) {
        // Changes sb in place, so earlier text comes first. For example, "Title: " plus the
        // resource "Book" gives "Title: Book", and sb then holds that string too.
        return sb.append(context.getString(id)).toString();
    }
}
