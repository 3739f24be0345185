// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.sso, not served here): the look of
// its sign-in screen, which this stand-in never shows.
package com.cmic.sso.sdk;

public class AuthThemeConfig {

    public static class Builder {
        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
