/*
 * Holds state for one view: flags, an index, a size array, a container view group, label and title
 * text, a TransitionState and a JSON configuration. Nearly every member is a plain getter or
 * setter that wraps the field access in the same elapsed-time check used elsewhere; the session
 * and scene id accessors at the end skip that check. Only the configuration has logic: markDone
 * creates it on demand and adds a true flag, mergeConfig either adopts an incoming object or
 * passes both objects to DeviceJsonUtils, and clearConfig drops it so the next call starts fresh.
 * Nothing here synchronizes access.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewStateHolder {

    /**
     * enabled, hidden, locked and index start at the Java defaults (false and 0), since no
     * constructor sets them. active and pending are set to false explicitly, which gives the same
     * value.
     */
    private boolean enabled;
    private boolean hidden;
    private boolean active = false;
    private boolean locked;
    private boolean pending = false;
    private int index;
    /**
     * The array that setSizes receives is kept by reference and getSizes returns that same array,
     * so a change made by either side is seen by the other.
     */
    private int[] sizes;
    private ViewGroup container;
    /**
     * Null until markDone or mergeConfig runs, and null again after clearConfig.
     */
    private JSONObject config;
    private String label;
    private String title;
    /**
     * Stays null until setState is called.
     */
    private TransitionState state;

    /**
     * Keeps a strong reference to the group, and no method here clears it, so the view group stays
     * reachable for as long as this holder does.
     */
    public void setContainer(ViewGroup set) {
        long curtm = System.currentTimeMillis();

        container = set;
    
        long endtm = System.currentTimeMillis();
        // Prints the elapsed time only when it exceeds the threshold; the same check ends each
        // timed method below.
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns whatever setTitle last stored, or null before the first call.
     */
    public String getTitle() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * Overwrites the flag without looking at the others; active, locked, hidden and pending are
     * independent, and no combination is rejected.
     */
    public void setActive(boolean set) {
        long curtm = System.currentTimeMillis();

        active = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the held object itself, null included, so a caller's puts also change this holder's
     * configuration.
     */
    public JSONObject getConfig() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    public boolean getEnabled() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    public void setLocked(boolean set) {
        long curtm = System.currentTimeMillis();

        locked = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSizes(int[] set) {
        long curtm = System.currentTimeMillis();

        sizes = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTitle(String set) {
        long curtm = System.currentTimeMillis();

        title = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * After this, markDone builds a new object that holds only its flag, and mergeConfig adopts
     * the incoming object instead of merging into it.
     */
    public void clearConfig() {
        long curtm = System.currentTimeMillis();

        config = null;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEnabled(boolean set) {
        long curtm = System.currentTimeMillis();

        enabled = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getActive() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return active;
    }

    public boolean getHidden() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hidden;
    }

    public String getLabel() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    public boolean getLocked() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return locked;
    }

    public void setHidden(boolean set) {
        long curtm = System.currentTimeMillis();

        hidden = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPending(boolean set) {
        long curtm = System.currentTimeMillis();

        pending = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds one boolean true entry under a decoded key, creating an empty configuration first if
     * none exists; an existing entry with that key is replaced.
     */
    public void markDone() {
        long curtm = System.currentTimeMillis();

        if (config == null) {
            config = new JSONObject();
        }
        // put declares a checked JSONException; on failure the exception is only printed and the
        // method returns normally.
        try {
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any int is accepted, negative values included, and no range check against sizes is made
     * here.
     */
    public void setIndex(int set) {
        long curtm = System.currentTimeMillis();

        index = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel(String set) {
        long curtm = System.currentTimeMillis();

        label = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getPending() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pending;
    }

    /**
     * Accepts null, which returns the holder to its initial no-state value.
     */
    public void setState(TransitionState set) {
        long curtm = System.currentTimeMillis();

        state = set;
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public TransitionState getState() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    public int getIndex() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index;
    }

    public ViewGroup getContainer() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return container;
    }

    /**
     * With no configuration yet, the incoming object itself becomes the configuration, so later
     * markDone calls also write into the caller's object; a null argument leaves the configuration
     * null. Otherwise DeviceJsonUtils.copyJsonKeys receives the incoming object first and the held
     * object second.
     */
    public void mergeConfig(JSONObject import_config) {
        long curtm = System.currentTimeMillis();

        if (config == null) {
            config = import_config;
        } else {
            DeviceJsonUtils.copyJsonKeys(import_config, config);
        }
    
        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int[] getSizes() {
        long curtm = System.currentTimeMillis();

        long endtm = System.currentTimeMillis();
        if (endtm - curtm > 1706499799573L) System.out.println((endtm - curtm) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sizes;
    }


    /** Session and scene of the request, reported with the position's statistics. */
    private String sessionId;
    /**
     * Like sessionId, this is a plain field whose accessors skip the elapsed-time check and accept
     * null.
     */
    private String sceneId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
