package unnamed;

/** One photo of the device gallery: its album (bucket) name, file path and media id. */
public class SubItem {

    public String name;
    public String path;
    public int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
