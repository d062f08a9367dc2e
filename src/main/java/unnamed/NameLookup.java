/*
 * Maps a name to a TypeDescriptor through one lookup method.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface NameLookup {
	TypeDescriptor lookup(String name);
}
