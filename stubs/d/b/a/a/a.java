package d.b.a.a;

import android.content.Context;
import android.os.Handler;
import com.android.billingclient.api.Purchase;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import org.json.JSONObject;

/** Stand-in for RevenueCat's BillingWrapper under its shortened name: no store can pay here, so purchases fail unless a test called setPaidForTest(true). */
public final class a {
    private static volatile boolean paidForTest;
    private final d.b.a.c1.t.a cache;
    private final Set<String> owned = ConcurrentHashMap.newKeySet();
    private volatile Consumer<Purchase> purchasesUpdatedListener;

    /**
     * clientFactory and mainHandler are ignored, where RevenueCat's wrapper builds its
     * BillingClient from the factory and posts its callbacks through the handler.
     */
    public a(b clientFactory, Handler mainHandler, d.b.a.c1.t.a cache) {
        this.cache = cache;
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void l(Consumer<Purchase> listener) {
        purchasesUpdatedListener = listener;
    }

    public Set<String> owned() {
        return Set.copyOf(owned);
    }

    public Purchase purchase(String productId) throws Exception {
        if (!paidForTest) {
            throw new IllegalStateException("The billing service is unavailable: no store account can pay here");
        }
        String token = UUID.randomUUID().toString();
        Purchase purchase = new Purchase(new JSONObject().put("productId", productId).put("purchaseToken", token)
                .put("purchaseTime", System.currentTimeMillis()).put("obfuscatedAccountId", cache.appUserId()).toString(), "");
        owned.add(productId);
        cache.addToken(token);
        Consumer<Purchase> listener = purchasesUpdatedListener;
        if (listener != null) {
            listener.accept(purchase);
        }
        return purchase;
    }

    /** Stand-in for BillingWrapper.ClientFactory; nothing reads it. */
    public static final class b {
        public b(Context context) {
        }
    }
}
