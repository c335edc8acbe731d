package d.b.a.c1;

import android.content.Context;
import java.net.URL;

/** Stand-in for RevenueCat's AppConfig under its shortened name; nothing reads it. */
public final class a {
    public a(Context context, boolean observerMode, String platformInfo, URL proxyUrl, d.b.a.b1 store) {
    }
}
