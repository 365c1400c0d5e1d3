/*
 * An immutable value for one person: the constructor sets id, name, image and description once,
 * and the getters only return them.
 */
package model;

/**
 * One person of a data set in the people grid.
 */
public class PersonItem {

    private final int id;
    private final String name;
    private final String image;
    private final String description;

    public PersonItem(int id, String name, String image, String description) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
