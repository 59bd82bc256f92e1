/*
 * Aliases over FileUtils4: readCompressedText calls gunzipToString and writeText calls
 * writeTextToFile with the same arguments.
 */
package unnamed;

public class FileUtils3 extends FileUtils4 {
    public static String readCompressedText(byte[] data) { return gunzipToString(data); }

    public static void writeText(String path, String content, boolean append) { writeTextToFile(path, content, append); }
}
