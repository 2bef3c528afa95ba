package unnamed;

/**
 * The host page's own layout for a native ad that the SDK renders (see AdRequest2#getSourceProvider):
 * the layout to inflate and the ids of its parts; 0 where the layout has no such part.
 */
public interface AdSourceProvider {

    /** @return the layout resource of the ad view */
    int getLayoutId();

    /** @return the view the ad's image or video is put in (0: the whole layout) */
    default int getContainerId() {
        return 0;
    }

    default int getTitleId() {
        return 0;
    }

    default int getDescId() {
        return 0;
    }

    default int getIconId() {
        return 0;
    }

    default int getImageId() {
        return 0;
    }

    default int getActionButtonId() {
        return 0;
    }

    /** @return the close button, which removes the ad view when clicked */
    default int getCloseId() {
        return 0;
    }

    /** @return the ad source's logo ("ad" tag) */
    default int getLogoId() {
        return 0;
    }
}
