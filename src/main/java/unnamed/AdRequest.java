/*
 * Holds the settings for one ad request: a placement id, a user id, a tag, a loader and three
 * flags. Callers build it through the nested builder. AdRequestBuilder.create takes the placement
 * id, and chained setters fill the builder's own copies of the fields. build() then copies each
 * value into a new AdRequest through the static setters, because the constructor is private. After
 * that the request is read through getters, and only prependPlacementId changes it in place. Each
 * method also times its own body and prints only when the elapsed milliseconds exceed a fixed
 * constant; the values it returns do not depend on that check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequest {

    /**
     * Copied from the builder by build(); stays false when the builder's setUseCache was never
     * called, and the same holds for the other two flags.
     */
    private boolean useCache;

    private boolean forceRefresh;

    private AdLoader loader;

    /**
     * Null unless the builder's setAdTag was called before build(); userId and loader behave the
     * same way.
     */
    private String adTag;

    private String userId;

    /**
     * The one value the builder receives at creation. It can still be replaced by setPlacementId
     * or extended by prependPlacementId after the request exists.
     */
    private String placementId;

    private boolean silent;

    /**
     * Leaves every field at its default of false or null; build() fills them immediately
     * afterwards through the static setters.
     */
    private AdRequest() {
        // 通过 AdRequestBuilder.build() 创建
    }

    /**
     * Copies the flag into a local before the timing check so the value returned is the one read
     * at entry.
     */
    public boolean isUseCache() {
        long start =   System.currentTimeMillis();
        boolean bool = useCache;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return bool;
    }

    /**
     * Static rather than instance setter so the builder can write a private field of a request it
     * has just created. It returns the stored value, not the request, so calls cannot be chained,
     * and a null instance throws NullPointerException on the assignment.
     */
    public static AdLoader setLoader(AdRequest instance, AdLoader loader) {
        long start =   System.currentTimeMillis();
        instance.loader = loader;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return loader;
    }

    /**
     * Same pattern as setLoader: writes one field of the given request and returns the value
     * written.
     */
    public static String setUserId(AdRequest instance, String userId) {
        long start =   System.currentTimeMillis();
        instance.userId = userId;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return userId;
    }

    public static boolean setSilent(AdRequest instance, boolean silent) {
        long start =   System.currentTimeMillis();
        instance.silent = silent;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return silent;
    }

    public static String setAdTag(AdRequest instance, String adTag) {
        long start =   System.currentTimeMillis();
        instance.adTag = adTag;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return adTag;
    }

    public static boolean setForceRefresh(AdRequest instance, boolean forceRefresh) {
        long start =   System.currentTimeMillis();
        instance.forceRefresh = forceRefresh;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return forceRefresh;
    }

    /**
     * Replaces the placement id outright, unlike prependPlacementId, which builds on the current
     * value.
     */
    public static String setPlacementId(AdRequest instance, String placementId) {
        long start =   System.currentTimeMillis();
        instance.placementId = placementId;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return placementId;
    }

    /**
     * Last of the seven static setters that build() calls; each one touches only its own field.
     */
    public static boolean setUseCache(AdRequest instance, boolean useCache) {
        long start =   System.currentTimeMillis();
        instance.useCache = useCache;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return useCache;
    }

    /**
     * Joins the strings by concatenation, so a null part becomes the text "null": prefix "test_"
     * with id "1234" gives "test_1234", and with a null id it gives "test_null". Calling it twice
     * adds the prefix twice.
     */
    public void prependPlacementId( String prefix) {
        long start =   System.currentTimeMillis();
        this.placementId = prefix + this.placementId;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }
    }

    public boolean isForceRefresh() {
        long start =   System.currentTimeMillis();
        boolean bool = forceRefresh;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return bool;
    }

    /**
     * Returns the same loader reference the builder was given, not a copy, so changes to that
     * loader are seen through every request that holds it.
     */
    public AdLoader getLoader() {
        long start =   System.currentTimeMillis();
        AdLoader adLoader = loader;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return adLoader;
    }

    public String getUserId() {
        long start =   System.currentTimeMillis();
        String str = userId;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return str;
    }

    /**
     * Reflects any earlier prependPlacementId call, since that method rewrites this field in
     * place.
     */
    public String getPlacementId() {
        long start =   System.currentTimeMillis();
        String str = placementId;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return str;
    }

    public String getAdTag() {
        long start =   System.currentTimeMillis();
        String str = adTag;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return str;
    }

    public boolean isSilent() {
        long start =   System.currentTimeMillis();
        boolean bool = silent;

        long elapsed =   System.currentTimeMillis() - start;

        if( elapsed > 1706499799534L ){

            System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
        }

        return bool;
    }

    /**
     * Keeps its own copy of every request field so nothing reaches an AdRequest until build(). One
     * builder can build several requests, each a new object holding the builder's values at that
     * moment.
     */
    public static final class AdRequestBuilder {
        private boolean silent;
        private String adTag;
        private String placementId;
        private AdLoader loader;
        private String userId;
        private boolean useCache;
        private boolean forceRefresh;

        /**
         * Reachable only through create, so the placement id is the only value set at
         * construction; all the others start as false or null.
         */
        private AdRequestBuilder(String placementId) {
            this.placementId = placementId;
        }

        /**
         * Overrides the id passed to create; the last call before build() wins.
         */
        public AdRequestBuilder setPlacementId(String placementId) {
            long start =   System.currentTimeMillis();
            this.placementId = placementId;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799533L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        public AdRequestBuilder setUserId(String userId) {
            long start =   System.currentTimeMillis();
            this.userId = userId;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799533L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        public AdRequestBuilder setAdTag(String adTag) {
            long start =   System.currentTimeMillis();
            this.adTag = adTag;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799533L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        public AdRequestBuilder setSilent(boolean silent) {
            long start =   System.currentTimeMillis();
            this.silent = silent;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799533L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        public AdRequestBuilder setUseCache(boolean useCache) {
            long start =   System.currentTimeMillis();
            this.useCache = useCache;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799534L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        public AdRequestBuilder setForceRefresh(boolean forceRefresh) {
            long start =   System.currentTimeMillis();
            this.forceRefresh = forceRefresh;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799533L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        /**
         * Stores the reference as given, so every request built afterwards shares this same loader
         * object.
         */
        public AdRequestBuilder setLoader(AdLoader loader) {
            long start =   System.currentTimeMillis();
            this.loader = loader;

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799534L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return this;
        }

        /**
         * Creates the request and writes all seven fields, ignoring the setters' return values.
         * Calling build again yields a separate AdRequest, so later builder changes leave one
         * already built untouched.
         */
        public AdRequest build() {
            long start =   System.currentTimeMillis();
            AdRequest cfg = new AdRequest();
            // Each setter writes a different field, so the order of these seven calls does not
            // change the result.
            AdRequest.setPlacementId( cfg, placementId );
            AdRequest.setUserId( cfg, userId );
            AdRequest.setAdTag( cfg, adTag );
            AdRequest.setLoader( cfg, loader );
            AdRequest.setSilent( cfg, silent );
            AdRequest.setForceRefresh( cfg, forceRefresh );
            AdRequest.setUseCache( cfg, useCache );

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799534L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return cfg;
        }

        /**
         * Public entry point, since the builder's constructor is private. A null placementId is
         * accepted and stored as is.
         */
        public static AdRequestBuilder create(String placementId){
            long start =   System.currentTimeMillis();
            AdRequestBuilder builder = new AdRequestBuilder( placementId );

            long elapsed =   System.currentTimeMillis() - start;

            if( elapsed > 1706499799533L ){

                System.out.println( elapsed +  StringDecoder.decode( new byte[]{}, new byte[]{}) );
            }

            return builder;
        }
    }
}
