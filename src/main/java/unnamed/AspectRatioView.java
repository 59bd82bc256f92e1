/*
 * Abstract NativeRenderListener base that keeps the value passed to setRatio2 in the public ratio
 * field, which is 0.0f until then; RATIO is the constant 16/9, about 1.778.
 */
package unnamed;

public abstract class AspectRatioView implements NativeRenderListener {

    public static final float RATIO = 16.0f / 9.0f;

    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        final long time = System.currentTimeMillis();
        this.ratio = ratio;
        final long pass = System.currentTimeMillis() - time;
        if (pass > 1714467463007L) {
            System.out.println(pass + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
