/*
 * Keeps one boolean flag in the application's custom preferences from SharedPrefsManager, under a
 * key built by StringDecoder.decode. isEnabled reads it with false as the default, and setEnabled
 * writes it and returns the result of commit2.
 */
package unnamed;

public class AppSettings2 implements BooleanSetting {

    @Override
    public boolean isEnabled(){
        return SharedPrefsManager.getCustomPrefs(AppUtils2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean b){
        SharedPrefsManager prefs = SharedPrefsManager.getCustomPrefs(AppUtils2.getApplication());
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), b);
        return prefs.commit2();
    }


    public static class SingletonHolder {
        private static final AppSettings2 INSTANCE = new AppSettings2();

        private SingletonHolder() {}

        public static AppSettings2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * INSTANCE is created when SingletonHolder is first initialized, so every caller shares one
     * object.
     */
    public static AppSettings2 getInstance() {
        return SingletonHolder.getInstance();
    }

}
