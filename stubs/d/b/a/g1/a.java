package d.b.a.g1;

/** Stand-in for RevenueCat's AttributionDataMigrator under its shortened name; nothing reads it. */
public final class a {
}
