/*
 * Contract for attaching a view of type T, detaching it, and unsubscribing.
 */
package business.com.datarepository.contract;

public interface ILifeContract<T extends IBaseView> {

    void attachView(T iBaseView);

    void detachView();

    void unsubscribe();

}
