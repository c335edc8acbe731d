package d.b.a;

import java.util.List;

/** Stand-in for RevenueCat's Offering under its shortened name; o is availablePackages. */
public final class b {
    public final List<l> o;

    public b(List<l> availablePackages) {
        o = availablePackages;
    }
}
