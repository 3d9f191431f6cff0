/*
 * A single callback that gives the tapped SocialMediaItem to the host so it can be edited.
 */
package app.listeners;

import ads.SocialMediaItem;

/**
 * Image actions of a positive-world post on AddPositiveWorldActivity: edit replaces the image.
 */
public interface PositiveWorldCallback {
    void onEdit(SocialMediaItem item);
}
