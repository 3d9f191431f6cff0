/*
 * Keeps List<SliderButton> as a generic supertype for reflection; getHomeSliders passes its type
 * to Gson.
 */
package app.callbacks;

import java.util.List;

import app.reflect.TypeTokenBase;
import com.elverel.stepupgujarat.beans.SliderButton;

public final class HomeSliderToken  extends TypeTokenBase<List<SliderButton>> {
}
