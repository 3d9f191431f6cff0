package app.feed;

import app.network.ApiClient;

public final class StatusCheckListener
        implements za.q_2 {
    public final HomeFragment owner;
    public final boolean flag;

    public StatusCheckListener(HomeFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void a(za.c_2 result) {
        // The flag is true only when the text of result.c() equals "50", case ignored.
        if (result.c().toString().equalsIgnoreCase(String.valueOf(50))) {
            HomeFragment.session.setStatusFlag(HomeFragment.activity, true);
        } else {
            HomeFragment.session.setStatusFlag(HomeFragment.activity, false);
        }
        // The slider load always follows, whatever the flag. Errors start nothing.
        ApiClient.getApi().getMainSlider()
                .enqueue(new SliderResponseCallback(this));
    }

    @Override
    public final void b(za.d_2 error) {
    }
}
