package app.adapter

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import app.task.DetailLoadTask
import app.util.InputUtils
import com.telderel.nestle.vitaflo.AppExecutors
import com.telderel.nestle.vitaflo.DetailFragment

class DetailItemClickListener(
    private val fragment: DetailFragment,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (fragment.activity as? AppCompatActivity)?.let { InputUtils.hideSoftInput(it) }

        val food = parent.getItemAtPosition(position) as String
        fragment.binding!!.label.text = ""

        AppExecutors.getInstance().diskIO().execute(
            DetailLoadTask(
                1,
                fragment,
                food,
            )
        )
    }

}
