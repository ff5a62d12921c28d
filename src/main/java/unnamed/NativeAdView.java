package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

/** Frame layout that holds the media content of a native ad. */
public final class NativeAdView extends FrameLayout {

  public ImageView.ScaleType imageScaleType;
  public ads_mobile_sdk.e7 scaleTypeListener;

  /** Returns the current scaletype for images rendered by this {@link NativeAdView}. */
  public final ImageView.ScaleType getImageScaleType() {
    return imageScaleType;
  }

  /** Always returns null. */
  public final NativeMediaContent getMediaContent() {
    return null;
  }

  /** Sets a {@link ImageView.ScaleType} used for images rendered by this {@link NativeAdView}. */
  public final void setImageScaleType(ImageView.ScaleType scaleType) {
    imageScaleType = scaleType;
    if (scaleType == null) {
      return;
    }

    ads_mobile_sdk.e7 scaleTypeListener;
    synchronized (this) {
      scaleTypeListener = this.scaleTypeListener;
    }

    if (scaleTypeListener != null) {
      scaleTypeListener.a(scaleType);
    }
  }

  /**
   * Removes all child views when the content's ad has type 2 and does not accept this view.
   * Null content or a missing ad is ignored.
   */
  public final void setMediaContent(NativeMediaContent mediaContent) {
    if (mediaContent == null) {
      return;
    }
    InternalNativeAd ad = mediaContent.getInternalNativeAd();
    if (ad == null) {
      return;
    }
    if (ad.a.b == 2 && !ad.l.a(this)) {
      removeAllViews();
    }
  }

  public NativeAdView(Context context) {
    super(context);
  }
}
