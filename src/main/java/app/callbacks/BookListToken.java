/*
 * Subclasses TypeTokenBase so that List<BookItem> stays readable by reflection as its generic
 * supertype; PreferenceStore passes its type to Gson.
 */
package app.callbacks;

import java.util.List;

import app.reflect.TypeTokenBase;
import com.elverel.stepupgujarat.beans.BookItem;

public final class BookListToken extends TypeTokenBase<List<BookItem>>  {
}
