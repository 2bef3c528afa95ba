package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs a business module contributes to the host's main screen.
 */
public class BusinessTabConfig {

    private final List<BusinessTabBean> tabs = new ArrayList<>();

    public List<BusinessTabBean> getTabs() {
        return tabs;
    }
}
