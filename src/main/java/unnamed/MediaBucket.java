/*
 * Holds a bucket's id and name with an X and Y ratio, all set in the constructor and read through
 * getters.
 */
package unnamed;

public class MediaBucket {

    int id;
    String name;
    /**
     * Stored as given together with ratioY, with no reduction and no check for zero.
     */
    int ratioX;
    int ratioY;

    public MediaBucket(int id, String name, int ratioX,
                       int ratioY) {
        this.id = id;
        this.name = name;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

}
