// Stand-in for the ad SDK's banner view, which no registry here serves. It keeps the banner's
// place in the layout and serves no ad: after a load nothing is loading.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoading() {
        return false;
    }

    public void setAdListener(AdListener adListener) {
    }
}
