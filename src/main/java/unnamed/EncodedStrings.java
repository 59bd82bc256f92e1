/*
 * Groups string constants into a tree of nested interfaces, each field holding the result of
 * passing two byte arrays to StringDecoder.decode. Every initializer is a method call rather than
 * a constant expression, so javac does not inline the values into classes that refer to them.
 * Instead they are computed at run time when the declaring interface is initialized. Each nested
 * interface is initialized on its own, so reading a field runs only that interface's initializers,
 * in textual order, and leaves the enclosing interfaces uninitialized.
 */
package unnamed;

// Constant strings, decoded from byte arrays when each interface is initialized.
public interface EncodedStrings {

	/**
	 * Interface fields are implicitly public, static and final, so the explicit modifiers change
	 * nothing. Because the value comes from a call, this field cannot serve as a switch case label
	 * or an annotation element value, and the first read of it triggers initialization of
	 * EncodedStrings.
	 */
	public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Nested interfaces are implicitly static, so Section1 can be initialized without initializing
	 * EncodedStrings or its own Section1Entries.
	 */
	public interface Section1 {

		/**
		 * This text01 is a distinct field from EncodedStrings.text01, and inside Section1's body
		 * the simple name resolves to this one, shadowing the outer field; callers should always
		 * qualify by interface path.
		 */
		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section1Entries {

			/**
			 * Each decode call receives freshly allocated arrays and runs once, during
			 * initialization; later reads return the stored reference without decoding again.
			 */
			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	public interface Section2 {

		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section2Entries {

			/**
			 * If decode throws an unchecked exception here, the first access to Section2Entries
			 * fails with ExceptionInInitializerError and every later access fails with
			 * NoClassDefFoundError, while other interfaces stay usable.
			 */
			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	public interface Section3 {

		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section3Inner {

			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	/**
	 * Section8 sits between Section3 and Section4 in the source, but placement does not affect
	 * when it is initialized, which depends only on when it is first accessed.
	 */
	public interface Section8 {

		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section8Entries {

			/**
			 * Within one interface, initializers run top to bottom, so text01 is decoded before
			 * text02 through text08; if a later entry fails, the whole interface becomes unusable
			 * even though earlier entries were already computed.
			 */
			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	public interface Section4 {

		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section4Entries {

			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	public interface Section5 {

		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section5Entries {

			/**
			 * Section5Entries declares fifty-four entries, all decoded together on the first
			 * access to any one of them, so reading a single entry pays for decoding all
			 * fifty-four.
			 */
			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text26 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text27 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text28 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text29 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text30 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text31 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text32 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text33 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text34 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text35 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text36 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text37 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text38 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text39 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text40 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text41 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text42 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text43 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text44 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text45 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text46 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text47 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text48 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text49 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text50 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text51 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text52 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text53 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text54 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	public interface Section6 {

		/**
		 * Section6 repeats the pattern: one field on the section itself and its entries in a
		 * nested interface with its own separate initialization.
		 */
		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});

		public interface Section6Entries {

			public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
			public static final String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
		}

	}

	public interface Section7 {

		/**
		 * Section7 has no nested entries interface, so its three fields are decoded together the
		 * first time any one of them is read.
		 */
		public static final String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

}
