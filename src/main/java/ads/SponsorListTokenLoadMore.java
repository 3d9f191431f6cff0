/*
 * Gson type token for List<SocialMediaItem>, used by loadMorePosts parsing.
 */
package ads;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class SponsorListTokenLoadMore extends TypeTokenBase<List<SocialMediaItem>> {
}
