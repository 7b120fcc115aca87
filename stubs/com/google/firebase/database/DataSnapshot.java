// Stand-in for the Firebase Realtime Database client's DataSnapshot: one node of the JSON tree read
// from the database file (a missing node has no children and the value null).
package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final JsonNode node;

    DataSnapshot(JsonNode node) {
        this.node = node;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (JsonNode child : node) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    public long getChildrenCount() {
        return node.size();
    }

    public <T> T getValue(Class<T> valueType) {
        if (node.isMissingNode() || node.isNull()) {
            return null;
        }
        try {
            return DatabaseReference.MAPPER.treeToValue(node, valueType);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
