/*
 * Pairs an integer id with a name, both set in the constructor and read through getters.
 */
package unnamed;

public class IdNamePair {

    int id;
    String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


}
