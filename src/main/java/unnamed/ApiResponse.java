package unnamed;

// Outcome of a model request: the parsed model, or a failure without one
public class ApiResponse<T> {
    public final T data;
    public final boolean success;

    private ApiResponse(T data, boolean success) {
        this.data = data;
        this.success = success;
    }

    @SuppressWarnings("unchecked")
    public static <T> ApiResponse<T> success(Object data) {
        return new ApiResponse<>((T) data, true);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(null, false);
    }
}
