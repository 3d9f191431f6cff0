/*
 * A single callback that hands the chosen AvatarItem to its listener.
 */
package app.avatar;

import app.quiz.AvatarItem;

/** Told which avatar of the grid was tapped. */
public interface AvatarSelectListener {
    void onAvatarSelected(AvatarItem avatar);
}
