/* Part of the backend stand-in (see Backend): cart, orders, payment, after-sale (jobs 12 to 15). */
package backend;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register() {
    }
}
