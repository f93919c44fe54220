/*
 * Drives the Instagram, Kakao, Line and WhatsApp factories through share and inspects the
 * ACTION_SEND Intent each one starts: its package, MIME type, text and stream extras, and the code
 * reported afterwards. A remote image is downloaded before its Intent is started, so that test
 * pumps the main looper with runMainUntil until an activity appears. Refusals are checked as
 * index-matched arrays of models and expected codes, with nothing started. The last test calls
 * ImageShareLoader and VideoShareLoader directly to reach their onFailure paths.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import app.main.ImageLoadCallback;
import app.main.ImageShareLoader;
import app.main.ShareChannelFactory;
import app.main.ShareModel;
import app.main.ShareType;
import app.main.VideoPathCallback;
import app.main.VideoShareLoader;

/**
 * Instagram, Kakao, Line and WhatsApp: the channels that share through the system's share Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentShareTest extends ShareTestBase {

    @Test
    public void instagramSharesALink() {
        install(InstagramChannelFactory.PACKAGE_NAME);
        assertTrue(share(new InstagramChannelFactory(app),
                model(ShareType.LINK).setTitle("My base").setTargetUrl("https://example.com/b")));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(InstagramChannelFactory.PACKAGE_NAME, intent.getPackage());
        assertEquals("My base https://example.com/b", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, lastCode());
    }

    @Test
    public void kakaoSharesAnImageDownloadedFirst() throws Exception {
        install(KakaoChannelFactory.PACKAGE_NAME);
        // The image is served from a URL, so the started Intent appears only after the main looper
        // has run. share has already returned true by then.
        String url = serve("/img.png", "picture bytes");
        assertTrue(share(new KakaoChannelFactory(app), model(ShareType.IMAGE).setImageUrl(url)));
        runMainUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = nextStarted();
        assertEquals(KakaoChannelFactory.PACKAGE_NAME, intent.getPackage());
        assertEquals("image/*", intent.getType());
        // The stream Uri points at the downloaded file, whose bytes match what the server sent.
        File downloaded = new File(((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("picture bytes", new String(Files.readAllBytes(downloaded.toPath())));
        assertEquals(10000, lastCode());
    }

    @Test
    public void lineSharesAContentUriImageWithText() {
        install(LineChannelFactory.PACKAGE_NAME);
        Uri image = Uri.parse("content://media/external/images/1");
        assertTrue(share(new LineChannelFactory(app), model(ShareType.IMAGE_TEXT).setText("Look").setImageUri(image)));
        Intent intent = nextStarted();
        assertEquals(LineChannelFactory.PACKAGE_NAME, intent.getPackage());
        assertEquals("Look", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(image, intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(10000, lastCode());
    }

    @Test
    public void whatsappSharesTextThatTheOthersRefuse() {
        // All four apps are installed so that the three refusals below come from the TEXT kind,
        // not from a missing app.
        install(WhatsappShareConfig.PACKAGE_NAME, InstagramChannelFactory.PACKAGE_NAME,
                KakaoChannelFactory.PACKAGE_NAME, LineChannelFactory.PACKAGE_NAME);
        assertTrue(share(new WhatsappShareConfig(app), model(ShareType.TEXT).setText("gg")));
        assertEquals("gg", nextStarted().getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(10000, lastCode());

        ShareChannelFactory[] refusing = {new InstagramChannelFactory(app), new KakaoChannelFactory(app),
                new LineChannelFactory(app)};
        for (ShareChannelFactory factory : refusing) {
            assertFalse(share(factory, model(ShareType.TEXT).setText("gg")));
            assertEquals(10030, lastCode());
        }
        assertNull(nextStarted());
    }

    @Test
    public void emptyOrMissingFieldsGiveTheirCodes() throws Exception {
        install(WhatsappShareConfig.PACKAGE_NAME);
        // Only a path is built and no file is written, so one IMAGE case below points at nothing.
        String missing = new File(app.getFilesDir(), "gone.png").getPath();
        // In order: a link without a URL, text without text, image-text without text, image-text
        // without an image, an image with nothing set, an image at a missing file, a video with
        // nothing set, an unsupported kind, and ANY with no field set.
        ShareModel[] models = {
                model(ShareType.LINK).setTitle("t"),
                model(ShareType.TEXT),
                model(ShareType.IMAGE_TEXT).setImageUrl(file("a.png", "png")),
                model(ShareType.IMAGE_TEXT).setText("t"),
                model(ShareType.IMAGE),
                model(ShareType.IMAGE).setImageUrl(missing),
                model(ShareType.VIDEO),
                model(ShareType.UNSUPPORTED).setText("t"),
                model(ShareType.ANY)};
        // The empty IMAGE and the missing-file IMAGE both give 10051.
        int[] codes = {10022, 10041, 10031, 10033, 10051, 10051, 10061, 10070, 10014};
        for (int i = 0; i < models.length; i++) {
            assertFalse(share(new WhatsappShareConfig(app), models[i]));
            assertEquals("case " + i, codes[i], lastCode());
        }
        assertNull(nextStarted());
    }

    @Test
    public void aMissingAppGives10011AndItsToastWithoutStartingAnything() {
        // Nothing is installed, so each factory refuses the link with 10011 and names its own app
        // in the toast.
        ShareChannelFactory[] factories = {new InstagramChannelFactory(app), new KakaoChannelFactory(app),
                new LineChannelFactory(app), new WhatsappShareConfig(app)};
        String[] toasts = {"Instagram is not installed", "KakaoTalk is not installed", "LINE is not installed",
                "WhatsApp is not installed"};
        for (int i = 0; i < factories.length; i++) {
            assertFalse(share(factories[i], model(ShareType.LINK).setTargetUrl("https://example.com")));
            assertEquals(10011, lastCode());
            assertTrue(toasted(toasts[i]));
        }
        assertNull(nextStarted());
    }

    @Test
    public void aModelOfNoGivenKindTriesEachKindInTurn() throws Exception {
        install(LineChannelFactory.PACKAGE_NAME);
        String video = file("clip.mp4", "mp4");
        assertTrue(share(new LineChannelFactory(app), model(ShareType.ANY).setVideoUrl(video)));
        Intent intent = nextStarted();
        assertEquals("video/*", intent.getType());
        assertEquals(Uri.fromFile(new File(video)), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(10000, lastCode());
    }

    @Test
    public void loadersFailOnAnUnreachableUrlAndAMissingFile() throws Exception {
        // The server is stopped after serving, so the URL cannot be reached. The image loader's
        // onFailure then arrives on the main looper, which is pumped until the flag is set.
        String url = serve("/x.png", "x");
        stopServer();
        AtomicBoolean imageFailed = new AtomicBoolean();
        new ImageShareLoader().loadImage(new ShareModel().setImageUrl(url), new ImageLoadCallback() {
            @Override
            public void onSuccess(String path) {
            }

            @Override
            public void onFailure() {
                imageFailed.set(true);
            }
        }, false);
        runMainUntil(imageFailed::get);
        assertTrue(imageFailed.get());

        AtomicBoolean videoFailed = new AtomicBoolean();
        // This path has no file behind it. The video loader reports failure before loadVideo
        // returns, since the assertion follows without pumping the looper.
        new VideoShareLoader().loadVideo(new ShareModel().setVideoUrl(app.getFilesDir() + "/none.mp4"),
                new VideoPathCallback() {
                    @Override
                    public void onSuccess(String path) {
                    }

                    @Override
                    public void onFailure() {
                        videoFailed.set(true);
                    }
                });
        assertTrue(videoFailed.get());
    }
}
