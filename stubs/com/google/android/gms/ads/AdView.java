// Stand-in for the Google Mobile Ads SDK (not served by Maven Central here); it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty view; layout attributes such as adSize and adUnitId are ignored. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's loadAd throws when ad size or unit ID is unset; this stub never throws or loads.
     */
    public void loadAd(AdRequest adRequest) {
        // No ad is served.
    }
}
