/*
 * Keeps List<BookItem> as a generic supertype for reflection, like BookListToken.
 */
package app.callbacks;

import java.util.List;

import app.reflect.TypeTokenBase;
import com.elverel.stepupgujarat.beans.BookItem;

public final class ItemListToken extends TypeTokenBase<List<BookItem>> {
}
