package unnamed;

// ApiResult's sub-config: switch and timeout.
public class ResponseData {
    public boolean enabled;
    public long timeout;

    public void onResult(AuthResponse response) {
    }
}
