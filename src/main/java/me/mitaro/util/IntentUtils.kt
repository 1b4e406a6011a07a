/*
 * Lists installed apps that can handle a mailto link and shows them in a dialog; choosing one
 * starts that app's launcher activity.
 */
package me.mitaro.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import me.mitaro.R

/**
 * Расширение для намерений
 */
object IntentUtils {

    /**
     * Открываем все приложения, поддерживающие обработку [Intent.ACTION_SENDTO] и [Uri.fromParts]
     */
    fun openEmailApps(activity: Activity) {
        try {
            val emailApps = ArrayList<String>()
            val packageNames = ArrayList<String>()
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",
                    "user@mail.example", null
                )
            )
            val pm = activity.packageManager
            // With flags 0, the query is not limited to activities in the default category.
            val resolveInfoList = pm.queryIntentActivities(emailIntent, 0)
            // When no app handles mailto, no dialog is shown and the method returns silently.
            if (resolveInfoList.isNotEmpty()) {
                for (resolveInfo in resolveInfoList) {
                    emailApps.add(resolveInfo.loadLabel(pm).toString())
                    // The two lists are filled in step, so the index a user picks in the dialog
                    // points to the same position in packageNames.
                    packageNames.add(resolveInfo.activityInfo.packageName)
                }
                val alertDialogBuilder = AlertDialog.Builder(activity)
                alertDialogBuilder.setTitle(activity.getString(R.string.choose_app))
                alertDialogBuilder.setItems(
                    emailApps.toTypedArray()
                ) { _, which ->
                    activity.startActivity(pm.getLaunchIntentForPackage(packageNames[which]))
                }
                val alert = alertDialogBuilder.create()
                alert.show()
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
