package models;

/**
 * A tournament whose timeline TimelineActivity shows.
 */
public class Tournament {

    private final String name;

    public Tournament(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
