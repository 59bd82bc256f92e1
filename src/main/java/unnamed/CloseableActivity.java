package unnamed;

// Marks screens that the close bar may finish.
public interface CloseableActivity {
}
