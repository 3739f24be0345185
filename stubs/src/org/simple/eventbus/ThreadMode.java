// Stand-in for AndroidEventBus (org.simple.eventbus, not served here): where a subscriber runs.
package org.simple.eventbus;

/**
 * Only MAIN exists here; AndroidEventBus also has POST and ASYNC.
 */
public enum ThreadMode {
    /** On the main thread: at once when posted there, else through the main Looper. */
    MAIN
}
