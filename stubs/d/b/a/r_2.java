package d.b.a;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Stand-in for RevenueCat's Purchases under its shortened name: works on the dispatcher, answers on the main thread. */
public final class r_2 {
    public static final String l = "native";
    public static final List<Object> m_2 = new ArrayList<>();
    public static volatile r_2 n_2;
    public static final Companion p_3 = new Companion();

    public final Application d_4;
    public final d.b.a.c1.e e;
    public final d.b.a.a.a f;
    private final d.b.a.c1.t.a cache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile a1 state = new a1(null);

    /**
     * Only the application, backend, billing and cache are kept; appUserId and the managers are
     * ignored, and work runs on the backend's dispatcher.
     */
    public r_2(Application application, String appUserId, d.b.a.c1.e backend, d.b.a.a.a billing, d.b.a.c1.t.a cache,
            d.b.a.c1.k dispatcher, d.b.a.d1.a identityManager, d.b.a.g1.i attributesManager, d.b.a.c1.a appConfig) {
        d_4 = application;
        e = backend;
        f = billing;
        this.cache = cache;
        billing.l(purchase -> sendUpdate());
    }

    public a1 n() {
        return state;
    }

    public void r(a1 newState) {
        state = newState;
    }

    public void s(d.b.a.e1.h listener) {
        r(new a1(listener));
        sendUpdate();
    }

    public void g(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    public void getPurchaserInfoWith(r.n.a.l<x0, r.j> onError, r.n.a.l<c, r.j> onSuccess) {
        run(() -> {
            c info = info();
            return () -> onSuccess.d(info);
        }, onError::d);
    }

    public void getOfferingsWith(r.n.a.l<x0, r.j> onError, r.n.a.l<k, r.j> onSuccess) {
        run(() -> {
            k offerings = k.read();
            return () -> onSuccess.d(offerings);
        }, onError::d);
    }

    /**
     * The activity is ignored, so no billing flow opens; onError always gets false for
     * userCancelled.
     */
    public void purchasePackageWith(Activity activity, l pkg, r.n.a.p_2<x0, Boolean, r.j> onError,
            r.n.a.p_2<Purchase, c, r.j> onSuccess) {
        run(() -> {
            Purchase purchase = f.purchase(pkg.productId);
            c info = info();
            return () -> onSuccess.f(purchase, info);
        }, error -> onError.f(error, false));
    }

    public void restorePurchasesWith(r.n.a.l<x0, r.j> onError, r.n.a.l<c, r.j> onSuccess) {
        run(() -> {
            c info = info();
            // RevenueCat answers with the purchaser info even when nothing is owned; here an empty
            // set fails instead.
            if (info.a().isEmpty()) {
                throw new IllegalStateException("There is nothing to restore: this account owns no purchases");
            }
            return () -> onSuccess.d(info);
        }, onError::d);
    }

    private void sendUpdate() {
        d.b.a.e1.h listener = state.listener;
        if (listener != null) {
            run(() -> {
                c info = info();
                return () -> listener.b(info);
            }, error -> { });
        }
    }

    /** Runs work on the dispatcher, then its answer (or onError with the failure's message) on the main thread. */
    private void run(Callable<Runnable> work, Consumer<x0> onError) {
        e.f.enqueue(() -> {
            Runnable answer;
            try {
                answer = work.call();
            } catch (Exception failure) {
                x0 error = new x0(failure.getMessage());
                answer = () -> onError.accept(error);
            }
            g(answer);
        });
    }

    /**
     * An entitlement is active when any package that grants it has an owned product, and every
     * owned product counts as an active subscription.
     */
    private c info() throws Exception {
        Set<String> owned = f.owned();
        Map<String, Boolean> active = new HashMap<>();
        for (l pkg : k.read().f.o) {
            active.merge(pkg.entitlement, owned.contains(pkg.productId), Boolean::logicalOr);
        }
        cache.purchaserInfoUpdated();
        return new c(new EntitlementInfos(active), owned);
    }

    /** The Purchases companion; a() is getSharedInstance. */
    public static final class Companion {
        public r_2 a() {
            r_2 sdk = n_2;
            if (sdk == null) {
                throw new IllegalStateException("Purchases has not been configured");
            }
            return sdk;
        }
    }
}
