package r.n.b;

import java.io.Serializable;

/**
 * Stand-in for kotlin.jvm.internal.Lambda under its shortened name: the base of a function object
 * with its arity, kept for the purchase files that still extend it. It can't extend the real
 * Lambda, whose raw Function type would clash in javac with the typed function interfaces (r.n.a.*)
 * its subclasses implement; other classes extend the real Lambda with its type argument.
 */
public abstract class i implements Serializable {
    public final int arity;

    public i(int arity) {
        this.arity = arity;
    }
}
