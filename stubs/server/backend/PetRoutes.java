/* Part of the backend stand-in (see Backend): pets, search, pet detail, shops (jobs 8 to 11). */
package backend;

final class PetRoutes {

    private PetRoutes() {
    }

    static void register() {
    }
}
