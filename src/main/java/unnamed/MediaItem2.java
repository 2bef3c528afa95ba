/*
 * A mutable holder for the statistics of one ad load or position event, with a plain getter and
 * setter for each field. Fields start at null, 0 or false, and the setters store what they are
 * given with no checks or copying. fromBean fills only the position-config fields. setWeight is
 * the only setter that maps a value, turning null into 0. recordStartTime and saveBidInfo write
 * the same fields as setStartTime and setBidInfo. setBidPriceRange writes both bounds in one call.
 * Nothing here is synchronized, so an item shared between threads needs outside ordering.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Statistics of one ad load or position event: what was requested, what came back and when,
 * filled by the loaders and position loaders and handed to the event reporter.
 */
public class MediaItem2 {

    /** Position id of the ad on its platform. */
    private String adUnitId;

    /** Position key of the app. */
    private String positionKey;

    /** Scene (task) id of the request. */
    private String adSceneId;

    /** Position id the event is reported for. */
    private String adPosId;

    /** Name of the position. */
    private String adPosName;

    /** Type of the position. */
    private int adPositionType;

    /**
     * Filled by fromBean together with adPositionType.
     */
    private String adPositionTypeName;

    /**
     * A field separate from adPosName; fromBean fills adPosName only and leaves this one null.
     */
    private String posName;

    /**
     * moduleId and moduleName are filled by fromBean from the position config.
     */
    private String moduleId;

    private String moduleName;

    private String groupId;

    /**
     * Changed only through its setter; no member of this class reads it.
     */
    private String cacheKey;

    /** Slot id of the bid. */
    private String slotId;

    /** Source the ad came from. */
    private String source;

    /** Where the config came from. */
    private String configSource;

    private String owner;

    private String owner4;

    /** App name of the advertised app. */
    private String appName;

    /** Package of the advertised app. */
    private String packageName;

    /**
     * Stored as a String, so the value is kept as given and never parsed.
     */
    private String appVersionCode;

    private String appVersionName;

    private String certMd5;

    /** Company of the advertiser. */
    private String corporation;

    /** Description of the ad. */
    private String description;

    private String description2;

    /** Class of the platform ad object. */
    private String platformClass;

    private String title;

    private String title4;

    private String caption;

    private String hint;

    private String link;

    private String bio;

    private String nickname;

    private String folder;

    private String path2;

    private String alias;

    private String note;

    private String fileName;

    private String coverUrl;

    private String subtitle2;

    private String category2;

    private String author2;

    private String label2;

    private String content;

    private String city;

    private String country;

    private String region2;

    private String locale;

    private String refreshToken;

    private String url3;

    /**
     * Held as raw text; nothing here parses or checks it as JSON.
     */
    private String jsonBody;

    private String extra;

    private String queueInfo;

    /** Data of the reward callback. */
    private String callbackData;

    private String status;

    /** Ad markup of the bid. */
    private String adm;

    /** Price of the bid. */
    private String price;

    /** Win notice url of the bid. */
    private String winUrl;

    /** Loss notice url of the bid. */
    private String lossUrl;

    /** Bid parameters sent with the request. */
    private String bidInfo;

    /**
     * The eCPM fields are doubles defaulting to 0.0, separate from the String price field and from
     * the int bid price range further down.
     */
    private double ecpm;

    private double ownEcpm;

    private double winnerEcpm;

    private double balance;

    private double ratio2;

    private double score2;

    private double progress;

    private double weight;

    /**
     * Set from a primitive, unlike weight, so it has no null case.
     */
    private double weight2;

    private double weight3;

    private double weight4;

    /** Start of the load (uptime millis). */
    private long startTime;

    /** End of the load. */
    private long endTime;

    /** Time the request waits for the ad. */
    private long waitTime;

    /**
     * The time fields below are longs stored without unit conversion; each holds whatever the
     * caller passed, or 0 if it was never set.
     */
    private long bidFinishTime;

    private long finishTime;

    private long loadStartTime;

    private long loadEndTime;

    private long timestamp;

    private long duration;

    private long timeout;

    /**
     * Kept apart from errorCode; neither field is set from the other.
     */
    private int code;

    private int errorCode;

    private String errorMessage;

    /**
     * No constants for the load states are defined here, so the valid values are whatever the
     * callers use.
     */
    private int loadState;

    private int level;

    private int level2;

    private int offset;

    private int priority2;

    private int count2;

    private int maxRetry;

    private int retryCount2;

    private int position;

    private int sequence;

    /**
     * Read and written as a whole int; this class has no helpers for single bits.
     */
    private int stateBits;

    /**
     * The boolean flags default to false until their setters are called.
     */
    private boolean active;

    private boolean premium;

    private boolean visible;

    private boolean enabled;

    private boolean selected;

    private boolean marketingOptIn;

    private boolean starred;

    /**
     * Each accessor below reads or writes its field directly, and the setters store null and empty
     * strings unchanged.
     */
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public void setAdSceneId(String adSceneId) {
        this.adSceneId = adSceneId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getConfigSource() {
        return configSource;
    }

    public void setConfigSource(String configSource) {
        this.configSource = configSource;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner4() {
        return owner4;
    }

    public void setOwner4(String owner4) {
        this.owner4 = owner4;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getCertMd5() {
        return certMd5;
    }

    public void setCertMd5(String certMd5) {
        this.certMd5 = certMd5;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getPlatformClass() {
        return platformClass;
    }

    public void setPlatformClass(String platformClass) {
        this.platformClass = platformClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle4() {
        return title4;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getAuthor2() {
        return author2;
    }

    public void setAuthor2(String author2) {
        this.author2 = author2;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion2() {
        return region2;
    }

    public void setRegion2(String region2) {
        this.region2 = region2;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getQueueInfo() {
        return queueInfo;
    }

    public void setQueueInfo(String queueInfo) {
        this.queueInfo = queueInfo;
    }

    public String getCallbackData() {
        return callbackData;
    }

    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdm() {
        return adm;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWinUrl() {
        return winUrl;
    }

    public void setWinUrl(String winUrl) {
        this.winUrl = winUrl;
    }

    public String getLossUrl() {
        return lossUrl;
    }

    public void setLossUrl(String lossUrl) {
        this.lossUrl = lossUrl;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    /**
     * Writes the same field as saveBidInfo.
     */
    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getOwnEcpm() {
        return ownEcpm;
    }

    public void setOwnEcpm(double ownEcpm) {
        this.ownEcpm = ownEcpm;
    }

    public double getWinnerEcpm() {
        return winnerEcpm;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getRatio2() {
        return ratio2;
    }

    public void setRatio2(double ratio2) {
        this.ratio2 = ratio2;
    }

    public double getScore2() {
        return score2;
    }

    public void setScore2(double score2) {
        this.score2 = score2;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    /**
     * Returns 0.0 both when the weight was never set and when setWeight got null, so callers
     * cannot tell those cases apart.
     */
    public double getWeight() {
        return weight;
    }

    /** The position's eCPM floor at the request, 0 while it has none. */
    public void setWeight(Double weight) {
        // Unboxing a null Double would throw a NullPointerException, so null becomes 0; e.g.
        // setWeight(null) leaves getWeight() at 0.0 and setWeight(1.5) gives 1.5.
        this.weight = weight != null ? weight : 0;
    }

    public double getWeight2() {
        return weight2;
    }

    public void setWeight2(double weight2) {
        this.weight2 = weight2;
    }

    public double getWeight3() {
        return weight3;
    }

    public void setWeight3(double weight3) {
        this.weight3 = weight3;
    }

    public double getWeight4() {
        return weight4;
    }

    public void setWeight4(double weight4) {
        this.weight4 = weight4;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Writes the same field as recordStartTime.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public long getBidFinishTime() {
        return bidFinishTime;
    }

    public void setBidFinishTime(long bidFinishTime) {
        this.bidFinishTime = bidFinishTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPriority2() {
        return priority2;
    }

    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public int getRetryCount2() {
        return retryCount2;
    }

    public void setRetryCount2(int retryCount2) {
        this.retryCount2 = retryCount2;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getStateBits() {
        return stateBits;
    }

    public void setStateBits(int stateBits) {
        this.stateBits = stateBits;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMarketingOptIn() {
        return marketingOptIn;
    }

    public void setMarketingOptIn(boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    /**
     * Records when the load started ({@code SystemClock.uptimeMillis()}).
     */
    public void recordStartTime(long uptimeMillis) {
        // Same effect as setStartTime; the value is stored without any check.
        this.startTime = uptimeMillis;
    }

    /**
     * Keeps the bid parameters sent with the request.
     */
    public void saveBidInfo(String bidInfo) {
        // Replaces any bidInfo stored before, just as setBidInfo does.
        this.bidInfo = bidInfo;
    }

    /**
     * @return statistics of a position event, filled from the position's config
     */
    public static MediaItem2 fromBean(PositionConfigBean bean) {
        // A new item is always returned; for a null bean it keeps all defaults instead of being
        // null, so callers need no null check.
        MediaItem2 item = new MediaItem2();
        if (bean != null) {
            // Only these five position fields are copied; adPosId, positionKey, adUnitId and the
            // other ids stay null for the caller to fill.
            item.setAdPosName(bean.getAdPosName());
            item.setAdPositionType(bean.getAdPositionType());
            item.setAdPositionTypeName(bean.getAdPositionTypeName());
            item.setModuleId(bean.getModuleId());
            item.setModuleName(bean.getModuleName());
        }
        return item;
    }

    /** Lower and upper bid price of the ecpm range the item was placed in (AdRecord.Section weight / priority). */
    private int bidPriceLow;
    /**
     * Written only together with bidPriceLow through setBidPriceRange; both are 0 until then.
     */
    private int bidPriceHigh;
    /** uptimeMillis when the loaded ad went into the cache. */
    private long cacheStartTime;

    /**
     * Nothing checks that low is at most high; e.g. setBidPriceRange(100, 50) is stored exactly as
     * given.
     */
    public void setBidPriceRange(int bidPriceLow, int bidPriceHigh) {
        this.bidPriceLow = bidPriceLow;
        this.bidPriceHigh = bidPriceHigh;
    }

    public int getBidPriceLow() {
        return bidPriceLow;
    }

    public int getBidPriceHigh() {
        return bidPriceHigh;
    }

    /**
     * Stays 0 until setCacheStartTime is called.
     */
    public long getCacheStartTime() {
        return cacheStartTime;
    }

    public void setCacheStartTime(long cacheStartTime) {
        this.cacheStartTime = cacheStartTime;
    }
}
