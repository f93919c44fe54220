/*
 * Walks a host app through one Facebook link share under Robolectric, in the order the calls are
 * needed: ActivityHelper is initialized once with the SDK keys, every channel factory is
 * registered with the ShareManager singleton, and the device gets an installed Facebook package
 * and a resumed activity. Then a LINK model is shared through the Facebook factory, which starts
 * an activity for a result. The answer reaches the listener passed to share only when the host
 * feeds it to ShareManager.onActivityResult with that activity's request code.
 */
package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.facebook.share.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.main.ActivityHelper;
import app.main.ShareManager;
import app.main.ShareModel;
import app.main.ShareType;
import app.optional.share.FacebookChannelFactory;
import app.optional.share.InstagramChannelFactory;
import app.optional.share.KakaoChannelFactory;
import app.optional.share.LineChannelFactory;
import app.optional.share.MessengerChannelFactory;
import app.optional.share.SnapchatShareConfig;
import app.optional.share.TiktokShareConfig;
import app.optional.share.TwitterShareConfig;
import app.optional.share.WhatsappShareConfig;

/**
 * What a host app writes to share a link to Facebook, run under Robolectric:
 * mvn -B test -Dtest=ShareExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void shareALinkToFacebook() {
        Application app = RuntimeEnvironment.getApplication();
        // Once, at start: the core and the keys of the channels' SDKs.
        ActivityHelper.getInstance().init(app, "twitter-key", "twitter-secret", "tiktok-key", "page-id");
        // The factory is kept in a variable because the same instance is passed to share below.
        FacebookChannelFactory facebook = new FacebookChannelFactory(app);
        // In the panel test, with only Facebook and LINE installed out of these nine factories,
        // just those two channels get a row.
        ShareManager.getInstance().registerChannelFactories(facebook, new MessengerChannelFactory(app),
                new InstagramChannelFactory(app), new KakaoChannelFactory(app), new LineChannelFactory(app),
                new SnapchatShareConfig(app), new TiktokShareConfig(app), new TwitterShareConfig(app),
                new WhatsappShareConfig(app));

        // The device: the Facebook app is installed, and the host's activity is on top.
        PackageInfo facebookApp = new PackageInfo();
        // Installing a package under the factory's own constant is what lets a Facebook share pass
        // the not-installed refusal that FacebookShareTest checks.
        facebookApp.packageName = FacebookChannelFactory.PACKAGE_NAME;
        facebookApp.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).installPackage(facebookApp);
        // setup() drives the activity through create, start and resume, so the share starts from a
        // live, resumed activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ShareModel link = new ShareModel().setShareType(ShareType.LINK)
                .setTitle("I beat level 12").setTargetUrl("https://example.com/level/12");
        // The lambda prints errorMsg as the post id because FacebookShareTest finds a posted
        // share's post id in errorMsg, with code 10000.
        ShareManager.getInstance().share(activity, facebook, link,
                result -> System.out.println("ShareResult: code " + result.errorCode + ", post id " + result.errorMsg));

        // The requestCode of this started activity is what must be given back to onActivityResult
        // so that ShareManager can route Facebook's answer.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("Started: " + started.intent + " " + started.intent.getExtras());

        // Facebook answers, and the activity's onActivityResult hands the answer to ShareManager.
        ShareManager.getInstance().onActivityResult(started.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(ShareDialog.EXTRA_POST_ID, "1234_5678"));
    }
}
