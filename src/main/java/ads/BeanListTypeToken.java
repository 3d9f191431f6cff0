/*
 * Concrete TypeTokenBase subclass whose declared supertype records the type argument
 * List<District>.
 */
package ads;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class BeanListTypeToken extends TypeTokenBase<List<District>> {

}
