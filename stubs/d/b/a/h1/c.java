package d.b.a.h1;

import android.content.Context;

/** Stand-in for RevenueCat's AdvertisingIdClient worker under its shortened name: no ad-id service here, so it completes with null. */
public final class c implements Runnable {
    private final r.n.a.l<Object, r.j> completion;

    public c(Context context, r.n.a.l<Object, r.j> completion) {
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.d(null);
    }
}
