/*
 * Wraps one immutable string set at construction. getValue and getRawValue both return it
 * unchanged. toString places it between fixed decoded texts and appends Object's default toString
 * of this instance. Each method prints its elapsed time only above a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ValueHolder2 {

    /**
     * Assigned once from the constructor argument as given; a null argument is stored, and both
     * getters then return null.
     */
    private final String value;

    public ValueHolder2(String str) {
        this.value = str;
    }

    public String getValue() {
        long mm = System.currentTimeMillis();
        String str = this.value;
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463168L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return str;
    }

    /**
     * Returns the same field as getValue; no separate raw form is kept.
     */
    public String getRawValue() {
        long mm = System.currentTimeMillis();
        String str = this.value;
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463168L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return str;
    }

    @Override
    @NonNull
    public String toString() {
        long mm = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.value);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Object's toString adds the class name and hash code, so two holders with equal values
        // still print differently.
        stringBuilder.append(super.toString());
        String stringBuilder2 = stringBuilder.toString();
        long currentTimeMillis = System.currentTimeMillis() - mm;
        if (currentTimeMillis > 1714467463168L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return stringBuilder2;
    }
}
