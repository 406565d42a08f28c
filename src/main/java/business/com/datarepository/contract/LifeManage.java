package business.com.datarepository.contract;

/**
 * Holds the view a store answers to, from attachView until detachView.
 */
public abstract class LifeManage implements ILifeContract<IBaseView> {

    private IBaseView mvpView;

    @Override
    public void attachView(IBaseView view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public IBaseView getMvpView() {
        return mvpView;
    }
}
