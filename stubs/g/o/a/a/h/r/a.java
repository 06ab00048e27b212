/*
 * Stand-in for the maker's base library's event (obfuscated as g.o.a.a.h.r.a), which no registry
 * serves: what postEventBus sends on the EventBus, a code and an object.
 */
package g.o.a.a.h.r;

public class a {
    private final int what;
    private final Object object;

    public a(int what, Object object) {
        this.what = what;
        this.object = object;
    }

    /** The event's code. */
    public int a() {
        return what;
    }
}
