/*
 * Keeps List<SocialMediaItem> as a generic supertype for reflection, for Gson deserialisation.
 */
package app.callbacks;

import java.util.List;

import ads.SocialMediaItem;
import app.reflect.TypeTokenBase;

public final class TemplateListToken extends TypeTokenBase<List<SocialMediaItem>> {
}
