// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves:
// the members the app calls. Product details come from stubs/billing/product_details.json (or the
// file the system property billing.products names); every purchase flow answers "not bought"
// (USER_CANCELED) and every purchases query answers none. Only a test's own call hands the app a
// purchase: to its PurchasesUpdatedListener, or through handPurchaseForTest, which no app, host or
// start code calls; the store then owns that purchase's token and acknowledges it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        /**
         * Only the listener is checked. Play Billing's build() also refuses a client on which
         * pending purchases were not enabled, and the enable calls do nothing here.
         */
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            latest = new BillingClient(listener);
            return latest;
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingClient latest;
    /** Tokens of the purchases that a test handed in: the only ones the store owns. */
    private static final Set<String> owned = new HashSet<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ready turns true at once and the OK is posted; unlike Play Billing, this stub never calls
     * onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        int code = BillingResponseCode.OK;
        try {
            File file = new File(System.getProperty("billing.products", "stubs/billing/product_details.json"));
            JSONArray all = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < all.length(); i++) {
                ProductDetails details = new ProductDetails(all.getJSONObject(i));
                for (QueryProductDetailsParams.Product p : params.products) {
                    if (p.productId.equals(details.getProductId()) && p.productType.equals(details.getProductType())) found.add(details);
                }
            }
        } catch (Exception e) {
            code = BillingResponseCode.SERVICE_UNAVAILABLE;
        }
        int answer = code;
        main.post(() -> detailsListener.onProductDetailsResponse(result(answer), found));
    }

    /**
     * Opens no purchase screen: the user is taken to have backed out, nothing is bought. A
     * subscription without one of its own offer tokens is refused, as Play refuses it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // isReady() is not consulted. Play Billing answers SERVICE_DISCONNECTED to a flow on an
        // unconnected client, but this stub runs the flow anyway.
        for (BillingFlowParams.ProductDetailsParams p : params.products) {
            List<ProductDetails.SubscriptionOfferDetails> offers = p.details.getSubscriptionOfferDetails();
            boolean known = false;
            if (offers != null) for (ProductDetails.SubscriptionOfferDetails o : offers) known |= o.getOfferToken().equals(p.offerToken);
            if (offers != null && !known) return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    /** Nothing was ever bought here: the answer is always an empty list. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.emptyList()));
    }

    /** Acknowledges a purchase the store owns (one a test handed in); any other token is not owned. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = owned.contains(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result(code)));
    }

    /**
     * For tests only: the store sells the purchase (its token becomes owned) and reports it to
     * the listener of the client built last, as Play reports a completed purchase flow.
     */
    public static void handPurchaseForTest(Purchase purchase) {
        owned.add(purchase.getPurchaseToken());
        BillingClient client = latest;
        client.main.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase)));
    }
}
