/*
 * Robolectric tests of the quiz screens, all run on lesson 2 of the application's category list.
 * open() picks the listening screen for game types whose name starts with "LISTENING" and
 * MultiQuizActivity for the rest. Since the tests do not fix which word is asked, asked() recovers
 * it from the question: from TestSupport.lastSpoken() for listening games, or from the tvQuestion
 * text for multiple-choice games. button() then finds the right or a wrong answer among the four
 * buttons by its text, and the assertions check the score, the question counter and the end
 * dialog.
 */
package com.lordevan.learnlanguage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.lordevan.learnlanguage.games.ListeningQuizActivity;
import com.lordevan.learnlanguage.games.MultiQuizActivity;
import com.lordevan.learnvietnamese.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import lordevan.Category;
import lordevan.CategoryDetail;
import lordevan.CategoryKeys;
import lordevan.GameType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four answer buttons, searched in this order; every quiz is expected to fill all four.
     */
    private static final int[] ANSWERS = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4};

    private static ListeningQuizActivity open(GameType gameType) {
        Category colors = LearnLanguageApplication.Companion.getInstance().getCategories().get(2);
        Intent intent = new Intent().putExtra(CategoryKeys.getCategoryKey(), colors).putExtra("game_type", gameType);
        // The choice rests on the enum names alone; the declared type requires MultiQuizActivity
        // to be a subclass of ListeningQuizActivity.
        Class<? extends ListeningQuizActivity> quiz = gameType.name().startsWith("LISTENING") ? ListeningQuizActivity.class : MultiQuizActivity.class;
        return Robolectric.buildActivity(quiz, intent).setup().visible().get();
    }

    private static List<CategoryDetail> words() {
        LearnLanguageApplication application = LearnLanguageApplication.Companion.getInstance();
        // Index 2 is the same lesson open() starts with, so the asked word is searched in the
        // lesson it came from.
        return application.getCategoryDetails(application.getCategories().get(2));
    }

    /** The word that the question names, found by the text it is asked with. */
    private static CategoryDetail asked(String question, Function<CategoryDetail, String> questionLanguage) {
        // Returns the first word whose text in the given language equals the question; two words
        // with the same text could not be told apart, and no match fails the test.
        for (CategoryDetail word : words()) {
            if (questionLanguage.apply(word).equals(question)) {
                return word;
            }
        }
        throw new AssertionError("no word asked as " + question);
    }

    private static Button button(ListeningQuizActivity activity, String text, boolean matching) {
        for (int id : ANSWERS) {
            Button button = activity.findViewById(id);
            // With matching true this returns the button showing the text; with false, the first
            // button showing anything else, that is, a wrong answer.
            if (button.getText().toString().equals(text) == matching) {
                return button;
            }
        }
        throw new AssertionError("no answer " + (matching ? "" : "other than ") + text);
    }

    private static String text(ListeningQuizActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theListeningQuizSaysEachWordAndCountsTheRightAnswers() {
        ListeningQuizActivity activity = open(GameType.LISTENING_QUIZ1_ANSWER_IS_NATIVE);
        TestSupport.startSpeechEngine();
        assertEquals("Question 1 of 5", text(activity, R.id.tvQuestionCount));
        assertEquals("Score: 0", text(activity, R.id.tvScore));
        // Listening questions are identified by comparing the spoken text with each word's sound.
        CategoryDetail first = asked(TestSupport.lastSpoken(), CategoryDetail::getSound);
        // A right answer raises the score to 1 and moves on to question 2.
        button(activity, first.getNativeName(), true).performClick();
        assertEquals("Score: 1", text(activity, R.id.tvScore));
        assertEquals("Question 2 of 5", text(activity, R.id.tvQuestionCount));

        CategoryDetail second = asked(TestSupport.lastSpoken(), CategoryDetail::getSound);
        // The sound button replays the current word, so the last spoken text must again be its
        // sound.
        activity.findViewById(R.id.btnSound).performClick();
        assertEquals(second.getSound(), TestSupport.lastSpoken());
        // A wrong answer leaves the score at 1 but still moves on to question 3.
        button(activity, second.getNativeName(), false).performClick();
        assertEquals("Score: 1", text(activity, R.id.tvScore));
        assertEquals("Question 3 of 5", text(activity, R.id.tvQuestionCount));

        Set<String> asked = new HashSet<>(List.of(first.getSound(), second.getSound()));
        // Questions 3 to 5 are answered right, so the score ends at 1 + 3 = 4 of 5; the set's add
        // returns false on a repeat, proving no word is asked twice.
        for (int question = 3; question <= 5; question++) {
            CategoryDetail word = asked(TestSupport.lastSpoken(), CategoryDetail::getSound);
            assertTrue("each word is asked once", asked.add(word.getSound()));
            button(activity, word.getNativeName(), true).performClick();
        }
        // After question 5 a dialog shows the score; its positive button must finish the activity
        // once the main looper runs.
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your score: 4 of 5", shadowOf(end).getMessage().toString());
        end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionsAndAnswersComeInTheLanguagesTheGameTypeNames() {
        Function<CategoryDetail, String> nativeWord = CategoryDetail::getNativeName;
        Function<CategoryDetail, String> foreignWord = CategoryDetail::getForeignName;
        Function<CategoryDetail, String> spelling = CategoryDetail::getSpellName;
        // Each row holds a game type, the language its question is shown in (null for listening
        // games, which are asked by sound) and the language of its answers.
        Object[][] games = {
                {GameType.LISTENING_QUIZ1_ANSWER_IS_NATIVE, null, nativeWord},
                {GameType.LISTENING_QUIZ2_ANSWER_IS_FOREIGN, null, foreignWord},
                {GameType.MULTI_QUIZ1_QUESTION_NATIVE_ANSWER_IS_FOREIGN, nativeWord, foreignWord},
                {GameType.MULTI_QUIZ2_QUESTION_FOREIGN_ANSWER_IS_NATIVE, foreignWord, nativeWord},
                {GameType.MULTI_QUIZ3_QUESTION_SPELL_ANSWER_IS_NATIVE, spelling, nativeWord},
                {GameType.MULTI_QUIZ4_QUESTION_SPELL_ANSWER_IS_FOREIGN, spelling, foreignWord},
        };
        for (Object[] game : games) {
            @SuppressWarnings("unchecked") Function<CategoryDetail, String> question = (Function<CategoryDetail, String>) game[1];
            @SuppressWarnings("unchecked") Function<CategoryDetail, String> answer = (Function<CategoryDetail, String>) game[2];
            ListeningQuizActivity activity = open((GameType) game[0]);
            CategoryDetail word;
            if (question == null) {
                TestSupport.startSpeechEngine();
                word = asked(TestSupport.lastSpoken(), CategoryDetail::getSound);
            } else {
                word = asked(text(activity, R.id.tvQuestion), question);
            }
            List<String> shown = new ArrayList<>();
            for (int id : ANSWERS) {
                shown.add(text(activity, id));
            }
            List<String> lesson = new ArrayList<>();
            for (CategoryDetail other : words()) {
                lesson.add(answer.apply(other));
            }
            // The four answers must be distinct, all taken from the lesson in the answer language,
            // and must include the asked word's answer; their order is not checked.
            assertEquals(game[0] + " shows four different answers", 4, new HashSet<>(shown).size());
            assertTrue(game[0] + " answers in its language: " + shown, lesson.containsAll(shown));
            assertTrue(game[0] + " offers the right answer", shown.contains(answer.apply(word)));
        }
    }
}
