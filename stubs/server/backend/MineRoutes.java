/* Part of the backend stand-in (see Backend): addresses, favourites, messages, settings, feedback, member centre (jobs 35 to 40). */
package backend;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register() {
    }
}
