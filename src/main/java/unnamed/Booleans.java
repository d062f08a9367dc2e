/*
 * Orders booleans with false before true, returning -1, 0 or 1.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public final class Booleans
{
	public static int compare(boolean a, boolean b)
	{
		return (a == b) ? 0 : (a ? 1 : -1);
	}
}
