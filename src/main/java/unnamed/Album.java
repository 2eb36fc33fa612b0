package unnamed;

@SuppressWarnings("unused")
public class Album{

	private String name;
	private String path;
	private String cover;
	private int count;
	private int id;

	public Album(String name,String path,String cover,int count,int id){
		this.name=name;
		this.path=path;
		this.cover = cover;
		this.count=count;
		this.id=id;
	}
	
	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}
	
    public int getId() {
        return id;
    }

	public String getPath() {
		return path;
	}
	
	public void setId(int id) {
        this.id = id;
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
	
	@Override
    public String toString() {
        return "Album{ "+
        name +" "+ path+" "+ cover+" "+ count+" "+id+" }";
    }

}
