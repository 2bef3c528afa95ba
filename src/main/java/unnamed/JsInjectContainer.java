package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JavaScript objects a web page gets injected, by namespace.
 */
public class JsInjectContainer {

    private final Map<String, Object> objects = new LinkedHashMap<>();

    public void addJavascriptObject(String namespace, Object object) {
        objects.put(namespace, object);
    }

    public Map<String, Object> getJavascriptObjects() {
        return Collections.unmodifiableMap(objects);
    }
}
