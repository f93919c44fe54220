/*
 * Covers the Snapchat, TikTok and Twitter factories. Each share is checked either by reading back
 * the started Intent's package, MIME type and stream Uri, or as a refusal by its code, toast and
 * nothing started. TikTok's Intent also carries the client key and the fields of the model's
 * ShareExtraData. Twitter shares a link through an ACTION_VIEW with text and url query parameters
 * even when its app is missing, but needs the app for media. A null model makes each of the three
 * factories return false.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.AnchorObject;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi;
import com.twitter.sdk.android.core.Twitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.main.ShareExtra;
import app.main.ShareModel;
import app.main.ShareType;

/**
 * Snapchat, TikTok and Twitter: the channels that share through their SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkShareTest extends ShareTestBase {

    /**
     * Snapchat and Twitter media Intents carry a single Uri in EXTRA_STREAM. TikTok's is a list
     * and is read separately.
     */
    private Uri streamOf(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void snapchatSendsALocalImage() throws Exception {
        install(SnapchatShareConfig.PACKAGE_NAME);
        String image = file("snap.png", "png");
        assertTrue(share(new SnapchatShareConfig(app), model(ShareType.IMAGE).setImageUrl(image)));
        Intent intent = nextStarted();
        assertEquals(SnapchatShareConfig.PACKAGE_NAME, intent.getPackage());
        assertEquals("image/*", intent.getType());
        assertEquals(Uri.fromFile(new File(image)), streamOf(intent));
    }

    @Test
    public void snapchatSendsDownloadedAndContentImagesAndVideos() throws Exception {
        install(SnapchatShareConfig.PACKAGE_NAME);
        // A remote image is downloaded first, so the test waits on the main looper for the Intent.
        assertTrue(share(new SnapchatShareConfig(app), model(ShareType.IMAGE).setImageUrl(serve("/s.png", "remote"))));
        runMainUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("image/*", nextStarted().getType());

        Uri content = Uri.parse("content://gallery/7");
        // The content Uri is given a readable stream before it is shared.
        shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream("gallery".getBytes()));
        assertTrue(share(new SnapchatShareConfig(app), model(ShareType.IMAGE).setImageUri(content)));
        assertEquals("image/*", nextStarted().getType());

        String video = file("snap.mp4", "mp4");
        assertTrue(share(new SnapchatShareConfig(app), model(ShareType.VIDEO).setVideoUrl(video)));
        Intent intent = nextStarted();
        assertEquals("video/*", intent.getType());
        assertEquals(Uri.fromFile(new File(video)), streamOf(intent));
        // None of these Snapchat shares reports to the model listener.
        assertTrue(modelResults.isEmpty());
    }

    @Test
    public void snapchatRefusals() throws Exception {
        // Without the app, the refusal is 10011 with a toast.
        ShareModel image = model(ShareType.IMAGE).setImageUrl(file("snap.png", "png"));
        assertFalse(share(new SnapchatShareConfig(app), image));
        assertEquals(10011, lastCode());
        assertTrue(toasted("Snapchat is not installed"));

        install(SnapchatShareConfig.PACKAGE_NAME);
        // With the app installed, each of these kinds is refused with its own code. All of them
        // carry the same image URL, so the codes differ only by kind.
        ShareType[] types = {ShareType.LINK, ShareType.IMAGE_TEXT, ShareType.TEXT, ShareType.UNSUPPORTED};
        int[] codes = {10020, 10030, 10040, 10070};
        for (int i = 0; i < types.length; i++) {
            assertFalse(share(new SnapchatShareConfig(app), model(types[i]).setImageUrl(image.getImageUrl())));
            assertEquals(codes[i], lastCode());
        }
        // An empty video file still makes share return true and report 10062, but nothing is
        // started.
        assertTrue(share(new SnapchatShareConfig(app), model(ShareType.VIDEO).setVideoUrl(file("empty.mp4", ""))));
        assertEquals(10062, lastCode());
        assertNull(nextStarted());
        assertFalse(share(new SnapchatShareConfig(app), null));
    }

    @Test
    public void tiktokSendsAnImageWithTheExtraData() throws Exception {
        install(TiktokShareConfig.PACKAGE_NAME);
        String image = file("tt.png", "png");
        MicroAppInfo microApp = new MicroAppInfo();
        AnchorObject anchor = new AnchorObject();
        ArrayList<String> tags = new ArrayList<>(Arrays.asList("win", "game"));
        // ShareExtraData is wrapped in a ShareExtra on the model. Its state, hashtags, micro app
        // and anchor come out as Intent extras.
        ShareModel model = model(ShareType.IMAGE).setImageUrl(image)
                .setShareExtra(new ShareExtra(new ShareExtraData("state-1", microApp, tags, anchor)));
        assertTrue(share(new TiktokShareConfig(app), model));

        Intent intent = nextStarted();
        assertEquals(TiktokShareConfig.PACKAGE_NAME, intent.getPackage());
        assertEquals("image/*", intent.getType());
        // TikTok's stream is a list of Uris, whose first entry is the image's file Uri.
        assertEquals(Uri.fromFile(new File(image)), intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
        assertEquals(TIKTOK_KEY, intent.getStringExtra(TiktokOpenApi.EXTRA_CLIENT_KEY));
        assertEquals("state-1", intent.getStringExtra(TiktokOpenApi.EXTRA_STATE));
        assertEquals(tags, intent.getStringArrayListExtra(TiktokOpenApi.EXTRA_HASHTAGS));
        // assertSame shows that the very MicroAppInfo and AnchorObject objects given in the model
        // are the ones read back from the Intent.
        assertSame(microApp, intent.getSerializableExtra(TiktokOpenApi.EXTRA_MICRO_APP));
        assertSame(anchor, intent.getSerializableExtra(TiktokOpenApi.EXTRA_ANCHOR));
    }

    @Test
    public void tiktokSendsVideosAndRefusesGifsAndAMissingApp() throws Exception {
        assertFalse(share(new TiktokShareConfig(app), model(ShareType.VIDEO).setVideoUrl(file("tt.mp4", "mp4"))));
        assertEquals(10011, lastCode());
        assertTrue(toasted("TikTok is not installed"));

        install(TiktokShareConfig.PACKAGE_NAME);
        // A file whose bytes begin with GIF89a is refused with 10054 despite its .img name, so the
        // check goes by the content.
        assertFalse(share(new TiktokShareConfig(app), model(ShareType.IMAGE).setImageUrl(file("a.img", "GIF89a"))));
        assertEquals(10054, lastCode());
        assertNull(nextStarted());
        assertFalse(share(new TiktokShareConfig(app), null));

        assertTrue(share(new TiktokShareConfig(app), model(ShareType.VIDEO).setVideoUrl(file("tt.mp4", "mp4"))));
        assertEquals("video/*", nextStarted().getType());
    }

    @Test
    public void twitterTweetsALinkWithoutTheApp() {
        // No install here: the link still opens an ACTION_VIEW whose data holds text and url query
        // parameters, and it reports 10000 with a toast showing that code.
        assertTrue(share(new TwitterShareConfig(app),
                model(ShareType.LINK).setTitle("New record").setTargetUrl("https://example.com/r")));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("New record", intent.getData().getQueryParameter("text"));
        assertEquals("https://example.com/r", intent.getData().getQueryParameter("url"));
        assertEquals(10000, lastCode());
        assertTrue(toasted("error code : 10000"));
        // The key and secret passed at init end up in the Twitter auth config.
        assertEquals(TWITTER_KEY, Twitter.getAuthConfig().getConsumerKey());
        assertEquals(TWITTER_SECRET, Twitter.getAuthConfig().getConsumerSecret());
    }

    @Test
    public void twitterMediaNeedsTheApp() throws Exception {
        String image = file("tw.png", "png");
        // Media without the app fails with the not-installed toast and starts nothing.
        assertFalse(share(new TwitterShareConfig(app), model(ShareType.IMAGE).setImageUrl(image)));
        assertTrue(toasted("Twitter is not installed"));
        assertNull(nextStarted());

        install(TwitterShareConfig.PACKAGE_NAME);
        // IMAGE_TEXT takes the title as EXTRA_TEXT and the image's file Uri as the stream.
        assertTrue(share(new TwitterShareConfig(app), model(ShareType.IMAGE_TEXT).setTitle("Look").setImageUrl(image)));
        Intent composer = nextStarted();
        assertEquals(TwitterShareConfig.PACKAGE_NAME, composer.getPackage());
        assertEquals("Look", composer.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File(image)), streamOf(composer));

        assertTrue(share(new TwitterShareConfig(app), model(ShareType.VIDEO).setVideoUrl(file("tw.mp4", "mp4"))));
        assertEquals("video/*", nextStarted().getType());
        // A VIDEO model with no URL gives 10061.
        assertFalse(share(new TwitterShareConfig(app), model(ShareType.VIDEO)));
        assertEquals(10061, lastCode());
    }

    @Test
    public void twitterRefusesMissingFields() {
        install(TwitterShareConfig.PACKAGE_NAME);
        ShareModel[] models = {
                model(ShareType.LINK).setTitle("t"),
                model(ShareType.LINK).setTargetUrl("https://example.com"),
                model(ShareType.IMAGE_TEXT).setImageUrl("/a.png"),
                model(ShareType.IMAGE_TEXT).setTitle("t"),
                model(ShareType.TEXT),
                model(ShareType.IMAGE)};
        // By index: a link with only a title gives 10022, a link with only a URL 10021, image-text
        // without a title 10031, image-text without an image 10033, empty text 10041, and an empty
        // image 10033.
        int[] codes = {10022, 10021, 10031, 10033, 10041, 10033};
        for (int i = 0; i < models.length; i++) {
            assertFalse(share(new TwitterShareConfig(app), models[i]));
            assertEquals("case " + i, codes[i], lastCode());
        }
        assertNull(nextStarted());
        // A null model returns false here too.
        assertFalse(share(new TwitterShareConfig(app), null));
    }
}
