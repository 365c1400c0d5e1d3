package models;

/**
 * An entry of the home list; its id tells ItemRepository which screen to open.
 */
public class Item {

    public final int id;
    public final String title;

    public Item(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
