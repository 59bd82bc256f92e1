/*
 * Holds the data of a login request in ten mutable fields, one of them a nested Option that
 * carries seven more values and a String array. No constructor is declared, so an instance starts
 * with null references, zero ints and active false, and callers fill it through setters. Every
 * accessor, equals, hashCode and toString runs its work between two System.currentTimeMillis
 * readings and prints the elapsed milliseconds to standard output only when they exceed a fixed
 * long constant. equals and hashCode read the same fields through getters, so objects that compare
 * equal also hash alike, and LoginRequest equality hands the option field to Option.equals.
 */
package unnamed;

import java.util.Arrays;

/**
 * Mutable bean whose equals, hashCode and toString all cover count, size, active, title,
 * description, note, summary, code, label and option. Adding a field means updating all three
 * methods, or equal objects may hash differently and the field will be missing from the text.
 */
public class LoginRequest {
    private String note;
    private String title;
    private String summary;
    private int size;
    /**
     * Null until setOption is called; equals compares it with Option.equals and hashCode adds 43
     * while it is null.
     */
    private Option option;
    private String description;
    private String label;
    /**
     * Read by isEmpty as well as by equals, hashCode and toString; the value 0 is what makes
     * isEmpty return true.
     */
    private int count;
    private String code;

    /**
     * The explicit false matches the Java default for a boolean field; hashCode adds 97 for false
     * and 79 for true.
     */
    private boolean active = false;

    /**
     * Like every method in this file, the real work sits between two wall-clock readings. The
     * reference passed in is stored as is, and null is accepted.
     */
    public void setTitle(String title) {
        long start_2_7 = System.currentTimeMillis();
        this.title = title;
        long end_2_7 = System.currentTimeMillis();
        // Prints the difference plus a StringDecoder.decode suffix only when the measured
        // milliseconds are greater than the constant. The branch never changes what the method
        // stores or returns.
        long time_2_7= end_2_7 - start_2_7; if(time_2_7 > 1714467463160L) {System.out.println(time_2_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the stored Option reference itself, not a copy. Setter calls made through it
     * therefore show up in this request's equals, hashCode and toString.
     */
    public Option getOption() {
        long start_2_7 = System.currentTimeMillis();
        Option result= option;
        long end_2_7 = System.currentTimeMillis();
        long time_2_7= end_2_7 - start_2_7; if(time_2_7 > 1714467463160L) {System.out.println(time_2_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * A null label is kept; equals treats two null labels as a match, and hashCode adds 43 in its
     * place.
     */
    public void setLabel(String label) {
        long start_4_7 = System.currentTimeMillis();
        this.label = label;
        long end_4_7 = System.currentTimeMillis();
        long time_4_7= end_4_7 - start_4_7; if(time_4_7 > 1714467463160L) {System.out.println(time_4_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stores the reference without checks; an empty string and null are different values for
     * equals.
     */
    public void setSummary(String summary) {
        long start_5_7 = System.currentTimeMillis();
        this.summary = summary;
        long end_5_7 = System.currentTimeMillis();
        long time_5_7= end_5_7 - start_5_7; if(time_5_7 > 1714467463160L) {System.out.println(time_5_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }



    /**
     * Checks run in a fixed order and the method returns at the first mismatch: identity, type,
     * the other side's canEqual, the two ints and the boolean, then the seven reference fields.
     * Each return path repeats the timing block, so the elapsed-time print can fire on whichever
     * exit is taken.
     */
    @Override
    public boolean equals(final Object o) {
        long start_6_7 = System.currentTimeMillis();
        // The same reference short-circuits, so x.equals(x) is true without reading any field.
        if (o == this) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before any cast.
        if (!(o instanceof LoginRequest)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final LoginRequest other = (LoginRequest) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // narrow the type can reject a plain LoginRequest, which keeps a.equals(b) and b.equals(a)
        // in agreement.
        if (!other.canEqual((Object) this)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // The primitive fields are compared first with !=, since they are cheap and need no null
        // handling.
        if (this.getCount() != other.getCount()) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Null-safe test: two nulls match, and one null does not. Example: a null title here
        // against "a" on the other side makes other$title != null true, so equals returns false.
        // With "a" on both sides, the check goes to String.equals and passes.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        // Same null-safe pattern as for title; every remaining reference field repeats it in turn.
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$note = this.getNote();
        final Object other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$summary = this.getSummary();
        final Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        final Object this$option = this.getOption();
        final Object other$option = other.getOption();
        // Delegates to Option.equals, which compares rank, the six strings and the values array by
        // content rather than by identity.
        if (this$option == null ? other$option != null : !this$option.equals(other$option)) {
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return false;
        }
        // Reached only when all ten fields matched.
        long end_6_7 = System.currentTimeMillis();
        long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463160L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return true;
    }



    /**
     * Folds the same ten fields as equals, in the same order, into an int with result = result *
     * 59 + part. Objects that are equal under equals therefore always produce the same hash.
     */
    @Override
    public int hashCode() {
        long start_8_7 = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getSize();
        // A boolean adds 79 or 97, and each null reference below adds 43. Example with count 0,
        // size 0 and active false: 1*59+0 = 59, then 59*59+0 = 3481, then 3481*59+97 = 205476. The
        // later fields continue from there, and int overflow simply wraps.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $option = this.getOption();
        // Uses Option's own hashCode, which covers its values array by element content.
        result = result * PRIME + ($option == null ? 43 : $option.hashCode());
        long end_8_7 = System.currentTimeMillis();
        long time_8_7= end_8_7 - start_8_7; if(time_8_7 > 1714467463160L) {System.out.println(time_8_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Boolean getter that equals, hashCode and toString use instead of reading the field directly.
     */
    public boolean isActive() {
        long start_9_7 = System.currentTimeMillis();
        boolean result= active;
        long end_9_7 = System.currentTimeMillis();
        long time_9_7= end_9_7 - start_9_7; if(time_9_7 > 1714467463160L) {System.out.println(time_9_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getSummary() {
        long start_10_7 = System.currentTimeMillis();
        String result= summary;
        long end_10_7 = System.currentTimeMillis();
        long time_10_7= end_10_7 - start_10_7; if(time_10_7 > 1714467463160L) {System.out.println(time_10_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * No range check: negative and zero sizes are stored as given and compared as plain ints.
     */
    public void setSize(int size) {
        long start_11_7 = System.currentTimeMillis();
        this.size = size;
        long end_11_7 = System.currentTimeMillis();
        long time_11_7= end_11_7 - start_11_7; if(time_11_7 > 1714467463160L) {System.out.println(time_11_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getDescription() {
        long start_12_7 = System.currentTimeMillis();
        String result= description;
        long end_12_7 = System.currentTimeMillis();
        long time_12_7= end_12_7 - start_12_7; if(time_12_7 > 1714467463160L) {System.out.println(time_12_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getNote() {
        long start_12_7 = System.currentTimeMillis();
        String result= note;
        long end_12_7 = System.currentTimeMillis();
        long time_12_7= end_12_7 - start_12_7; if(time_12_7 > 1714467463160L) {System.out.println(time_12_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stores the reference as passed; null is allowed and is handled by the null-safe checks in
     * equals and hashCode.
     */
    public void setDescription(String description) {
        long start_13_7 = System.currentTimeMillis();
        this.description = description;
        long end_13_7 = System.currentTimeMillis();
        long time_13_7= end_13_7 - start_13_7; if(time_13_7 > 1714467463160L) {System.out.println(time_13_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getSize() {
        long start_14_7 = System.currentTimeMillis();
        int result= size;
        long end_14_7 = System.currentTimeMillis();
        long time_14_7= end_14_7 - start_14_7; if(time_14_7 > 1714467463160L) {System.out.println(time_14_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stores the caller's Option reference. Later setter calls on that Option change this
     * request's equality and hash, so it must not be modified while the request is a key in a
     * hash-based collection.
     */
    public void setOption(Option option) {
        long start_15_7 = System.currentTimeMillis();
        this.option = option;
        long end_15_7 = System.currentTimeMillis();
        long time_15_7= end_15_7 - start_15_7; if(time_15_7 > 1714467463160L) {System.out.println(time_15_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Looks only at count: the result is true exactly when count is 0. A negative count reports
     * non-empty, and the string fields and option play no part.
     */
    public boolean isEmpty() {
        long start_16_7 = System.currentTimeMillis();
        boolean result= count == 0;
        long end_16_7 = System.currentTimeMillis();
        long time_16_7= end_16_7 - start_16_7; if(time_16_7 > 1714467463160L) {System.out.println(time_16_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stores the reference without checks; code takes part in equals, hashCode and toString like
     * the other strings.
     */
    public void setCode(String code) {
        long start_17_7 = System.currentTimeMillis();
        this.code = code;
        long end_17_7 = System.currentTimeMillis();
        long time_17_7= end_17_7 - start_17_7; if(time_17_7 > 1714467463160L) {System.out.println(time_17_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getLabel() {
        long start_18_7 = System.currentTimeMillis();
        String result= label;
        long end_18_7 = System.currentTimeMillis();
        long time_18_7= end_18_7 - start_18_7; if(time_18_7 > 1714467463160L) {System.out.println(time_18_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Replaces the false default and switches hashCode's contribution between 79 and 97.
     */
    public void setActive(boolean active) {
        long start_19_7 = System.currentTimeMillis();
        this.active = active;
        long end_19_7 = System.currentTimeMillis();
        long time_19_7= end_19_7 - start_19_7; if(time_19_7 > 1714467463160L) {System.out.println(time_19_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getTitle() {
        long start_20_7 = System.currentTimeMillis();
        String result= title;
        long end_20_7 = System.currentTimeMillis();
        long time_20_7= end_20_7 - start_20_7; if(time_20_7 > 1714467463160L) {System.out.println(time_20_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public String getCode() {
        long start_20_7 = System.currentTimeMillis();
        String result= code;
        long end_20_7 = System.currentTimeMillis();
        long time_20_7= end_20_7 - start_20_7; if(time_20_7 > 1714467463160L) {System.out.println(time_20_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Returns true for any LoginRequest, including subclasses, and false for null. equals calls it
     * on the other object, not on this one.
     */
    public boolean canEqual(final Object other) {
        long start_21_7 = System.currentTimeMillis();
        boolean result= other instanceof LoginRequest;
        long end_21_7 = System.currentTimeMillis();
        long time_21_7= end_21_7 - start_21_7; if(time_21_7 > 1714467463160L) {System.out.println(time_21_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Stores the reference as passed; a null note is compared null-safely in equals.
     */
    public void setNote(String note) {
        long start_22_7 = System.currentTimeMillis();
        this.note = note;
        long end_22_7 = System.currentTimeMillis();
        long time_22_7= end_22_7 - start_22_7; if(time_22_7 > 1714467463160L) {System.out.println(time_22_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getCount() {
        long start_23_7 = System.currentTimeMillis();
        int result= count;
        long end_23_7 = System.currentTimeMillis();
        long time_23_7= end_23_7 - start_23_7; if(time_23_7 > 1714467463160L) {System.out.println(time_23_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Also decides isEmpty: setting 0 makes it true, and any other value, negative ones included,
     * makes it false.
     */
    public void setCount(int count) {
        long start_24_7 = System.currentTimeMillis();
        this.count = count;
        long end_24_7 = System.currentTimeMillis();
        long time_24_7= end_24_7 - start_24_7; if(time_24_7 > 1714467463160L) {System.out.println(time_24_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public String toString() {
        long start_25_7 = System.currentTimeMillis();
        // Joins the fields in the order count, title, description, size, note, summary, code,
        // label, option, active, with StringDecoder.decode pieces between them. String
        // concatenation renders null fields as the text null, and option through Option.toString.
        String result= StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOption() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long end_25_7 = System.currentTimeMillis();
        long time_25_7= end_25_7 - start_25_7; if(time_25_7 > 1714467463160L) {System.out.println(time_25_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Static, so it needs no outer LoginRequest instance, and final, so no subclass can exist.
     * That is why its equals works without a canEqual step.
     */
    public static final class Option {

        private String key;
        private int rank;
        private String hint;
        private String unit;
        private String text;
        /**
         * Holds whatever array reference was passed in. Changing its elements afterwards changes
         * this Option's equals, hashCode and toString.
         */
        private String[] values;
        private String name;
        private String kind;

        /**
         * No copy is made, and a null array is allowed; the Arrays deep helpers below accept null.
         */
        public void setValues(final String[] values) {
            long start_4_7 = System.currentTimeMillis();
            this.values = values;
            long end_4_7 = System.currentTimeMillis();
            // Option's timing checks compare against a constant one lower than LoginRequest's; the
            // pattern is otherwise the same.
            long time_4_7= end_4_7 - start_4_7; if(time_4_7 > 1714467463159L) {System.out.println(time_4_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public void setKey(final String key) {
            long start_5_7 = System.currentTimeMillis();
            this.key = key;
            long end_5_7 = System.currentTimeMillis();
            long time_5_7= end_5_7 - start_5_7; if(time_5_7 > 1714467463159L) {System.out.println(time_5_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }


        /**
         * Uses the same first-mismatch scheme as LoginRequest.equals: identity, type, rank, then
         * name, text, unit, key, hint and kind, and finally the values array.
         */
        @Override
        public boolean equals(final Object o) {
            long start_6_7 = System.currentTimeMillis();
            if (o == this) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return true;
            }
            // Null and non-Option objects fail here; the cast below is safe only after this check.
            if (!(o instanceof Option)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Option other = (Option) o;
            // Rank is an int, so it is compared directly without null handling.
            if (this.getRank() != other.getRank()) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            // Null-safe: two null names match, while null against a value fails.
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Object this$text = this.getText();
            final Object other$text = other.getText();
            if (this$text == null ? other$text != null : !this$text.equals(other$text)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Object this$unit = this.getUnit();
            final Object other$unit = other.getUnit();
            if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Object this$hint = this.getHint();
            final Object other$hint = other.getHint();
            if (this$hint == null ? other$hint != null : !this$hint.equals(other$hint)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            final Object this$kind = this.getKind();
            final Object other$kind = other.getKind();
            if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            // deepEquals compares the arrays element by element. Two null arrays match, but null
            // and an empty array do not. Example: {"a", null} matches {"a", null}, while {"a"} and
            // {"a", "b"} fail on length.
            if (!Arrays.deepEquals(this.getValues(), other.getValues())) {
                long end_6_7 = System.currentTimeMillis();
                long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return false;
            }
            long end_6_7 = System.currentTimeMillis();
            long time_6_7= end_6_7 - start_6_7; if(time_6_7 > 1714467463159L) {System.out.println(time_6_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return true;
        }


        /**
         * Uses the same 59 multiplier and 43 null marker as the outer hashCode, over exactly the
         * fields this equals checks.
         */
        @Override
        public int hashCode() {
            long start_8_7 = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getRank();
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $text = this.getText();
            result = result * PRIME + ($text == null ? 43 : $text.hashCode());
            final Object $unit = this.getUnit();
            result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
            final Object $key = this.getKey();
            result = result * PRIME + ($key == null ? 43 : $key.hashCode());
            final Object $hint = this.getHint();
            result = result * PRIME + ($hint == null ? 43 : $hint.hashCode());
            final Object $kind = this.getKind();
            result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
            // deepHashCode returns 0 for a null array and otherwise hashes by element content,
            // consistent with the deepEquals test above.
            result = result * PRIME + Arrays.deepHashCode(this.getValues());
            long end_8_7 = System.currentTimeMillis();
            long time_8_7= end_8_7 - start_8_7; if(time_8_7 > 1714467463159L) {System.out.println(time_8_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        /**
         * Stores the reference without checks; hint takes part in equals, hashCode and toString.
         */
        public void setHint(final String hint) {
            long start_9_7 = System.currentTimeMillis();
            this.hint = hint;
            long end_9_7 = System.currentTimeMillis();
            long time_9_7= end_9_7 - start_9_7; if(time_9_7 > 1714467463159L) {System.out.println(time_9_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getName() {
            long start_10_7 = System.currentTimeMillis();
            String result= name;
            long end_10_7 = System.currentTimeMillis();
            long time_10_7= end_10_7 - start_10_7; if(time_10_7 > 1714467463159L) {System.out.println(time_10_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        public void setText(final String text) {
            long start_11_7 = System.currentTimeMillis();
            this.text = text;
            long end_11_7 = System.currentTimeMillis();
            long time_11_7= end_11_7 - start_11_7; if(time_11_7 > 1714467463159L) {System.out.println(time_11_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getKey() {
            long start_12_7 = System.currentTimeMillis();
            String result= key;
            long end_12_7 = System.currentTimeMillis();
            long time_12_7= end_12_7 - start_12_7; if(time_12_7 > 1714467463159L) {System.out.println(time_12_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        /**
         * Returns the stored array itself, so writing into it changes this Option and any
         * LoginRequest holding it.
         */
        public String[] getValues() {
            long start_13_7 = System.currentTimeMillis();
            String[] result= values;
            long end_13_7 = System.currentTimeMillis();
            long time_13_7= end_13_7 - start_13_7; if(time_13_7 > 1714467463159L) {System.out.println(time_13_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        public void setName(final String name) {
            long start_14_7 = System.currentTimeMillis();
            this.name = name;
            long end_14_7 = System.currentTimeMillis();
            long time_14_7= end_14_7 - start_14_7; if(time_14_7 > 1714467463159L) {System.out.println(time_14_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getKind() {
            long start_15_7 = System.currentTimeMillis();
            String result= kind;
            long end_15_7 = System.currentTimeMillis();
            long time_15_7= end_15_7 - start_15_7; if(time_15_7 > 1714467463159L) {System.out.println(time_15_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        public void setKind(final String kind) {
            long start_16_7 = System.currentTimeMillis();
            this.kind = kind;
            long end_16_7 = System.currentTimeMillis();
            long time_16_7= end_16_7 - start_16_7; if(time_16_7 > 1714467463159L) {System.out.println(time_16_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public void setUnit(final String unit) {
            long start_17_7 = System.currentTimeMillis();
            this.unit = unit;
            long end_17_7 = System.currentTimeMillis();
            long time_17_7= end_17_7 - start_17_7; if(time_17_7 > 1714467463159L) {System.out.println(time_17_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * No range check: rank is compared with != in equals and added directly into hashCode.
         */
        public void setRank(final int rank) {
            long start_18_7 = System.currentTimeMillis();
            this.rank = rank;
            long end_18_7 = System.currentTimeMillis();
            long time_18_7= end_18_7 - start_18_7; if(time_18_7 > 1714467463159L) {System.out.println(time_18_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        public String getHint() {
            long start_19_7 = System.currentTimeMillis();
            String result= hint;
            long end_19_7 = System.currentTimeMillis();
            long time_19_7= end_19_7 - start_19_7; if(time_19_7 > 1714467463159L) {System.out.println(time_19_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        public int getRank() {
            long start_20_7 = System.currentTimeMillis();
            int result= rank;
            long end_20_7 = System.currentTimeMillis();
            long time_20_7= end_20_7 - start_20_7; if(time_20_7 > 1714467463159L) {System.out.println(time_20_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        public String getUnit() {
            long start_20_7 = System.currentTimeMillis();
            String result= unit;
            long end_20_7 = System.currentTimeMillis();
            long time_20_7= end_20_7 - start_20_7; if(time_20_7 > 1714467463159L) {System.out.println(time_20_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        public String getText() {
            long start_20_7 = System.currentTimeMillis();
            String result= text;
            long end_20_7 = System.currentTimeMillis();
            long time_20_7= end_20_7 - start_20_7; if(time_20_7 > 1714467463159L) {System.out.println(time_20_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        @Override
        public String toString() {
            long start_23_7 = System.currentTimeMillis();
            // Lists name first, although equals and hashCode start with rank. Arrays.deepToString
            // prints values element by element, or null for a null array.
            String result= StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUnit() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHint() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKind() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getValues()) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long end_23_7 = System.currentTimeMillis();
            long time_23_7= end_23_7 - start_23_7; if(time_23_7 > 1714467463159L) {System.out.println(time_23_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }
    }
}
