package app.callbacks2;

import com.elverel.stepupgujarat.activity.NewsWebviewActivty;

/**
 * Listener whose a() changes no state.
 */
public final class WebviewCloseListener implements u6.c_2 {
    @Override
    public final void a() {
        int i = NewsWebviewActivty.NO_FLAG;
    }
}
