package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010310;
    public static final String textValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
