/*
 * Immutable wrapper that pairs a Status with optional data and an optional message to report the
 * outcome of a load. The static factories set the shape: loading() carries neither, success(data)
 * carries only data, and error(message) carries only the message. Only status is checked for null,
 * and equals, hashCode and toString cover all three fields.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    /**
     * The static success method delegates to this Companion, so both routes build the same SUCCESS
     * resource.
     */
    public static final Companion Companion = new Companion(null);

    public final Status status;

    public final T data;

    public final String message;

    public static <T> Resource<T> loading() { return new Resource<>(Status.LOADING, null, null); }

    public static <T> Resource<T> success(T data) { return Companion.success(data); }

    /**
     * Error results carry no data, so observers should read message rather than data when status
     * is ERROR.
     */
    public static <T> Resource<T> error(String message) { return new Resource<>(Status.ERROR, null, message); }

    public Resource(Status status, T data, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Resource) {
                Resource<?> resource = (Resource<?>)o;
                if (Intrinsics.areEqual(this.status, resource.status) && Intrinsics.areEqual(this.data, resource.data) && Intrinsics.areEqual(this.message, resource.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier hash over status, data and message, with null fields counting as
        // 0.
        int result = (this.status != null ? this.status.hashCode() : 0) * 31;
        result = (result + (this.data != null ? this.data.hashCode() : 0)) * 31;
        return result + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ")";
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; both constructors create an empty Companion with no
         * state.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        public Companion() {
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }
    }
}
