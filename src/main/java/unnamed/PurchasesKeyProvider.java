/*
 * Builds key strings that share a fixed prefix followed by the owner's g_3 value. Kind 0 appends
 * .new, kind 1 adds nothing, kind 2 appends .purchaserInfoLastUpdated and kind 3 appends .tokens;
 * any other kind throws NullPointerException.
 */
package unnamed;

import r.n.a.a;
import r.n.b.i;

public final class PurchasesKeyProvider extends i implements a<String> {
  public final int kind;
  public final Object owner;

  @Override
  public final String a() {
    // Example: with g_3 equal to "u1", kind 3 returns the prefix followed by "u1.tokens". owner
    // must be of the type cast to below, or the cast fails.
    int i = this.kind;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            throw null;
          }
          StringBuilder tokensKey = new StringBuilder();
          tokensKey.append("com.revenuecat.purchases.");
          tokensKey.append(((d.b.a.c1.t.a) this.owner).g_3);
          tokensKey.append(".tokens");
          return tokensKey.toString();
        }
        StringBuilder lastUpdatedKey = new StringBuilder();
        lastUpdatedKey.append("com.revenuecat.purchases.");
        lastUpdatedKey.append(((d.b.a.c1.t.a) this.owner).g_3);
        lastUpdatedKey.append(".purchaserInfoLastUpdated");
        return lastUpdatedKey.toString();
      }
      StringBuilder baseKey = new StringBuilder();
      baseKey.append("com.revenuecat.purchases.");
      baseKey.append(((d.b.a.c1.t.a) this.owner).g_3);
      return baseKey.toString();
    }
    StringBuilder newKey = new StringBuilder();
    newKey.append("com.revenuecat.purchases.");
    newKey.append(((d.b.a.c1.t.a) this.owner).g_3);
    newKey.append(".new");
    return newKey.toString();
  }

  public PurchasesKeyProvider(int i, Object obj) {
    super(0);
    this.kind = i;
    this.owner = obj;
  }
}
