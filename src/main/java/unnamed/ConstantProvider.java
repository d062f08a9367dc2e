/*
 * Returns the fixed integer 60 from a single static method.
 */
package unnamed;

public class ConstantProvider {
    public static int getConstant() {
        return 60;
    }
}
