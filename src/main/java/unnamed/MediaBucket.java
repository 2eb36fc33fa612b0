package unnamed;

public class MediaBucket {

    int id;
    String name;
    int count;
    int sortOrder;

    public MediaBucket(int id, String name, int count,
                       int sortOrder) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.sortOrder = sortOrder;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getSortOrder() {
        return sortOrder;
    }

}
