/*
 * Carries one photo or video between MediaStore queries, the favourite and hidden tables, and the
 * sorting and grouping in GalleryUtils. loadMediaItems uses the full constructor, while
 * GalleryDatabase fills the empty one through setters.
 */
package unnamed;

public class GalleryItem {
	
	/**
	 * The MediaStore media_type: 1 for an image, 3 for a video.
	 */
	private int type;

	/**
	 * The MediaStore _id, also stored as media_id in both tables.
	 */
	private int id;

	private long takenMilli;

	/**
	 * The "MMMM yyyy" label from loadMediaItems, or empty for items read back from the database.
	 */
	private String takenTime;

	private String bucketId; 

    /**
     * The bucket display name, or "Favorite" for items from getFavorites.
     */
    private String parent;

	private String path;

	public GalleryItem(){
		
	}
	
	public GalleryItem(int id,int type,long takenMilli,String takenTime,
			String bucketId,String parent,String path){
		this.id=id;
		this.type=type;
		this.takenMilli=takenMilli;
		this.takenTime=takenTime;
		this.bucketId=bucketId;
		this.parent=parent;
		this.path=path;
	}

	public int getId() {
		return id;
	}

	public long getTakenMilli() {
		return takenMilli;
	}

	public String getTakenTime() {
		return takenTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTakenMilli(long takenMilli) {
		this.takenMilli = takenMilli;
	}

	public void setTakenTime(String takenTime) {
		this.takenTime = takenTime;
	}


	public int getType() {
		return type;
	}

	public String getBucketId() {
		return bucketId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return "GalleryItem{" +
		"mediaId=" + id + 
		", mediaParent='" + parent + '\'' +
		", mediaPath='" + path  +'\''+
		'}';
	}
}
