// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no ad is ever fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stands in for Google Mobile Ads' banner AdView. With no fill (InterstitialAd.fill off) the view
 * stays empty and takes no room; with fill it is a plain grey box of its AdSize.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private boolean loading;
    private boolean filled;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Records that a load was asked and fills the view at once when the fill switch is on. */
    public void loadAd(AdRequest request) {
        loading = true;
        filled = InterstitialAd.fill;
        requestLayout();
        invalidate();
    }

    /** True once loadAd has been called. */
    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (filled && adSize != null) {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (filled) {
            canvas.drawColor(Color.LTGRAY);
        }
    }
}
