/*
 * Plain holder for a group's code, name and list of sub-items.
 */
package unnamed;

import java.util.Vector;

public class ItemGroup {
    public String code;
    public String name;
    public Vector<SubItem> items;

    /**
     * Creates the list on the first call, so callers never get null from here. The public field
     * itself stays null until this runs.
     */
    public Vector<SubItem> getItems() {
        if (items == null) {
            items = new Vector<SubItem>();
        }
        return items;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLevel(int level) {
    }
}
