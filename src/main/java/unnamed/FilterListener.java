package unnamed;

/**
 * Told when the user picked a phone brand and model for a product list: the list's new title, the
 * model's mask subcategory id, and the brand and model names.
 */
public interface FilterListener {
    void onFilterApplied(String title, String maskSubCatId, String brandName, String modelName);
}
