/*
 * Carries three lists of ids, one each for the cart products' categories, subcategories and parent
 * categories. The getters hand out the live lists, so callers can add to them in place or replace
 * them with the setters.
 */
package unnamed;

import java.util.ArrayList;

/** The categories, subcategories and parent categories of the cart's products, for the coupon list. */
public class CategoryFilter {

    /**
     * The lists start empty, so a getter returns a usable list before any setter runs.
     */
    private ArrayList<String> arrayListCatData = new ArrayList<>();
    private ArrayList<String> arrayListSubCatData = new ArrayList<>();
    private ArrayList<String> arrayListParentIdData = new ArrayList<>();

    public ArrayList<String> getArrayListCatData() {
        return arrayListCatData;
    }

    public void setArrayListCatData(ArrayList<String> arrayListCatData) {
        this.arrayListCatData = arrayListCatData;
    }

    public ArrayList<String> getArrayListSubCatData() {
        return arrayListSubCatData;
    }

    public void setArrayListSubCatData(ArrayList<String> arrayListSubCatData) {
        this.arrayListSubCatData = arrayListSubCatData;
    }

    public ArrayList<String> getArrayListParentIdData() {
        return arrayListParentIdData;
    }

    public void setArrayListParentIdData(ArrayList<String> arrayListParentIdData) {
        this.arrayListParentIdData = arrayListParentIdData;
    }
}
