package d.b.a.c1.t;

import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import unnamed.PurchasesKeyProvider;

/** Stand-in for RevenueCat's DeviceCache under its shortened name: app user id, purchaser-info time and posted tokens in preferences. */
public final class a {
    public final String g_3;
    private final SharedPreferences preferences;
    private final String appUserIdKey;
    private final String legacyAppUserIdKey;
    private final String purchaserInfoUpdatedKey;
    private final String tokensKey;

    public a(SharedPreferences preferences, String apiKey) {
        this.preferences = preferences;
        g_3 = apiKey;
        appUserIdKey = new PurchasesKeyProvider(0, this).a();
        legacyAppUserIdKey = new PurchasesKeyProvider(1, this).a();
        purchaserInfoUpdatedKey = new PurchasesKeyProvider(2, this).a();
        tokensKey = new PurchasesKeyProvider(3, this).a();
    }

    public synchronized String appUserId() {
        // An id is read from the current key, then the legacy key, and a new anonymous id is
        // stored when there is none; in RevenueCat the cache only reads, and IdentityManager makes
        // that id.
        String id = preferences.getString(appUserIdKey, preferences.getString(legacyAppUserIdKey, null));
        if (id == null) {
            id = "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(appUserIdKey, id).apply();
        }
        return id;
    }

    public void purchaserInfoUpdated() {
        preferences.edit().putLong(purchaserInfoUpdatedKey, System.currentTimeMillis()).apply();
    }

    public synchronized void addToken(String token) {
        Set<String> tokens = new HashSet<>(preferences.getStringSet(tokensKey, Set.of()));
        tokens.add(token);
        preferences.edit().putStringSet(tokensKey, tokens).apply();
    }
}
