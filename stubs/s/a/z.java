package s.a;

/** Stand-in for kotlinx.coroutines.CoroutineScope under its shortened name; it is the real interface. */
public interface z extends kotlinx.coroutines.CoroutineScope {
}
