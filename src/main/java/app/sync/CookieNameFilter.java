package app.sync;

import java.util.Iterator;

import app.tree.i_2;
import app.tree.m_2;
import za.b_2;
import za.c_2;
import za.d_2;
import za.g_2;
import za.q_2;

/**
 * A null cookieName matches no entry, since equalsIgnoreCase returns false for a null argument.
 */
public final class CookieNameFilter implements q_2 {
    public final String cookieName;

    public CookieNameFilter(String cookieName) {
        this.cookieName = cookieName;
    }

    @Override
    public void a(c_2 chain) {
        b_2 cookieJar = chain.b();
        Iterator cookies = cookieJar.v;
        while (cookies.hasNext()) {
            m_2 cookie = (m_2) cookies.next();
            g_2 target = cookieJar.w.b.e(cookie.a.v);
            i_2.g(cookie.b);
            // Clear the entry whose name matches, ignoring case
            if (target.f().equalsIgnoreCase(cookieName)) {
                target.g(null);
            }
        }
    }

    @Override
    public void b(d_2 response) {

    }
}
