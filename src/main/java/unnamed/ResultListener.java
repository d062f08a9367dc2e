/*
 * Callback receiving a vector of result items tagged with a search type string.
 */
package unnamed;

import java.util.Vector;

public interface ResultListener
{
	void deliver(Vector<SubItem> resultItem, String searchType);
}
