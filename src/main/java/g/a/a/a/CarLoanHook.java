/*
 * The car-loan module's hook, which SimplifiedFragment hands to CarLoanView; it has nothing to
 * override.
 */
package g.a.a.a;

public interface CarLoanHook {
}
