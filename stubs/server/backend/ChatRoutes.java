/* Part of the backend stand-in (see Backend): chat, sharing, video, city and place (jobs 41 to 44). */
package backend;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register() {
    }
}
