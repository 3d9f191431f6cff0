/*
 * Receives a bitmap loaded through Glide, shows it in the relImage view of HomeFragment's root
 * view, and colours the brand header to match it. Palette extracts a vibrant swatch from the
 * bitmap. Its RGB colour becomes the background of relBackSet, the tint of the location and call
 * icons, and the colour of the brand text.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BrandColorTarget
        extends CustomTarget<Bitmap> {
    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) HomeFragment.rootView.findViewById(R.id.relImage))
                .setImageBitmap(bitmap);
        // Palette.generate runs synchronously, so the colours are known before this method
        // returns.
        Palette palette = Palette.from(bitmap).generate();
        // getSwatchForTarget returns null when no colour fits the vibrant target; then only the
        // image changes and the header keeps its earlier colours.
        Palette.Swatch vibrantSwatch = palette.
                getSwatchForTarget(Target.VIBRANT);
        // Tint the brand header with the colour picked from the loaded image
        if (vibrantSwatch != null) {
            View relBackSet = HomeFragment.rootView.findViewById(R.id.relBackSet);
            relBackSet.setBackgroundColor(vibrantSwatch.getRgb());
            DrawableCompat.setTint(((ImageView) HomeFragment.rootView.findViewById(R.id.
                            imgLocationHome)).getDrawable(),
                    vibrantSwatch.getRgb());
            DrawableCompat.setTint(((ImageView) HomeFragment.rootView.findViewById(R.id.imgCall)).getDrawable(),
                    vibrantSwatch.getRgb());
            ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrand)).
                    setTextColor(vibrantSwatch.getRgb());
        }
    }

    /**
     * Nothing is reset when Glide clears the load, so the views keep the last bitmap and colours.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
