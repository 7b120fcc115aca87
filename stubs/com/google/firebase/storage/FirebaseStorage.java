// Stand-in for the Firebase Storage client (a server): the local folder named by the system property
// "firebase.storage" is the bucket. No run contacts the storage host.
package com.google.firebase.storage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Accepts the REST download address https://firebasestorage.googleapis.com/v0/b/BUCKET/o/ENCODED_PATH?alt=media. */
    public StorageReference getReferenceFromUrl(String url) {
        String path = url.substring(url.indexOf("/o/") + 3);
        if (path.indexOf('?') >= 0) {
            path = path.substring(0, path.indexOf('?'));
        }
        try {
            return getReference().child(URLDecoder.decode(path, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
