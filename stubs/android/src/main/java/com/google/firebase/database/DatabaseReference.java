package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served here): a path in the in-memory tree. */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, String path) {
        this(db, split(path));
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, join(path, pathString));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes a leaf value or a Map of children here; null removes the node. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (db) {
            Map<String, Object> node = db.root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            // Non-Map values are stored as given; Firebase turns an Integer into a Long and an
            // object into a map.
            Object copy = copy(value);
            if (path.isEmpty()) {
                db.root.clear();
                if (copy instanceof Map) {
                    db.root.putAll((Map<String, Object>) copy);
                }
            } else if (copy == null || copy instanceof Map && ((Map<?, ?>) copy).isEmpty()) {
                node.remove(getKey());
            } else {
                node.put(getKey(), copy);
            }
            Map<String, Object> pruned = (Map<String, Object>) copy(db.root);
            db.root.clear();
            db.root.putAll(pruned);
        }
        db.dispatch();
        // Already complete on return; Firebase's task completes only once the server acknowledges
        // the write.
        return Tasks.forResult(null);
    }
}
