/*
 * Stand-in for a value of the maker's base library (obfuscated as g.o.a.a.e_2), which no registry
 * serves. Nothing tells more of it than the member a that SettingFragment hands to SettingsView.
 */
package g.o.a.a;

public enum e_2 {
    a
}
