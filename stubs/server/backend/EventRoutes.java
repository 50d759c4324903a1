/* Part of the backend stand-in (see Backend): auction, gifts, foster, votes, group buy, shared pets (jobs 21 to 26). */
package backend;

final class EventRoutes {

    private EventRoutes() {
    }

    static void register() {
    }
}
