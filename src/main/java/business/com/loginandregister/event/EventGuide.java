package business.com.loginandregister.event;

/**
 * 引导页翻页: the guide page asks the guide screen to move to page mPostion.
 */
public class EventGuide {

    private final int mPostion;

    public EventGuide(int mPostion) {
        this.mPostion = mPostion;
    }

    public int getmPostion() {
        return mPostion;
    }
}
