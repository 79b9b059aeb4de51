package com.ucweb.union.base.file;

import java.io.File;

/**
 * Operations on the library's log files, chosen by code.
 */
public final class FileOperations {
    /**
     * Seals a file that has been moved to its archive, so nothing appends to it again.
     */
    public static final int SEAL = -1000;

    public boolean process(int operation, File file) {
        switch (operation) {
            case SEAL:
                // Returns false for a missing file, or when the read-only mark cannot be set.
                return file.exists() && file.setReadOnly();
            default:
                // Unknown codes do nothing and report false.
                return false;
        }
    }
}
