/*
 * Reloads the task list from "tasks" each time the screen resumes, showing the waiting dialog
 * meanwhile and handing the answer to TaskResultListener. startTask posts a task's name to "task"
 * and then reloads the list whatever the answer, including after a failed request.
 */
package farm.chicken.activities

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import farm.chicken.R
import farm.chicken.protocol.AppRequest
import org.json.JSONObject
import unnamed.TaskClickListener
import unnamed.TaskResultListener
import unnamed.TaskToBreakEggListener

/**
 * The daily tasks: find the chicken, smash an egg, and the local egg, each with its status.
 */
class TaskActivity : BaseActivity() {

    lateinit var localEgg: View
    lateinit var smashEgg: View
    lateinit var findChicken: View
    lateinit var localEggStat: ImageView
    lateinit var smashEggStat: ImageView
    lateinit var findChickenStat: ImageView

    /**
     * Made once on first use, and loadingDialog gives outside listeners this same dialog.
     */
    private val loading by lazy { createDialog() }

    fun loadingDialog(): Dialog = loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)
        localEgg = findViewById(R.id.localEgg)
        smashEgg = findViewById(R.id.smashEgg)
        findChicken = findViewById(R.id.findChicken)
        localEggStat = findViewById(R.id.localEggStat)
        smashEggStat = findViewById(R.id.smashEggStat)
        findChickenStat = findViewById(R.id.findChickenStat)
        smashEgg.setOnClickListener(TaskToBreakEggListener(this))
        findChicken.setOnClickListener(TaskClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show too, since onResume follows onCreate, so onCreate makes no load
        // itself.
        loadTasks()
    }

    private fun loadTasks() {
        loadingDialog().show()
        AppRequest.instance.post("tasks", listener = TaskResultListener(this))
    }

    /** Starts a task on the server, then shows the tasks again. */
    fun startTask(task: String) {
        loadingDialog().show()
        AppRequest.instance.post("task", body = JSONObject().put("task", task), listener = object : AppRequest.OnRequestListener {
            // Called with any code, so a failed start still reloads the list and shows the dialog
            // again.
            override fun onResult(json: JSONObject?, code: Int) = loadTasks()
        })
    }
}
