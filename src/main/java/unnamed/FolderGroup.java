/*
 * Holds one month group from buildFolderGroups: the shared month label, the path of the run's
 * first item as cover, and the run's item count.
 */
package unnamed;

@SuppressWarnings("unused")
public class FolderGroup {
    private String timestamp;
    private String cover;
    private int itemCount;

    public FolderGroup(String timestamp,String cover, int itemCount) {
        this.timestamp = timestamp;
        this.cover = cover;
        this.itemCount = itemCount;
    }

    public int getCount() {
        return itemCount;
    }

    /**
     * Returns the month label that was passed in as timestamp.
     */
    public String getName() {
        return timestamp;
    }

    public void setCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setCoverPath(String cover) {
        this.cover = cover;
    }

    public String getCoverPath() {
        return cover;
    }

    @Override
    public String toString() {
        // Labelled Section rather than FolderGroup.
        return "Section{" +
                "timestamp='" + timestamp + '\'' +
                ", cover='" + cover + '\'' +
                ", itemCount=" + itemCount +
                '}';
    }
}
