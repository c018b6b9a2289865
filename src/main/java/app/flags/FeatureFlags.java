/*
 * Holds one process-wide switch, off by default, read through isEnabled.
 */
package app.flags;

public class FeatureFlags {

    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

}
