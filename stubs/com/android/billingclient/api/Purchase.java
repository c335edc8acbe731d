package com.android.billingclient.api;

/** Stand-in for Play Billing's Purchase; a is the original JSON (the signature is not kept). */
public final class Purchase {
    public final String a;

    public Purchase(String originalJson, String signature) {
        // Unlike Play Billing, which parses the JSON here and throws JSONException on bad input,
        // this constructor only stores the string.
        a = originalJson;
    }
}
