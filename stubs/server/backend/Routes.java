/* Part of the backend stand-in (see Backend): the route groups, each written from the app's callers. */
package backend;

final class Routes {

    private Routes() {
    }

    static void register() {
        StartRoutes.register();
    }
}
