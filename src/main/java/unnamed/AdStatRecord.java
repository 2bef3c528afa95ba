/*
 * Plain holder for one ad-position stat event, with twenty fields and a getter and setter for
 * each. It does no validation and derives nothing. Each field stays null until set, except the two
 * int fields, adPositionType and ecpmLimit, which stay 0.
 */
package unnamed;

/** Stat record of an ad position event (session, position config ids and error), reported through EventReporter4.report. */
public class AdStatRecord {
    private String sessionId;
    private String positionKey;
    private String traceId;
    private String sceneId;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * The numeric type and its name, adPositionTypeName, are set separately, and nothing here
     * keeps the two in step.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String eventName;
    /**
     * The error code is held as text, not as an int like AdResponse.errorCode, so a numeric code
     * has to be turned into a String before setting.
     */
    private String errorCode;
    private String errorMsg;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * Left at 0 when never set, so 0 cannot be told apart from an unset limit.
     */
    private int ecpmLimit;
    private String requestId;

    /**
     * Setters store values as given, null included, and getters return them unchanged.
     */
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getPositionKey() { return positionKey; }
    public void setPositionKey(String positionKey) { this.positionKey = positionKey; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public String getSceneId() { return sceneId; }
    public void setSceneId(String sceneId) { this.sceneId = sceneId; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    /**
     * The accessors for vAdPosId capitalize the V (getVAdPosId, not getvAdPosId), so bean-style
     * property lookups see the name as VAdPosId.
     */
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    /**
     * This field is spelled with a lower-case a, unlike vAdPosId, so its accessors are
     * getVadPosName and setVadPosName.
     */
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
}
