package unnamed;

public class AdEventSupport {
    public static class ControllerBridge {
        private final Object source;

        public ControllerBridge(Object source) { this.source = source; }

        public void flushEvents() {}
    }
}
