/*
 * Robolectric tests walk the news screens: a list activity is filled through
 * NewsNoticeUtil.request, the item whose jnid is "1" is clicked, and the intent that click records
 * is used to build the detail activity. The tests check that the browse count rises on both the
 * screen and the server with each view, and that sharing sends an ACTION_SEND whose text holds the
 * page URL. The last two tests drive MyWebActivity directly: it must load the URL passed in its
 * "item" extra, close on back, and show its prompt when a load fails.
 */
package com.quasalor.ztb.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.NewsNotice;
import com.quasalor.ztb.ui.home.activity.MyWebActivity;
import com.quasalor.ztb.ui.home.activity.NewsNoticeActivity;
import com.quasalor.ztb.ui.home.activity.NewsNoticeDetailActivity;
import com.quasalor.ztb.utils.newsnotice.NewsNoticeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsNoticeTest {

    /**
     * Runs before each test, so every test starts from the server state freshServer sets up; the
     * exact browse counts asserted below depend on that shared starting point.
     */
    @Before
    public void setUp() {
        freshServer();
    }

    /** News list (loaded as the home tab loads it) → the item of jnid "1" → its detail screen. */
    private NewsNoticeDetailActivity openNews() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and
        // findViewById works.
        NewsNoticeActivity list = Robolectric.buildActivity(NewsNoticeActivity.class).setup().get();
        final ListView lv = list.findViewById(R.id.news_lv);
        // The list stays empty until the response arrives, which is why the next line waits for it
        // rather than reading the adapter straight away.
        NewsNoticeUtil.request(list);
        // Exactly three items are expected; any other count keeps the condition false while
        // waitFor waits.
        waitFor("the news list", () -> lv.getAdapter().getCount() == 3);
        // Clicks every row whose jnid is "1"; if none matches, no click happens and no activity is
        // recorded as started.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if ("1".equals(((NewsNotice) lv.getAdapter().getItem(i)).getJournalism().getJnid())) {
                lv.performItemClick(null, i, i);
            }
        }
        // Robolectric records a started activity instead of launching it, so the detail screen is
        // built from that same intent and receives the extras the list put on it.
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(NewsNoticeDetailActivity.class, next).setup().get();
    }

    @Test
    public void detailShowsTheNewsAndItsCountGoesUpByOnePerView() throws Exception {
        final NewsNoticeDetailActivity detail = openNews();
        assertEquals("关于开展招投标培训的通知", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        final TextView num = detail.findViewById(R.id.num_tv);
        // The count arrives asynchronously, so the test waits for the text instead of reading it
        // once; 13 is also the value the server must then hold.
        waitFor("the new count", () -> "13人浏览".equals(num.getText().toString()));
        assertEquals("13", server.StandInServer.newsBrowse("1"));

        // A second list-and-click from scratch counts as another view, so the text must move from
        // 13 to 14.
        final NewsNoticeDetailActivity again = openNews();
        final TextView num2 = again.findViewById(R.id.num_tv);
        waitFor("the next count", () -> "14人浏览".equals(num2.getText().toString()));
    }

    @Test
    public void shareStartsSendIntentWithThePageUrl() throws Exception {
        NewsNoticeDetailActivity detail = openNews();
        // The title-bar icon opens the share dialog; settle lets that dialog fragment be added
        // before dialog() looks it up by its tag.
        detail.findViewById(R.id.title_right_iv).performClick();
        settle();
        click(dialog(detail, "ShareDialog"), R.id.share_wechat_ll);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Checks containment, not equality, so any other text around the URL of the news1 page on
        // the current server root is allowed.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(NetWork.getServerRoot() + "/www/journalism/news1.html"));
    }

    @Test
    public void webPageLoadsTheUrlItIsGivenAndBackClosesIt() {
        String url = NetWork.getServerRoot() + "/www/journalism/news2.html";
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class, new Intent().putExtra("item", url)).setup().get();
        WebView view = web.findViewById(R.id.t_web_view);
        // The shadow keeps the last URL passed to loadUrl, which must equal the "item" extra
        // unchanged.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The key event goes straight to onKeyDown; the activity must respond by finishing itself.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    /** The server cannot be reached: the WebView reports the error, then the page finished. */
    @Test
    public void webPageShowsThatItsPageFailedToLoad() {
        final String url = NetWork.getServerRoot() + "/www/journalism/news2.html";
        MyWebActivity web = Robolectric.buildActivity(MyWebActivity.class, new Intent().putExtra("item", url)).setup().get();
        WebView view = web.findViewById(R.id.t_web_view);
        // The test plays the client callbacks itself, in the order a failed load produces them:
        // started, error, finished.
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        // A main-frame GET for the same URL, so the error refers to the page itself and not to a
        // sub-resource.
        client.onReceivedError(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            // ERROR_CONNECT with a refused-connection description stands for a server that can't
            // be reached.
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        client.onPageFinished(view, url);
        // After onPageFinished has run, the prompt text view must be visible.
        assertEquals(View.VISIBLE, web.findViewById(R.id.t_prompt_tv).getVisibility());
    }
}
