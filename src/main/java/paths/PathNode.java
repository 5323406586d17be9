package paths;

/** A node of a dependency path, shown by its label. */
public class PathNode {
    public String label;

    public PathNode(String label) {
        this.label = label;
    }
}
