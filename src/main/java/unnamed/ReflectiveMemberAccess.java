/*
 * Abstract type joining reflective access control with the Member contract, adding nothing itself.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

public abstract class ReflectiveMemberAccess extends AccessibleObject implements Member {
}
