/*
 * A mutable record of one media item moved to private storage: its type, id, taken time in
 * milliseconds and as text, bucket id, parent, original path and the path it was moved to. The
 * gallery database returns a list of these, and the album test expects each new path to exist in
 * the item's original folder.
 */
package unnamed;

public class HiddenItem {
	
	int type;

	int id;

	long takenMilli;

	String takenTime;

	String bucketId; 

    String parent;

	String path;
	
	String newPath;

	public HiddenItem(){
		
	}

	public int getId() {
		return id;
	}

	public long getTakenMilli() {
		return takenMilli;
	}


	public String getPath() {
		return path;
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

	public String getNewPath() {
		return newPath;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setNewPath(String newPath) {
		this.newPath = newPath;
	}



	@Override
	public String toString() {
		// The only place takenTime, bucketId and parent are read back, since they have setters but
		// no getters.
		return "CustomMediaPrivate{" +
		"mediaId=" + id + 
		", mediaType=" + type + 
		", mediaTakenMilli=" + takenMilli +
		", mediaTakenTime='" + takenTime + '\'' +
		", mediaBucketId='" + bucketId + '\'' +
		", mediaParent='" + parent + '\'' +
		", mediaPath='" + path  +'\''+
		", mediaNewPath='" + newPath  +'\''+
		'}';
	}
}
