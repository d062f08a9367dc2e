package unnamed;

import java.util.ArrayList;

/** A mug design folder found under mug_custom: its name, path and the preview images it holds. */
public class MugFolderInfo {

    private String name;
    private String path;
    private final ArrayList<String> filesList = new ArrayList<>();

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

    public void addImagePath(String imagePath) {
        filesList.add(imagePath);
    }

    public int getFilesCount() {
        return filesList.size();
    }

    /** The extension of the recorded images (e.g. "webp"), or "" when none is recorded. */
    public String getFilesType() {
        if (filesList.isEmpty()) {
            return "";
        }
        String first = filesList.get(0);
        int dot = first.lastIndexOf('.');
        return dot >= 0 ? first.substring(dot + 1) : "";
    }

    public ArrayList<String> getFilesList() {
        return filesList;
    }
}
