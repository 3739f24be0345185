// Backend stand-in: one area of the app's server endpoints (the app's own server can't be had).
// An area registers its endpoints on the server; RouteList names every area.
package stub.backend;

public interface Routes {
    void register(BackendServer s);
}
