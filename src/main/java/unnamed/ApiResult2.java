package unnamed;

/**
 * Result of a model request: the parsed model, or empty when the reply could not be turned into one.
 */
public final class ApiResult2<T> {

    private static final ApiResult2<?> EMPTY = new ApiResult2<>(null);

    private final T value;

    private ApiResult2(T value) {
        this.value = value;
    }

    public static <T> ApiResult2<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new ApiResult2<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiResult2<T> empty() {
        return (ApiResult2<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    /** The model, or null when the result is empty. */
    public T get() {
        return value;
    }
}
