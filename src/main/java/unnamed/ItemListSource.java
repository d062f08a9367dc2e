/*
 * Abstract supplier of ListItem lists; each subclass decides how getItems builds them.
 */
package unnamed;

import java.util.List;

public abstract class ItemListSource {
    public ItemListSource() {
    }

    public abstract List<ListItem> getItems();
}
