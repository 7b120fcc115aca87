// Stand-in for the Firebase Storage client's StorageReference: names a file in the bucket folder
// (system property "firebase.storage").
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    /** Stand-in plumbing (not in the real API): the bucket folder's file behind this reference. */
    public File getLocalFile() {
        return new File(System.getProperty("firebase.storage"), path);
    }
}
