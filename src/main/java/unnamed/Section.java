package unnamed;

@SuppressWarnings("unused")
public class Section {
    private String timestamp;
    private String cover;
    private int itemCount;

    public Section(String timestamp,String cover, int itemCount) {
        this.timestamp = timestamp;
        this.cover = cover;
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    @Override
    public String toString() {
        return "Section{" +
                "timestamp='" + timestamp + '\'' +
                ", cover='" + cover + '\'' +
                ", itemCount=" + itemCount +
                '}';
    }
}
