package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * Info of a loaded ad as the ad component reports it: source, type, position and eCPM.
 */
public class AdInfo2 {

    private String sourceId;
    private String sourceName;
    private AInfoAdSourceType sourceType;
    private String positionId;
    private double ecpm;
    private String appKey;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /** @return the app key of the ad source the ad came from */
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
