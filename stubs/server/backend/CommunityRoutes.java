/* Part of the backend stand-in (see Backend): the pet circle and publishing (jobs 19 and 20). */
package backend;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register() {
    }
}
