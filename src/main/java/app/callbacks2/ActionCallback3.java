package app.callbacks2;

import actions.ActionCallback;

/**
 * Action that does nothing; index is kept but onAction never uses it.
 */
public final
class ActionCallback3
implements ActionCallback
{
    public final int index;

    public ActionCallback3(int n)
    {
        index = n;
    }

    @Override
    public void onAction()
    {
        // none of the kinds needs any work here
    }
}
