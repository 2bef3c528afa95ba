package unnamed;

/** EventBus event carrying a message from a web page's JavaScript, with the id of the web view it came from (WebViewUtils.postMessage). */
public class JsCallMessage {

    private final int webviewId;
    private final String message;

    public JsCallMessage(int webviewId, String message) {
        this.webviewId = webviewId;
        this.message = message;
    }

    public int getWebviewId() {
        return webviewId;
    }

    public String getMessage() {
        return message;
    }
}
