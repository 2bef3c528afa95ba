/*
 * Drives ad loaders from several factories through load and show into a FrameLayout that the
 * ViewStateHolder hands them. It then finds the rendering template by its render tag and checks
 * the bound text, pictures, clicks and close against the event names collected by AdSourcesTest's
 * recorder. showNative and create share the activity, container and events list, and showNative
 * clears the list and the container before each run. Pop-up ads are checked on the
 * InteractionAdActivity built from the intent their show starts. waitFor keeps the main looper
 * running until images have loaded, and savePicture renders the root view to a PNG.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdSourcesTest.idle;
import static unnamed.AdSourcesTest.recorder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.pack.activity.InteractionAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.ads.PlainAd;

/**
 * A native loader's show renders its ad (the SDK stand-in's plain ad) in the template of the config
 * item's style, or in the host's own layout, in the container: bound, its exposure and clicks
 * registered, its close reporting closed; pop-up ads on their own screen. Pictures of each group of
 * styles go to target/adview-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AdViewsTest {

    /**
     * Text that PlainAd's ad is expected to carry as its description, compared with each
     * template's description view.
     */
    private static final String DESCRIPTION = "A plain ad of the CSJ stand-in";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Names appended by recorder(events) as loaders report; distinct reduces them to the lifecycle
     * steps each test compares.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Handed to every loader: its container is where native ads are rendered, and a null container
     * makes a show fail.
     */
    private final ViewStateHolder viewState = new ViewStateHolder();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void showTheAdContainer() {
        // A fresh activity for each test, with the container as its content, so templates are
        // attached to a window and can be measured and drawn.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        viewState.setContainer(container);
    }

    /**
     * Each native loader of the four sources: CSJ's plain ad has pictures, the others' none (the empty
     * ad's template); GDT's ad container around the template. DrawFeed's own view takes a hidden colour.
     */
    @Test
    public void everyNativeLoaderRendersItsAdInItsTemplate() throws Exception {
        new KsSdkInitializer().loadAd(app, new AdConfig5.Builder().setAdSourceName("ks-app").build());
        // Triples of factory, SDK feature and the ad types shown with them, walked three at a
        // time; for example AdLoaderFactory5 with AdSdkAdapter shows types 4, 6 and 21.
        Object[] sources = {new AdLoaderFactory5(), new AdSdkAdapter(), new int[] {4, 6, 21},
                new AdLoaderCreator(), new SdkInitializer(), new int[] {3},
                new AdLoaderFactory3(), new KsSdkInitializer(), new int[] {10},
                new DefaultAdLoaderFactory(), new AdSdkInitializer(), new int[] {3, 4, 5, 8, 12, 13}};
        for (int s = 0; s < sources.length; s += 3) {
            for (int type : (int[]) sources[s + 2]) {
                AdLoader loader = showNative((AdLoaderFactory) sources[s], (BaseFeature) sources[s + 1], type, 0, 0);
                String name = loader.getClass().getSimpleName();
                BaseAdView template = template(container);
                // The ad's view is the container's only child, because showNative removed every
                // earlier view.
                assertEquals(name, 1, container.getChildCount());
                assertText(name, PlainAd.AD, template.getTitleView());
                // Only GdtNativeAdapter loaders sit inside a NativeAdContainer; for every other
                // loader the first child is the template's own view.
                assertEquals(name, loader instanceof GdtNativeAdapter, container.getChildAt(0) instanceof NativeAdContainer);
                template.getTitleView().performClick();
                // Idling runs the click's posted work, so "clicked" is recorded before the close.
                idle();
                // For BaiduFeedAd the expected template is NativeAdViewHolder2, the one for an ad
                // without pictures, saved as "empty".
                if (loader instanceof BaiduFeedAd) {
                    assertTrue(template instanceof NativeAdViewHolder2);
                    savePicture(container, "empty");
                }
                template.getSkipView().performClick();
                idle();
                // Closing detaches the template's ad container from its parent.
                assertNull(name, template.getAdContainer().getParent());
                assertEquals(name, List.of("loaded", "show", "clicked", "closed"), distinct(events));
            }
        }
        // Type 8 is not in AdLoaderFactory5's row of the table above: the ad loads, but its show
        // reports failure and nothing follows.
        showNative(new AdLoaderFactory5(), new AdSdkAdapter(), 8, 0, 0);
        assertEquals(List.of("loaded", "show failed"), distinct(events));
    }

    /**
     * Every native style (CSJ's feed ad, shake on): the template binds the title, description, button
     * and icon, shows the ad's picture (BannerImageLoader keeping its 2:1 ratio), the close and shake
     * placeholders; marquee templates show their border and background.
     */
    @Test
    public void eachNativeStyleBindsItsTemplate() throws Exception {
        int[] styles = {0, 1, 3, 4, 10, 11, 13, 14, 15, 21, 22, 23, 24, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43,
                44, 45, 46, 47, 48, 49, 55, 56, 57};
        for (int style : styles) {
            // Type 4 with shake status 1, so templates that have a shake container fill it.
            showNative(new AdLoaderFactory5(), new AdSdkAdapter(), 4, style, 1);
            BaseNativeBanner template = (BaseNativeBanner) template(container);
            String name = style + " " + template.getClass().getSimpleName();
            assertText(name, PlainAd.AD, template.getTitleView());
            assertText(name, DESCRIPTION, template.getDescView());
            if (template.getActionButton() != template.getDescView()) { // style 40 shows its description there
                assertText(name, "Open", template.getActionButton());
            }
            ImageView icon = template.getIconView();
            // Icons load on the image loader's threads; a template without an icon view passes at
            // once.
            waitFor(name, () -> icon == null || icon.getDrawable() != null);
            ViewGroup media = template.getBannerContainer();
            // Any of three signs counts as a loaded picture, because templates hold it in their
            // banner container, in their own image view, or only in their icon.
            waitFor(name, () -> hasPicture(media) || template.getImageView() != null && template.getImageView().getDrawable() != null
                    || template.getCallback() == null && icon != null && icon.getDrawable() != null); // style 56: its icon
            if (template.getCallback() instanceof BannerImageLoader) {
                // BannerImageLoader sets the media height to half its width, e.g. 360 px wide
                // gives 180; integer division rounds an odd width down.
                waitFor(name, () -> media.getHeight() == media.getWidth() / 2);
            }
            View close = template.getSkipView();
            // Only an image close view is checked for visibility and a drawable.
            if (close instanceof ImageView) {
                assertEquals(name, View.VISIBLE, close.getVisibility());
                assertNotNull(name, ((ImageView) close).getDrawable());
            }
            if (template.getShakeContainer() != null) {
                assertNotNull(name, template.getShakeContainer().getChildAt(0).getBackground());
            }
            View marquee = template.getAdContainer().findViewById(R.id.adMarqueeView);
            if (marquee != null) {
                assertEquals(name, View.VISIBLE, marquee.getVisibility());
                Bitmap drawn = draw(marquee);
                // The marquee is drawn into a bitmap and its centre pixel read; 0 is fully
                // transparent, so only styles 21, 24 and 56 paint their middle.
                int middle = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
                assertEquals(name, style == 21 || style == 24 || style == 56, middle != 0); // background of the 3-colour styles
            }
            if (style == 0 || style == 4 || style == 46 || style == 21) {
                savePicture(container, "style-" + style);
            }
            assertEquals(name, List.of("loaded", "show"), distinct(events));
        }
    }

    /** The host's own layout (AdSourceProvider): the picture goes in the container it names. */
    @Test
    public void theHostsLayoutTakesTheAdsPictureInItsContainer() throws Exception {
        AdSourceProvider host = new AdSourceProvider() {
            @Override public int getLayoutId() { return R.layout.yg_sdk_native_ad_style_1; }
            @Override public int getContainerId() { return R.id.advanced_view_container; }
            @Override public int getTitleId() { return R.id.sceneadsdk_default_ad_title; }
            @Override public int getCloseId() { return R.id.close_btn; }
        };
        // The state's factory replaces the style's template: the ad is built by
        // NativeAdViewFactory from the host's layout and the ids it names.
        viewState.setState((style, context, root, ad) -> new NativeAdViewFactory(context, root, host).create());
        showNative(new AdLoaderFactory5(), new AdSdkAdapter(), 4, 0, 0);
        BaseAdView template = template(container);
        waitFor("host", () -> hasPicture(template.getBannerContainer()));
        assertText("host", PlainAd.AD, template.getTitleView());
        assertNotNull(((ImageView) template.getAdContainer().findViewById(R.id.ad_tag)).getDrawable());
        savePicture(container, "host");
        template.getSkipView().performClick();
        idle();
        assertEquals(List.of("loaded", "show", "closed"), distinct(events));
        // The close removes the host's view from the container.
        assertEquals(0, container.getChildCount());
    }

    /** CSJ's type 12 shows its feed ad as a pop-up: every interaction style. */
    @Test
    public void popUpAdsOpenTheirScreenCountDownAndCloseOnTheirCloseView() throws Exception {
        int[] styles = {0, 6, 7, 8, 9, 16, 17, 18, 19, 20, 25, 26, 33, 50};
        for (int style : styles) {
            // Cleared here because this loop calls create directly rather than showNative.
            events.clear();
            AdLoader loader = create(new AdLoaderFactory5(), new AdSdkAdapter(), 12, style, 0);
            loader.loadAd();
            idle();
            // Type 12 does not render into the container; its show starts InteractionAdActivity,
            // whose intent is read from the shadow application.
            loader.show(activity, 0);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(InteractionAdActivity.class.getName(), started.getComponent().getClassName());
            // The pop-up screen is built from the recorded intent, so it receives whatever the
            // loader put in it.
            Activity screen = Robolectric.buildActivity(InteractionAdActivity.class, started).setup().get();
            View window = screen.getWindow().getDecorView();
            AdShowListener template = (AdShowListener) template(window);
            String name = style + " " + template.getClass().getSimpleName();
            assertText(name, PlainAd.AD, template.getTitleView());
            TextView countdown = template.getTextView();
            boolean counts = countdown != null && style != 19; // 26, 33, 50 have none; 19 ends on a hidden word
            assertTrue(name, !counts || countdown.getVisibility() == View.VISIBLE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // from 5 s down to -1
            // Seven simulated seconds run the countdown past its end, after which its view is
            // gone.
            assertTrue(name, !counts || countdown.getVisibility() == View.GONE);
            if (style == 0) {
                // Style 0 puts its picture in the small image container, which must have loaded
                // before the screen is saved.
                waitFor(name, () -> hasPicture(screen.findViewById(R.id.naive_interction_little_img_container)));
                savePicture(window, "popup");
            }
            template.getSkipView().performClick();
            idle();
            // The close finishes the pop-up screen instead of removing a view.
            assertTrue(name, screen.isFinishing());
            assertEquals(name, List.of("loaded", "show", "closed"), distinct(events));
        }
    }

    @Test
    public void aNativeAdWithoutAContainerOrAdReportsItsShowFailed() {
        // With no container, the loaded native ad has nowhere to be rendered.
        viewState.setContainer(null);
        AdLoader loader = create(new AdLoaderFactory5(), new AdSdkAdapter(), 4, 0, 0);
        loader.loadAd();
        idle();
        loader.show(activity, 0);
        viewState.setContainer(container);
        // A type 12 loader that was never loaded fails its show too and starts no pop-up screen.
        AdLoader notLoaded = create(new AdLoaderFactory5(), new AdSdkAdapter(), 12, 0, 0);
        notLoaded.show(activity, 0);
        // The raw list, not distinct, so each failure must be reported exactly once.
        assertEquals(List.of("loaded", "show failed", "show failed"), events);
        assertNull(shadowOf(app).getNextStartedActivity());

        // the natives' composite listener tells a listener that takes the details of a failure once
        List<String> told = new ArrayList<>();
        TimedAdListener detailed = new TimedAdListener() {
            @Override public void onAdShowFailed(ResultInfo info) { told.add("failed " + info.getCode()); }
            @Override public void onAdShowFailed() { told.add("failed"); }
        };
        // The detailed listener is both the composite's own listener and a member of its list, so
        // it hears the failure twice, each time through the ResultInfo overload with code -1 and
        // never through the bare one.
        new CompositeAdListener(detailed, List.of(detailed)).onAdShowFailed(new ResultInfo(-1, "no view"));
        assertEquals(List.of("failed -1", "failed -1"), told);
    }

    /**
     * Style 2's template builds; GDT's ad container takes the template's place and layout in its
     * parent; the picture's container waits for a measured video before it takes the video's ratio.
     */
    @Test
    public void aTemplateIsWrappedInItsPlaceAndSizedByItsMeasuredMedia() {
        LinearLayout row = new LinearLayout(activity);
        container.addView(row);
        NativeAdStyle2 template = new NativeAdStyle2(activity, row);
        row.addView(new TextView(activity));
        // The template's container sits between two text views with weight 1, the slot the wrapper
        // has to take over.
        row.addView(template.getAdContainer(), new LinearLayout.LayoutParams(0, 100, 1f));
        row.addView(new TextView(activity));
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(template);
        // The wrapper's container replaces the template's at index 1 and keeps its layout params,
        // including the weight.
        assertSame(wrapper.getAdContainer(), row.getChildAt(1));
        assertEquals(1f, ((LinearLayout.LayoutParams) wrapper.getAdContainer().getLayoutParams()).weight, 0f);

        idle();
        assertTrue(container.getWidth() > 0);
        View video = new View(activity);
        new BannerImageLoader(container).applyMediaRatioOnLayout(video);
        // A video of size zero gives no ratio, so the container keeps its height.
        video.getViewTreeObserver().dispatchOnGlobalLayout(); // not measured yet
        video.layout(0, 0, 400, 100);
        video.getViewTreeObserver().dispatchOnGlobalLayout();
        // After a 400 by 100 layout the container takes that 4:1 ratio, e.g. 360 px wide gives 90
        // high.
        assertEquals(container.getWidth() / 4, container.getLayoutParams().height);
    }

    /** A line wider than the view breaks before the character that overflows, one too wide for any line stands alone. */
    @Test
    public void textIsWrappedToTheViewsWidth() {
        TextView text = new TextView(activity);
        // At a width of 1 each W overflows by itself, so the text breaks after the first and each
        // W stands on its own line.
        TextFormatUtil.wrapTextToWidth(text, "WW", 1);
        assertEquals("W\nW", text.getText().toString());
    }

    /** A wide picture drawn to be contained in a tall area is scaled to its width and centred, with room above and below. */
    @Test
    public void aContainedPictureFitsItsArea() {
        Bitmap picture = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Bitmap area = Bitmap.createBitmap(50, 100, Bitmap.Config.ARGB_8888);
        // Contained in 50 by 100, the 100 by 50 picture is halved to 50 by 25 and centred,
        // spanning roughly rows 37 to 62 across the full width.
        BitmapUtils.drawBitmapContain(new Canvas(area), picture, 0, 0, 50, 100, null);
        // Row 10 lies above the picture and stays transparent; row 50 is red from the left edge to
        // the right.
        assertEquals(Color.TRANSPARENT, area.getPixel(25, 10));
        assertEquals(Color.RED, area.getPixel(0, 50));
        assertEquals(Color.RED, area.getPixel(49, 50));
    }

    private AdLoader create(AdLoaderFactory factory, BaseFeature source, int type, int style, int shake) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(type);
        // The ad id is "100" followed by the type, e.g. "1004" for type 4.
        item.setAdId("100" + type);
        item.setAdStyle(style);
        item.setShakeStatus(shake);
        // Every loader reports through recorder(events) and renders through viewState, under the
        // position name "position".
        return factory.createLoader(activity, source, item, recorder(events), viewState, "position");
    }

    /** Loads the type (CSJ's and Kuaishou's as after a won bid) and shows it in the container. */
    private AdLoader showNative(AdLoaderFactory factory, BaseFeature source, int type, int style, int shake) {
        events.clear();
        container.removeAllViews();
        AdLoader loader = create(factory, source, type, style, shake);
        if (factory instanceof AdLoaderFactory5 || factory instanceof AdLoaderFactory3) {
            loader.loadAd();
        } else {
            loader.startLoad();
        }
        idle();
        loader.show(activity, 0);
        // Idling after show lets posted rendering and exposure work finish before the container is
        // read.
        idle();
        return loader;
    }

    /** @return the template that rendered the ad under root (the render tag its binding sets) */
    private static BaseAdView template(View root) {
        // Depth first: the first view whose render tag is a BaseAdView wins, the root included;
        // null when no view in the tree has one.
        if (root.getTag(R.id.tag_native_render) instanceof BaseAdView) {
            return (BaseAdView) root.getTag(R.id.tag_native_render);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                BaseAdView found = template(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth first: true once any ImageView in the tree has a drawable; a null view, or a group
     * without images, gives false.
     */
    private static boolean hasPicture(View view) {
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertText(String name, String text, TextView view) {
        // A template that lacks this view passes, so one helper serves templates without a title
        // or description.
        if (view != null) {
            assertEquals(name, text, view.getText().toString());
        }
    }

    private static List<String> distinct(List<String> events) {
        // Keeps only the five lifecycle names in first-seen order, so repeated reports do not
        // change the comparison: "loaded", "show", "show" becomes "loaded", "show".
        return events.stream().filter(List.of("loaded", "show", "show failed", "clicked", "closed")::contains)
                .distinct().collect(Collectors.toList());
    }

    /** Waits for the image loader's threads and the main looper. */
    private static void waitFor(String name, BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms of real time, advancing the main looper by 20 ms of simulated time
        // each round, and fails once 10 real seconds pass without the condition.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(name + " timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void savePicture(View view, String name) throws Exception {
        File file = new File("target/adview-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The whole root view is drawn, not only the given view, so the picture shows the
            // screen around it; the path is resolved against the working directory.
            draw(view.getRootView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
