package r;

/**
 * Stand-in for kotlin.Unit under its shortened name: the single value a Function returns when it has
 * nothing to give. Kept for the purchases stand-in, whose callbacks are typed with it.
 */
public final class j {
    public static final j a = new j();

    private j() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
