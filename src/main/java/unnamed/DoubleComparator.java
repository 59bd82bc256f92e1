/*
 * Orders two doubles in descending order through compare2, which tests for equality first and then
 * returns -1 or 1.
 */
package unnamed;

public class DoubleComparator {

    /**
     * Returns -1 when a is greater than b, otherwise 1 (also when both are equal).
     */
    public int compare2(double a, double b) {

        long startTime = System.currentTimeMillis();
        // Equal inputs return 1; for example, compare2(2.0, 2.0) gives 1. The method never returns
        // 0, so a tie gets the same answer as a < b.
        if (a == b) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714467462720L) {
                System.out.println(executionTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return 1;
        }
        // compare2(3.0, 2.0) gives -1 and compare2(2.0, 3.0) gives 1. If either value is NaN, both
        // tests fail and the result is 1.
        int i = (a > b ? -1 : 1);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714467462720L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return i;
    }
}
