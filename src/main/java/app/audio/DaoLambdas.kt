package app.audio

/** Database writes chosen by kind: 29 writes the survey answer [value] through [dao]. */
class DaoLambdas(private val kind: Int, private val dao: SurveyDao, private val value: Any?) : () -> Unit {
    override fun invoke() {
        // value must be a SurveyAnswer, or the cast throws.
        dao.insertAnswer(value as SurveyAnswer)
    }
}
