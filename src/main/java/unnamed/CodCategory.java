package unnamed;

/** A category whose products can be paid cash on delivery, with its COD charge. */
public class CodCategory {

    private int categoryId;
    private int amount;
    private String name;

    public CodCategory(int categoryId, int amount, String name) {
        this.categoryId = categoryId;
        this.amount = amount;
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
