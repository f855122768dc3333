/*
 * Tests the tools flow for the user logged in as 13800000001: the detail screen, buying a
 * registration code for a free and a paid tool, the download form, generating a registration code
 * from a scanned machine QR code, and the list of my tools. The tool screens read the chosen tool
 * from the static ToolsFragment.detailingTool, so select sets it from the server's catalogue
 * before a tool screen is built. buy walks from the detail screen through the buy screen to where
 * the purchase ends, and newestOrder reads back the order it created. The scan test feeds a
 * generated QR frame to the Robolectric camera and hands its result back to the generate screen.
 */
package com.quasalor.ztb.ui.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.Order;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.mapper.Tool;
import com.quasalor.ztb.network.response.GadgetInfoResponse;
import com.quasalor.ztb.ui.mine.activity.MyToolsActivity;
import com.quasalor.ztb.ui.mine.activity.PayActivity;
import com.quasalor.ztb.ui.mine.activity.PaySuccessActivity;
import com.quasalor.ztb.ui.mine.activity.ScanErCodeActivity;
import com.quasalor.ztb.ui.mine.activity.ToolGenerateCodeActivity;
import com.quasalor.ztb.ui.mine.activity.ToolOrderDetailActivity;
import com.quasalor.ztb.ui.tools.activity.ToolsBuyCodeActivity;
import com.quasalor.ztb.ui.tools.activity.ToolsDetailActivity;
import com.quasalor.ztb.ui.tools.activity.ToolsDownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static com.quasalor.ztb.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tools: buy a code, download, the registration code by QR scan, my tools. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void setUp() {
        freshServer();
        loggedInAs("13800000001");
    }

    /** Selects a tool of the server's catalogue the way the tools tab does. */
    private static Tool select(String gid) throws Exception {
        // Fetches the catalogue over HTTP from the same root the app uses, so the Tool objects
        // match what the tools tab would hold.
        try (InputStream in = new URL(NetWork.getServerRoot() + "/gadgetInfoInterface").openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            for (Tool tool : JSON.parseObject(json, GadgetInfoResponse.class).getData()) {
                // The last tool with a matching gid is kept; with no match, detailingTool is left
                // as it was.
                if (gid.equals(tool.getGid())) ToolsFragment.detailingTool = tool;
            }
        }
        return ToolsFragment.detailingTool;
    }

    /** From the detail screen, "购买注册码" → the buy screen → "立即购买"; returns the screen it ends on. */
    private static Intent buy(String gid) throws Exception {
        select(gid);
        final ToolsDetailActivity detail = Robolectric.buildActivity(ToolsDetailActivity.class).setup().get();
        tap(detail.findViewById(R.id.buy_bt));
        waitForLayout("the buy screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        final ToolsBuyCodeActivity buy = Robolectric.buildActivity(ToolsBuyCodeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The invoice option is hidden for a free tool and shown for a paid one.
        assertEquals(ToolsFragment.detailingTool.isFree() ? View.GONE : View.VISIBLE,
                buy.findViewById(R.id.invoice_check_ll).getVisibility());
        tap(buy.findViewById(R.id.buy_bt));
        waitForLayout("the order", () -> shadowOf(buy).peekNextStartedActivity() != null);
        // Returns the intent the buy screen started: pay-success for a free tool, the pay screen
        // for a paid one.
        return shadowOf(buy).getNextStartedActivity();
    }

    private static Map<String, String> newestOrder() {
        List<Map<String, String>> orders = server.StandInServer.orders("1");
        // The orders of user 1 are taken in server order, and the last one is treated as the one
        // just created.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void detailShowsTheImagesTheMagnifierAndItsRows() throws Exception {
        select("1");
        ToolsDetailActivity detail = Robolectric.buildActivity(ToolsDetailActivity.class).setup().get();
        assertEquals("清标助手", text(detail, R.id.name_tv));
        RecyclerView images = detail.findViewById(R.id.img_rv);
        // Tool 1 has two images.
        assertEquals(2, images.getAdapter().getItemCount());
        settle();
        // settle runs first so the recycler has laid out its first child before it is tapped.
        tap(images.getChildAt(0).findViewById(R.id.img_iv));
        settle();
        assertNotNull(dialog(detail, "PhotoMagnifierDialog"));

        // the intro and update rows open up, and "下载" opens the download screen
        tap(detail, R.id.content_rl);
        // Tapping a row raises its text's max lines to 10000, which opens it out.
        assertEquals(10000, ((TextView) detail.findViewById(R.id.content_tv)).getMaxLines());
        tap(detail, R.id.news_rl);
        assertEquals(10000, ((TextView) detail.findViewById(R.id.news_tv)).getMaxLines());
        tap(detail, R.id.download_tv);
        waitForLayout("the download screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ToolsDownloadActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFreeToolEndsOnPaySuccessWithAFinishedOrder() throws Exception {
        Intent end = buy("1");
        assertEquals(PaySuccessActivity.class.getName(), end.getComponent().getClassName());
        Map<String, String> order = newestOrder();
        assertEquals("小工具", order.get("orderType"));
        // A free tool's order is created already in state 6, and no pay screen is shown.
        assertEquals("6", order.get("orderState"));
    }

    @Test
    public void aPaidToolGoesToThePayScreen() throws Exception {
        Intent end = buy("2");
        assertEquals(PayActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("小工具", end.getStringExtra("msg"));
        OrderInfo item = (OrderInfo) end.getSerializableExtra("item");
        // The pay screen gets the new order itself as the item extra, matched by order number; it
        // waits in state 3 at 199.00.
        assertEquals(newestOrder().get("orderNumber"), item.getOrder().getOrderNumber());
        assertEquals("3", newestOrder().get("orderState"));
        assertEquals("199.00", newestOrder().get("orderPrice"));
    }

    @Test
    public void downloadRaisesTheCount() throws Exception {
        select("1");
        final ToolsDownloadActivity download = Robolectric.buildActivity(ToolsDownloadActivity.class).setup().get();
        tap(download.findViewById(R.id.download_bt));
        // An empty contact email is refused at once, with no wait.
        assertEquals("请输入联系人邮箱", ShadowToast.getTextOfLatestToast());
        ((TextView) download.findViewById(R.id.contact_email_et)).setText("zhangsan@example.com");
        tap(download.findViewById(R.id.download_bt));
        tapInDialog(download, "PromptDialog", R.id.yes_bt);
        assertTrue(download.isFinishing());
        // Confirming the download raises the count to 1, both on the server and in the static
        // detailingTool.
        assertEquals("1", server.StandInServer.toolDownloadNumber("1"));
        assertEquals("1", ToolsFragment.detailingTool.getDownLoadNumber());
    }

    /** The registration screen of the free, finished, unregistered tool order (aoid 16). */
    private static ToolGenerateCodeActivity openGenerate() throws Exception {
        // Opens the list on state 6 and then order 16's detail; request code 8 starts the generate
        // screen.
        ToolOrderDetailActivity detail = openDetail(openOrders("6"), "16", ToolOrderDetailActivity.class);
        tap(detail.findViewById(R.id.tool_code_ti));
        ShadowActivity.IntentForResult toGenerate = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(8, toGenerate.requestCode);
        return Robolectric.buildActivity(ToolGenerateCodeActivity.class, toGenerate.intent).setup().get();
    }

    /** A 640×480 NV21 preview frame (the shadow camera's preview size) holding a QR code. */
    private static byte[] frameWithQrCode(String text) throws Exception {
        // The 300×300 code is centred: left = (640 − 300) / 2 = 170 and top = (480 − 300) / 2 =
        // 90.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int width = 640, height = 480;
        // NV21 holds a full-size luma plane, 640 × 480 = 307200 bytes, followed by interleaved
        // chroma at half that, 153600 bytes, for 460800 in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 255 is white and chroma 128 is neutral, so the frame carries no colour.
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - qr.getWidth()) / 2, top = (height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Only the luma plane is written: each dark module sets its pixel to 0, black.
                if (qr.get(x, y)) frame[(top + y) * width + left + x] = 0;
            }
        }
        return frame;
    }

    @Test
    public void scanningTheMachineCodeYieldsARegistrationCode() throws Exception {
        final ToolGenerateCodeActivity generate = openGenerate();
        tap(generate.findViewById(R.id.machine_ti));
        ShadowActivity.IntentForResult toScan = shadowOf(generate).getNextStartedActivityForResult();
        assertEquals(9, toScan.requestCode);

        // A back-facing camera is registered and the camera permission granted before the scan
        // screen is built, so the screen has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final ScanErCodeActivity scan = Robolectric.buildActivity(ScanErCodeActivity.class, toScan.intent).setup().get();
        // The screen's camera field is read by reflection so a preview frame can be delivered
        // through its Robolectric shadow.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        shadowOf(camera).invokePreviewCallback(frameWithQrCode("GXZ0000000001"));
        waitForLayout("the scan", scan::isFinishing);
        // The scan screen finishes with 9, its request code, as the result code.
        assertEquals(9, shadowOf(scan).getResultCode());

        // Robolectric does not deliver results by itself, so the scan's result intent is handed to
        // the generate screen directly.
        shadowOf(generate).receiveResult(toScan.intent, 9, shadowOf(scan).getResultIntent());
        assertEquals("GXZ0000000001", text(generate, R.id.machine_tv));
        tap(generate.findViewById(R.id.registration_ti));
        // Generating stores the machine code on order 16 together with the registration code the
        // screen shows, and sets the screen's result to 8.
        waitForLayout("the registration code", () -> text(generate, R.id.registration_tv).length() > 0);
        Map<String, String> order = server.StandInServer.order("16");
        assertEquals("GXZ0000000001", order.get("machine"));
        assertEquals(order.get("registration"), text(generate, R.id.registration_tv));
        assertEquals(8, shadowOf(generate).getResultCode());
    }

    @Test
    public void aMachineCodeOfTheOtherProductIsRefused() throws Exception {
        ToolGenerateCodeActivity generate = openGenerate();
        tap(generate.findViewById(R.id.machine_ti));
        ShadowActivity.IntentForResult toScan = shadowOf(generate).getNextStartedActivityForResult();
        // GXT… machine codes belong to GXB… products; this order's product is GXA001
        shadowOf(generate).receiveResult(toScan.intent, 9, new Intent().putExtra("key", "GXT0000000001"));
        // After settling, the refusal shows in a PromptDialog and the machine field stays empty.
        settle();
        assertEquals("请选择正确的二维码扫描", ((TextView) dialog(generate, "PromptDialog").getView().findViewById(R.id.content_tv)).getText().toString());
        assertEquals("", text(generate, R.id.machine_tv));
    }

    @Test
    public void myToolsListsTheRegisteredTool() throws Exception {
        final MyToolsActivity mine = Robolectric.buildActivity(MyToolsActivity.class).setup().get();
        final ListView tools = mine.findViewById(R.id.my_tools_lv);
        // The list is filled from the server, so the test waits until it holds the one registered
        // tool, from order 17.
        waitForLayout("my tools", () -> tools.getAdapter().getCount() == 1);
        View row = tools.getAdapter().getView(0, null, tools);
        assertEquals("投标报价工具", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        TextView registration = row.findViewById(R.id.registration_tv);
        assertEquals(server.StandInServer.order("17").get("registration"), registration.getText().toString());
        // A long press copies the registration code to the clipboard.
        registration.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(registration.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the row drawn again for a tool with no dates keeps none of the earlier dates
        Order undated = (Order) tools.getAdapter().getItem(0);
        undated.setGenerateTime("");
        undated.setValidityTime("");
        // Passing the earlier row as convertView reuses it, so the empty strings have to replace
        // the dates it already showed.
        tools.getAdapter().getView(0, row, tools);
        assertEquals("", ((TextView) row.findViewById(R.id.generate_time_tv)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.validity_time_tv)).getText().toString());
    }
}
