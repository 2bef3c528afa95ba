/*
 * Holds one item's settings as a Lombok-generated mutable bean, plus a nested Session whose
 * counter may be bumped from several threads.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class Options {
    private AdPositionLoader2 config;
    private int priority;
    private String label;
    private String description;
    @Nullable
    private AdEventListener2 callback;
    private Context context;
    private ViewStateHolder state;
    private String title;
    private int weight;
    private String key;
    private boolean enabled;
    private String url;
    private int level;
    private boolean visible;
    private int version;
    private Session session;

    // Copies every field except level, which stays at its default.
    public Options copy() {
        // Only references are copied, so the copy shares this instance's Session, Context,
        // callback and state; an increment through either copy is seen by both.
        Options options = new Options();
        options.config = config;
        options.priority = priority;
        options.label = label;
        options.description = description;
        options.callback = callback;
        options.context = context;
        options.state = state;
        options.title = title;
        options.weight = weight;
        options.key = key;
        options.enabled = enabled;
        options.url = url;
        options.visible = visible;
        options.version = version;
        options.session = session;
        return options;
    }

    /**
     * The private setCounter stops Lombok from generating a public setter, so outside code changes
     * counter only through increment.
     */
    @Data
    public static class Session {
        private @Getter
        volatile int counter = 0;
        private @Setter
        int flags;
        private NamedValue payload;
        private long timestamp;

        private void setCounter(int i) {
            this.counter = i;
        }

        /**
         * The lock makes counter++ atomic, which volatile alone would not; volatile lets
         * getCounter see the latest value without locking.
         */
        public synchronized void increment() {
            this.counter ++;
        }
    }
}
