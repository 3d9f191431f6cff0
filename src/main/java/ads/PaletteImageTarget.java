/*
 * Glide target that shows a loaded bitmap in the home screen's relImage view and derives an accent
 * color from it with Palette. It applies that color to the background panel, two icons and the
 * brand text, all found under HomeFragment.rootView.
 */
package ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


public final class PaletteImageTarget extends CustomTarget<Bitmap> {

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;

        ((ImageView) HomeFragment.rootView.findViewById(R.id.relImage)).setImageBitmap(bitmap);

        // Palette.generate works synchronously on the calling thread.
        Palette palette = Palette.from(bitmap).generate();

        Palette.Swatch swatch = palette.
                getSwatchForTarget(Target.VIBRANT);

        // When the bitmap yields no vibrant swatch, only the image is updated and the earlier
        // colors stay as they were.
        if (swatch != null) {

            int color = swatch.getRgb();

            HomeFragment.rootView.findViewById(R.id.relBackSet).
                    setBackgroundColor(color);

            DrawableCompat.setTint(((ImageView) HomeFragment.rootView.
                    findViewById(R.id.imgLocationHome)).getDrawable(), color);

            DrawableCompat.setTint(((ImageView) HomeFragment.rootView.
                    findViewById(R.id.imgCall)).getDrawable(), color);

            ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrand)).
                    setTextColor(color);
        }
    }
}
