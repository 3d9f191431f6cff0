package app.feed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

public final class BrandColorTarget
        extends o3.c_2 {
    @Override
    public final void e(Object resource, p3.d_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) HomeFragment.rootView.findViewById(R.id.relImage))
                .setImageBitmap(bitmap);
        // The bitmap is shown whether or not a swatch is found. Without one, the header keeps its
        // earlier colours.
        k1.b_2 palette = new k1.b_2.b_3(bitmap).a();
        k1.b_2.d_2 vibrantSwatch = (k1.b_2.d_2) palette.c.
                getOrDefault(k1.c_2.f, null);
        // Tint the brand header with the colour picked from the loaded image
        if (vibrantSwatch != null) {
            View relBackSet = HomeFragment.rootView.findViewById(R.id.relBackSet);
            // The same colour value goes to the background, both icons and the brand text.
            relBackSet.setBackgroundColor(vibrantSwatch.d);
            i0.a_2.g(((ImageView) HomeFragment.rootView.findViewById(R.id.
                            imgLocationHome)).getDrawable(),
                    vibrantSwatch.d);
            i0.a_2.g(((ImageView) HomeFragment.rootView.findViewById(R.id.imgCall)).getDrawable(),
                    vibrantSwatch.d);
            ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrand)).
                    setTextColor(vibrantSwatch.d);
        }
    }

    @Override
    public final void i(Drawable drawable) {
    }
}
