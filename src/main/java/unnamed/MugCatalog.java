package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The mug catalogue (mug_custom/data.json): categories ("details"), each with its mugs
 * ("carName"), a mug naming its design folder and the shop's sub-category and product.
 */
public class MugCatalog {

    public List<Details> details = new ArrayList<>();

    public static class Details {
        public String name;
        /** An image path under mug_custom. */
        public String image;
        public List<Data> carName = new ArrayList<>();
    }

    public static class Data {
        public String name;
        public String image;
        public String subcatId;
        public String productId;
        public String folderName;
    }
}
