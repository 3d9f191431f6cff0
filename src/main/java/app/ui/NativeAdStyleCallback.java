package app.ui;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.t30;

import app.ads.LogTag;
import app.callbacks.NativeAdStyles;

/**
 * Styles the given TemplateView when its native ad finishes loading.
 */
public final class NativeAdStyleCallback implements LogTag.AdLoadListener {
    @Override
    public final void onAdLoaded (final t30 nativeAd)
    {
        switch (this.type)
        {
            case 0:
            {
                // Each load builds a new NativeAdStyles with only its background assigned.
                // setStyles runs before setNativeAd, so the ad is bound with those styles already
                // in place.
                NativeAdStyles tempStyles = new NativeAdStyles();
                ColorDrawable backgroundColor = new ColorDrawable (-1);
                tempStyles.background = backgroundColor;
                this.templateView.setStyles (tempStyles);
                this.templateView.setNativeAd (nativeAd);
                break;
            }
            default:
            {
                NativeAdStyles tempStyles = new NativeAdStyles();
                ColorDrawable backgroundColor = new ColorDrawable (-1);
                tempStyles.background = backgroundColor;
                this.templateView.setStyles (tempStyles);
                this.templateView.setNativeAd (nativeAd);
            }
        }
    }

    public final TemplateView templateView;
    public final int type;

    public NativeAdStyleCallback (final TemplateView templateView, final int type)
    {
        this.type = type;
        this.templateView = templateView;
    }
}
