/*
 * Shows PlatformAgreementDialog and ConfirmDialog on a bare FragmentActivity through its fragment
 * manager and reads their views after idling the paused main looper. A single JConfirmEvent
 * records the name of each button callback in calls, so a test can assert which buttons fired and
 * in what order. Tapping an agreement row is expected to start the preview screen, and routeKeyOf
 * maps that intent back to a route key through the Router's table.
 */
package com.rental.theme.component;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rental.theme.Finger;
import com.rental.theme.R;
import com.rental.theme.ThemeScreens;
import com.rental.theme.event.JConfirmEvent;
import com.rental.userinfo.UserScreens;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;

import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The agreement dialog of the start and the confirm dialog: their texts, links and buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DialogsTest {

    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test;
     * its order is the order in which the callbacks ran.
     */
    private final List<String> calls = new ArrayList<>();
    private final JConfirmEvent event = new JConfirmEvent() {
        @Override
        public void executeConfirm() {
            calls.add("confirm");
        }

        @Override
        public void executeCancel() {
            calls.add("cancel");
        }

        @Override
        public void executeMiddle() {
            calls.add("middle");
        }
    };

    @Test
    public void agreementDialogListsAgreementsAndOpensOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlatformAgreementDialog dialog = new PlatformAgreementDialog();
        dialog.setContext(host);
        dialog.setTitle("用户协议与隐私政策");
        dialog.setSubTitle("请阅读后同意");
        // Two agreements of different types, a PDF of type 0 and an image of type 1; each is
        // expected to get one row in the agreement layout, in list order.
        dialog.setAgreements(Arrays.asList(
                new ProtocolAndLicenseData().setName("《用户协议》").setUrl("http://127.0.0.1/p.pdf").setType(0),
                new ProtocolAndLicenseData().setName("《营业执照》").setUrl("http://127.0.0.1/l.png").setType(1)));
        dialog.setConfirm("同意并使用");
        dialog.setCancel("不同意");
        dialog.setEvent(event);
        dialog.show(host.getSupportFragmentManager(), "agreement");
        // show only commits a fragment transaction; the view exists once the paused looper has run
        // it, so getView is read after this idle.
        UserScreens.idle();

        View root = dialog.getView();
        assertEquals("用户协议与隐私政策", text(root, R.id.textView1));
        assertEquals("同意并使用", text(root, R.id.confirmBtnText));
        ViewGroup links = root.findViewById(R.id.layout_agreement_content);
        assertEquals(2, links.getChildCount());

        // The first row belongs to the type-0 agreement; tapping it should start the screen under
        // "protocolPreview" with the agreement under the "protocolData" extra.
        Finger.tap(links.getChildAt(0));
        Intent preview = ThemeScreens.nextStarted();
        assertEquals("protocolPreview", routeKeyOf(preview));
        assertTrue(preview.getExtras().containsKey("protocolData"));

        // Cancel is tapped before confirm, so the recorded order must be "cancel" then "confirm".
        Finger.tap(root.findViewById(R.id.cancelBtn));
        Finger.tap(root.findViewById(R.id.confirmBtn));
        assertEquals(Arrays.asList("cancel", "confirm"), calls);
    }

    @Test
    public void confirmDialogShowsItsTextsAndReportsTheButtons() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle("是否拨打客服电话？");
        dialog.setConfirm("拨打");
        dialog.setCancel("取消");
        dialog.setEvent(event);
        // The tag is empty, which show accepts; nothing here looks the dialog up by tag.
        dialog.show(host.getSupportFragmentManager(), "");
        UserScreens.idle();

        View root = dialog.getView();
        assertEquals("是否拨打客服电话？", text(root, R.id.textView1));
        assertEquals("取消", text(root, R.id.cancelBtnText));
        // Two buttons: the third (稍后) and its divider are only for dialogs that use them.
        assertEquals(View.GONE, root.findViewById(R.id.middleBtn).getVisibility());
        // middleBtn and divideLineLeft are both expected to be GONE when no middle button text is
        // set.
        assertEquals(View.GONE, root.findViewById(R.id.divideLineLeft).getVisibility());
        Finger.tap(root.findViewById(R.id.confirmBtn));
        // Only "confirm" is recorded, so showing the dialog itself triggered no cancel or middle
        // callback.
        assertEquals(Arrays.asList("confirm"), calls);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The route key whose activity the intent names ("" when no table names it). */
    private static String routeKeyOf(Intent intent) {
        // Linear search of every route entry by class name. The first match wins, so if two keys
        // map to the same activity, the map's iteration order decides which key is returned.
        for (java.util.Map.Entry<String, Class<?>> e : com.chenenyu.router.Router.getRouteTable().entrySet()) {
            if (e.getValue().getName().equals(intent.getComponent().getClassName())) {
                return e.getKey();
            }
        }
        // Returning "" instead of null lets the assertEquals on the key fail with a plain
        // mismatch.
        return "";
    }
}
