/*
 * Gson type token for List<SocialMediaItem>, used by profile-post parsing.
 */
package ads;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class SponsorListTokenProfile extends TypeTokenBase<List<SocialMediaItem>> {
}
