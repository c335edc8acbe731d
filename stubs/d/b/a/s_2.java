package d.b.a;

/** Stand-in for the lambda in RevenueCat's Purchases.close() that removes the lifecycle observer; the stand-in registers none, so it has nothing to remove. */
public final class s_2 implements Runnable {
    public s_2(r_2 purchases) {
    }

    @Override
    public void run() {
    }
}
