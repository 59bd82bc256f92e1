package unnamed;

public interface AuthChecker {
    interface Callback {
        void onChecked(boolean passed);
    }
}
