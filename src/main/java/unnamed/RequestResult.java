package unnamed;

// Result DataCenter.deliverResult hands on; nothing reads its fields.
public class RequestResult {
}
