package d.b.a;

/** Stand-in for RevenueCat's Store enum under its shortened name. */
public enum b1 {
    PLAY_STORE
}
