package app.quiz;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import app.data.CookieInterceptor;
import app.data.QueryError;
import app.data.QueryResult;

public final class OnlineQuizLoadListener implements CookieInterceptor {

    public final OnllineQuizActivity activity;

    public OnlineQuizLoadListener(OnllineQuizActivity onllineQuizActivity) {
        activity = onllineQuizActivity;
    }

    @Override
    public void onSuccess(QueryResult result) {
        OnllineQuizActivity onllineQuizActivity = activity;
        onllineQuizActivity.scorePlayerQuery.getQuery().addListener(new QuizScoreCallback(onllineQuizActivity));
    }

    @Override
    public void onError(QueryError databaseError) {
    }
}
