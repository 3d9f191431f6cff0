/*
 * Describes file operations that return rg stream types for reading, writing and appending, along
 * with delete, size, rename and directory clearing.
 */
package app.filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import rg.p_2;
import rg.s_2;

public interface FileSystem {

    /**
     * SYSTEM is a single shared default instance.
     */
    FileSystem SYSTEM = new DefaultFileSystem();

    p_2 source(File file) throws FileNotFoundException;

    s_2 sink(File file) throws FileNotFoundException;

    s_2 appendingSink(File file) throws FileNotFoundException;

    void delete(File file) throws IOException;

    boolean exists(File file);

    long size(File file);

    void rename(File from, File to);

    void deleteContents(File directory);
}
