package d.b.a;

/** Stand-in for the ad-id completion lambda of RevenueCat's postAttributionData; the stand-in posts no attribution data. */
public final class n0 implements r.n.a.l<Object, r.j> {
    public n0(r_2 purchases, Object data, Object network, Object networkUserId) {
    }

    @Override
    public r.j d(Object advertisingInfo) {
        return r.j.a;
    }
}
