package app.sync;

import java.util.Objects;

import app.tree.i_2;
import app.tree.m_2;
import za.b_2;
import za.c_2;
import za.d_2;
import za.g_2;
import za.q_2;

/**
 * Checks every child of the snapshot against the given id, ignoring case.
 */
public final class UserSignOutListener implements q_2 {
    public final String userId;

    public UserSignOutListener(String userId) {
        this.userId = userId;
    }

    @Override
    public final void b(d_2 databaseError) {
    }

    @Override
    public final void a(c_2 snapshot) {
        b_2 iterator = snapshot.b();
        while (iterator.v.hasNext()) {
            m_2 next = (m_2) iterator.v.next();
            g_2 node = iterator.w.b.e(next.a.v);
            i_2.g(next.b);
            String key = node.f();

            // A null value throws NullPointerException and stops the remaining iteration.
            Objects.requireNonNull(key);
            if (key.equalsIgnoreCase(userId)) {
                node.g(null);
            }
        }
    }
}
