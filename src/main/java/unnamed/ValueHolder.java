/*
 * Mutable holder that pairs an int with a value of any type T. Both fields are public, so direct
 * field access and the getters and setters read and write the same state.
 */
package unnamed;

public class ValueHolder<T> {
    public int intValue;
    public T value;

    /**
     * Leaves intValue at 0 and value at null until a setter or a direct field write changes them.
     */
    public ValueHolder() {
    }

    public int getIntValue() {
        long catching =System.currentTimeMillis();
        int i=intValue;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467463161L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return i;
    }

    public void setIntValue(int intValue) {
        long catching =System.currentTimeMillis();
        this.intValue = intValue;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467463161L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
    }

    public void setValue(T value) {
        long catching =System.currentTimeMillis();
        this.value = value;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467463161L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
    }

    public T getValue() {
        long catching =System.currentTimeMillis();
        T t=value;
        long elapsed=System.currentTimeMillis()- catching;
if(elapsed>1714467463161L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},
         new byte[]{}));
return t;
    }


    /**
     * Delegates with a null value, so new ValueHolder<>(5) holds 5 and null.
     */
    public ValueHolder(int intValue) {
        this(intValue, null);
    }

    public ValueHolder(int intValue, T value) {
        this.intValue = intValue;
        this.value = value;
    }
}
