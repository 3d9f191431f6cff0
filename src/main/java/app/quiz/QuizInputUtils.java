package app.quiz;

import android.os.Parcel;
import android.widget.EditText;

import app.remote.RemoteObject;

public final class QuizInputUtils {
    // Reads a binder interface from the parcel and releases the parcel
    public static RemoteObject readInterface(Parcel parcel) {
        RemoteObject remoteObject = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return remoteObject;
    }

    public static boolean isTextEqual(EditText editText, String text) {
        String current = editText.getText().toString();
        return text.equalsIgnoreCase(current);
    }

    public static boolean isValidOption(int option) {
        switch (option) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }
}
