/* Part of the backend stand-in (see Backend): the route groups, each written from the app's callers. */
package backend;

final class Routes {

    private Routes() {
    }

    static void register() {
        StartRoutes.register();
        AccountRoutes.register();
        PetRoutes.register();
        OrderRoutes.register();
        ServiceRoutes.register();
        CommunityRoutes.register();
        EventRoutes.register();
        MerchantRoutes.register();
        MineRoutes.register();
        ChatRoutes.register();
    }
}
