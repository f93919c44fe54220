/*
 * Checks the Facebook channel. A link opens a dialog that is started for a result, and its answer
 * comes back through ShareManager.onActivityResult to the manager listener. Images and videos are
 * shared only when the app is installed and has an ACTION_SEND activity for image and video types.
 * The kinds the channel refuses report a code to the model listener, with a toast showing that
 * code. The ShareTestBase helpers install packages, run a share and collect the results that the
 * assertions read.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.main.ShareErrorMessages;
import app.main.ShareManager;
import app.main.ShareResult;
import app.main.ShareType;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest extends ShareTestBase {

    /**
     * Installs Facebook, shares a titled link and returns the activity started for a result, so a
     * test can answer it with that activity's requestCode. Each call starts a fresh dialog.
     */
    private IntentForResult shareLink() {
        install(FacebookChannelFactory.PACKAGE_NAME);
        assertTrue(share(new FacebookChannelFactory(app),
                model(ShareType.LINK).setTitle("Join me").setTargetUrl("https://example.com/game")));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void installShareActivity() throws Exception {
        install(FacebookChannelFactory.PACKAGE_NAME);
        ComponentName composer = new ComponentName(FacebookChannelFactory.PACKAGE_NAME, "Composer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addDataType("video/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(composer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(composer, filter);
    }

    @Test
    public void linkOpensDialogAndItsResultReachesTheManagerListener() {
        IntentForResult started = shareLink();
        // The target URL goes into EXTRA_TEXT and the model's title into the quote extra.
        assertEquals(FacebookChannelFactory.PACKAGE_NAME, started.intent.getPackage());
        assertEquals("https://example.com/game", started.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Join me", started.intent.getStringExtra(ShareLinkContent.EXTRA_QUOTE));

        // RESULT_OK with a post id counts as a posted share: code 10000, the post id in errorMsg,
        // and the Facebook tag.
        ShareManager.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "post-42"));

        ShareResult result = managerResults.get(0);
        assertEquals(10000, result.errorCode);
        assertEquals("post-42", result.errorMsg);
        assertEquals(ShareErrorMessages.FACEBOOK, result.shareTag);
        // Both the callback manager holder and the manager's result listener are null once the
        // result has been delivered.
        assertNull(FacebookCallbackManagerHolder.getInstance().getCallbackManager());
        assertNull(ShareManager.getInstance().getShareResultListener());
    }

    @Test
    public void dialogCancelAndErrorAreReported() {
        // Two separate shares, each answered in turn: first RESULT_CANCELED with no data, then
        // RESULT_OK carrying an error extra instead of a post id.
        IntentForResult cancelled = shareLink();
        ShareManager.getInstance().onActivityResult(cancelled.requestCode, Activity.RESULT_CANCELED, null);
        IntentForResult failed = shareLink();
        ShareManager.getInstance().onActivityResult(failed.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(ShareDialog.EXTRA_ERROR, "no network"));

        // A cancel gives 10001 and an error gives 10002 with the error text inside errorMsg. The
        // size check shows that each answer yields exactly one result.
        assertEquals(10001, managerResults.get(0).errorCode);
        assertEquals(10002, managerResults.get(1).errorCode);
        assertTrue(managerResults.get(1).errorMsg.contains("no network"));
        assertEquals(2, managerResults.size());
    }

    @Test
    public void imageAndVideoOpenTheirDialogsWhenTheAppTakesShares() throws Exception {
        installShareActivity();
        // A Bitmap set on the model comes through as the same Bitmap, first in the photos extra.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertTrue(share(new FacebookChannelFactory(app), model(ShareType.IMAGE).setImage(bitmap)));
        Intent photo = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", photo.getType());
        assertEquals(bitmap, photo.getParcelableArrayListExtra(SharePhotoContent.EXTRA_PHOTOS).get(0));

        // A real PNG written to the cache dir checks that an image path is decoded: the 3x2 bitmap
        // comes back 3 pixels wide.
        File png = new File(app.getCacheDir(), "local.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(share(new FacebookChannelFactory(app), model(ShareType.IMAGE).setImageUrl(png.getPath())));
        Bitmap decoded = (Bitmap) shadowOf(activity).getNextStartedActivityForResult().intent
                .getParcelableArrayListExtra(SharePhotoContent.EXTRA_PHOTOS).get(0);
        assertEquals(3, decoded.getWidth());

        // A video goes as its file Uri in EXTRA_STREAM rather than in the photos extra.
        String video = file("clip.mp4", "video");
        assertTrue(share(new FacebookChannelFactory(app), model(ShareType.VIDEO).setVideoUrl(video)));
        Intent videoDialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(new File(video)), videoDialog.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageNeedsTheInstalledAppAndAShareActivity() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Without the package, the share fails with the not-installed toast. With the package but
        // no share activity, it fails with cannot-be-opened. Neither case starts anything.
        assertFalse(share(new FacebookChannelFactory(app), model(ShareType.IMAGE).setImage(bitmap)));
        assertTrue(toasted("Facebook is not installed"));

        install(FacebookChannelFactory.PACKAGE_NAME);
        assertFalse(share(new FacebookChannelFactory(app), model(ShareType.IMAGE).setImage(bitmap)));
        assertTrue(toasted("Facebook cannot be opened"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void refusalsReachTheModelListenerWithAToast() {
        install(FacebookChannelFactory.PACKAGE_NAME);
        // Pairs by index with codes. Every model has a title and text but no target URL, so the
        // LINK case gives 10022, and each toast carries the same code.
        ShareType[] types = {ShareType.TEXT, ShareType.IMAGE_TEXT, ShareType.UNSUPPORTED, ShareType.LINK};
        int[] codes = {10030, 10040, 10070, 10022};
        for (int i = 0; i < types.length; i++) {
            assertFalse(share(new FacebookChannelFactory(app), model(types[i]).setTitle("t").setText("t")));
            assertEquals(codes[i], lastCode());
            assertTrue(toasted("error code : " + codes[i]));
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
