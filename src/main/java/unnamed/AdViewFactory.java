/*
 * Builds a native ad layout in code when invoked with a Context. A vertical LinearLayout holding a
 * label, icon, headline, advertiser, body, media area and call-to-action is wrapped in a
 * NativeAdLayout. The four colors given to the constructor are the only styling inputs, and every
 * size is written in dp and scaled by the screen density. After the children are added, the icon,
 * headline, advertiser, body and call-to-action are registered on the ad layout, and the media
 * view is attached through a NativeAdTag set as the layout's tag.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdViewFactory implements mt1 {
    public final int primaryTextColor;
    public final int headlineTextColor;
    public final int ctaTextColor;
    public final int ctaBackgroundColor;

    public AdViewFactory(final int primaryTextColor, final int headlineTextColor, final int ctaTextColor, final int ctaBackgroundColor) {
        this.primaryTextColor = primaryTextColor;
        this.headlineTextColor = headlineTextColor;
        this.ctaTextColor = ctaTextColor;
        this.ctaBackgroundColor = ctaBackgroundColor;
    }



    @Override
    public final Object invoke(final Object p1) {
        // The argument must be a Context; anything else fails with ClassCastException at this
        // cast.
        Context context = (Context) p1;
        // Each pixel size below is dp times this density, truncated by the int cast; at density
        // 2.0 the 10 dp padding becomes 20 px and the 36 dp icon becomes 72 px.
        final float dp = context.getResources().getDisplayMetrics().density;
        final NativeAdLayout adView = new NativeAdLayout(context);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int p = (int) (10 * dp);
        content.setPadding(p, p, p, p);
        // Label
        final TextView adLabel = new TextView(context);
        adLabel.setText("An\u00fancio");
        // The primary color is read once and reused for the label, advertiser and body text.
        int _primaryTextColor = this.primaryTextColor;
        adLabel.setTextColor(_primaryTextColor);
        adLabel.setTextSize(10f);
        // Icon
        final ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new LinearLayout.LayoutParams((int) (36 * dp), (int) (36 * dp)));
        // Headline
        final TextView headline = new TextView(context);
        headline.setTextColor(this.headlineTextColor);
        headline.setTextSize(14f);
        headline.setMaxLines(2);
        headline.setPadding(0, (int) (6 * dp), 0, 0);
        // Advertiser
        final TextView advertiser = new TextView(context);
        advertiser.setTextColor(_primaryTextColor);

        advertiser.setTextSize(11f);
        // Body
        final TextView body = new TextView(context);
        body.setTextColor(_primaryTextColor);
        body.setTextSize(12f);
        body.setMaxLines(2);
        body.setPadding(0, (int) (2 * dp), 0, 0);
        // Media View
        final NativeAdView mediaView = new NativeAdView(context);
        // Full width with a fixed height of 120 dp, so at density 3.0 the media area is 360 px
        // tall.
        final LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (120 * dp));
        mediaParams.topMargin = (int) (8 * dp);
        mediaView.setLayoutParams(mediaParams);
        // CTA
        final TextView cta = new TextView(context);
        cta.setTextColor(this.ctaTextColor);
        cta.setBackgroundColor(this.ctaBackgroundColor);
        cta.setTextSize(13f);
        cta.setGravity(Gravity.CENTER);
        int p2 = (int) (12 * dp);
        int p3 = (int) (8 * dp);
        cta.setPadding(p2, p3, p2, p3);
        final LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ctaParams.topMargin = (int) (8 * dp);
        cta.setLayoutParams(ctaParams);
        // Add views to content
        content.addView(adLabel);
        content.addView(iconView);
        content.addView(headline);
        content.addView(advertiser);
        content.addView(body);
        content.addView(mediaView);
        content.addView(cta);

        // The content column is the ad layout's only child, and the add order above fixes the
        // top-to-bottom order on screen.
        adView.addView(content);
        // Link views
        adView.setIconView(iconView);
        adView.setHeadlineView(headline);
        adView.setAdvertiserView(advertiser);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);

        // The media view is not passed to a setter like the other views; later code can reach it
        // only through this tag object.
        Object tag = new NativeAdTag(mediaView);
        adView.setTag(tag);
        return adView;
    }
}
