package ads;

import java.util.List;

/**
 * Instances supply field b to Gson when parsing category-feed sponsor ads.
 */
public final class SponsorListTokenDefault extends oc.a_2<List<SocialMediaItem>> {
}
