/*
 * Immutable carrier of a switch's new value; readers may use the public final field or isEnabled.
 */
package unnamed;

/**
 * 开关变更后通过 EventDispatcher 发送的事件。
 */
public class FlagChangedEvent {

    /** 变更后的开关值 */
    public final boolean enabled;

    public FlagChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
