package ads;

import java.util.List;

/**
 * Instances supply field b to Gson when parsing load-more sponsor ads.
 */
public final class SponsorListTokenLoadMore extends oc.a_2<List<SocialMediaItem>> {
}
