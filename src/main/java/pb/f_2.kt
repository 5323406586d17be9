package pb

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject

/** The view hierarchy as JSON. */
object f_2 {
    /** [view] with its class, id, text and children. */
    @JvmStatic
    fun d(view: View): JSONObject {
        val json = JSONObject()
        json.put("classname", view.javaClass.name)
        json.put("id", view.id)
        if (view is TextView) json.put("text", view.text.toString())
        if (view is ViewGroup) {
            val children = JSONArray()
            for (i in 0 until view.childCount) children.put(d(view.getChildAt(i)))
            json.put("childviews", children)
        }
        return json
    }
}
