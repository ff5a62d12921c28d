package unnamed;

import java.util.ArrayList;

/** An ad session with its configs, load state, request info and pending requests. */
public interface AdSession extends SessionBase, SessionFeature {

  /** Gets the primary ad config. */
  AdConfig getPrimaryConfig();

  /** Gets the secondary ad config. */
  AdConfig getSecondaryConfig();

  /** Gets the ad load state for the ad session. */
  AdLoadState getLoadState();

  /** Gets the ad request information. */
  AdRequestInfo getRequestInfo();

  /** Gets all pending requests. */
  ArrayList getPendingRequests();

  /** Check if the ad session has expired. */
  boolean isExpired();

  /** Copy the ad session without the cached content. */
  AdSession copyWithoutCache();

  /** Copy the ad session with the ad event listener set. */
  AdSession withListener(AdEventListener listener);
}
