package d.e.a.m.o.d;

/** Stand-in for Glide's DrawableTransitionOptions under its shortened name. */
public class c extends d.e.a.j {
}
