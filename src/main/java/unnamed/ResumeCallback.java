package unnamed;

// Runs once the pending jump has ended and the main page resumes.
public interface ResumeCallback {
    void onResume();
}
