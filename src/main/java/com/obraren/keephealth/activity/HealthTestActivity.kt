/*
 * Loads the question tests through HealthRepository and keeps those whose type matches the "type"
 * extra, which is 1 when absent. For each kept question it adds a label and a RadioGroup of its
 * four options to ll_questions. Picking an option stores it in that question bean's
 * currentlySelectedOption and refreshes the result line, which counts the beans with a non-null
 * selection. start() opens the screen: it puts the type extra and adds FLAG_ACTIVITY_NEW_TASK when
 * the context is not an Activity.
 */
package com.obraren.keephealth.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obraren.keephealth.net.bean.QuestionTestDtoBean
import com.obraren.keephealth.net.bean.WeatherQuestionTestBean
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.R
import unnamed.HealthRepository

/**
 * A weather question test (type 1 or 2) for the health tab's city: its questions from the server,
 * one answer of four picked for each, and how many are answered.
 */
class HealthTestActivity : AppCompatActivity() {

    /**
     * The shown questions, in the order added. showResult counts over this list.
     */
    private val questions = ArrayList<QuestionTestDtoBean>()
    private lateinit var resultView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_test)
        resultView = findViewById(R.id.tv_test_result)
        findViewById<TextView>(R.id.tv_test_back).setOnClickListener { finish() }
        val type = intent.getIntExtra(EXTRA_TYPE, 1)
        HealthRepository.getInstance().fetchQuestions(object : IResponse<WeatherQuestionTestBean> {
            override fun onSuccess(data: WeatherQuestionTestBean?) {
                // Null data or a null list gives no questions, and the result line then reads 0 of
                // 0.
                data?.questionTestDtoList.orEmpty().filter { it.type == type }.forEach { addQuestion(it) }
                showResult()
            }

            override fun onFailure(code: String?, msg: String?) {
                // On failure only a toast appears. The result line is left without text.
                Toast.makeText(this@HealthTestActivity, R.string.health_load_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun addQuestion(question: QuestionTestDtoBean) {
        questions.add(question)
        val list = findViewById<LinearLayout>(R.id.ll_questions)
        list.addView(TextView(this).apply {
            text = question.question
            textSize = 16f
            setPadding(0, 24, 0, 8)
        })
        val options = RadioGroup(this)
        // The RadioGroup keeps at most one option checked per question. A new pick unchecks the
        // old one, so the listener below only acts on the newly checked button.
        listOf(question.optionOne, question.optionTwo, question.optionThree, question.optionFour).forEach { option ->
            options.addView(RadioButton(this).apply {
                text = option
                // Only the checked event records the choice. Switching answers overwrites the
                // stored option, and the answered count stays the same.
                setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        question.currentlySelectedOption = option
                        showResult()
                    }
                }
            })
        }
        list.addView(options)
    }

    private fun showResult() {
        resultView.text = getString(R.string.health_test_answered, questions.count { it.currentlySelectedOption != null }, questions.size)
    }

    companion object {
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, HealthTestActivity::class.java).putExtra(EXTRA_TYPE, type)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android refuses the start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
