/*
 * Gson type token for List<SocialMediaItem>, used by category-page parsing.
 */
package ads;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class SponsorListTokenDefault extends TypeTokenBase<List<SocialMediaItem>> {
}
