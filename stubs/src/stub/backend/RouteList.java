// Backend stand-in: the list of endpoint areas the server registers at start (stands in for the
// app's own server). A new area is one class implementing Routes and one line here.
package stub.backend;

import java.util.List;

final class RouteList {
    static final List<Routes> AREAS = List.of(
            new StartRoutes(),
            new LoginRoutes(),
            new PayRoutes(),
            new OrderRoutes(),
            new CardRoutes(),
            new HomeRoutes(),
            new FavourRoutes(),
            new LibGoodsRoutes(),
            new MyRoutes(),
            new LibRoutes(),
            new LibStartRoutes()
    );

    private RouteList() {
    }
}
