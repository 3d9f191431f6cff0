package app.quiz;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import app.tree.i_2;
import app.tree.m_2;
import za.b_2;
import za.c_2;
import za.d_2;
import za.q_2;

/**
 * Fills joinedRows from a snapshot, shows the count and sets a two-column grid.
 */
public final class OnlineQuizListCallback implements q_2 {
    public final OnllineQuizActivity activity;

    public OnlineQuizListCallback(OnllineQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c_2 snapshot) {
        // On an empty snapshot nothing changes: the count and adapter keep their earlier state.
        if (!snapshot.a.v.isEmpty()) {
            OnllineQuizActivity self = this.activity;
            b_2 object = snapshot.b();

            while (object.v.hasNext()) {
                m_2 next = (m_2) object.v.next();
                c_2 row = new c_2(
                        object.w.b.e(next.a.v),
                        i_2.g(next.b)
                );

                Object name = row.a("name").c();
                Object imageUrl = row.a("image").c();
                Object deviceId = row.a("device_id").c();

                UserInfo user = new UserInfo();
                user.setName(name.toString());
                user.setImage(imageUrl.toString());
                user.setDeviceId(deviceId.toString());

                // Rows are appended and the list is not cleared here. The count shown is the
                // list's full size.
                self.joinedRows.add(user);
            }

            ((TextView) self.findViewById(R.id.txtListNo)).setText("" + self.joinedRows.size());

            // A new layout manager and adapter are set on each callback.
            GridLayoutManager layoutManager = new GridLayoutManager(self, 2);
            self.playerRecycler.setLayoutManager(layoutManager);
            JoinListAdapter joinListAdapter = new JoinListAdapter(self.activityContext, self.joinedRows);
            self.playerRecycler.setAdapter(joinListAdapter);
        }
    }

    @Override
    public final void b(d_2 e) {
        // no-op
    }
}
