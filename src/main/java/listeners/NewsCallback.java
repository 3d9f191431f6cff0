package listeners;

/**
 * Row actions of the news list (NewsAdapter), implemented by NewsActivity: the hide/show change of
 * a newspaper and the admin notify dialog.
 */
public interface NewsCallback {
    void onSubmitNews(String newsId, String distId, String otpNumber, String isDisplay);

    void onNotifyNews(String newsId, String name, String distId);
}
