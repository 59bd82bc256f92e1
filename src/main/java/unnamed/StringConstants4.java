/*
 * Builds a set of string values once per class load by passing pairs of byte arrays to
 * StringDecoder.decode, and exposes each result as a public static field. The outer class's fields
 * are assigned in declaration order when the class is first initialized. The nested Keys interface
 * is initialized separately, the first time one of its own fields is read. Fields up to
 * textValue51 are final, while the later ones stay open to reassignment by any code.
 */
package unnamed;

/**
 * No instance state is held here, so every value is reached through the class name and is shared
 * across all callers in the same class loader.
 */
public class StringConstants4
{
	/**
	 * Each initializer calls a method rather than being a constant expression, so callers read the
	 * field at run time instead of having its value inlined at compile time; editing an array pair
	 * here changes what callers see once this class alone is recompiled. If decode throws for any
	 * field, the whole class fails to initialize: the first access raises
	 * ExceptionInInitializerError and later accesses raise NoClassDefFoundError.
	 */
	public static final String  textValue01     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue02     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue03     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue04     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue05     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue06     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue07     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue08     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue09     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue10     = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Every call builds two new array instances as its arguments, and the pair is passed only to
	 * this single decode call.
	 */
	public static final String  textValue11     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue12     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue13     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue14     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue15     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue16     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue17     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue18     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue19     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue20     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue21     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue22     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue23     = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Like the fields above, this one is computed during the same single initialization pass,
	 * after textValue51 and before textValue52.
	 */
	public static final String  textValue24     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue25     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue26     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue27     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue28     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue29     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue30     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue31     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue32     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue33     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue34     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue35     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue36     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue37     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue38     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue39     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue40     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue41     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue42     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue43     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue44     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue45     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue46     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue47     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue48     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue49     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue50     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String  textValue51     = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * From here down the fields drop final, so any code may overwrite them after initialization. A
	 * read then returns whatever was last assigned, not necessarily the value decode produced.
	 */
	public static String        textValue52     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String textValue53= StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue54     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue55     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue56     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue57     = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Reassigning one of these fields does not re-run decode or touch any other field; each holds
	 * its value independently.
	 */
	public static String        textValue58     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue59     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue60     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String        textValue61     = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static String textValue62= StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Interface fields are implicitly public, static and final. Initializing StringConstants4 does
	 * not initialize Keys, so these decode calls run only when one of them is first read.
	 */
	public interface Keys
	{
		/**
		 * Within Keys, primaryKey is decoded before secondaryKey. A failure here leaves Keys
		 * uninitialized, while the outer class's fields are unaffected.
		 */
		String  primaryKey      = StringDecoder.decode(new byte[] {}, new byte[] {});
		String  secondaryKey    = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
