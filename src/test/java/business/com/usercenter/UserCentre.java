package business.com.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.zg.basebiz.utils.AppUpgradeManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.login.GuideActivity;

/**
 * Shared steps of the tests that run the app: a seeded user logs in from the launcher, and rows of
 * lists and grids are reached by a text they show.
 */
public final class UserCentre {

    private UserCentre() {
    }

    /**
     * Agrees to the terms and logs in with password and image code; the what's-new guide counts as
     * seen for this version, as for a returning user.
     */
    public static AppDriver login(String account, String password) {
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续");
        SharedPreferencesHelper.put("oidversion", AppUpgradeManager.getVersionName());
        passwordLogin(app, account, password);
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    /** From the login screen: account, password and the image code the server drew, the agreement, login. */
    public static AppDriver passwordLogin(AppDriver app, String account, String password) {
        app.tap("账号密码登录");
        app.type("et_phone", account);
        app.type("et_password", password);
        app.type("et_img_code", AppDriver.BACKEND.store().lastImageCode());
        app.tap("login_agreement_btn");
        return app.tap("btn_login");
    }

    /**
     * Agrees to the terms, logs in with password and image code, as on a first start, and taps
     * through the what's-new guide if it shows.
     */
    public static AppDriver loginThroughGuide(String account, String password) {
        AppDriver app = passwordLogin(new AppDriver().launch().tap("同意并继续"), account, password);
        while (app.activity() instanceof GuideActivity) {
            // The guide's pages all stay shown; the one tapped is the page on screen.
            ViewPager pager = app.activity().findViewById(business.com.loginandregister.R.id.guide_viewpager);
            for (Fragment page : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
                if (page.getArguments() != null && page.getArguments().getInt(GuideActivity.TABPOSITION) == pager.getCurrentItem()) {
                    page.requireView().findViewById(business.com.loginandregister.R.id.content).performClick();
                    break;
                }
            }
            app.pump();
        }
        return app;
    }

    /** The seeded carrier 13800000001 on the main screen. */
    public static AppDriver carrier() {
        return login("13800000001", "Carrier2024");
    }

    /** The text of the view with that id (or text). */
    public static String text(AppDriver app, String key) {
        return ((TextView) app.require(key)).getText().toString();
    }

    /** The number of items in the adapter of the list (RecyclerView) with that id. */
    public static int items(AppDriver app, String id) {
        return ((RecyclerView) app.require(id)).getAdapter().getItemCount();
    }

    /** The view with that id in the list row (or grid cell) that shows the text. */
    public static View inRow(AppDriver app, String rowText, String id) {
        View view = app.require(rowText);
        while (!(view.getParent() instanceof RecyclerView) && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        View found = view.findViewById(view.getResources().getIdentifier(id, "id", view.getContext().getPackageName()));
        if (found == null) {
            throw new AssertionError("no " + id + " in the row of \"" + rowText + "\"");
        }
        return found;
    }

    /** Taps the view with that id in the row showing the text. */
    public static void tapInRow(AppDriver app, String rowText, String id) {
        inRow(app, rowText, id).performClick();
        app.pump();
    }

    /** Taps the grid or list item (AdapterView) showing the text. */
    public static void tapItem(AppDriver app, String text) {
        View child = app.require(text);
        while (!(child.getParent() instanceof AdapterView)) {
            child = (View) child.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        app.pump();
    }

    /**
     * Taps a tab whose pager scrolls smoothly to its page: the scroll moves on only as the screen
     * is drawn, so the windows are drawn a few frames apart.
     */
    public static void tapTab(AppDriver app, String key) {
        app.tap(key);
        for (int frame = 0; frame < 3; frame++) {
            for (View root : app.windows()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            app.pump();
        }
    }

    /** Draws frames until a slide (drawer, pager page) has ended: the driver draws none itself. */
    public static void settle(AppDriver app) {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            app.activity().getWindow().getDecorView().draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        app.pump();
    }

    /** Swipes the strip of state tabs (tabLayout) to its end, where the last tabs are. */
    public static void swipeTabsToTheEnd(AppDriver app) {
        TabLayout tabs = (TabLayout) app.require("tabLayout");
        tabs.scrollTo(tabs.getChildAt(0).getWidth(), 0);
        app.pump();
    }

    /** The state shown on the row of that waybill number. */
    public static String statusOf(AppDriver app, String orderCode) {
        return ((TextView) inRow(app, orderCode, "tv_status")).getText().toString();
    }

    /** Taps the second tab; the pager's scroll to it ends as the next frame would end it. */
    public static AppDriver secondTab(AppDriver app) {
        app.tap("rl_tab_b");
        app.require("car_viewpager").computeScroll();
        return app.pump();
    }

    /** The shown views with that id name, in screen order. */
    public static List<View> all(AppDriver app, String id) {
        List<View> found = new ArrayList<>();
        for (View window : app.windows()) {
            collect(window, id, found);
        }
        return found;
    }

    private static void collect(View view, String id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (id.equals(AppDriver.idName(view))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
