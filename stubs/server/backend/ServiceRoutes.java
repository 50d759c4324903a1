/* Part of the backend stand-in (see Backend): services, booking, service orders (jobs 16 to 18). */
package backend;

final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register() {
    }
}
