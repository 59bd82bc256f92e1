package unnamed;

// Position of the full-screen page opened on the main screen.
public class CPPageConfig {
    public static String getPageId() { return TipStrings.INSTANCE.getTitle(); }
}
