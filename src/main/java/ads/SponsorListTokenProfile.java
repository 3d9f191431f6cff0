package ads;

import java.util.List;

/**
 * Instances supply field b to Gson when parsing profile sponsor ads.
 */
public final class SponsorListTokenProfile extends oc.a_2<List<SocialMediaItem>> {
}
