/*
 * Carries only a source name for a feature slot: it claims no legacy version support, accepts no
 * platform type, and its ad load does nothing.
 */
package unnamed;

import android.content.Context;

public class AdTextHolder extends BaseFeature {
    private String text;
    public AdTextHolder(String sourceName){
        text = sourceName;
    }
    @Override
    public String getSourceName() {
        return text;
    }

    @Override
    public boolean supportsLegacyVersion(int version) {
        return false;
    }

    @Override
    public boolean canHandle(int platformType) {
        return false;
    }

    @Override
    public void loadAd(Context context, AdConfig5 adCodeEntity) {

    }


}
