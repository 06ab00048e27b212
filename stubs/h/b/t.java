/*
 * Stand-in for the base of the objects an object database keeps (obfuscated as h.b.t); the
 * database itself cannot run on the JVM. See m_2.
 */
package h.b;

import java.io.Serializable;

public abstract class t implements Serializable {
    transient m_2 database;

    /** Removes this object from the database that holds it, inside a write. */
    public void m() {
        database.remove(this);
    }
}
