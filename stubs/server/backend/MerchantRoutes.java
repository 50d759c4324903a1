/* Part of the backend stand-in (see Backend): the merchant side (jobs 27 to 33). */
package backend;

final class MerchantRoutes {

    private MerchantRoutes() {
    }

    static void register() {
    }
}
