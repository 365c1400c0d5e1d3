/*
 * Feeds the shared two-line result row from three parallel lists: the question as the main line
 * and both answers as the detail line. The row count is taken from questions when the adapter is
 * built, so both answer lists need at least that many entries.
 */
package adapters;

import android.content.Context;

import java.util.List;

/**
 * Rapid fire results: each question with the user's answer and the right one.
 */
public class RapidFireResultAdapter extends ResultAdapter {

    private final List<String> questions;
    private final List<String> userAnswers;
    private final List<String> rightAnswers;

    public RapidFireResultAdapter(Context context, List<String> questions, List<String> userAnswers,
            List<String> rightAnswers) {
        super(context, questions.size());
        this.questions = questions;
        this.userAnswers = userAnswers;
        this.rightAnswers = rightAnswers;
    }

    @Override
    String title(int position) {
        return questions.get(position);
    }

    @Override
    String detail(int position) {
        // Both answers share one line, separated by spaces, with a label before each.
        return "Your answer: " + userAnswers.get(position) + "   Right answer: "
                + rightAnswers.get(position);
    }
}
