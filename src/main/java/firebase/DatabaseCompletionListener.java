/*
 * Forwards a completion result: a non-null error reaches taskSource.a as a za.e_2 built from
 * error.b, otherwise taskSource.b gets null.
 */
package firebase;

public final class DatabaseCompletionListener implements za.g_2.a_2 {
  public final s8.j_2 taskSource;

  @Override
  public final void a(za.d_2 error) {
    if (error != null) {
      taskSource.a(new za.e_2("Firebase Database error: " + error.b));
    } else {
      taskSource.b(null);
    }
  }

  public DatabaseCompletionListener(s8.j_2 taskSource) {
    this.taskSource = taskSource;
  }
}
