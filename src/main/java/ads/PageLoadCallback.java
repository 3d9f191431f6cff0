package ads;

import android.util.Log;

public final class PageLoadCallback extends y6.b_2 {
    public final VideoListFragment pageHolder;

    public PageLoadCallback(VideoListFragment page){
        pageHolder = page;
    }

    @Override
    public void b(Object res) {
        VideoListFragment page = pageHolder;
        // The fragment keeps the loaded object, and the listener is attached to that same stored
        // instance.
        page.adLoader = (y6.a_2) res;
        page.adLoader.d(this.pageHolder.activity);
        page.adLoader.b(new FullScreenAdCallback(this));
    }

    @Override
    public void a(q6.j_2 err){
        Log.i("TAGLLL", err.b);
        // On error the fragment's adLoader is cleared, so it never keeps an earlier result.
        pageHolder.adLoader = null;
    }

}
