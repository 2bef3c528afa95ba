/*
 * Chooses and constructs the concrete ad view for a numeric ad style code, using two separate
 * lookup tables: one whose views are returned as BaseAdView and one whose views are returned as
 * AdShowListener. The public entry points createTrackedAdView and createAdView each forward to
 * their table with fromFactory set to true, which turns on a pre-check. When a config is given but
 * has neither images nor an ad view, isAdConfigEmpty makes the table ignore the style and return
 * one fixed view. Otherwise a switch maps the style code to a view class built from the context
 * and container, and codes a table does not list get that table's fallback view. The class holds
 * no fields, so its methods can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * The two style tables share no case labels, so the entry point decides which codes can reach a
 * specific view. For example, style 1 through createTrackedAdView yields NewsAdView, but through
 * createAdView it reaches the default case and yields GenericAdView. Likewise style 16 through
 * createTrackedAdView is unlisted and yields NativeAdTemplateView.
 */
public class AdViewFactory {
    /**
     * 创建广告View实例
     */
    public static AdShowListener createAdView(int adStyle, Context context,
                                              ViewGroup container, BaseNativeAd<?> adConfig) {
        long startTime = System.currentTimeMillis();
        // Passing true for fromFactory enables the empty-config check in createFallbackAdView. A
        // non-null config with no images and no ad view therefore overrides adStyle and always
        // produces InteractionStyle6View. A null config skips that check, and the switch decides.
        AdShowListener result = createFallbackAdView(adStyle, context, container, adConfig, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建广告View实例
     */
    public static BaseAdView createTrackedAdView(int adStyle, Context context,
                                              ViewGroup container, BaseNativeAd<?> adConfig) {
        long startTime = System.currentTimeMillis();
        // With fromFactory true, a non-null config that isAdConfigEmpty reports as empty yields
        // NativeAdViewHolder2 whatever adStyle is. Any other config, including null, is routed by
        // the style switch.
        BaseAdView result = createAdViewInternal(adStyle, context, container, adConfig, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Callers that pass false for fromFactory skip the empty-config override, so adStyle alone,
     * plus the image count for style 4, picks the view. Every branch returns a fresh instance, and
     * adConfig is only read here, never stored or modified. Only style 4 and the pre-check look at
     * adConfig at all.
     */
    public static BaseAdView createAdViewInternal(int adStyle, Context context,
                                               ViewGroup container, BaseNativeAd<?> adConfig, boolean fromFactory) {
        long startTime = System.currentTimeMillis();
        // The adConfig != null test must stay before isAdConfigEmpty. That method is marked
        // @NonNull and reads the config directly, and the short-circuit && keeps a null config
        // from reaching it. Dropping fromFactory from this condition would make the override apply
        // to every caller.
        if (fromFactory && adConfig != null && isAdConfigEmpty(adConfig)) {
            // This is the same class that style 15 builds below, so an empty config renders
            // exactly like style 15.
            NativeAdViewHolder2 result = new NativeAdViewHolder2(context, container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799658L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Each case constructs its view and returns at once, so no case falls through into the
        // next. A code without a case leaves the switch and reaches the NativeAdTemplateView
        // construction after it.
        switch (adStyle) {
            // Style 45 also builds NewsAdView, so codes 1 and 45 are interchangeable in this
            // table.
            case 1: {
                NewsAdView result = new NewsAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Style 3 shares NewsBannerHolder with the branch of style 4 that handles configs with
            // fewer than two images.
            case 3: {
                NewsBannerHolder result = new NewsBannerHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Style 4 chooses by image count. For example, a config whose getImageList2 holds two
            // or more entries gets MultiImageAdView. A list of one or zero entries, a null list or
            // a null adConfig all drop to NewsBannerHolder. The null checks run left to right, so
            // size() is never called on a null list.
            case 4: {
                // 多图广告
                if (adConfig != null && adConfig.getImageList2() != null && adConfig.getImageList2().size() > 1) {
                    MultiImageAdView result = new MultiImageAdView(context, container);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706499799658L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // This is reached for single-image or imageless style-4 configs and for a null
                // config. The result then matches what style 3 builds.
                NewsBannerHolder result = new NewsBannerHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 10: {
                NativeAdViewBinder result = new NativeAdViewBinder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 11: {
                NativeAdStyle6ViewHolder result = new NativeAdStyle6ViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 13: {
                NativeAdViewHolder3 result = new NativeAdViewHolder3(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 14: {
                NativeMarqueeAdView result = new NativeMarqueeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Besides explicit style 15, this class is also what the empty-config pre-check
            // returns in this table.
            case 15: {
                NativeAdViewHolder2 result = new NativeAdViewHolder2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Styles 21 and 22 share MarqueeAdTemplate and differ only in the integer passed as
            // the third constructor argument: 21 passes 3 and 22 passes 2.
            case 21: {
                MarqueeAdTemplate result = new MarqueeAdTemplate(context, container, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 22: {
                MarqueeAdTemplate result = new MarqueeAdTemplate(context, container, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Styles 23 and 24 use MarqueeNativeAdHolder with the opposite pairing from 21 and 22:
            // 23 passes 2 and 24 passes 3. Keep this mapping as it is when adding or reordering
            // cases.
            case 23: {
                MarqueeNativeAdHolder result = new MarqueeNativeAdHolder(context, container, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 24: {
                MarqueeNativeAdHolder result = new MarqueeNativeAdHolder(context, container, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 34: {
                NewsSingleImageAdView result = new NewsSingleImageAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 35: {
                NativeAd13ViewHolder result = new NativeAd13ViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 36: {
                NewsNativeAdHolder result = new NewsNativeAdHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 37: {
                NativeAdStyle15View result = new NativeAdStyle15View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 38: {
                CardAdView result = new CardAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 39: {
                BannerAdView result = new BannerAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 40: {
                NativeAdLayout3 result = new NativeAdLayout3(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 41: {
                NativeAdStyle19View result = new NativeAdStyle19View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 42: {
                NativeAdStyle20 result = new NativeAdStyle20(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 43: {
                NativeAdLayout result = new NativeAdLayout(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 44: {
                NativeAdLayout4 result = new NativeAdLayout4(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // This duplicates style 1, so both codes produce NewsAdView.
            case 45: {
                NewsAdView result = new NewsAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 46: {
                NativeAdStyle24Layout result = new NativeAdStyle24Layout(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 47: {
                NativeAdStyle25View result = new NativeAdStyle25View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 48: {
                FloatingAdView result = new FloatingAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 49: {
                NativeAdLayout2 result = new NativeAdLayout2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 55: {
                NativeAdLockerView result = new NativeAdLockerView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 56: {
                NativeAdViewHolder result = new NativeAdViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 57: {
                NativeAdStyle29 result = new NativeAdStyle29(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799658L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // This is the catch-all for every code not listed above. Examples are 0, 2, 5, negative
        // values, and all codes that only createFallbackAdView knows, such as 6 or 25.
        NativeAdTemplateView result = new NativeAdTemplateView(context, container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This mirrors createAdViewInternal for views that are used as AdShowListener. Unlike that
     * method, its unknown codes are handled by an explicit default case inside the switch, not by
     * code after it. adConfig is consulted only by the empty-config pre-check, never by the style
     * cases.
     */
    public static AdShowListener createFallbackAdView(int adStyle, Context context, ViewGroup container,
                                                      BaseNativeAd<?> adConfig, boolean fromFactory) {
        long startTime = System.currentTimeMillis();
        // The same ordering rule applies here: the null test must precede isAdConfigEmpty, and
        // fromFactory gates the override. A caller passing false always gets the view the style
        // maps to.
        if (fromFactory && adConfig != null && isAdConfigEmpty(adConfig)) {
            // This is the same class that style 16 maps to, so an empty config renders as style 16
            // in this table.
            InteractionStyle6View result = new InteractionStyle6View(context, container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706499799659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The case labels are not in numeric order, with 25, 26, 33 and 50 ahead of 6. Java
        // matches switch labels by value, so this order has no effect on which case runs. Labels
        // must stay unique within the switch or the code will not compile.
        switch (adStyle) {
            case 25: {
                BottomButtonAdTemplate result = new BottomButtonAdTemplate(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 26: {
                InteractionStyle14Template result = new InteractionStyle14Template(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 33: {
                NativeInteractionAdView result = new NativeInteractionAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 50: {
                NativeAdStyleTwoView result = new NativeAdStyleTwoView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 6: {
                InteractionAdViewHolder result = new InteractionAdViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 7: {
                NativeInteractionViewHolder result = new NativeInteractionViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 8: {
                InteractionAdStyle4ViewHolder result = new InteractionAdStyle4ViewHolder(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 9: {
                InteractionAdView result = new InteractionAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Explicit style 16 shares its view class with the empty-config override above.
            case 16: {
                InteractionStyle6View result = new InteractionStyle6View(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 17: {
                InteractionAdView2 result = new InteractionAdView2(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 18: {
                PulsingButtonAdView result = new PulsingButtonAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 19: {
                InteractionNativeAdView result = new InteractionNativeAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            case 20: {
                NativeAdStyleView result = new NativeAdStyleView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Every code not listed falls here. That includes codes only createAdViewInternal
            // handles: for example, 1 or 57 passed through createAdView yield GenericAdView.
            default: {
                GenericAdView result = new GenericAdView(context, container);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706499799659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

    /**
     * Reports a config as empty only when both of its content sources are missing. A null or empty
     * image list and a null ad view give true. An empty list with a non-null ad view gives false.
     * One image with a null ad view also gives false. The parameter must be non-null, which both
     * callers check before calling.
     */
    private static boolean isAdConfigEmpty(@NonNull BaseNativeAd<?> adConfig) {
        long startTime = System.currentTimeMillis();
        // getImageList2 is read twice. The null test short-circuits before isEmpty, so a null list
        // counts as empty without throwing, and getAdView is only consulted once the image side is
        // already empty.
        boolean result = (adConfig.getImageList2() == null
                || adConfig.getImageList2().isEmpty())
                && (adConfig.getAdView() == null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706499799659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
