/*
 * Tests two adapters around the host game's callbacks. The panel test registers all nine
 * factories, installs only Facebook and LINE, shows the share panel and reads its rows from the
 * latest dialog. Clicking LINE's row shares the model through LINE, while
 * PanelActionCallbackAdapter passes show, click and dismiss to the OnTTPanelActionCallback in that
 * order. The download test feeds each event to DownloadListenerAdapter and checks that it reaches
 * the wrapped DownloadListener with the same values, and that an adapter holding null takes events
 * without throwing.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.main.DownloadListener;
import app.main.ShareManager;
import app.main.ShareType;

@RunWith(RobolectricTestRunner.class)
public class PanelAndDownloadTest extends ShareTestBase {

    /**
     * Both callbacks log to this list as strings in call order, so one equality assertion checks
     * both content and order.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void panelListsAvailableChannelsAndSharesThroughTheClickedOne() {
        ShareManager.getInstance().registerChannelFactories(new FacebookChannelFactory(app),
                new MessengerChannelFactory(app), new InstagramChannelFactory(app), new KakaoChannelFactory(app),
                new LineChannelFactory(app), new SnapchatShareConfig(app), new TiktokShareConfig(app),
                new TwitterShareConfig(app), new WhatsappShareConfig(app));
        install(FacebookChannelFactory.PACKAGE_NAME, LineChannelFactory.PACKAGE_NAME);

        ShareManager.getInstance().showPanel(activity,
                model(ShareType.LINK).setTitle("Hi").setTargetUrl("https://example.com"),
                new PanelActionCallbackAdapter(new OnTTPanelActionCallback() {
                    @Override
                    public void onPanelClick(PanelItemWrapper item) {
                        events.add("click " + item.getPackageName());
                    }

                    @Override
                    public void onPanelShow() {
                        events.add("show");
                    }

                    @Override
                    public void onPanelDismiss(boolean itemClicked) {
                        events.add("dismiss " + itemClicked);
                    }
                }), managerResults::add);

        // The rows are the children of the first child of the dialog's content view. Each row is a
        // TextView holding a channel label.
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        // Only the two installed apps get rows: Facebook first, then LINE.
        assertEquals(List.of("Facebook", "LINE"), labels);

        // Index 1 is LINE's row. The share it triggers shows up once the main looper has been
        // idled.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(LineChannelFactory.PACKAGE_NAME, intent.getPackage());
        assertEquals("Hi https://example.com", intent.getStringExtra(Intent.EXTRA_TEXT));
        // The click is reported with the channel's package name, and the dismiss that follows has
        // itemClicked set to true.
        assertEquals(List.of("show", "click " + LineChannelFactory.PACKAGE_NAME, "dismiss true"), events);
    }

    @Test
    public void downloadEventsReachTheListenerUnchanged() {
        RuntimeException failure = new RuntimeException("disk full");
        DownloadListenerAdapter adapter = new DownloadListenerAdapter(new DownloadListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onSuccessed() {
                events.add("success");
            }

            @Override
            public void onFailed(Throwable e) {
                // Logs whether the very same Throwable instance arrived, not just an equal one.
                events.add("failed " + (e == failure));
            }

            @Override
            public void onCanceled() {
                events.add("cancel");
            }
        });
        adapter.onStart();
        adapter.onProgress(40);
        adapter.onSuccessed();
        adapter.onFailed(failure);
        adapter.onCanceled();
        assertEquals(List.of("start", "progress 40", "success", "failed true", "cancel"), events);

        // The adapter accepts a null listener. The check here is only that these calls do not
        // throw.
        DownloadListenerAdapter withoutListener = new DownloadListenerAdapter(null);
        withoutListener.onStart();
        withoutListener.onFailed(failure);
    }
}
