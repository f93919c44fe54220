/*
 * Checks the Messenger channel. A link with a title, text and image URL is sent as a generic
 * template started for a result, and its answer comes back through ShareManager.onActivityResult
 * to the manager listener. A bare link and the text, image, image-text and video kinds go through
 * a plain ACTION_SEND to the Messenger package and report to the model listener straight away. A
 * missing Messenger app gives 10011 and a toast.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.main.ShareErrorMessages;
import app.main.ShareManager;
import app.main.ShareModel;
import app.main.ShareType;

@RunWith(RobolectricTestRunner.class)
public class MessengerShareTest extends ShareTestBase {

    @Test
    public void linkSendsTheTemplateAndItsResultReachesTheManagerListener() {
        install(MessengerChannelFactory.PACKAGE_NAME);
        // The template takes the title as its title, the text as subtitle, imageUrl as the image,
        // targetUrl as the button URL, and PAGE_ID from the base as the page id.
        assertTrue(share(new MessengerChannelFactory(app), model(ShareType.LINK).setTitle("Raid tonight")
                .setText("Bring friends").setTargetUrl("https://example.com/raid").setImageUrl("https://example.com/r.png")));

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(MessengerChannelFactory.PACKAGE_NAME, intent.getPackage());
        assertEquals("Raid tonight", intent.getStringExtra(ShareMessengerGenericTemplateContent.EXTRA_TITLE));
        assertEquals("Bring friends", intent.getStringExtra(ShareMessengerGenericTemplateContent.EXTRA_SUBTITLE));
        assertEquals("https://example.com/r.png", intent.getStringExtra(ShareMessengerGenericTemplateContent.EXTRA_IMAGE_URL));
        assertEquals("https://example.com/raid", intent.getStringExtra(ShareMessengerGenericTemplateContent.EXTRA_BUTTON_URL));
        assertEquals(PAGE_ID, intent.getStringExtra(ShareMessengerGenericTemplateContent.EXTRA_PAGE_ID));
        // Nothing reaches the model listener while the template's result is still pending.
        assertTrue(modelResults.isEmpty());

        ShareManager.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "msg-1"));
        assertEquals(10000, managerResults.get(0).errorCode);
        assertEquals("msg-1", managerResults.get(0).errorMsg);
        assertEquals(ShareErrorMessages.MESSENGER, managerResults.get(0).shareTag);
        // The Messenger holder's callback manager is null once the answer has been delivered.
        assertNull(MessengerCallbackManagerHolder.getInstance().getCallbackManager());

        // With only the target URL set, the same LINK kind goes through a plain ACTION_SEND with
        // the URL as its text and reports 10000 at once.
        assertTrue(share(new MessengerChannelFactory(app), model(ShareType.LINK).setTargetUrl("https://example.com/raid")));
        Intent plain = nextStarted();
        assertEquals(Intent.ACTION_SEND, plain.getAction());
        assertEquals("https://example.com/raid", plain.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, lastCode());
    }

    @Test
    public void otherKindsGoThroughTheSystemShareToMessenger() throws Exception {
        install(MessengerChannelFactory.PACKAGE_NAME);
        String image = file("shot.png", "png");
        ShareModel[] models = {
                model(ShareType.TEXT).setText("gg"),
                model(ShareType.IMAGE).setImageUrl(image),
                model(ShareType.IMAGE_TEXT).setText("gg").setImageUrl(image),
                model(ShareType.VIDEO).setVideoUrl(file("clip.mp4", "mp4"))};
        for (ShareModel model : models) {
            assertTrue(share(new MessengerChannelFactory(app), model));
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals(MessengerChannelFactory.PACKAGE_NAME, intent.getPackage());
            assertEquals(10000, lastCode());
        }
        // Each share gives one model result, four in all.
        assertEquals(models.length, modelResults.size());
    }

    @Test
    public void missingMessengerGives10011AndItsToast() {
        assertFalse(share(new MessengerChannelFactory(app), model(ShareType.TEXT).setText("gg")));
        assertEquals(10011, lastCode());
        assertTrue(toasted("Messenger is not installed"));
        assertNull(nextStarted());
    }
}
