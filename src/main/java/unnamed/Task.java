/*
 * Abstract unit of work tied to a target file; subclasses check that the file exists and say
 * whether the task is optional.
 */
package unnamed;

import java.io.File;

public abstract class Task {
    public File targetFile;

    public abstract void checkFileExists() throws Exception;

    public abstract boolean isOptional() throws Exception;
}
