/*
 * Holds the ARouter path constant used to reach the event service.
 */
package business.com.datarepository.constant;

public interface ARouterConst {

    String SERVICE_EVENT                              = "/datarepository_service/event";

}
