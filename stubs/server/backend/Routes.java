/* Part of the backend stand-in (see Backend): the routes, each written from the app's callers. */
package backend;

final class Routes {

    private Routes() {
    }

    static void register() {
    }
}
