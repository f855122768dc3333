package com.quasalor.ztb.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.ui.photopicker.util.IntentConstants;
import com.lorrovik.alib.utils.SharePreUtil;
import com.quasalor.ztb.R;
import com.quasalor.ztb.utils.user.UserUtil;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the account tests share: fresh stand-in server data, typing and tapping on a screen,
 * bounded waits for network callbacks, and picking a photo as the album screen answers.
 */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    static void freshServer() {
        server.StandInServer.start();
        server.StandInServer.reset();
        UserUtil.logout();
        ShadowToast.reset();
    }

    /** Logs the seeded user in the way the app restores a saved login at start. */
    static void loggedInAs(String phone) {
        SharePreUtil.getInstance().putString("local_login_user", JSON.toJSONString(server.StandInServer.user(phone)));
        UserUtil.readLocalLoginUser();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A code other than the one the server sent to the phone. */
    static String wrongCode(String phone) {
        return "000000".equals(server.StandInServer.smsCode(phone)) ? "111111" : "000000";
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Taps the view and lets the main looper run (the click debouncer re-arms there). */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view that opens the photo picker, chooses "album" in its dialog, and answers the
     * album screen's request with one photo file, as AlbumsActivity does when the user picks it.
     */
    static File pickPhoto(Activity host, int id) throws Exception {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(host, id);
        waitFor("the photo picker", () -> {
            DialogFragment d = (DialogFragment) host.getFragmentManager().findFragmentByTag("PhotoPickerDialog");
            return d != null && d.getView() != null;
        });
        DialogFragment picker = (DialogFragment) host.getFragmentManager().findFragmentByTag("PhotoPickerDialog");
        tap(picker.getView(), R.id.check_photo_bt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(IntentConstants.CHOOSE_IMG, album.requestCode);

        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        Photo photo = new Photo();
        photo.setSourcePath(file.getAbsolutePath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        shadowOf(host).receiveResult(album.intent, IntentConstants.CHOOSE_PHOTO_DONE,
                new Intent().putParcelableArrayListExtra(IntentConstants.ALBUM_PHOTO_PATHS, photos));
        return file;
    }
}
