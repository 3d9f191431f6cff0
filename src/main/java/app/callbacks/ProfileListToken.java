/*
 * Keeps List<EventItem> as a generic supertype for reflection, for Gson deserialisation.
 */
package app.callbacks;

import java.util.List;

import app.reflect.TypeTokenBase;
import com.elverel.stepupgujarat.beans.EventItem;

public final class ProfileListToken extends TypeTokenBase<List<EventItem>> {
}
