/*
 * Binds each loaded native ad into a TemplateView after applying a style that only sets the main
 * background colour. Both type branches perform the same steps with the same colour value.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public final class NativeAdStyleCallback implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd)
    {
        switch (this.type)
        {
            case 0:
            {
                // Each load builds a new NativeTemplateStyle with only its background assigned.
                // setStyles runs before setNativeAd, so the ad is bound with those styles already
                // in place.
                NativeTemplateStyle.Builder tempStyles = new NativeTemplateStyle.Builder();
                ColorDrawable backgroundColor = new ColorDrawable (-1);
                tempStyles.withMainBackgroundColor(backgroundColor);
                this.templateView.setStyles(tempStyles.build());
                this.templateView.setNativeAd (nativeAd);
                break;
            }
            default:
            {
                NativeTemplateStyle.Builder tempStyles = new NativeTemplateStyle.Builder();
                ColorDrawable backgroundColor = new ColorDrawable (-1);
                tempStyles.withMainBackgroundColor(backgroundColor);
                this.templateView.setStyles(tempStyles.build());
                this.templateView.setNativeAd (nativeAd);
            }
        }
    }

    /**
     * The view that receives every ad this listener loads; each load replaces the styles and the
     * ad shown there.
     */
    public final TemplateView templateView;
    /**
     * Chooses the switch branch; 0 and any other value currently produce the same result.
     */
    public final int type;

    public NativeAdStyleCallback (final TemplateView templateView, final int type)
    {
        this.type = type;
        this.templateView = templateView;
    }
}
