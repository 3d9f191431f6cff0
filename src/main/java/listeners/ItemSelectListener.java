/*
 * Handles an avatar tap by switching on mode; only mode 2 acts, treating target as a
 * GetOnlyProfileImgActivity and updating its stored avatar id and its views.
 */
package listeners;

import android.content.Context;
import android.view.View;

import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.squareup.picasso.Picasso;

import app.avatar.AvatarSelectListener;
import app.quiz.AvatarItem;

/**
 * Avatar taps; mode picks the screen. 2: GetOnlyProfileImgActivity keeps the avatar id for the
 * submit, shows the avatar and hides the letter and its colours.
 */
public final class ItemSelectListener implements AvatarSelectListener {
    /**
     * Any mode other than 2 leaves the tap without effect.
     */
    public final int mode;
    /**
     * Must be a GetOnlyProfileImgActivity when mode is 2, or the cast in onAvatarSelected throws
     * ClassCastException.
     */
    public final Object target;

    public ItemSelectListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAvatarSelected(AvatarItem avatar) {
        switch (mode) {
            case 2: {
                GetOnlyProfileImgActivity activity = (GetOnlyProfileImgActivity) target;
                // Stored under QuizAvtarID in the STEPUPKUTCH preferences; apply writes in the
                // background.
                activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE)
                        .edit().putString("QuizAvtarID", avatar.getAvtarId()).apply();
                activity.currentLanguage = activity.LANG_HINDI;
                Picasso.get().load(avatar.getImage()).into(activity.profileImage);
                activity.colorLine.setVisibility(View.GONE);
                activity.tagView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
