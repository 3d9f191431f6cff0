/*
 * Gson type token for List<ImageText>; SponsorAdsCallback reads its b field.
 */
package ads;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class SponsorAdsTypeToken extends TypeTokenBase<List<ImageText>> {}
