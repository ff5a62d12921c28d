/*
 * Wraps another Cronet callback so the wrapper can be handed to a request in its place, while the
 * wrapped callback still sees every event with identical arguments.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

/**
 * A UrlRequest.Callback implementation that forwards all callbacks to another callback.
 */
public final class ForwardingUrlCallback extends UrlRequest.Callback {
   /**
    * Receives each event; a null delegate would make every callback throw NullPointerException.
    */
   public final UrlRequest.Callback callback;

   public ForwardingUrlCallback(UrlRequest.Callback callback) {
      this.callback = callback;
   }

   public void onCanceled(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
      this.callback.onCanceled(urlRequest, urlResponseInfo);
   }

   public void onFailed(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, CronetException cronetException) {
      this.callback.onFailed(urlRequest, urlResponseInfo, cronetException);
   }

   /**
    * An IOException thrown by the delegate propagates to Cronet unchanged.
    */
   public void onReadCompleted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, ByteBuffer byteBuffer) throws IOException {
      this.callback.onReadCompleted(urlRequest, urlResponseInfo, byteBuffer);
   }

   /**
    * This wrapper takes no action of its own on a redirect; only the delegate decides whether to
    * follow it.
    */
   public void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, String newLocationUrl) {
      this.callback.onRedirectReceived(urlRequest, urlResponseInfo, newLocationUrl);
   }

   public void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
      this.callback.onResponseStarted(urlRequest, urlResponseInfo);
   }

   public void onSucceeded(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
      this.callback.onSucceeded(urlRequest, urlResponseInfo);
   }
}
