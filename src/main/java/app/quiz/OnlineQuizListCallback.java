/*
 * Fills the online quiz activity's joined-player list from a Firebase Realtime Database read and
 * displays it. Each child's name, image and device_id become a UserInfo that is appended to the
 * activity's joinedRows. The list size is then written into the count label, and a new two-column
 * grid with a fresh JoinListAdapter is attached. This callback only appends, so if it runs again
 * the rows are added on top of those already there.
 */
package app.quiz;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import java.util.Iterator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public final class OnlineQuizListCallback implements ValueEventListener {
    public final OnllineQuizActivity activity;

    public OnlineQuizListCallback(OnllineQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // When the snapshot does not exist, the list, the label and the grid are left untouched.
        if (snapshot.exists()) {
            OnllineQuizActivity self = this.activity;
            Iterator<DataSnapshot> object = snapshot.getChildren().iterator();

            while (object.hasNext()) {
                DataSnapshot next = object.next();
                DataSnapshot row = next;

                Object name = row.child("name").getValue();
                Object imageUrl = row.child("image").getValue();
                Object deviceId = row.child("device_id").getValue();

                UserInfo user = new UserInfo();
                // Every child must carry all three fields, because each value is converted with
                // toString.
                user.setName(name.toString());
                user.setImage(imageUrl.toString());
                user.setDeviceId(deviceId.toString());

                self.joinedRows.add(user);
            }

            ((TextView) self.findViewById(R.id.txtListNo)).setText("" + self.joinedRows.size());

            GridLayoutManager layoutManager = new GridLayoutManager(self, 2);
            self.playerRecycler.setLayoutManager(layoutManager);
            JoinListAdapter joinListAdapter = new JoinListAdapter(self.activityContext, self.joinedRows);
            self.playerRecycler.setAdapter(joinListAdapter);
        }
    }

    /**
     * A cancelled read is ignored and the screen stays as it was.
     */
    @Override
    public final void onCancelled(DatabaseError e) {
        // no-op
    }
}
