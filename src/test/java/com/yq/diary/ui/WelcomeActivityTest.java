/*
 * Checks the launcher screen, WelcomeActivity, through Screens.launcher. On a first run it shows
 * the protocol text with two links and agree and disagree buttons; on later runs it goes straight
 * to MainActivity. Agreeing, by the button or by the disagree dialog's negative button, stores
 * isFirst as false and opens the list. The dialog's positive button closes the screen without
 * storing anything. Each link opens a web screen with its title and page, whose WebViewClient
 * loads further links in the same view.
 */
package com.yq.diary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.yq.diary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Without this, an isFirst stored by an earlier test would make each launch act as a later
     * run.
     */
    @Before
    public void firstRun() {
        // SPUtils keeps its preferences in a static cache that outlives each test's application.
        SPUtils.getInstance().clear(true);
    }

    private static String nextScreen(Activity from) {
        // Throws NullPointerException when no activity was started, so the check that expects none
        // calls getNextStartedActivity directly.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static ClickableSpan[] links(TextView protocol) {
        Spanned text = (Spanned) protocol.getText();
        // The link test pairs the returned order with its page table.
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void firstRunShowsTheProtocolAndAgreeOpensTheList() {
        Activity welcome = Screens.launcher();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals("欢迎使用我的日记", ((TextView) welcome.findViewById(R.id.tv_title)).getText().toString());
        TextView protocol = welcome.findViewById(R.id.tv_protocol);
        assertTrue(protocol.getText().toString().startsWith("感谢使用我的日记！"));
        assertEquals(2, links(protocol).length);

        Screens.click(welcome.findViewById(R.id.btn_agree));
        assertEquals(MainActivity.class.getName(), nextScreen(welcome));
        // The default true comes back only when nothing is stored, so false shows the agree button
        // wrote the flag.
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunsGoStraightToTheList() {
        // Stored before launch so the screen behaves as on a later run.
        SPUtils.getInstance().put("isFirst", false);
        Activity welcome = Screens.launcher();
        assertEquals(MainActivity.class.getName(), nextScreen(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void disagreeDialogRefusesOrAgrees() {
        Activity welcome = Screens.launcher();
        Screens.click(welcome.findViewById(R.id.btn_disagree));
        // Here the positive button refuses: the screen finishes, and nothing is started or stored.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().contains("isFirst"));

        // Since nothing was stored, the next launch is still a first run and stays open.
        Activity again = Screens.launcher();
        assertFalse(again.isFinishing());
        Screens.click(again.findViewById(R.id.btn_disagree));
        // The negative button agrees, which stores isFirst and opens the list.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(MainActivity.class.getName(), nextScreen(again));
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
        assertTrue(again.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity welcome = Screens.launcher();
        TextView protocol = welcome.findViewById(R.id.tv_protocol);
        String[][] pages = {{"用户协议", "http://docs.example/agreement/user.html"},
                {"隐私协议", "http://docs.example/agreement/privacy.html"}};
        for (int i = 0; i < pages.length; i++) {
            // Calls the span directly; Screens.next then builds the web screen from the intent it
            // started.
            links(protocol)[i].onClick(protocol);
            Activity web = Screens.next(welcome);
            assertEquals(pages[i][0], ((TextView) web.findViewById(R.id.common_tv_title)).getText().toString());
            WebView view = web.findViewById(R.id.web_view);
            assertEquals(pages[i][1], shadowOf(view).getLastLoadedUrl());
            assertEquals(Color.WHITE, web.getWindow().getStatusBarColor());

            // true means the client handled the url itself, and the next check shows it loaded the
            // url into the same view.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("https://docs.example/next.html")));
            assertEquals("https://docs.example/next.html", shadowOf(view).getLastLoadedUrl());

            // The back icon finishes the web screen, and the loop goes on with the next link from
            // the same welcome screen.
            Screens.click(web.findViewById(R.id.common_iv_back));
            assertTrue(web.isFinishing());
        }
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET with a user gesture and no headers, for the given url.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
