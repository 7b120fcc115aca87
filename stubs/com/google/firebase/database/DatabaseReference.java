// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the JSON tree kept
// in the file named by the system property "firebase.database". Reads answer on the main thread;
// setValue writes the node and saves the file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> segments = new ArrayList<>(Arrays.asList(path));
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new DatabaseReference(segments.toArray(new String[0]));
    }

    public DatabaseReference getRef() {
        return this;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            StringBuilder pointer = new StringBuilder();
            for (String segment : path) {
                pointer.append('/').append(segment.replace("~", "~0"));
            }
            // The file is read and parsed on the calling thread and only the callback is posted to
            // the main thread, while the Firebase client reads in the background.
            final DataSnapshot snapshot = new DataSnapshot(MAPPER.readTree(file()).at(pointer.toString()));
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(DatabaseError.fromException(e));
                }
            });
        }
    }

    public Task<Void> setValue(Object value) {
        try {
            File file = file();
            JsonNode tree = MAPPER.valueToTree(value);
            if (path.length > 0) {
                ObjectNode root = file.exists() ? (ObjectNode) MAPPER.readTree(file) : MAPPER.createObjectNode();
                ObjectNode parent = root;
                for (int i = 0; i < path.length - 1; i++) {
                    JsonNode next = parent.get(path[i]);
                    parent = next instanceof ObjectNode ? (ObjectNode) next : parent.putObject(path[i]);
                }
                parent.set(path[path.length - 1], tree);
                tree = root;
            }
            // The write finishes before this method returns, so the Task is already complete; the
            // Firebase client completes it only after the server accepts the write.
            MAPPER.writerWithDefaultPrettyPrinter().writeValue(file, tree);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static File file() {
        return new File(System.getProperty("firebase.database"));
    }
}
