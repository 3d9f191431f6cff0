package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** Stand-in for Firebase Realtime Database's Query (firebase-database is not served here): ordering by a child and a last-n limit over the in-memory tree. */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final int limitLast;

    Query(FirebaseDatabase db, List<String> path, String orderBy, int limitLast) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.limitLast = limitLast;
    }

    /**
     * Replaces any earlier ordering; Firebase throws when orderBy is called twice on one query.
     */
    public Query orderByChild(String key) {
        return new Query(db, path, key, limitLast);
    }

    /**
     * A limit of zero or less means no limit here, while Firebase rejects it with
     * IllegalArgumentException.
     */
    public Query limitToLast(int limit) {
        if (limitLast > 0) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        return new Query(db, path, orderBy, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    /**
     * Only single-value registrations are ever dropped; there is no removeEventListener, which
     * Firebase offers for stopping a listener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(new Registration(listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        register(new Registration(listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        register(new Registration(null, listener, false));
        return listener;
    }

    private void register(final Registration registration) {
        synchronized (db) {
            db.registrations.add(registration);
        }
        db.post(registration::deliver);
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(e.getValue());
            if (child != null && !(child instanceof Map && ((Map<?, ?>) child).isEmpty())) {
                copy.put(String.valueOf(e.getKey()), child);
            }
        }
        return copy;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    private int compare(Map<?, ?> node, String a, String b) {
        // The key is looked up as one child name, so a path such as a/b finds nothing; Firebase
        // follows nested paths.
        Object va = orderBy == null ? null : at(node.get(a), Collections.singletonList(orderBy));
        Object vb = orderBy == null ? null : at(node.get(b), Collections.singletonList(orderBy));
        int c = rank(va) - rank(vb);
        if (c == 0 && va instanceof Boolean) {
            c = Boolean.compare((Boolean) va, (Boolean) vb);
        } else if (c == 0 && va instanceof Number) {
            c = Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue());
        } else if (c == 0 && va instanceof String) {
            c = ((String) va).compareTo((String) vb);
        }
        return c != 0 ? c : a.compareTo(b);
    }

    /** The node as this query sees it now: children ordered and limited. */
    DataSnapshot snapshot() {
        Object value;
        synchronized (db) {
            value = copy(at(db.root, path));
        }
        List<String> order = null;
        if (value instanceof Map) {
            final Map<?, ?> node = (Map<?, ?>) value;
            order = new ArrayList<>();
            for (Object key : node.keySet()) {
                order.add((String) key);
            }
            order.sort((a, b) -> compare(node, a, b));
            if (limitLast > 0 && order.size() > limitLast) {
                order = new ArrayList<>(order.subList(order.size() - limitLast, order.size()));
                node.keySet().retainAll(order);
            }
        }
        return new DataSnapshot(getRef(), value, order);
    }

    /** One listener; it remembers what it last saw, so it is told only of changes. */
    final class Registration {
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;
        private final boolean once;
        private boolean delivered;
        private DataSnapshot last;

        Registration(ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        void deliver() {
            DataSnapshot now = snapshot();
            if (delivered && Objects.equals(last.getValue(), now.getValue()) && Objects.equals(order(last), order(now))) {
                return;
            }
            DataSnapshot before = last;
            delivered = true;
            last = now;
            if (valueListener != null) {
                if (once) {
                    synchronized (db) {
                        db.registrations.remove(this);
                    }
                }
                valueListener.onDataChange(now);
                return;
            }
            Map<String, DataSnapshot> old = new TreeMap<>();
            if (before != null) {
                for (DataSnapshot child : before.getChildren()) {
                    old.put(child.getKey(), child);
                }
            }
            String previous = null;
            // Only adds, changes and removals are reported; onChildMoved, which Firebase sends
            // when a child's place in the order changes, is never called.
            for (DataSnapshot child : now.getChildren()) {
                DataSnapshot was = old.remove(child.getKey());
                if (was == null) {
                    childListener.onChildAdded(child, previous);
                } else if (!Objects.equals(was.getValue(), child.getValue())) {
                    childListener.onChildChanged(child, previous);
                }
                previous = child.getKey();
            }
            for (DataSnapshot gone : old.values()) {
                childListener.onChildRemoved(gone);
            }
        }

        private List<String> order(DataSnapshot s) {
            List<String> keys = new ArrayList<>();
            for (DataSnapshot child : s.getChildren()) {
                keys.add(child.getKey());
            }
            return keys;
        }
    }

    static List<String> join(List<String> base, String more) {
        List<String> all = new ArrayList<>(base);
        all.addAll(split(more));
        return all;
    }
}
