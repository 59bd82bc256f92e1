package unnamed;

// An entry of a content feed list: a content item or a placeholder (StringHolder).
public interface Holdable {
}
