/*
 * A single test adds a round-trip line from profile → 我的线路 and expects both directions to be
 * listed, counted and deleted one at a time, with the backend line table following. It also checks
 * that the delete question does not survive a rotation. The lines() helper turns the visible rows
 * into "start → end" strings so whole lists can be compared.
 */
package business.com.usercenter.ui.activity.myline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import business.com.usercenter.UserCentre;

public class MyLineActivityTest extends AppTestBase {

    @Test
    public void aRoundTripLineIsListedBothWaysAndCanBeDeleted() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("我的线路");
        assertEquals(MyLineActivity.class, app.activity().getClass());
        // Round trip is switched on before adding, so one pick of start and end yields two lines
        // and the header reads 2.
        app.tap("cb_wangfan");
        app.tap("ll_addline");
        // Start is chosen as province then city, then the end the same way; 上海市 is tapped twice
        // because it is both the province and the city.
        UserCentre.tapItem(app, "江苏省");
        UserCentre.tapItem(app, "苏州市");
        UserCentre.tapItem(app, "上海市");
        UserCentre.tapItem(app, "上海市");
        app.tap("btn_next");
        assertEquals(MyLineActivity.class, app.activity().getClass());
        assertEquals("已关注 2 条线路", UserCentre.text(app, "tv_hasnote"));
        assertEquals(Arrays.asList("苏州市 → 上海市", "上海市 → 苏州市"), lines(app));
        UserCentre.tapInRow(app, "苏州市", "lin_delte");
        // The question restored after a turn of the phone would have no text or buttons: it closes.
        assertEquals(1, app.rotate().windows().size());
        // Asked again after the rotation, and this time confirmed.
        UserCentre.tapInRow(app, "苏州市", "lin_delte");
        app.tap("确定");
        assertEquals("已关注 1 条线路", UserCentre.text(app, "tv_hasnote"));
        assertEquals(Arrays.asList("上海市 → 苏州市"), lines(app));
        // Deleting the 苏州市 → 上海市 line removes its backend row too, while the reverse line stays
        // listed.
        assertNull(AppDriver.BACKEND.store().find("lines", "startCityName", "苏州市"));
    }

    /** The listed lines as "start → end". */
    private static List<String> lines(AppDriver app) {
        // Pairs the i-th start view with the i-th end view, so both lists must come in the same
        // row order and ends must be at least as long as starts.
        List<String> lines = new ArrayList<>();
        List<View> ends = UserCentre.all(app, "tv_endarea");
        List<View> starts = UserCentre.all(app, "tv_startarea");
        for (int i = 0; i < starts.size(); i++) {
            String start = ((TextView) starts.get(i)).getText().toString();
            // Rows with an empty start are skipped; e.g. starts ["苏州市", ""] give only "苏州市 → "
            // plus the first end text.
            if (!start.isEmpty()) {
                lines.add(start + " → " + ((TextView) ends.get(i)).getText());
            }
        }
        return lines;
    }
}
