// Part of the stand-in backend (see BackendServer): the endpoints of one area of the app.
package standin.backend;

final class GoodsEndpoints {

    private GoodsEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
