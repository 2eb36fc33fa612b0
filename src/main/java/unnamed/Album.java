/*
 * Holds one album's bucket id, path, cover, item count and cover type as plain mutable fields. The
 * constructor sets all five, and each one can be changed through its own setter.
 */
package unnamed;

@SuppressWarnings("unused")
public class Album{

	private String bucketId;
	private String path;
	private String cover;
	private int count;
	private int coverType;

	public Album(String bucketId,String path,String cover,int count,int coverType){
		this.bucketId=bucketId;
		this.path=path;
		this.cover = cover;
		this.count=count;
		this.coverType=coverType;
	}
	
	public int getCount() {
		return count;
	}

	public String getBucketId() {
		return bucketId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}
	
    public int getCoverType() {
        return coverType;
    }

	public String getPath() {
		return path;
	}
	
	public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

	public void setPath(String path) {
		this.path = path;
	}
	
	public String getCover() {
	    return cover;
	}

	public void setCover(String cover) {
	    this.cover = cover;
	}
	
	/**
	 * Joins the five fields in constructor order, separated by single spaces. For example, count 4
	 * and cover type 0 give Album{ 12 /a c.jpg 4 0 }.
	 */
	@Override
    public String toString() {
        return "Album{ "+
        bucketId +" "+ path+" "+ cover+" "+ count+" "+coverType+" }";
    }

}
