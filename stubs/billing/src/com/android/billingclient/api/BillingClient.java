// Stand-in for Google Play Billing 3.x (not served at a usable version): the members the app calls, over a small
// store held in memory. Its catalogue (SKU, title and price) is catalog.properties beside this file. No payment can
// be made here: a purchase flow ends in a PENDING (unpaid) purchase. Only the tests switch `paid` on, to get a
// PURCHASED one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    public static volatile boolean paid = false;

    private static final Properties catalog = new Properties();
    private static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());

    static {
        try (InputStream in = BillingClient.class.getResourceAsStream("catalog.properties")) {
            catalog.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup finishes here before startConnection returns, on the caller's thread; the library
     * calls back only later, once it is bound to the Play service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, null));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skus) {
                String price = catalog.getProperty(sku + ".price");
                if (price != null) {
                    details.add(new SkuDetails(new JSONObject()
                            .put("productId", sku)
                            .put("type", params.type)
                            .put("title", catalog.getProperty(sku + ".title", sku))
                            .put("price", price)
                            .toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, null), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (catalog.getProperty(params.getSku() + ".price") == null)
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown SKU");
        Purchase purchase = new Purchase(params.getSku(), UUID.randomUUID().toString(),
                paid ? Purchase.PurchaseState.PURCHASED : Purchase.PurchaseState.PENDING);
        purchases.add(purchase);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK, null), new ArrayList<>(Collections.singletonList(purchase))));
        return new BillingResult(BillingResponseCode.OK, null);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchases.remove(purchase);
                    responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, null), params.purchaseToken);
                    return;
                }
            }
        }
        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Not owned"), params.purchaseToken);
    }

    /**
     * skuType is ignored here and every recorded purchase comes back, whereas the library returns
     * only purchases of the given type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, null), new ArrayList<>(purchases));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the library's build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No check here; the library's build() throws IllegalArgumentException when no listener
         * was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
