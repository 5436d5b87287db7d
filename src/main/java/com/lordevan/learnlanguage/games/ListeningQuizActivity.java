/*
 * Runs a quiz on one lesson. onCreate reads the lesson and game type from the intent, shuffles the
 * words once and wires the four answer buttons; showQuestion and answer then alternate until every
 * word has been asked. Each button carries its CategoryDetail as its tag, so a click hands the
 * chosen word back to answer, which compares it with current. Subclasses change the layout through
 * getLayoutId and the prompt through askQuestion, and their layout must still hold the answer,
 * count and score views.
 */
package com.lordevan.learnlanguage.games;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordevan.learnlanguage.BaseActivity;
import com.lordevan.learnlanguage.LearnLanguageApplication;
import com.lordevan.learnvietnamese.R;

import java.util.ArrayList;
import java.util.Collections;

import lordevan.Category;
import lordevan.CategoryDetail;
import lordevan.CategoryKeys;
import lordevan.GameType;

/**
 * Quiz on one lesson, one question per word in shuffled order: the word is said aloud and four
 * answers are shown in the language the game type names. MultiQuizActivity shows the word instead.
 */
public class ListeningQuizActivity extends BaseActivity {
    /**
     * Four answers per question; showQuestion takes one fewer than this from the other words.
     */
    private static final int[] ANSWER_IDS = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4};
    private final ArrayList<CategoryDetail> words = new ArrayList<>();
    private GameType gameType;
    private CategoryDetail current;
    private int questionIndex;
    private int score;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLayoutId is called from onCreate, so a subclass's override applies before any view is
        // looked up.
        setContentView(getLayoutId());
        Category category = (Category) getIntent().getSerializableExtra(CategoryKeys.getCategoryKey());
        // A missing game type leaves this null, which answerText treats as native answers.
        this.gameType = (GameType) getIntent().getSerializableExtra("game_type");
        setTitle(category.getTitle());
        setupActionBar();
        this.words.addAll(LearnLanguageApplication.Companion.getInstance().getCategoryDetails(category));
        Collections.shuffle(this.words);
        // Listeners are set once; showQuestion only changes each button's text and tag, so the
        // same listener serves every question.
        for (int id : ANSWER_IDS) {
            getViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ListeningQuizActivity.this.answer((CategoryDetail) it.getTag());
                }
            });
        }
        showQuestion();
    }

    protected int getLayoutId() {
        return R.layout.activity_listening_quiz;
    }

    public final GameType getGameType() {
        return this.gameType;
    }

    /**
     * Says the word; btnSound says it again.
     */
    protected void askQuestion(final CategoryDetail word) {
        LearnLanguageApplication.Companion.getInstance().speak(word.getSound());
        getViewById(R.id.btnSound).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LearnLanguageApplication.Companion.getInstance().speak(word.getSound());
            }
        });
    }

    private final String answerText(CategoryDetail word) {
        if (this.gameType == GameType.LISTENING_QUIZ2_ANSWER_IS_FOREIGN || this.gameType == GameType.MULTI_QUIZ1_QUESTION_NATIVE_ANSWER_IS_FOREIGN || this.gameType == GameType.MULTI_QUIZ4_QUESTION_SPELL_ANSWER_IS_FOREIGN) {
            return word.getForeignName();
        }
        return word.getNativeName();
    }

    private final void showQuestion() {
        this.current = this.words.get(this.questionIndex);
        // The right word and three others of the lesson, in shuffled order.
        ArrayList<CategoryDetail> others = new ArrayList<>(this.words);
        others.remove(this.current);
        Collections.shuffle(others);
        // Needs at least four words in the lesson, so that others holds three or more for
        // subList(0, 3).
        ArrayList<CategoryDetail> choices = new ArrayList<>(others.subList(0, ANSWER_IDS.length - 1));
        choices.add(this.current);
        Collections.shuffle(choices);
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            Button button = (Button) getViewById(ANSWER_IDS[i]);
            button.setText(answerText(choices.get(i)));
            // The tag is the word object itself, which answer compares by identity with current.
            button.setTag(choices.get(i));
        }
        ((TextView) getViewById(R.id.tvQuestionCount)).setText(getString(R.string.question_count, this.questionIndex + 1, this.words.size()));
        ((TextView) getViewById(R.id.tvScore)).setText(getString(R.string.score, this.score));
        askQuestion(this.current);
    }

    private final void answer(CategoryDetail chosen) {
        // Identity comparison works because choices and current are both taken from the same words
        // list.
        if (chosen == this.current) {
            this.score++;
        }
        // Example: with 10 words the index runs from 0 to 9; after the tenth answer it reaches 10
        // and the final dialog shows.
        this.questionIndex++;
        if (this.questionIndex < this.words.size()) {
            showQuestion();
            return;
        }
        ((TextView) getViewById(R.id.tvScore)).setText(getString(R.string.score, this.score));
        // Not cancelable, so the dialog ends only through OK, which closes the quiz.
        new AlertDialog.Builder(this)
                .setTitle(R.string.quiz_finished)
                .setMessage(getString(R.string.final_score, this.score, this.words.size()))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        ListeningQuizActivity.this.finish();
                    }
                })
                .show();
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        return true;
    }
}
