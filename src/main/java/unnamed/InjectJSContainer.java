package unnamed;

// The view that hosts a page and its injected JS interfaces.
public interface InjectJSContainer {
}
