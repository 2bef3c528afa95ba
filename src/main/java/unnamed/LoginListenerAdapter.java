package unnamed;

/**
 * LoadListener with empty methods, for callers that handle only some results.
 */
public class LoginListenerAdapter implements LoadListener {

    @Override
    public void onSuccess(CityResult cities) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onCancel() {
    }
}
