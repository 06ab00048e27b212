/*
 * The answer to the heart-rate module's permission hook, l_2.
 */
package g.a.c.a;

public interface m_2 {
    void onSuccess();
}
