package ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

import drawable.DrawableTint;
import palette.ColorPalette;
import palette.PaletteTarget;
import target.LoadTarget;
import transition.LoadTransition;

public final class PaletteImageTarget extends LoadTarget {

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Object resource, LoadTransition transition) {
        // Any resource that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;

        ((ImageView) HomeFragment.rootView.findViewById(R.id.relImage)).setImageBitmap(bitmap);

        ColorPalette palette = new ColorPalette.PaletteBuilder(bitmap).build();

        ColorPalette.PaletteSwatch swatch = palette.selectedSwatches.
                getOrDefault(PaletteTarget.BACKGROUND, null);

        // Without a background swatch only the image is set, and the other views keep their
        // current colours.
        if (swatch != null) {

            // The one swatch colour goes to the background, both icons and the brand text, so they
            // always match.
            int color = swatch.rgb;

            HomeFragment.rootView.findViewById(R.id.relBackSet).
                    setBackgroundColor(color);

            DrawableTint.applyTint(((ImageView) HomeFragment.rootView.
                    findViewById(R.id.imgLocationHome)).getDrawable(), color);

            DrawableTint.applyTint(((ImageView) HomeFragment.rootView.
                    findViewById(R.id.imgCall)).getDrawable(), color);

            ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrand)).
                    setTextColor(color);
        }
    }
}
