/*
 * Empty TypeTokenBase subclass fixed to List<TourImage>; TourDetailCallback creates one to get the
 * list Type it passes to Gson.
 */
package ads;

import java.util.List;

import com.elverel.stepupgujarat.beans.TourImage;
import app.reflect.TypeTokenBase;

public final class TourImageListType extends TypeTokenBase<List<TourImage>> {
}
