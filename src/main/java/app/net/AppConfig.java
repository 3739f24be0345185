/*
 * Holds one global, mutable boolean switch that starts out true.
 */
package app.net;

public class AppConfig {

    public static boolean enabled = true;
    
}
