package com.lordevan.learnlanguage.games;

import android.widget.TextView;

import com.lordevan.learnvietnamese.R;

import lordevan.CategoryDetail;
import lordevan.GameType;

/**
 * The quiz with the word written in tvQuestion, in the language the game type names: native,
 * foreign or spelling.
 */
public final class MultiQuizActivity extends ListeningQuizActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_quiz;
    }

    @Override
    protected void askQuestion(CategoryDetail word) {
        String question;
        if (getGameType() == GameType.MULTI_QUIZ1_QUESTION_NATIVE_ANSWER_IS_FOREIGN) {
            question = word.getNativeName();
        } else if (getGameType() == GameType.MULTI_QUIZ2_QUESTION_FOREIGN_ANSWER_IS_NATIVE) {
            question = word.getForeignName();
        } else {
            question = word.getSpellName();
        }
        ((TextView) getViewById(R.id.tvQuestion)).setText(question);
    }
}
