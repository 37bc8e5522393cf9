package app.audio;

import androidx.room.RoomDatabase;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.TimeZone;

/**
 * The database's SurveyDao: the rows of the Survey table, one per question (its type and reference),
 * with the answer, the time it was given and the time zone's offset then.
 */
public final class SurveyDaoImpl extends SurveyDao {
    /** The answer of a question that was asked but has no answer yet. */
    public static final int NO_ANSWER = -1;

    public SurveyDaoImpl(RoomDatabase db) {
        super(db);
    }

    /** Records the question as asked; a question already stored keeps its row and answer. */
    @Override
    public void insertQuestion(SurveyQuestionType questionType, String text) {
        // With OR IGNORE, a conflicting row stays untouched, including its answer and its
        // timestamp.
        write("INSERT OR IGNORE INTO Survey (question_type, question_reference, answer, timestamp, time_zone_offset,"
                + " flags) VALUES (?, ?, ?, ?, ?, 0)", questionType, text, NO_ANSWER);
    }

    /** Stores the answer of its question, replacing an earlier one. */
    @Override
    public void insertAnswer(SurveyAnswer answer) {
        // With OR REPLACE, a conflicting row is deleted and this one is written, with a new
        // timestamp and flags set to 0.
        write("INSERT OR REPLACE INTO Survey (question_type, question_reference, answer, timestamp, time_zone_offset,"
                + " flags) VALUES (?, ?, ?, ?, ?, 0)", answer.questionType, answer.text, answer.answer);
    }

    private void write(String sql, SurveyQuestionType questionType, String reference, int answer) {
        long now = System.currentTimeMillis();
        // The type is stored as its ordinal, so reordering SurveyQuestionType changes what stored
        // rows mean. The offset is in milliseconds at that instant, for example 3600000 for UTC+1.
        db.getOpenHelper().getWritableDatabase().execSQL(sql, new Object[] {questionType.ordinal(), reference, answer,
                now, TimeZone.getDefault().getOffset(now)});
    }
}
