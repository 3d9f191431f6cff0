package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served here): an immutable copy of a node. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Object value, List<String> order) {
        this.ref = ref;
        this.value = value;
        this.order = order;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The leaf value, a Map for a node with children, or null when nothing is stored. */
    public Object getValue() {
        // Returns whatever object setValue or the seed stored; Firebase gives only Boolean, Long,
        // Double, String, Map or List here.
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), Query.at(value, Query.split(path)), null);
    }

    /** The children in query order (key order when the query does not order them). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            for (Object key : order != null ? order : new ArrayList<Object>(map.keySet())) {
                children.add(new DataSnapshot(ref.child((String) key), map.get(key), null));
            }
        }
        return children;
    }
}
