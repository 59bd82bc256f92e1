package unnamed;

// The content module that hands out the application context (ContentBaseModule).
public interface AppContextProvider extends CodeProvider {
}
