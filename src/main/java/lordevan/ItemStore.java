package lordevan;

import java.util.List;

/**
 * General interface for storing items.
 */
public interface ItemStore {
    /**
     * Returns the stored favorites; order and copying depend on the implementation.
     */
    public List<Favorite> getItems();

    public void add(Favorite item);

    public void remove(Favorite item);
}
