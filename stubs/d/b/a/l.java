package d.b.a;

/** Stand-in for RevenueCat's Package under its shortened name, with the product it sells and the entitlement that grants. */
public final class l {
    /**
     * Plain strings take the place of the real Package's SkuDetails product.
     */
    public final String identifier;
    public final String productId;
    public final String title;
    public final String price;
    public final String entitlement;

    public l(String identifier, String productId, String title, String price, String entitlement) {
        this.identifier = identifier;
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.entitlement = entitlement;
    }
}
