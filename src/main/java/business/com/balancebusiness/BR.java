package business.com.balancebusiness;

/**
 * Binding ids of the variables used by this module's layouts; the same numbers as the other
 * modules' BR classes, so one merged set of ids serves every module.
 */
public class BR {
    public static final int _all = 0;

    public static final int item = 2;

    public static final int itemData = 4;

    public static final int model = 3;

    public static final int viewModel = 1;
}
