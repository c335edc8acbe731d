package d.b.a;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for RevenueCat's Offerings under its shortened name; f is the current offering, read from offerings.json. */
public final class k {
    public final b f;

    public k(b current) {
        f = current;
    }

    /**
     * Offerings are read afresh on each call from a bundled resource, not fetched from
     * RevenueCat's backend; a missing resource or key throws.
     */
    public static k read() throws Exception {
        try (InputStream in = k.class.getResourceAsStream("/d/b/a/offerings.json")) {
            JSONArray packages = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("packages");
            List<l> list = new ArrayList<>();
            for (int i = 0; i < packages.length(); i++) {
                JSONObject p = packages.getJSONObject(i);
                list.add(new l(p.getString("identifier"), p.getString("productId"), p.getString("title"),
                        p.getString("price"), p.getString("entitlement")));
            }
            return new k(new b(list));
        }
    }
}
