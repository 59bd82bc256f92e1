/*
 * Groups fixed values into two nested holders: Flags with two integer constants, and Keys with
 * thirty-one strings, plus a ROOT_KEY on the outer class. Every string comes from
 * StringDecoder.decode, which runs once when its holder's companion object is initialized, so
 * afterwards each field reads as a plain static string. None of these values can be reassigned.
 */
package unnamed

class AppConstants2 {

    /**
     * Integer flags declared const, so their values are inlined where they are used and can appear
     * in annotations and when branches; changing one means recompiling every user.
     */
    class Flags {
        companion object {

            /**
             * FLAG_1 and FLAG_2 are 1 and 2, distinct powers of two, so they can be combined with
             * or and tested with and without overlapping.
             */
            const val FLAG_1 = 1

            const val FLAG_2 = 2

        }
    }

    /**
     * These keys cannot be const because each comes from a function call at runtime. They are all
     * computed together the first time Keys is touched, so a failure in any decode shows up as an
     * initialization error for the whole class.
     */
    class Keys {

        companion object {

            @JvmField
            val KEY_01 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_02 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_03 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_04 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_05 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_06 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            @JvmField
            val KEY_07 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_08 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_09 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_10 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_11 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_12 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_13 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_14 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            @JvmField
            val KEY_15 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_16 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_17 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_18 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_19 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            @JvmField
            val KEY_20 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_21 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_22 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_23 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_24 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_25 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_26 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_27 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_28 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_29 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_30 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

            @JvmField
            val KEY_31 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

        }

    }

    /**
     * ROOT_KEY lives on the outer class's companion, so it is initialized with AppConstants2
     * itself, separately from the Keys holder.
     */
    companion object {
        @JvmField
        val ROOT_KEY = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }

}
